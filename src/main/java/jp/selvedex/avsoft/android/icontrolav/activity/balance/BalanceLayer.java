/*
 * Contract that RedrawTask and LayerUpdateTask use for each sprite: draw onto a canvas, and
 * update.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

import android.graphics.Canvas;

interface BalanceLayer {
  void draw(Canvas canvas);

  void update();
}
