package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/** トーン1切替リスナ. */
final class ToneItemOneListener extends AvrListener {
  /** オーナー. */
  final ToneItemOne owner;

  /**
   * コンストラクタ.
   * @param o オーナー
   */
  ToneItemOneListener(ToneItemOne o) {
    owner = o;
  }

  /** {@inheritDoc} */
  @Override
  public void onVsbChanged() {
    // Overwrites the current selection with status.vsb whenever the device reports its VSB.
    owner.updateIndex(SoundExpManager.getAvrState().status.vsb);
  }
}
