/*
 * Copies status.expLevel into ExpLevelItem on each EXP level report, so the list shows the value
 * the device holds.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/** EXPレベル変更リスナ. */
final class ExpLevelListener extends AvrListener {
  /** オーナー. */
  final ExpLevelItem owner;

  /**
   * コンストラクタ.
   * @param o オーナー
   */
  ExpLevelListener(ExpLevelItem o) {
    owner = o;
  }

  /** {@inheritDoc} */
  @Override
  public void onExpLevelChanged() {
    owner.updateIndex((int) SoundExpManager.getAvrState().status.expLevel);
  }
}
