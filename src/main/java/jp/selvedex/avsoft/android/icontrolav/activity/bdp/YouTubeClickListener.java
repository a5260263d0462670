/*
 * Passes a tap on its view to the activity's openYouTube. The clicked view itself is not used.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

import android.view.View;

final class YouTubeClickListener implements View.OnClickListener {

    final BdpCursorKeyActivity activity;

    YouTubeClickListener(final BdpCursorKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.openYouTube();
    }
}
