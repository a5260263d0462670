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
    // Copies the depth that the STT reply stores (status.stt) into the item on each report.
    owner.updateIndex((int) SoundExpManager.getAvrState().status.stt);
  }
}
