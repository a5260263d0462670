/*
 * Draws a single image centred on the canvas, only while the view is enabled, and shrinks it as
 * BalanceView.targetX moves away from zero.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

import android.graphics.Canvas;
import android.graphics.Matrix;

import jp.selvedex.avsoft.android.icontrolav.custom.BitmapCache;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class CenterHoleLayer extends DrawableLayer {
  final BalanceView balanceView;

  CenterHoleLayer(BalanceView parentView, BalanceView view) {
    super(parentView, R.drawable.balance_center_blackhall);
    
    balanceView = view;
  }

  public final void draw(Canvas canvas) {
    
    if (balanceView.isEnabled())
      super.draw(canvas);
  }

  final void updateMatrix( BitmapCache cache, int width, int height,  Matrix matrix) {
    // The factor 1 - 0.6 * (targetX / ballRadius)^2 is 1 at targetX 0, 0.85 at half the radius and
    // 0.4 at plus or minus the full radius, then multiplies fitScale.
    float velocity = balanceView.targetX / balanceView.ballRadius;
    BalanceView view = balanceView;
    float scale = (float)(1.0D - 0.6D * velocity * velocity) * (BalanceView.fitScale(cache, width, height) * 1.0F);
    float scaledWidth = cache.getDecodedWidth() * scale;
    float scaledHeight = cache.getDecodedHeight() * scale;
    matrix.reset();
    matrix.postScale(scale, scale);
    matrix.postTranslate((width - scaledWidth) / 2.0F, (height - scaledHeight) / 2.0F);
  }
}
