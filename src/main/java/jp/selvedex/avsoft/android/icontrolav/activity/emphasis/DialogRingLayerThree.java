/*
 * Draws this ring image centred, and only while the dialog view is enabled and looping. Its size
 * comes from EmphasisViewDialog.interpolate, which is given 0.1936 and the width3/height3 factor
 * that DialogImageLayer uses as its fixed scale.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class DialogRingLayerThree extends SingleImageLayer {
    final EmphasisViewDialog dialog;

    DialogRingLayerThree(EmphasisViewDialog ev, EmphasisViewBase v) {
        super(v, R.drawable.avr11_32k_ip_dl_800);
        dialog = ev;
    }

    @Override
    final void applyMatrix(Bitmap bitmap, int canvasWidth, int canvasHeight, Matrix matrix) {
        // The second bound equals 0.1936 + 0.8064 * (width3/height3)^2. When width3 equals
        // height3, the two bounds passed are 0.1936 and 1.0 of the fit scale.
        float scale = EmphasisViewDialog.fitScale(bitmap, canvasWidth, canvasHeight)
                      * EmphasisViewDialog.interpolate(dialog, 0.1936f,
                              0.8064f * (dialog.width3 * dialog.width3) / (dialog.height3 * dialog.height3)
                              + 0.1936f);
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
            super.draw(canvas);
        }
    }
}
