/*
 * Starts the now playing screen with the enter and exit animations. It does so only once the
 * service is bound and has a current track.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Intent;
import android.view.View;

import jp.selvedex.avsoft.android.R;

/**
 * Opens the now playing screen once the service has a current track.
 */
final class RightButtonListener implements View.OnClickListener {
	final PushConActivity activity;

	RightButtonListener(PushConActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Taps made before binding, or before any track is set, are ignored without feedback.
		if (PushConActivity.service != null && PushConActivity.service.currentUri != null) {
			activity.startActivity(new Intent(activity.getApplicationContext(), NowPlaying.class));
			activity.overridePendingTransition(R.anim.enter, R.anim.exit);
		}
	}
}
