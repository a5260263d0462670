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
  public void onVolumeChanged() {
    // Copies status.volume into the item whenever the device reports a volume change.
    owner.updateIndex((int) SoundExpManager.getAvrState().status.volume);
  }
}
