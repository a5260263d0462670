package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.AvrInfo2;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;

/**
 * Option whose visibility, enabled and selected states come from the connection, the HDMI output
 * count and the current source state.
 */
final class InputSelectPrimaryOption extends InputStateHolder {

	final InputSelectActivity activity;

	InputSelectPrimaryOption(InputSelectActivity activity,
			SourceState state) {
		super(activity, state);
		this.activity = activity;
	}

	@Override
	public final boolean isVisible() {
		// Visible only while connected and with an HDMI output count above 0.
		return InputSelectActivity.commandManager().isConnected()
				&& InputSelectActivity.currentAvrState().info.inputCount > 0;
	}

	@Override
	public final boolean isReady(InputFunctionEntry entry) {
		// With no lock, input state 1 and a standby through neither off nor null, an entry that
		// AvrInfo2.isSelectable rejects is hidden. Otherwise the parent decides.
		if (!InputSelectActivity.currentAvrState().info.locked
				&& InputSelectActivity.currentAvrState().status.inputState == 1
				&& !InputSelectActivity.currentAvrState().status.standbyThrough.isOff()
				&& !InputSelectActivity.currentAvrState().status.standbyThrough.isNull()) {
			if (!AvrInfo2.isSelectable(entry)) {
				return false;
			}
		}
		return super.isReady(entry);
	}

	@Override
	public final boolean isEnabled() {
		// Enabled needs an HDMI output count above 2 and HDMI zone mode 0, a stricter level than
		// visibility.
		return InputSelectActivity.commandManager().isConnected()
				&& InputSelectActivity.currentAvrState().info.inputCount > 2
				&& InputSelectActivity.currentAvrState().status.hdmiZoneMode == 0;
	}

	@Override
	public final void onHide() {
		// The bars are refreshed even when navigation is refused.
		activity.refreshBarViews();
		if (InputSelectActivity.hasNoStartupActions(activity)) {
			activity.reloadInputItems();
			// This reads the current input state after the reload, so it sees the reloaded items.
			if (!activity.currentInputState.mode.isReady()) {
				activity.openPortal();
			}
		}
	}

	@Override
	public final boolean isExpandable() {
		// AvrController2 needs an HDMI output count above 1 to show as selected. Other models need
		// only above 0. Both require power state 1.
		if (InputSelectActivity.commandManager().isCurrentCommand(AvrController2.class)) {
			return InputSelectActivity.commandManager().isConnected()
					&& InputSelectActivity.currentAvrState().info.inputCount > 1
					&& InputSelectActivity.currentAvrState().status.powerState == 1;
		}
		return InputSelectActivity.commandManager().isConnected()
				&& InputSelectActivity.currentAvrState().info.inputCount > 0
				&& InputSelectActivity.currentAvrState().status.powerState == 1;
	}

	@Override
	public final void hideOutputs() {
		// Primary is refreshed before secondary.
		InputSelectActivity.updateMainHdmiOutLayout(activity);
		InputSelectActivity.updateSubHdmiOutLayout(activity);
	}
}
