package jp.selvedex.avsoft.android.icontrolav.custom;

import android.graphics.Rect;

/**
 * Position indicator of a seek bar, drawn centered on the current position
 * and scaled to the seek bar's height.
 * 
 */
final class PositionIndicator extends SeekBarIndicator {
	
	/**
	 * Creates a position indicator for the specified seek bar.
	 * 
	 * @param seek Seek bar to indicate the time progressed
	 * @param resId Resource ID of the indicator
	 */
	PositionIndicator(PlaybackSeekBar seek, int resId) {
		
		super(seek, resId);
		this.seekBar4 = seek;
	}
	
	/**
	 * Parent seek bar
	 */
	final PlaybackSeekBar seekBar4;
	
	/**
	 * Returns the dimensions of the underlying bitmap scaled to
	 * the same height of the seek bar.
	 * 
	 * @return The scaled bitmap's width
	 */
	final float getScaledWidth() {
		
		float imageWidth = getBitmap().getWidth();
		float imageHeight = getBitmap().getHeight();
		
		// Keeps the image aspect ratio at the bar's height: a 40x60 image on a 30 px bar is 20 px
		// wide.
		return (imageWidth * seekBar4.getHeight()) / imageHeight;
	}
	
	@Override
	final void computeBounds(Rect boundsOut) {
		
		float offset = PlaybackSeekBar.positionToX(seekBar4, seekBar4.position);
		float halfWidth = 0.5f * getScaledWidth();
		
		// Centred on the position's x and spanning the full bar height, so at the ends the knob
		// reaches half outside the track.
		boundsOut.set(Math.round(offset - halfWidth), 0, Math.round(offset + halfWidth), seekBar4.getHeight());
		
	}
	
}
