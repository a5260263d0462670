package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/** 音量変更リスナ. */
final class ExpVolumeListener extends AvrListener {
  /** オーナー. */
  final ExpVolumeItem owner;

  /**
   * コンストラクタ.
   * @param o オーナー
   */
  ExpVolumeListener(ExpVolumeItem o) {
    owner = o;
  }

  /** {@inheritDoc} */
  @Override
  public void onVspChanged() {
    // Copies status.vsp into the item whenever the device reports its Virtual Speakers mode (VSP).
    owner.updateIndex((int) SoundExpManager.getAvrState().status.vsp);
  }
}
