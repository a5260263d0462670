/*
 * State holder for a second source list that filters entries, gates itself on HDMI zone mode and
 * output count, and lays out only the sub HDMI outputs when hiding. Its refresh rebinds the labels
 * and listeners of subHdmi2AltGroup.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;

/**
 * Secondary option, active only in HDMI zone mode 1 with an HDMI output count above 3.
 */
final class InputSelectSecondaryOption extends InputStateHolder {

	final InputSelectActivity activity;

	InputSelectSecondaryOption(InputSelectActivity activity,
			SourceState state) {
		super(activity, state);
		this.activity = activity;
	}

	@Override
	public final boolean isReady(InputFunctionEntry entry) {
		// With Bluetooth off, an entry whose definition maps to an enabled source is rejected
		// before the parent check; with Bluetooth on, the parent alone decides.
		if (!InputSelectActivity.currentAvrState().info.isBluetoothEnabled()
				&& mode.getSourceFor(entry.getDefinition()).isEnabled()) {
			return false;
		}
		return super.isReady(entry);
	}

	@Override
	public final boolean isEnabled() {
		return InputSelectActivity.commandManager().isConnected()
				&& InputSelectActivity.currentAvrState().info.inputCount > 3
				&& InputSelectActivity.currentAvrState().status.hdmiZoneMode == 1;
	}

	@Override
	public final boolean isExpandable() {
		// Unlike isEnabled, this also needs power state 1; e.g. count 4 and zone mode 1 with power
		// 0 is enabled but not expandable.
		return InputSelectActivity.commandManager().isConnected()
				&& InputSelectActivity.currentAvrState().info.inputCount > 3
				&& InputSelectActivity.currentAvrState().status.powerState == 1
				&& InputSelectActivity.currentAvrState().status.hdmiZoneMode == 1;
	}

	@Override
	public final void hideOutputs() {
		// The main output layout takes no space; zone 4 shows only its sub outputs.
		activity.mainHdmiOutLayout.setVisibility(View.GONE);
		InputSelectActivity.updateZoneSubHdmiOutLayout(activity);
	}

	@Override
	public final void refresh() {
		// bindOptions also sets the group's container invisible.
		activity.subHdmi2AltGroup.bindOptions();
	}
}
