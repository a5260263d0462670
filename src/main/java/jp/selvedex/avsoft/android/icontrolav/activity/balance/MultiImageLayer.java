/*
 * A sprite made of several images, with one frame shown at a time. Each image lives in its own
 * DrawableLayer, which is used here only to load and release it. This class keeps its own matrix
 * and paint and passes the chosen image to the subclass's updateMatrix before drawing.
 * randomizeFrame and setFrame choose the frame, and update releases every frame's image.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import jp.selvedex.avsoft.android.icontrolav.custom.BitmapCache;

abstract class MultiImageLayer implements BalanceLayer {
  final BalanceView view;
  private int frameIndex;
  private Matrix matrix;
  private Paint paint;
  private DrawableLayer[] layers;

  MultiImageLayer(BalanceView parentView, int[] layerResources)
  {
    matrix = new Matrix();
    paint = new Paint();
    frameIndex = 0;
    view = parentView;
    layers = new DrawableLayer[layerResources.length];
    for (int i = 0; i < layerResources.length; ++i)
      layers[i] = new DrawableLayer(parentView, layerResources[i]);
  }

  public void draw( Canvas canvas)
  {
    BitmapCache cache;
    if (frameIndex >= layers.length) {
      cache = layers[frameIndex].getImage();
    } else {
      cache = layers[frameIndex].getImage();
    }

    if ((cache == null) || (!(cache.ensureLoaded())))
        return;
    
    try {
      updateMatrix(cache, canvas.getWidth(), canvas.getHeight(), matrix);
      cache.draw(canvas, matrix, paint);
    } finally {
    }
  }

  final void randomizeFrame() {
    // Math.random is below 1, so the index lies in 0 to length - 1 with each value equally likely;
    // with three frames, a random value of 0.7 gives 2.
    frameIndex = (int)Math.floor(Math.random() * layers.length);
  }

  abstract void updateMatrix( BitmapCache cache, int width,
       int height,  Matrix matrix);

  public final void update() {
    for (int i = 0; i < layers.length; ++i)
      layers[i].update();
  }
  
  /**
   * There is no bounds check: frame must be 0 to layers.length - 1, or the next draw throws
   * ArrayIndexOutOfBoundsException.
   */
  final void setFrame(int frame) {
    frameIndex = frame;
  }
}
