package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;
import jp.selvedex.avsoft.android.icontrolav.input.controller.LocalInputController;

/**
 * Input controller that keeps the activity. It counts as visible unless a subclass overrides
 * isVisible.
 */
class InputControlModeBase extends LocalInputController {
    final InputControlActivity activity;

    InputControlModeBase(InputControlActivity activity, InputSource source) {
        super(source);
        this.activity = activity;
    }
    boolean isVisible() {
        return true;
    }
}
