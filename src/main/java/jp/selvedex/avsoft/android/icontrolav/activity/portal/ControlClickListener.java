/*
 * Opens the control page from its portal button by passing page code 6 to
 * Fy13PortalActivity.openPage.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.portal;

import android.view.View;

final class ControlClickListener implements View.OnClickListener {

    final Fy13PortalActivity activity;

    ControlClickListener(Fy13PortalActivity activity) {
        this.activity = activity;
    }

    public final @Override
    void onClick(View v) {
        Fy13PortalActivity.openPage(this.activity, 6);
    }
}
