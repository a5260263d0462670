/*
 * Draws a chosen region of a drawable bitmap stretched to fill the whole view, as a base for
 * subclasses. The constructor turns a "background" attribute of the form "@name" into a drawable
 * id and a BitmapCache. It also reads srcLeft, srcTop, srcRight and srcBottom as fractions of the
 * image, defaulting to the full image. Each size change derives a sample size from how many image
 * pixels fall on each view pixel and hands it to the cache; onDraw draws only when ensureLoaded
 * reports success, and then calls release.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public abstract class ReferenceView extends View {

	private Rect  srcRect = new Rect();
	private RectF dstRect = new RectF();

	private BitmapCache bitmap;
	private int bitmapResId = 0;

	/**
	 * Region edges as fractions of the image size; for example, 0.25 and 0.75 on a 400-pixel-wide
	 * image select pixels 100 to 300.
	 */
	private float srcLeftFraction = 0f;
	private float srcTopFraction = 0f;
	private float srcRightFraction = 1f;
	private float srcBottomFraction = 1f;

	public ReferenceView(Context context, AttributeSet attrs) {
		super(context, attrs);

		String value = attrs.getAttributeValue(null, "background");

        // Only a value made of '@' followed by a name is looked up; any other value leaves bitmap
        // null, so nothing is drawn.
        if (value != null && value.length() > 1 && value.charAt(0) == '@') {
			bitmapResId = getResources().getIdentifier(value.substring(1), "drawable", context.getPackageName());
			bitmap = BitmapCache.forResource(getResources(), bitmapResId);
        }

        // A missing or unparsable fraction keeps its default.
        try {
        	srcLeftFraction = Float.parseFloat(attrs.getAttributeValue(null, "srcLeft"));
        } catch (Exception e) {
        }
        try {
        	srcTopFraction = Float.parseFloat(attrs.getAttributeValue(null, "srcTop"));
        } catch (Exception e) {
        }
        try {
        	srcRightFraction = Float.parseFloat(attrs.getAttributeValue(null, "srcRight"));
        } catch (Exception e) {
        }
        try {
        	srcBottomFraction = Float.parseFloat(attrs.getAttributeValue(null, "srcBottom"));
        } catch (Exception e) {
        }
	}

	@Override
	protected void onDraw(Canvas canvas) {

		if (bitmap != null && bitmap.ensureLoaded()) {

			int width = getWidth();
			int height = getHeight();

			int bitmapWidth = bitmap.getDecodedWidth();
			int bitmapHeight = bitmap.getDecodedHeight();

			// The region uses the decoded size, which can differ from the size onSizeChanged uses
			// for the sample size.
			srcRect.set(Math.round(srcLeftFraction * bitmapWidth), Math.round(srcTopFraction * bitmapHeight),
					Math.round(srcRightFraction * bitmapWidth), Math.round(srcBottomFraction * bitmapHeight));
			dstRect.set(0, 0, width, height);

			bitmap.drawRegion(canvas, srcRect, dstRect, null);
			bitmap.release();
		}
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		if (bitmap == null) {
			return;
		}
		// Takes the smaller of the region-to-view pixel ratios on the two axes. Example: half of a
		// 2000 x 1200 image on a 250 x 300 view gives 4 and 2, so the sample size is 2; fractions
		// are truncated, so 2.7 also gives 2.
		float scale = Math.min(
				((srcRightFraction - srcLeftFraction) * bitmap.getWidth()) / width,
				((srcBottomFraction - srcTopFraction) * bitmap.getHeight()) / height);
		int sampleSize = (scale <= 1) ? 1 : (int)scale;

		// The cache is recycled before it is configured with the new sample size.
		bitmap.recycle();
		bitmap.configureDefault(false, sampleSize);
	}
}
