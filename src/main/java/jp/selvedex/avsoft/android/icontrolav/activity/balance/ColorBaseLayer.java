/*
 * Draws a single base image scaled by BalanceView.fitScale and centred on the canvas, only while
 * the view is enabled; its placement depends only on the canvas and image sizes.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

import android.graphics.Canvas;
import android.graphics.Matrix;

import jp.selvedex.avsoft.android.icontrolav.custom.BitmapCache;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ColorBaseLayer extends DrawableLayer {
  final BalanceView balanceView;
  
  ColorBaseLayer(BalanceView parentView, BalanceView view) {
    super(parentView, R.drawable.balance_color_base);
    
    this.balanceView = view;
  }

  public final void draw( Canvas canvas) {
    
    if (balanceView.isEnabled())
      super.draw(canvas);
  }

  final void updateMatrix( BitmapCache cache, int width, int height,  Matrix matrix) {
    BalanceView view = balanceView;
    float scale = BalanceView.fitScale(cache, width, height);
    float scaledWidth = cache.getDecodedWidth() * scale;
    float scaledHeight = cache.getDecodedHeight() * scale;
    // Half the leftover space on each axis goes before the image, so a 300 px wide scaled image on
    // a 480 px canvas starts at x 90.
    matrix.reset();
    matrix.postScale(scale, scale);
    matrix.postTranslate((width - scaledWidth) / 2.0F, (height - scaledHeight) / 2.0F);
  }
}
