package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/** EXP.モード切替リスナ. */
final class ExpModeListener extends AvrListener {
  /** オーナー. */
  final ExpModeItem owner;

  /**
   * コンストラクタ.
   * @param o オーナー
   */
  ExpModeListener(ExpModeItem o) {
    owner = o;
  }

  /** {@inheritDoc} */
  @Override
  public void onExpModeChanged() {
    // Copies status.expMode into the item whenever the device reports a mode change.
    owner.updateIndex((int) SoundExpManager.getAvrState().status.expMode);
  }
}
