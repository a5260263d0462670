/*
 * Settings entry with icon id 0, offered only when the current processor source is disabled and
 * the processor toggle is supported; it uses lock index 10.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

/** 接続状態が無効のときの項目. */
final class ExpStateToggle extends ItemSetting {

  /**
   * コンストラクタ.
   * @param opt 選択肢設定
   */
  ExpStateToggle(OptionSet opt) {
    super(0, opt);
  }

  @Override
  public boolean isAvailable() {
    return !SoundExpManager.getAvrState().status.processor.source.current().isEnabled() &&
           SoundExpManager.getCommandManager().supportsProcessorToggle();
  }

  @Override
  public boolean isSelectable() {
    return isSettingLocked(10);
  }
}
