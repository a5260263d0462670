/*
 * Local input controller for one source type, bound to the input control activity. isVisible
 * defaults to true, and subclasses override it to report the mode hidden.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;
import jp.selvedex.avsoft.android.icontrolav.input.controller.LocalInputController;

class InputControlModeBase extends LocalInputController {
    final InputControlActivity activity;

    InputControlModeBase(InputControlActivity activity, SourceType source) {
        super(source);
        this.activity = activity;
    }
    boolean isVisible() {
        return true;
    }
}
