/*
 * Opens VideoModeActivity above the control screen through findItemFor. ControlActivity attaches
 * it in onBarResumed and enables the button only while the item has extra controls.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.control;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.activity.videomode.VideoModeActivity;

final class VideoModeClickListener implements View.OnClickListener {
    final ControlActivity activity;
    VideoModeClickListener(ControlActivity activity) {
	this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
	activity.findItemFor(VideoModeActivity.class);
    }
}
