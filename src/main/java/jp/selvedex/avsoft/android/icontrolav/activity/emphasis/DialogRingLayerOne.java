/*
 * Draws the dialog background ring at 95% of the fit scale, centred. It draws only while the
 * dialog view is enabled and looping, and fades out over the frames after 9.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class DialogRingLayerOne extends SingleImageLayer {
    final EmphasisViewDialog dialog;

    DialogRingLayerOne(EmphasisViewDialog ev, EmphasisViewBase v) {
        super(v, R.drawable.emphasis_dialog_bg);
        dialog = ev;
    }

    @Override
    final void applyMatrix(Bitmap bitmap, int canvasWidth, int canvasHeight, Matrix matrix) {
        float scale = EmphasisViewDialog.fitScale(bitmap, canvasWidth, canvasHeight)
                      * 0.95f;
        float imageWidth = bitmap.getWidth() * scale;
        float imageHeight = bitmap.getHeight() * scale;
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((canvasWidth - imageWidth) / 2,
                             (canvasHeight - imageHeight) / 2);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (dialog.isEnabled() && dialog.looping) {
            int alpha = 0xff;

            // The image stays opaque up to frame 9, then fades linearly. Frame 15 gives 255 -
            // round(127.5) = 127, and frame 21 gives 0.
            if (dialog.frame >= 9) {
                alpha -= Math.round((dialog.frame - 9) * 255.0f / 12);
            }

            // paint is the field SingleImageLayer.draw uses, so the alpha has to be set before
            // super.draw.
            paint.setAlpha(alpha);
            super.draw(canvas);
        }
    }
}
