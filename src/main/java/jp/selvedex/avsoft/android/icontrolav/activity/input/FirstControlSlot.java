package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class FirstControlSlot extends OnkControlButton {
	FirstControlSlot(OnkInputControlActivity activity, OnkInputControlActivity inputControl) {
		super(activity, R.id.LayoutButtonReturn, R.id.ButtonReturn, R.id.ImageViewReturn);
	}

	@Override
	final boolean isVisibleState() {
		// Shown only when the current input reports a top menu; the base visibility rule is not
		// consulted.
		return activity.hasMenu();
	}

	@Override
	final void onAction() {
		activity.netUsbList.sendCommand(IscpCommand.NTC, "RETURN");
	}
}
