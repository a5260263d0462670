/*
 * Level setting offered only when the device info reports mode 2; all other behaviour is
 * inherited.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

/** モード2のときの項目. */
final class ModeTwoToggleB extends LevelSetting {

  /**
   * コンストラクタ.
   * @param cfg 項目設定
   */
  ModeTwoToggleB(ItemConfig cfg) {
    super(cfg);
  }

  @Override
  public boolean isAvailable() {
    return SoundExpManager.getAvrState().info.mode == 2;
  }
}
