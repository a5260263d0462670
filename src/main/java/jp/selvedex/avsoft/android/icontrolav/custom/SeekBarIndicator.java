package jp.selvedex.avsoft.android.icontrolav.custom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Base class for the bitmap parts drawn by a {@link PlaybackSeekBar}.
 * 
 */
abstract class SeekBarIndicator {
	
	/**
	 * Concrete Indicator Bitmap cache
	 */
	Bitmap bitmap;
	
	/**
	 * Rect area for source 
	 */
	final Rect srcRect;
	
	/**
	 * Rect area for destination
	 */
	final Rect dstRect;
	
	/**
	 * Paint used to draw the indicator
	 */
	final Paint paint;
	
	/**
	 * Drawable resource ID of the indicator, or 0 for none
	 */
	final int resId;
	
	/**
	 * Parent seek bar
	 */
	final PlaybackSeekBar seekBar;
	
	/**
	 * Creates the static resource specified indicator for seek bar.
	 * The resource bitmap is decoded on first use, not here.
	 * 
	 * @param seek   Seek bar to indicate the time progressed
	 * @param imgRes Resource ID of the indicator
	 */
	SeekBarIndicator(PlaybackSeekBar seek, int imgRes) {
		super();
		
		this.seekBar = seek;
		this.srcRect = new Rect();
		this.dstRect = new Rect();
		this.paint = new Paint();
		
		// Only the ID is kept; decoding waits for getBitmap().
		this.resId = imgRes;
	}
	
	/**
	 * Draws the indicator into the specified canvas
	 * 
	 * @param canvas Canvas to draw the indicator in
	 */
	final void draw(Canvas canvas) {
		
		Bitmap image = getBitmap();
		
		if (image != null) {
			
			// The whole image is the source and is stretched into whatever bounds the subclass
			// computes.
			srcRect.set(0, 0, image.getWidth(), image.getHeight());
			// Recomputed on every draw, so the bounds follow size and position changes without
			// extra bookkeeping.
			computeBounds(dstRect);
			
			canvas.drawBitmap(image, srcRect, dstRect, paint);
		}
	}
	
	/**
	 * Computes the bounds of this indicator
	 * 
	 * @param boundsOut Rect to be set with the bounds
	 */
	void computeBounds(Rect boundsOut) {
		
		// By default the indicator fills the whole seek bar.
		boundsOut.set(0, 0, seekBar.getWidth(), seekBar.getHeight());
	}
	
	/**
	 * Returns the indicator image, decoding it from the resource on first call.
	 * <p>
	 * The image may be null when no resource is set or it could not be decoded.
	 * </p>
	 * 
	 * @return A Bitmap, or null
	 */
	final Bitmap getBitmap() {
		
		// Decoded once and then kept. A resId of 0 always yields null, and a failed decode is
		// retried on the next call because the field stays null.
		if (bitmap == null && resId != 0) {
			
			bitmap = BitmapFactory.decodeResource(seekBar.getResources(), resId);
		}
		
		return bitmap;
	}
	
}
