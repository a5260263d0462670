/*
 * Draws the finger EQ background at the fit scale from EmphasisViewFingerEQ, centred on the
 * canvas. The draw override adds nothing to SingleImageLayer.draw.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class FingerEqBackgroundLayer extends SingleImageLayer {
    final EmphasisViewFingerEQ fingerEq;

    FingerEqBackgroundLayer(EmphasisViewFingerEQ fingerEqView, EmphasisViewBase ev) {
        super(ev, R.drawable.finger_eq_bg);
        fingerEq = fingerEqView;
    }

    @Override
    final void applyMatrix(Bitmap bitmap, int canvasWidth, int canvasHeight, Matrix matrix) {
        float scale = EmphasisViewFingerEQ.fitScale(bitmap, canvasWidth, canvasHeight);
        float imageWidth = bitmap.getWidth() * scale;
        float imageHeight = bitmap.getHeight() * scale;
        matrix.reset();
        matrix.postScale(scale, scale);
        // Each offset is half the leftover space on that axis: a canvas 800 wide and an image 600
        // wide give 100. It goes negative when the image is larger, which still centres it.
        matrix.postTranslate((canvasWidth - imageWidth) / 2,
                             (canvasHeight - imageHeight) / 2);
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
    }
}
