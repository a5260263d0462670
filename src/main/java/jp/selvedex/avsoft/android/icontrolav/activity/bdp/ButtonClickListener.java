/*
 * Passes each click on its view to the activity's handleButtonClick without reading the view, so
 * every view it is attached to behaves the same.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

import android.view.View;

final class ButtonClickListener implements View.OnClickListener {

    final BdpPlayKeyActivity activity;

    ButtonClickListener(final BdpPlayKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.handleButtonClick();
    }
}
