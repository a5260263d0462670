package jp.selvedex.avsoft.android.icontrolav.custom;

import android.graphics.Rect;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Progress part of a playback seek bar, drawn up to the current position.
 *
 */
final class ThinIndicator extends SeekBarIndicator {
	
	/**
	 * Parent seek bar
	 */
	final PlaybackSeekBar seekBar3;
	
	/**
	 * Creates a thin indicator for the specified seek bar.
	 * 
	 * @param seekBar Seek bar to indicate the time progressed
	 */
	ThinIndicator(PlaybackSeekBar seekBar, PlaybackSeekBar seekBar3) {
		
		super(seekBar, R.drawable.avr14_32k_ip_io_5105);
		this.seekBar3 = seekBar3;
	}
	
	@Override
	final void computeBounds(Rect boundsOut) {
		
		int barLeft = Math.round(0.5f * seekBar3.currentThumb().getScaledWidth());
		// The right edge follows the current position, so the fill grows with playback.
		int barRight = Math.round(PlaybackSeekBar.positionToX(seekBar3, seekBar3.position));
		
		// The fill is 4/15 of the bar height, inside the 6/15 track. For a 30 px bar it runs from
		// 11 to 19.
		float barHeight = 4f * seekBar3.getHeight() / 15 ;
		int barTop = Math.round((seekBar3.getHeight() - barHeight) * 0.5f);
		int barBottom = Math.round((seekBar3.getHeight() + barHeight)  * 0.5f);
		
		boundsOut.set(barLeft, barTop, barRight, barBottom);
		
	}
	
}
