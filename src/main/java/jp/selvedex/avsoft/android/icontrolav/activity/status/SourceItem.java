/*
 * Text switch that, when activated, copies the phase setting into the dialog's control and passes
 * 0 in place of 99. The owner goes to the superclass; the dialog receives the change.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class SourceItem extends TextSwitchItem {

	final PhaseControlDialog dialog;

	SourceItem(final PhaseControlDialog owner, final PhaseControlDialog dialog, final String string) {
		super(owner, R.id.radioitem_1, string);
		this.dialog = dialog;
	}

	@Override
	final void onActivate() {
		int selected = PhaseControlDialog.getPhaseSetting();
		if (selected == 99) {
			selected = 0;
		}
		dialog.control.changeValue(selected);
	}
}
