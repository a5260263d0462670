/*
 * Draws one frame of a multi-image ring, only while the view is enabled. The ring is centred on
 * the canvas, sized by targetX and rotated about the centre by targetY.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

import android.graphics.Canvas;
import android.graphics.Matrix;

import jp.selvedex.avsoft.android.icontrolav.custom.BitmapCache;

final class RotatingRingLayer extends MultiImageLayer {
  final BalanceView balanceView;

  RotatingRingLayer(BalanceView parentView, BalanceView view, int[] arrayElements) {
    super(parentView, arrayElements);
    
    balanceView = view;
  }

  public final void draw( Canvas canvas) {
    
    if (balanceView.isEnabled())
      super.draw(canvas);
  }

  final void updateMatrix( BitmapCache cache, int width, int height,  Matrix matrix)
  {
    float degree = balanceView.targetY;
    BalanceView view = balanceView;
    // The size factor 0.8 + 0.7 * targetX / ballRadius gives 0.8 at 0, 1.5 at the full radius and
    // 0.1 at minus the radius.
    float scale = BalanceView.fitScale(cache, width, height) * 1.0F * (float)(0.8D + 0.7D * balanceView.targetX / balanceView.ballRadius);
    float scaledWidth = cache.getDecodedWidth() * scale;
    float scaledHeight = cache.getDecodedHeight() * scale;
    matrix.reset();
    matrix.postScale(scale, scale);
    matrix.postTranslate((width - scaledWidth) / 2.0F, (height - scaledHeight) / 2.0F);
    // Turned half way round and snapped to 5 degree steps.
    degree = (float)(5.0D * Math.floor((degree + 180.0F) % 360.0F / 5.0F));
    matrix.postRotate(degree, width / 2, height / 2);
  }
}
