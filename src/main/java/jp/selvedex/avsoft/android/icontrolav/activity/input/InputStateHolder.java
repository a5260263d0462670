/*
 * ModeHolder tied to an InputSelectActivity that reports not visible, not enabled and not
 * expandable by default. hideOutputs collapses both HDMI output layouts, and refresh rebinds the
 * sub HDMI 2 group's options.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.input.controller.ModeHolder;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;

class InputStateHolder extends ModeHolder {
	final InputSelectActivity activity;

	InputStateHolder(InputSelectActivity activity, final SourceState mode) {
		super(mode);
		this.activity = activity;
	}

	public boolean isVisible() {
		return false;
	}

	public boolean isEnabled() {
		return false;
	}

	public boolean isExpandable() {
		return false;
	}

	/**
	 * An entry is ready only when it is inactive and either converts to an item or is enabled by
	 * the mode. asItem is tested first, so isEntryEnabled runs only for entries without an item.
	 */
	public boolean isReady(InputFunctionEntry input) {
		return !input.isActive() && (
			input.asItem() != null
			|| mode.isEntryEnabled(input));
	}

	public void onHide() {
	}

	public void hideOutputs() {
		activity.mainHdmiOutLayout.setVisibility(View.GONE);
		activity.subHdmiOutLayout.setVisibility(View.GONE);
	}

	public void refresh() {
		activity.subHdmi2Group.bindOptions();
	}
}
