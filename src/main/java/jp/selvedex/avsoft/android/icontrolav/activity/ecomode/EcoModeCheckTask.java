package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class EcoModeCheckTask extends EcoManagerCondition {
	final EcoManagerActivity activity;
	
	EcoModeCheckTask(EcoManagerActivity activity2) {
		activity = activity2;
	}
	
	/**
	 * The power check: asks for the power, whose power-on report (updateZonePower) removes it, as
	 * the emphasis screen's first check does; activity is not read here.
	 */
	@Override
	final boolean check() {
		return CommandManager.getInstance().requestPower();
	}
}
