/*
 * Forwards every click on the view it is attached to, whichever view that is, to the activity's
 * handleButtonClick.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class InputControlClickListener implements View.OnClickListener {
    final InputControlActivity activity;

    InputControlClickListener(InputControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.handleButtonClick();
    }
}
