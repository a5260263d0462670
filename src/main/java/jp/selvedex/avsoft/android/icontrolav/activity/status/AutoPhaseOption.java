/*
 * Button-group item for PhaseControlDialog that, when activated, sets the dialog's setting back to
 * its first option's value, which the dialog treats as AUTO.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class AutoPhaseOption extends TextSwitchItem {
	
	final PhaseControlDialog owner;

	AutoPhaseOption(PhaseControlDialog host, PhaseControlDialog owner, String text) {
		super(host, R.id.radioitem_0, text);
		this.owner = owner;
	}

	@Override
	final void onActivate() {
		owner.control.changeValue(owner.control.getOption(0).value);
	}

}
