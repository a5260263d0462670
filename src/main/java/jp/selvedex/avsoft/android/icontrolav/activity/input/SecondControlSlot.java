package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class SecondControlSlot extends OnkControlButton {
	SecondControlSlot(OnkInputControlActivity activity, OnkInputControlActivity inputControl) {
		super(activity, R.id.LayoutButtonTopMenu, R.id.ButtonTopMenu, R.id.ImageViewTopMenu);
	}

	@Override
	final boolean isVisibleState() {
		// Same rule as FirstControlSlot: the button is visible only when the current input reports a
		// top menu.
		return activity.hasMenu();
	}

	@Override
	final void onAction() {
		activity.netUsbList.sendCommand(IscpCommand.NTC, "TOP");
	}
}
