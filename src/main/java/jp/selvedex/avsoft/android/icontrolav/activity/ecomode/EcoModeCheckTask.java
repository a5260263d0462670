package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

final class EcoModeCheckTask extends EcoManagerCondition {
	final EcoManagerActivity activity;
	
	EcoModeCheckTask(EcoManagerActivity activity2) {
		activity = activity2;
	}
	
	/**
	 * Holds once access$1000() reports ready; activity is not read here.
	 */
	@Override
	final boolean check() {
		return EcoManagerActivity.access$1000().isReady();
	}
}
