/*
 * Settings entry built like ConnectedToggleA: it has a fixed icon and is shown only when the
 * processor source is enabled and the processor toggle is supported.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/** 接続状態が有効のときの項目. */
final class ConnectedToggleB extends ItemSetting {

  /**
   * コンストラクタ.
   * @param opt 選択肢設定
   */
  ConnectedToggleB(OptionSet opt) {
    super(R.drawable.avr12_32k_ip_ic_1217, opt);
  }

  @Override
  public boolean isAvailable() {
    // Both conditions must hold; ExpStateToggle covers the disabled case.
    return SoundExpManager.getAvrState().status.processor.source.current().isEnabled() &&
           SoundExpManager.getCommandManager().supportsProcessorToggle();
  }

  @Override
  public boolean isSelectable() {
    return isSettingLocked(11);
  }
}
