package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.PlayKeys;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControlPageInfo;

final class ActiveInputCallback implements InputCallback {
	final InputControlPlayView playView;

	ActiveInputCallback(InputControlPlayView playView) {
		this.playView = playView;
	}

	@Override
	public final boolean check(boolean value) { return true; }

	@Override
	public final void onPress() {
		playView.onActiveInputPress();
	}

	@Override
	public final void onRelease() {
		// Release only refreshes the view state; the action itself runs on press.
		playView.refreshState();
	}

	@Override
	public final boolean check(PlayKeys input) {
		final InputControlPageInfo info = CommandManager.getInstance().getAvrState().status.inputControl.listInfo.getPageInfo();
		// A paged list makes the control usable only when there is a page to move to; otherwise it
		// needs the reverse-scan key and an available GUI.
		if (info.isPaged())
			return info.hasPreviousPage() || info.hasNextPage();
		else if (input.scanRev)
			return CommandManager.getInstance().getAvrState().status.inputControl.listInfo.getPageInfo().isAvailable();

		return false;
	}
}
