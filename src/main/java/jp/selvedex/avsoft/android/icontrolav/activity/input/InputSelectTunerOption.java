/*
 * Source option, always enabled, that resets the bar item and then opens one of three tuner
 * screens chosen from the receiver info.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;

final class InputSelectTunerOption extends InputController {

	final InputSelectActivity activity;

	InputSelectTunerOption(InputSelectActivity activity, SourceType source) {
		super(activity, source);
		this.activity = activity;
	}

	@Override
	public final boolean isEnabled() {
		return true;
	}

	@Override
	public final void onSelected() {
		InputSelectActivity.resetBarItem();
		// When getNriInfo returns null, the plain TunerSelectActivity opens.
		if (InputSelectActivity.currentAvrState().info.getNriInfo() == null) {
			activity.navigateTo(TunerSelectActivity.class, true);
		} else {
			// With that info present, input code 55 at the current source's index opens
			// OnkDabTunerSelectActivity; any other code opens OnkTunerSelectActivity.
			boolean isDabTuner = InputSources.getInputAt(InputSelectActivity.getCurrentSource().getInputIndex()).code == 55;
			if (isDabTuner) {
				activity.navigateTo(OnkDabTunerSelectActivity.class, true);
			} else {
				activity.navigateTo(OnkTunerSelectActivity.class, true);
			}
		}
	}
}
