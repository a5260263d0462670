/*
 * Copies status.treble into ExpTrebleItem whenever the device reports a treble change, keeping the
 * selection in step.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/** トレブル変更リスナ. */
final class ExpTrebleListener extends AvrListener {
  /** オーナー. */
  final ExpTrebleItem owner;

  /**
   * コンストラクタ.
   * @param o オーナー
   */
  ExpTrebleListener(ExpTrebleItem o) {
    owner = o;
  }

  /** {@inheritDoc} */
  @Override
  public void onTrebleChanged() {
    owner.updateIndex((int) SoundExpManager.getAvrState().status.treble);
  }
}
