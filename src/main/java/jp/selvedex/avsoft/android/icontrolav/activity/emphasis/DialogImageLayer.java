/*
 * Draws the dialog image centred, scaled by the fit scale times a width3/height3 factor. It draws
 * only while the dialog view is enabled and not looping, then adds the level overlay placed with
 * bitmap 0 and the same matrix.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

final class DialogImageLayer extends ImageLayerBase {
    final EmphasisViewDialog dialog;

    DialogImageLayer(EmphasisViewDialog ev, EmphasisViewBase v, int[] rids) {
        super(v, rids);
        dialog = ev;
    }

    @Override
    final void applyMatrix(Bitmap bitmap, int canvasWidth, int canvasHeight, Matrix matrix) {
        // Same factor as the bass layer, 0.1936 + 0.8064 * (width3/height3)^2. It is 0.1936 when
        // width3 is 0 and 1.0 when width3 equals height3.
        float scale = EmphasisViewDialog.fitScale(bitmap, canvasWidth, canvasHeight)
                      * (0.1936f
                         + 0.8064f / (dialog.height3 * dialog.height3)
                         * (dialog.width3 * dialog.width3));
        float imageWidth = bitmap.getWidth() * scale;
        float imageHeight = bitmap.getHeight() * scale;
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((canvasWidth - imageWidth) / 2,
                             (canvasHeight - imageHeight) / 2);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (dialog.isEnabled() && (! dialog.looping)) {
            super.draw(canvas);
            // Runs after super.draw, so getMatrix holds the matrix just computed for this frame
            // and the overlay is painted on top of the bitmap.
            EmphasisViewDialog.drawLevelOverlay(dialog, canvas, getBitmap(0),
                                                getMatrix());
        }
    }
}
