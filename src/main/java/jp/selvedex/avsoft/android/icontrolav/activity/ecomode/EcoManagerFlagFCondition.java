package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

/**
 * Eco Managerのフラグの条件
 */
final class EcoManagerFlagFCondition extends EcoManagerCondition {
	
	final EcoManagerActivity activity;
	
	EcoManagerFlagFCondition(EcoManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	final boolean check() {
		// Evaluated on each call, so it follows the current mode condition.
		return EcoManagerActivity.getModeCondition().isFlagF();
	}
}
