/*
 * Draws one frame of a multi-image sprite as a small marker, and only while the view is enabled.
 * MultiImageLayer.draw picks the frame image and calls updateMatrix. updateMatrix scales the image
 * to a tenth of fitScale and places it inside the largest centred square of the canvas, with
 * targetZ setting the horizontal position and targetTilt the vertical one.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

import android.graphics.Canvas;
import android.graphics.Matrix;

import jp.selvedex.avsoft.android.icontrolav.custom.BitmapCache;

final class BallPositionLayer extends MultiImageLayer {
  final BalanceView balanceView;

  BallPositionLayer(BalanceView parentView, BalanceView view, int[] arrayElements) {
    super(parentView, arrayElements);
    balanceView = view;
  }

  public final void draw(Canvas canvas) {
    if (balanceView.isEnabled())
      super.draw(canvas);
  }

  final void updateMatrix( BitmapCache cache, int width, int height,  Matrix matrix) {
    BalanceView view = balanceView;
    float scale = 0.1F * BalanceView.fitScale(cache, width, height);
    float scaledWidth = scale * cache.getDecodedWidth();
    float scaledHeight = scale * cache.getDecodedHeight();
    float value = balanceView.targetZ;
    float maxWidth;
    float maxHeight;
    
    // Map the position from [-ballRadius, ballRadius] onto the centred square area.
    if (width < height) {
      // maxWidth holds the square's side and maxHeight the offset along the longer axis. For
      // example, on an 800x480 canvas the side is 480 and the offset is 160, so targetZ 0 gives
      // posX = 160 + (480 - scaledWidth) / 2.
      maxWidth = width;
      maxHeight = 0.0F;
    } else {
      maxWidth = height;
      maxHeight = (width - height) / 2.0F;
    }
    
    float posX = maxHeight + (maxWidth - scaledWidth) * (value + balanceView.ballRadius) / (2.0F * balanceView.ballRadius);
    value = balanceView.targetTilt;
    
    if (width < height) {
      maxWidth = width;
      maxHeight = (height - width) / 2.0F;
    } else {
      maxWidth = height;
      maxHeight = 0.0F;
    }
    
    float posY = maxHeight + (maxWidth - scaledHeight) * (value + balanceView.ballRadius) / (2.0F * balanceView.ballRadius);
    matrix.reset();
    matrix.postScale(scale, scale);
    matrix.postTranslate(posX, posY);
  }
}
