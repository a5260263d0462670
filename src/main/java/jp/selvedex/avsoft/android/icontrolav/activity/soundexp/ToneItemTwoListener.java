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
  public void onVhtChanged() {
    // Overwrites the current selection with status.vht whenever the device reports its VHT.
    owner.updateIndex(SoundExpManager.getAvrState().status.vht);
  }
}
