/*
 * Draws the bass image at EmphasisViewBass's fit scale times a factor from width2 and height2,
 * centred on the canvas. While the view is enabled and not looping it adds the level overlay,
 * which ImageLayerBase.draw paints before the bitmap.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

final class BassImageLayer extends ImageLayerBase {
    final EmphasisViewBass bass;

    BassImageLayer(EmphasisViewBass b, EmphasisViewBase v, int[] rids) {
        super(v, rids);
        bass = b;
    }

    /**
     * Ranges from 0.1936 when width2 is 0 to exactly 1.0 when width2 equals height2; width2 at
     * half of height2 gives 0.1936 + 0.8064 * 0.25 = 0.3952.
     */
    private float computeScale() {
        return 0.1936f
               + 0.8064f * (bass.width2 * bass.width2) / (bass.height2 * bass.height2);
    }

    @Override
    final void applyMatrix(Bitmap bitmap, int canvasWidth, int canvasHeight, Matrix matrix) {
        float scale = EmphasisViewBass.fitScale(bitmap, canvasWidth, canvasHeight)
                      * computeScale();
        float imageWidth = bitmap.getWidth() * scale;
        float imageHeight = bitmap.getHeight() * scale;
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((canvasWidth - imageWidth) / 2,
                             (canvasHeight - imageHeight) / 2);
    }

    @Override
    protected final void drawOverlay(Canvas canvas) {
        if (bass.isEnabled() && (! bass.looping)) {
            EmphasisViewBass.drawLevelOverlay(bass, canvas, computeScale());
        }

        super.drawOverlay(canvas);
    }
}
