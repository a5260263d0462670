package jp.selvedex.avsoft.android.icontrolav.activity.balance;

/**
 * Frame layer of the balance view. It has no image resource (id 0), so DrawableLayer draws
 * nothing for it; it keeps its slot in BalanceView's sprite order.
 */
final class FrameLayer extends DrawableLayer {
  final BalanceView balanceView;

  FrameLayer(BalanceView parentView, BalanceView view) {
    super(parentView, 0);
    balanceView = view;
  }
}
