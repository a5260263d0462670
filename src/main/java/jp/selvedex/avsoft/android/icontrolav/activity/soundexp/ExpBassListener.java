/*
 * Keeps ExpBassItem in step with the device: on each bass report it copies status.bass into the
 * item's selection.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/** バス変更リスナ. */
final class ExpBassListener extends AvrListener {
  /** オーナー. */
  final ExpBassItem owner;

  /**
   * コンストラクタ.
   * @param o オーナー
   */
  ExpBassListener(ExpBassItem o) {
    owner = o;
  }

  /** {@inheritDoc} */
  @Override
  public void onBassChanged() {
    owner.updateIndex((int) SoundExpManager.getAvrState().status.bass);
  }
}
