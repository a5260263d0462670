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
  public void onStwChanged() {
    // Copies status.fader, where the STW reply stores the standing wave, into the item.
    owner.updateIndex((int) SoundExpManager.getAvrState().status.fader);
  }
}
