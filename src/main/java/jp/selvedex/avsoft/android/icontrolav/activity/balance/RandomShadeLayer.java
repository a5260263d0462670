/*
 * Draws one shade image centred on the canvas, only while the view is enabled. The image is scaled
 * by targetX and, on random frames, rotated about the canvas centre by a random angle.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

import android.graphics.Canvas;
import android.graphics.Matrix;

import jp.selvedex.avsoft.android.icontrolav.custom.BitmapCache;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class RandomShadeLayer extends DrawableLayer {
  final BalanceView view;

  RandomShadeLayer(BalanceView parentView, BalanceView view)
  {
    super(parentView, R.drawable.balance_random_shade);
    this.view = view;
  }

  public final void draw( Canvas canvas) {
    if (this.view.isEnabled())
      super.draw(canvas);
  }

  final void updateMatrix( BitmapCache cache, int width, int height,  Matrix matrix) {
    BalanceView view = this.view;

    // With r = ballRadius, the factor (4r - targetX) / 4r gives 1.375 at targetX 0, 1.03125 at
    // targetX r and 1.71875 at -r.
    float scale = BalanceView.fitScale(cache, width, height) * 1.375F * ((4.0F * this.view.ballRadius - this.view.targetX) / (4.0F * this.view.ballRadius));

    float scaledWidth = scale * cache.getDecodedWidth();
    float scaledHeight = scale * cache.getDecodedHeight();
    matrix.reset();
    matrix.postScale(scale, scale);
    matrix.postTranslate((width - scaledWidth) / 2.0F, (height - scaledHeight) / 2.0F);

    // Rotates the shade by a random step on about one frame in three.
    int degree = (int)Math.floor(Math.random() * 3.0D);
    if (degree == 0) {
      // Each factor is 0 to 5, with the end values half as likely as the others, so the angle is 0
      // to 625 degrees in 25 degree steps; for example, 3 and 4 give 300.
      long randomA = Math.round(Math.random() * 5.0D);
      long randomB = Math.round(Math.random() * 5.0D);
      // this.matrix is the field that DrawableLayer.draw passes in as matrix, so the rotation adds
      // to the placement set above.
      this.matrix.postRotate(randomA * randomB * 25L, width / 2, height / 2);
    }
  }
}
