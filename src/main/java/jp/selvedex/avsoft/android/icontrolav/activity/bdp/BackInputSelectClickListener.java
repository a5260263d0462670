package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

import android.view.View;

/**
 * The back-to-input-select button: the same way back as the back key (index 7).
 */
final class BackInputSelectClickListener implements View.OnClickListener {

    final BdpCursorKeyActivity activity;

    BackInputSelectClickListener(final BdpCursorKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.setModeControl(7);
    }
}
