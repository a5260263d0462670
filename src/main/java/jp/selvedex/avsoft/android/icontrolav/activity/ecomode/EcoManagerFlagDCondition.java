package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

/**
 * Eco Managerのフラグの条件
 */
final class EcoManagerFlagDCondition extends EcoManagerCondition {
	
	final EcoManagerActivity activity;
	
	EcoManagerFlagDCondition(EcoManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	final boolean check() {
		// Evaluated on each call, so it follows the current mode condition.
		return EcoManagerActivity.getModeCondition().isFlagD();
	}
}
