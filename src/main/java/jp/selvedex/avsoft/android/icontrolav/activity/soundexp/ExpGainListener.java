/*
 * Keeps ExpGainItem tracking the device: each gain report copies status.gain into the item through
 * updateIndex.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/** ゲイン変更リスナ. */
final class ExpGainListener extends AvrListener {
  /** オーナー. */
  final ExpGainItem owner;

  /**
   * コンストラクタ.
   * @param o オーナー
   */
  ExpGainListener(ExpGainItem o) {
    owner = o;
  }

  /** {@inheritDoc} */
  @Override
  public void onGainChanged() {
    owner.updateIndex((int) SoundExpManager.getAvrState().status.gain);
  }
}
