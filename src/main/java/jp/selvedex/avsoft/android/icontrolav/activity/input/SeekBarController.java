/*
 * Links the playback seek bar to the play view: playback updates move the thumb and time labels
 * when no drag is in progress, a drag updates the labels, and binding at drag end sets the song
 * position and seeks the player. lastPosition is the total length that turns the bar's fraction
 * into a time.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.custom.PlaybackSeekBar;
import jp.selvedex.avsoft.android.icontrolav.custom.SeekBarListener;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class SeekBarController implements SeekBarListener {
	final int seekBarId;
	final int currentTimeId;
	final int remainTimeId;
	long lastPosition;
	final InputControlPlayView playView;

	SeekBarController(InputControlPlayView view) {
		playView = view;

		seekBarId = R.id.seekbar;
		currentTimeId = R.id.currentTime;
		remainTimeId = R.id.remainTime;
	}

	@Override
	public final void bindSeekBar(PlaybackSeekBar view) {
		updateTimes();
		// Fraction times length: position 0.25 with lastPosition 240 gives 60.
		final long msec = Math.round(view.getPosition() * lastPosition);
		playView.currentSong = TimeCode.ofSeconds(msec);

		// ドラッグ終了時にシーク処理呼び出し
		playView.getPlayer().seek((int)msec);
		
		InputControlPlayView.LOG.debug("onSeekEnd=" + Math.round(view.getPosition() * lastPosition));
	}

	private void updateTimes() {
		final PlaybackSeekBar view = getSeekBar();
		// Labels follow the thumb only during a drag; otherwise syncPosition sets them.
		if (view.isDragging()) {
			final long msec = Math.round(view.getPosition() * lastPosition);
			showTimes(msec, lastPosition);
		}
	}

	final void setActive(boolean active) {
		// A null listener stops drag callbacks while inactive.
		getSeekBar().setChangeListener(active ? this : null);
		getSeekBar().setEnabled(active);
	}

	@Override
	public final void onSeekStop(){
		updateTimes();
	}

	final void setVisible(boolean isEnabled) {
		final int visible = isEnabled ? View.VISIBLE : View.INVISIBLE;
		playView.normalPlayLayout.findViewById(R.id.seekbar_group).setVisibility(visible);
	}

	final void syncPosition() {
		final PlaybackSeekBar view = getSeekBar();
		// Skipped during a drag so playback updates do not pull the thumb away from the finger.
		if (!view.isDragging()) {
			final long msec = playView.currentSong.getSeconds();
			// Float math avoids integer division: 60 of 240 gives 0.25, not 0.
			final float position = 1.0F * msec / lastPosition;
			view.setPosition(position);
			showTimes(msec, lastPosition);
		}
	}

	private void showTimes(long current, long total) {
		((TextView)playView.normalPlayLayout.findViewById(currentTimeId)).setText(TimeCode.format(current));
		((TextView)playView.normalPlayLayout.findViewById(remainTimeId)).setText(TimeCode.format(current - total));
	}

	final PlaybackSeekBar getSeekBar() {
		return (PlaybackSeekBar)playView.normalPlayLayout.findViewById(seekBarId);
	}

	@Override
	public final void onSeekStart() {
		updateTimes();
	}
}
