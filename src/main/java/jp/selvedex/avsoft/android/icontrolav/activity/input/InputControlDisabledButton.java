/*
 * Mode controller for one input source whose isVisible always reports false. It extends
 * InputControlModeBase rather than the button base class.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;

final class InputControlDisabledButton extends InputControlModeBase {

    final InputControlActivity activity;

    InputControlDisabledButton(InputControlActivity activity, SourceType source) {
        super(activity, source);
        this.activity = activity;
    }
    @Override boolean isVisible() {
        return false;
    }
}
