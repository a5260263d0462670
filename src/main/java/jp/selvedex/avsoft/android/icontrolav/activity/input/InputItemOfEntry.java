package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;

/**
 * A list row backed by a coded input function entry.
 */
final class InputItemOfEntry extends InputItem {

	InputItemOfEntry(final InputSelectActivity activity, final InputFunctionEntry input) {
		super(activity, input);
	}

	@Override
	public final boolean isEnabled() {
		// The default-zone rule is checked only when the base rule says disabled; the cast assumes
		// a CodedFunctionDefinition.
		return super.isEnabled() ? true :
			(activity.currentInputState.mode.isDefaultZone() && InputSources.getInputInfo(
				(CodedFunctionDefinition)input.getDefinition()).defaultOnly);
	}

	/** 選択中なら入力コントローラを選択し、そうでなければ入力切替を要求する。 */
	public final void select() {
		// Tapping the current input opens its controller; tapping any other input requests a
		// switch to it.
		if (isSelected()) {
			final InputController effect = getRow();
			if (effect != null) {
				effect.onSelected();
			}
		} else {
			// The shown controller is notified before the switch is requested.
			returnToPrevious();
			activity.progressIndicator.setVisibility(View.VISIBLE);
			activity.pendingInputInfo = (CodedFunctionDefinition)input.asCode().getDefinition();
			activity.handler.removeCallbacks(activity.hideProgressRunnable);
			// The progress indicator is hidden after at most 5000 ms; removing the callback first
			// restarts the timer on repeated taps instead of stacking them.
			activity.handler.postDelayed(activity.hideProgressRunnable, 5000);

			InputSelectActivity.getCurrentSource().select(input.getCode());
		}
	}

	/** 必要なら入力切替を要求し、入力コントローラを非表示にする */
	public final void onHide() {
		// Unselectable inputs are left as they are; for the others the input change is requested
		// again before hiding.
		if (!InputSources.getOutput(input.getDefinition()).unselectable) {
			returnToPrevious();
			InputSelectActivity.getCurrentSource().select(input.getCode());
		}
		getRow().onHide();
	}

	@Override
	public final boolean isSelectable() {
		final InputController row = getRow();

		return row != null && row.isEnabled();
	}

	@Override
	public final boolean isSelected() {
		// Selected only when no source row holds the output and the current input equals this
		// entry's definition.
		return activity.getSelectedOutput().isNone()
			&& activity.getCurrentInputInfo().equals(input.getDefinition());
	}

	@Override
	public final boolean isVisible() {
		// Offline every entry shows; connected, only entries that the device's settings hold.
		return InputSelectActivity.commandManager().isConnected() ?
			InputSelectActivity.currentAvrState().info.hasInput(((CodedFunctionDefinition)input.getDefinition()).code) : true;
	}

	/**
	 * 現在の入力コントローラに変更を通知する.
	 */
	private void returnToPrevious() {
		if (activity.hasActiveInput()) {
			final InputController previous = activity.getCurrentInputController();
			if (previous != null) {
				previous.notifyChanged();
			}
		}
	}
}
