/*
 * Sends slider values to the receiver while the slider is being moved. isActive schedules
 * RepeatUpdateRunnable, which repeats every delayMillis; onReset cancels it and sends the final
 * value once; onIndexChanged only updates the value text.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.os.Handler;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffset;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;

import org.calmelin.android.widget.DiscreteListener;

/**
 * スライダー操作のリスナ
 * <p/>
 * 機能：操作中は一定間隔で、リリース時にも値を適用する
 */
final class VolumeSliderListener implements DiscreteListener {
	@Override
	public final boolean isActive() {
		// Removing before posting keeps a single pending repeat, and the method returns true every
		// time.
		getHandler().removeCallbacks(repeatRunnable);
		getHandler().postDelayed(repeatRunnable, delayMillis);
		return true;
	}

	@Override
	public final void onReset() {
		// Cancelling before the last send stops a queued repeat from sending again after release.
		getHandler().removeCallbacks(repeatRunnable);
		applyVolume();
	}

	/**
	 * スライダーに表示させるテキストを書き換える
	 */
	@Override
	public final void onIndexChanged(final int position) {
		// The level is the position times 0.5: position -7 is shown as formatGain(-3.5).
		owner.getProgressText().setText(owner.formatValue(position * 0.5F));
	}

	final SpeakerPopupController owner;

	final long delayMillis = 100L;

	/**
	 * 一定間隔で値を適用する処理
	 */
	final Runnable repeatRunnable;

	final Handler getHandler() {
		return owner.getSlider().getHandler();
	}

	/*
	** 構築
	*/
	VolumeSliderListener(final SpeakerPopupController popup) {
		owner = popup;
		repeatRunnable = new RepeatUpdateRunnable(this);
	}

	/**
	 * 機能：スライダーの値をAVRに適用する
	 */
	final void applyVolume() {
		final SpeakerOffsets offsets = SpeakerPopupController.createOffsets();

		// Uses currentItem at send time, so the level goes to whichever item the popup currently
		// shows.
		final SpeakerOffset data = owner.currentItem.offsetOf(offsets);

		// Only this item's offset is overwritten, with the slider value times 0.5 (value 8 gives
		// 4.0); the other channels are sent as built.
		data.setLevel(owner.getSlider().getValue() * 0.5F);

		Fy14StatusActivity.getCommandManager().setChannelLevels(offsets);
	}
}
