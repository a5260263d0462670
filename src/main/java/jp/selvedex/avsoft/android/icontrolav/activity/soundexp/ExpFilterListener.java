/*
 * On each filter report, writes status.filter, narrowed to int, into ExpFilterItem's selection so
 * the item tracks the device.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/** フィルタ変更リスナ. */
final class ExpFilterListener extends AvrListener {
  /** オーナー. */
  final ExpFilterItem owner;

  /**
   * コンストラクタ.
   * @param o オーナー
   */
  ExpFilterListener(ExpFilterItem o) {
    owner = o;
  }

  /** {@inheritDoc} */
  @Override
  public void onFilterChanged() {
    owner.updateIndex((int) SoundExpManager.getAvrState().status.filter);
  }
}
