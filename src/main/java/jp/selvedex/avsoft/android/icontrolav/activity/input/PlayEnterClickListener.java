/*
 * Forwards a click on the enter view to the play view's enter handling; the clicked view is not
 * passed on.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class PlayEnterClickListener implements View.OnClickListener {
	final InputControlPlayView playView;

	PlayEnterClickListener(InputControlPlayView playView) {
		this.playView = playView;
	}

	@Override
	public final void onClick(final View v) {
		playView.onEnterClicked();
	}
}
