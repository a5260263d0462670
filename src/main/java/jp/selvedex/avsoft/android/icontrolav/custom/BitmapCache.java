package jp.selvedex.avsoft.android.icontrolav.custom;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.lang.ref.SoftReference;

/**
 * An abstraction layer to manage a bitmap decoded from various system resources.
 * It handles a local bitmap reference and a soft reference object for
 * more efficient garbage collection.<br/>
 * 
 */
public final class BitmapCache {
	
	private static final Config DEFAULT_CONFIG = Config.ARGB_8888;
	
	private final BitmapSource source;
	
	private final BitmapFactory.Options options = new BitmapFactory.Options();
	
	/**
	 * Local Bitmap reference.
	 * Keeps the bitmap reachable while it is held.
	 */
	private volatile Bitmap bitmap = null;
	
	/**
	 * Soft reference
	 * If the bitmap is not held locally, it is only reachable through this soft reference object.
	 */
	private volatile SoftReference bitmapRef = null;
	
	/**
	 * Bitmap size
	 */
	private volatile int width, height;
	
	/**
	 * Whether the bitmap size still has to be read
	 */
	private volatile boolean boundsUnknown = true;
	
	/**
	 * Sample size used for decoding
	 */
	private volatile int sampleSize = 1;
	
	/**
	 * Bitmap format
	 */
	private volatile Config config = DEFAULT_CONFIG;
	
	/**
	 * Constructor used from factory method.
	 * 
	 * @param source	Bitmap source to use
	 */
	private BitmapCache(BitmapSource source) {
		
		super();
		this.source = source;
	}
	
	/**
	 * Creates a new bitmap cache for the specified resource. The bitmap
	 * will be loaded from the specified resource when requested.
	 * 
	 * @param res   Array or drawable resources
	 * @param id	Resource ID
	 */
	public static BitmapCache forResource(Resources res, int id) {
		
		return new BitmapCache(new ResourceBitmapSource(res, id));
	}
	
	/**
	 * Decode bitmap from source. Any previously decoded bitmap is recycled first.<br/>
	 * If you don't use the local bitmap, this method will create a SoftReference to the bitmap so it can be garbage-collected.
	 *
	 * @param sampleSize Sample size to apply when decoding the bitmap.
	 * @param config     Number of bits per pixel. Use {@link android.graphics.Bitmap.Config#ARGB_8888} for very high quality.<br/>
	 *                   Use {@link android.graphics.Bitmap.Config#RGB_565} to decrease the quality of the rendered bitmap.
	 * @param isManaged  Whether a local reference to the decoded bitmap is kept
	 */
	private void decodeBitmap(int sampleSize, Config config, final boolean isManaged) {
		
		// The local reference is dropped first, so recycle() reaches the old bitmap only through
		// the soft reference, if it is still alive.
		bitmap = null;
		
		this.sampleSize = sampleSize;
		this.config = config;
		
		// Frees the old pixels and clears both references before the new decode allocates, so the
		// old and new bitmaps are never held together.
		recycle();
		
		Bitmap bitmap = null;
		
		try {
			// Decode at the resource's own pixel size, without density scaling.
			options.inScaled = false;
			options.inInputShareable = true;
			options.inPurgeable = true;
			
			// A sample size of 2 decodes an 800x600 resource as 400x300.
			options.inSampleSize = this.sampleSize;
			options.inPreferredConfig = this.config;
			bitmap = source.decode(options);
			
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			return;
		}
		
		// create soft reference
		if (bitmap != null) {
			// A failed decode returns null and leaves bitmapRef null.
			bitmapRef = new SoftReference<>(bitmap);
		}
		
		// keep local reference if it is managed by the caller
		if (isManaged) {
			// Only a managed decode keeps a strong reference; otherwise the bitmap may be
			// collected at any time.
			this.bitmap = bitmap;
		}
	}
	
	/**
	 * Read bitmap size from source, update options.<br/>
	 * 
	 * This method is called only when the bitmap size is unknown, in order to decode
	 * the bitmap size.
	 */
	private void readBounds() {
		
		// With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
		// allocated. The flag is reset so later decodes produce pixels.
		options.inSampleSize = 1;
		options.inJustDecodeBounds = true;
		source.decode(options);
		options.inJustDecodeBounds = false;
		
		width = options.outWidth;
		height = options.outHeight;
		
		// The size is read once and kept, even across later recycle or configure calls.
		boundsUnknown = false;
	}
	
	/**
	 * Returns the bitmap that is currently reachable.
	 * 
	 * @return local bitmap if it is held, the soft referenced bitmap otherwise, or null.
	 */
	private Bitmap currentBitmap() {
		
		// The soft reference may already be cleared, which yields null.
		return bitmap != null ? bitmap
				: bitmapRef == null ? null : (Bitmap) bitmapRef.get();
	}
	
	/**
	 * Decodes the bitmap at full size with the default configuration
	 * 
	 * @see BitmapCache#configureDefault(boolean, int)
	 */
	public final void loadDefault() {
		
		// Decodes now, but unmanaged, so the result is only softly reachable.
		configureDefault(true, 1 /* sampleSize */);
	}
	
	// ------------------------------------------------------------------------
	// Drawing
	// ------------------------------------------------------------------------
	
	/**
	 * Draw this bitmap cache on the specified Canvas
	 * 
	 * @param canvas Canvas to render the bitmap on
	 * @param matrix Matrix to transform the bitmap with how it is drawn.
	 */
	public final synchronized void draw(Canvas canvas, Matrix matrix, Paint paint) {
		
		// Draws nothing when no bitmap is held or the soft reference was cleared.
		Bitmap current = currentBitmap();
		if (current != null) {
			
			canvas.drawBitmap(current, matrix, paint);
		}
	}
	
	/**
	 * Draw a portion of this bitmap cache on the specified Canvas.
	 * 
	 * @param canvas Canvas to render the bitmap on
	 * @param src    Portion of the bitmap to draw expressed in pixels
	 * @param dst    Region of the canvas where the bitmap portion is drawn
	 */
	public final synchronized void drawRegion(Canvas canvas, Rect src, RectF dst, Paint paint) {
		
		Bitmap current = currentBitmap();
		if (current != null) {
			
			canvas.drawBitmap(current, src, dst, paint);
		}
	}
	
	// ------------------------------------------------------------------------
	// Configuration
	// ------------------------------------------------------------------------
	
	/**
	 * Configure the bitmap
	 *
	 * @param load Whether or not the bitmap should be loaded as soon as possible
	 * @param sampleSize Sample size used when decoding
	 */
	public final void configureDefault(boolean load, int sampleSize) {
		
		configure(load, sampleSize, DEFAULT_CONFIG );
	}
	
	/**
	 * Configure the bitmap
	 *
	 * @param load       Whether or not the bitmap should be decoded now
	 * @param sampleSize Sample size used when decoding
	 * @param config     Bitmap format used when decoding
	 */
	public final synchronized void configure(boolean load, int sampleSize, Config config) {
		
		// Stored even without loading, so a later ensureLoaded() decodes with these values.
		this.sampleSize = sampleSize;
		this.config = config;
		
		// start the decode, if needed, and do not manage
		if(load) {
			
			decodeBitmap(sampleSize, config, false /* isManaged */);
		}
	}
	
	// ------------------------------------------------------------------------
	// Lifecycle
	// ------------------------------------------------------------------------
	
	/**
	 * Recycles this bitmap. No new references to the bitmap should be
	 * retrieved after this call!
	 */
	public final synchronized void recycle() {
		
		// Captured before the fields are cleared, so the bitmap can still be recycled after it is
		// unreachable from this object.
		Bitmap current = currentBitmap();
		
		bitmapRef = null;
		bitmap = null;
		
		// Skips a bitmap that is already recycled.
		if (current != null && !current.isRecycled()) {
			
			current.recycle();
		}
	}
	
	/**
	 * Ensures the bitmap is loaded and keeps a local reference to it.
	 * If the bitmap is already loaded it is not decoded again.
	 * 
	 * @return true if a bitmap is available
	 */
	public final synchronized boolean ensureLoaded() {
		
		Bitmap current = currentBitmap();
		
		if (current == null) {
			
			// Decodes only when neither reference still reaches a bitmap.
			decodeBitmap(sampleSize, config, true /* isManaged */);
			
			current = currentBitmap();
		}
		
		// store local reference to keep the bitmap
		bitmap = current;
		
		return bitmap != null;
	}
	
	/**
	 * Drops the local reference taken by {@link #ensureLoaded()}; the bitmap
	 * then stays reachable only through the soft reference.
	 */
	public final synchronized void release() {
		
		bitmap = null;
	}
	
	// ------------------------------------------------------------------------
	// Properties
	// ------------------------------------------------------------------------
	
	/**
	 * Returns this bitmap's width in pixels.
	 *
	 * @return The bitmap's width in pixels
	 */
	public final synchronized int getWidth() {
		
		// The first size query reads the bounds from the source without decoding pixels.
		if (boundsUnknown) readBounds();
		
		return width;
	}
	
	/**
	 * Returns this bitmap's height in pixels.
	 *
	 * @return The bitmap's height in pixels
	 */
	public final synchronized int getHeight() {
		
		if (boundsUnknown) readBounds();
		
		return height;
	}
	
	/**
	 * Returns the width of the decoded bitmap.
	 *
	 * @return The decoded bitmap's width in pixels, or 0 when none is loaded
	 */
	public final synchronized int getDecodedWidth() {
		
		Bitmap current = currentBitmap();
		
		// Reflects the sample size: with sampleSize 2 this is about half of getWidth().
		return current == null ? 0 : current.getWidth();
	}
	
	/**
	 * Returns the height of the decoded bitmap.
	 *
	 * @return The decoded bitmap's height in pixels, or 0 when none is loaded
	 */
	public final synchronized int getDecodedHeight() {
		
		Bitmap current = currentBitmap();
		
		return current == null ? 0 : current.getHeight();
	}
}
