/*
 * Sets the activity's mode control to 7 on any click; the view argument is not read, so every
 * attached view has the same effect.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

import android.view.View;

final class ClickHandler implements View.OnClickListener {

    final BdpPlayKeyActivity activity;

    ClickHandler(final BdpPlayKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.setModeControl(7);
    }

}
