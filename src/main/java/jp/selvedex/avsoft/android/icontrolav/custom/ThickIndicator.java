package jp.selvedex.avsoft.android.icontrolav.custom;

import android.graphics.Rect;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Full-width track of a playback seek bar, drawn behind the progress.
 * 
 */
final class ThickIndicator extends SeekBarIndicator {
	
	/**
	 * Parent seek bar
	 */
	final PlaybackSeekBar seekBar2;
	
	/**
	 * Creates a thick indicator for the specified seek bar.
	 * 
	 * @param seekBar Seek bar to indicate the time progressed
	 */
	ThickIndicator(PlaybackSeekBar seekBar, PlaybackSeekBar seekBar2) {
		
		super(seekBar, R.drawable.avr14_32k_ip_io_5104);
		this.seekBar2 = seekBar2;
	}
	
	@Override
	final void computeBounds(Rect boundsOut) {
		
		// The track is inset by half the knob width, so its ends meet the knob centre at both
		// extremes.
		int barLeft = Math.round(0.5f * seekBar2.currentThumb().getScaledWidth());
		int barRight = seekBar2.getWidth() - barLeft;
		
		// The track is 6/15 of the bar height, centred vertically. For a 30 px bar it is 12 px
		// high, from 9 to 21.
		float barHeight = 6f * seekBar2.getHeight() /  15;
		int barTop = Math.round((seekBar2.getHeight() - barHeight) * 0.5f);
		int barBottom = Math.round((seekBar2.getHeight() + barHeight) * 0.5f);
		
		boundsOut.set(barLeft, barTop, barRight, barBottom);
		
	}
	
}
