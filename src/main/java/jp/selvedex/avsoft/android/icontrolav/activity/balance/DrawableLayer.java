/*
 * Holds one image resource, loads it lazily through BitmapCache, and paints it with a Matrix that
 * subclasses fill in updateMatrix. draw fetches the image and skips drawing unless ensureLoaded
 * returns true. It then lets updateMatrix set the layer's own matrix and draws with the shared
 * paint. update recycles the image so the next draw loads it again.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import jp.selvedex.avsoft.android.icontrolav.custom.BitmapCache;

class DrawableLayer implements BalanceLayer {
  final BalanceView view;
  Matrix matrix;
  Paint paint;

  DrawableLayer(BalanceView parentView, int resID) {
    matrix = new Matrix();
    paint = new Paint();
    resourceId = 0;
    image = null;
    view = parentView;
    
    // resourceId was just set to 0, so any non-zero id is stored here. An id of 0 leaves the layer
    // with no image, getImage returns null and draw paints nothing.
    if (resourceId != resID) {
      image = null;
      resourceId = resID;
    }
  }

  private BitmapCache image;
  private int resourceId;

  public void draw( Canvas canvas) {
    BitmapCache cache = getImage();
    if (cache != null && cache.ensureLoaded()) {
      
      try{
        updateMatrix(cache, canvas.getWidth(), canvas.getHeight(), matrix);
        cache.draw(canvas, matrix, paint);
      }
      finally {
      }
    }
  }

  // Loads the image lazily; returns null when no resource is set.
  final BitmapCache getImage() {
    if (image == null)
    {
      if (resourceId == 0){
        return null;
      }

      image = BitmapCache.forResource(view.getResources(), resourceId);
    }

    return image;
  }

  /**
   * The default placement is the identity matrix, so the image is drawn unscaled at the canvas's
   * top-left corner.
   */
  void updateMatrix( BitmapCache cache, int width, int height,  Matrix matrix) {
    matrix.reset();
  }

  // Releases the loaded image; it is loaded again on the next draw.
  public final void update() {
    if (image != null) {
      image.recycle();
      image = null;
    }
  }
}
