/*
 * Base for layers that cycle through several images. It owns one SingleImageLayer per resource id
 * and draws the one chosen by setFrame. Subclasses place the bitmap in applyMatrix and may
 * override drawOverlay, which draw calls after the matrix is computed but before the bitmap, so
 * overlays sit beneath it. update recycles every frame's cached bitmap, and each is decoded again
 * on its next getBitmap.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public abstract class ImageLayerBase implements Renderable {
    private Matrix matrix;
    private Paint paint;
    private int frameIndex;
    private SingleImageLayer[] layers;
    final EmphasisViewBase view;

    ImageLayerBase(EmphasisViewBase v, int[] rids) {
        view = v;
        matrix = new Matrix();
        paint = new Paint();
        frameIndex = 0;

        layers = new SingleImageLayer[rids.length];

        for (int i = 0; i < rids.length; i++) {
            layers[i] = new SingleImageLayer(v, rids[i]);
        }

        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
    }

    @Override
    public final void update() {
        for (int i = 0; i < layers.length; i++) {
            layers[i].update();
        }
    }

    final void setFrame(int index) {
        frameIndex = index;
    }

    abstract void applyMatrix(Bitmap bitmap, int canvasWidth, int canvasHeight, Matrix matrix);

    @Override
    public void draw(Canvas canvas) {
        Bitmap renderBmp = getBitmap(frameIndex);

        if (renderBmp != null) {
            // The matrix is rebuilt from the current canvas size on every draw.
            applyMatrix(renderBmp, canvas.getWidth(), canvas.getHeight(), matrix);
            drawOverlay(canvas);
            canvas.drawBitmap(renderBmp, matrix, paint);
        }
    }

    protected void drawOverlay(Canvas canvas) {
    }

    /**
     * An index past the last layer falls back to the current frame. With three layers and
     * frameIndex 1, getBitmap(5) returns layer 1's bitmap.
     */
    final Bitmap getBitmap(int index) {
        if (index >= layers.length) {
            return layers[frameIndex].getBitmap();
        }

        return layers[index].getBitmap();
    }

    /**
     * Returns the matrix field itself, as set by the last draw; DialogImageLayer reads it right
     * after super.draw.
     */
    final Matrix getMatrix() {
        return matrix;
    }
}
