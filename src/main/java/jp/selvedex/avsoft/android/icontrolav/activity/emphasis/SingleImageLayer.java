/*
 * Draws one drawable resource, decoded on first use and cached until update recycles it. draw
 * fetches the bitmap, lets applyMatrix fill the matrix for the canvas size, and draws with a
 * dithered, anti-aliased, filtered paint. Subclasses override applyMatrix and draw and set paint's
 * alpha.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class SingleImageLayer implements Renderable {
    final EmphasisViewBase ev;
    Matrix matrix;
    Paint paint;
    private int resId;
    private Bitmap bmp;

    SingleImageLayer(EmphasisViewBase v, int rid) {
        ev = v;
        matrix = new Matrix();
        paint = new Paint();
        resId = 0;
        bmp = null;

        // A resource id of 0 leaves resId at 0, so getBitmap returns null and draw paints nothing.
        if (resId != rid) {
            bmp = null;
            resId = rid;
        }

        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
    }

    @Override
    public final void update() {
        if (bmp != null) {
            bmp.recycle();
            bmp = null;
        }
    }

    /**
     * The default placement is the identity matrix, which puts the bitmap at the canvas origin at
     * its decoded size.
     */
    void applyMatrix(Bitmap bitmap, int canvasWidth, int canvasHeight, Matrix matrix) {
        matrix.reset();
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap renderBmp = getBitmap();

        if (renderBmp != null) {
            applyMatrix(renderBmp, canvas.getWidth(), canvas.getHeight(), matrix);
            canvas.drawBitmap(renderBmp, matrix, paint);
        }
    }

    /**
     * Decodes with the purgeable and input-shareable options set and keeps the result. If a decode
     * returns null, the next call tries again.
     */
    final Bitmap getBitmap() {
        if (bmp == null) {
            if (resId == 0) {
                return null;
            }

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inInputShareable = true;
            opts.inPurgeable = true;
            bmp = BitmapFactory.decodeResource(ev.getResources(), resId, opts);
        }

        return bmp;
    }
}
