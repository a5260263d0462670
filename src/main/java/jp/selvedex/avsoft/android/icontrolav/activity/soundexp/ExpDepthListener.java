package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/** デプス.変更リスナ. */
final class ExpDepthListener extends AvrListener {
  /** オーナー. */
  final ExpDepthItem owner;

  /**
   * コンストラクタ.
   * @param o オーナー
   */
  ExpDepthListener(ExpDepthItem o) {
    owner = o;
  }

  /** {@inheritDoc} */
  @Override
  public void onDepthChanged() {
    // Copies status.depth into the item whenever the device reports a depth change.
    owner.updateIndex((int) SoundExpManager.getAvrState().status.depth);
  }
}
