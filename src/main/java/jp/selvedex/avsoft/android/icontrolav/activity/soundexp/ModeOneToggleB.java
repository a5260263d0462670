/*
 * Level setting offered only when the device info reports mode 1; all other behaviour is
 * inherited.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

/** モード1のときの項目. */
final class ModeOneToggleB extends LevelSetting {

  /**
   * コンストラクタ.
   * @param cfg 項目設定
   */
  ModeOneToggleB(ItemConfig cfg) {
    super(cfg);
  }

  @Override
  public boolean isAvailable() {
    return SoundExpManager.getAvrState().info.mode == 1;
  }
}
