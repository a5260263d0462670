package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/** トーン2切替リスナ. */
final class ToneItemTwoListener extends AvrListener {
  /** オーナー. */
  final ToneItemTwo owner;

  /**
   * コンストラクタ.
   * @param o オーナー
   */
  ToneItemTwoListener(ToneItemTwo o) {
    owner = o;
  }

  /** {@inheritDoc} */
  @Override
  public void onToneTwoChanged() {
    // Overwrites the current selection with status.toneTwo whenever the device reports a tone
    // change.
    owner.setCurrentIndex(SoundExpManager.getAvrState().status.toneTwo);
  }
}
