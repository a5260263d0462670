/*
 * Calls update on each layer in BalanceView.sprites in array order; for the layer classes here,
 * that releases images, which reload on their next draw.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

final class LayerUpdateTask implements Runnable {
  LayerUpdateTask(BalanceView view) {
    balanceView = view;
  }

  final BalanceView balanceView;
  
  public final void run() {
    for (int i = 0; i < this.balanceView.sprites.length; ++i) {
      this.balanceView.sprites[i].update();
    }
  }
}
