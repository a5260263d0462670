/*
 * Main HDMI output choices on top of the base radio group logic: the base class marks the option
 * whose value equals the reported output bits, and a click goes on to
 * InputSelectActivity.selectMainHdmiOut.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Radio group in LayoutMainHdmiOut. Its selection follows AvrStatus.hdmiOutBits.
 */
final class InputHdmiOutSelector extends InputRadioGroupBase {
	final InputSelectActivity hostActivity;

	InputHdmiOutSelector(InputSelectActivity activity, int childId, InputHdmiOutOption[] options) {
		super(activity, R.id.LayoutMainHdmiOut, childId, options);
		this.hostActivity = activity;
	}

	@Override
	final int getSelectedValue() {
		return InputSelectActivity.currentAvrState().status.hdmiOutBits;
	}

	@Override
	final void selectOption(InputOptionEntry option) {
		// Options come only from the constructor's InputHdmiOutOption array, so this cast holds.
		InputHdmiOutOption hdmiOption = (InputHdmiOutOption) option;
		InputSelectActivity.selectMainHdmiOut(hostActivity, hdmiOption);
	}
}
