/*
 * Sub HDMI output choices on top of the base radio group logic: the base class marks the option
 * whose value equals the reported zone bits, and a click goes on to
 * InputSelectActivity.selectSubHdmiOut.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Radio group in LayoutSubHdmiOut. Its selection follows AvrStatus.hdmiZoneBits.
 */
final class InputSubHdmiOutSelector extends InputRadioGroupBase {
	final InputSelectActivity hostActivity;

	InputSubHdmiOutSelector(InputSelectActivity activity, int childId, InputSubHdmiOutOption[] options) {
		super(activity, R.id.LayoutSubHdmiOut, childId, options);
		this.hostActivity = activity;
	}

	@Override
	final int getSelectedValue() {
		return InputSelectActivity.currentAvrState().status.hdmiZoneBits;
	}

	@Override
	final void selectOption(InputOptionEntry option) {
		// Options come only from the constructor's InputSubHdmiOutOption array, so this cast
		// holds.
		InputSubHdmiOutOption subOption = (InputSubHdmiOutOption) option;
		InputSelectActivity.selectSubHdmiOut(hostActivity, subOption);
	}
}
