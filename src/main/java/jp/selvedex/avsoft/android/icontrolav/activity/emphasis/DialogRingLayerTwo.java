/*
 * Draws the opening ring centred, and only while the dialog view is enabled and looping. It is
 * scaled by an interpolated factor between 0.95 and 1.14 of the fit scale and faded by frame
 * number like DialogRingLayerOne.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class DialogRingLayerTwo extends SingleImageLayer {
    final EmphasisViewDialog dialog;

    DialogRingLayerTwo(EmphasisViewDialog ev, EmphasisViewBase v) {
        super(v, R.drawable.emphasis_dialog_opening);
        dialog = ev;
    }

    @Override
    final void applyMatrix(Bitmap bitmap, int canvasWidth, int canvasHeight, Matrix matrix) {
        // The lower bound 0.95 matches the fixed factor DialogRingLayerOne uses, and the upper
        // bound is 1.14.
        float scale = EmphasisViewDialog.fitScale(bitmap, canvasWidth, canvasHeight)
                      * EmphasisViewDialog.interpolate(dialog, 0.95f, 1.14f);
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

            // Frames up to 9 draw opaque, and each later frame removes 255/12. Frame 12 gives 255
            // - round(63.75) = 191, and frame 21 reaches 0.
            if (dialog.frame >= 9) {
                alpha -= Math.round((dialog.frame - 9) * 255.0f / 12);
            }

            paint.setAlpha(alpha);
            super.draw(canvas);
        }
    }
}
