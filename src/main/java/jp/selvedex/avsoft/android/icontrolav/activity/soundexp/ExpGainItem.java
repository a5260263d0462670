package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/** ゲイン. */
final class ExpGainItem extends SettingItem {

  /** AVRリスナ. */
  private final AvrListener menuItem;

  /**
   * コンストラクタ.
   * @param ic 項目設定
   * @param opt 選択肢設定
   */
  ExpGainItem(ItemConfig ic, OptionSet opt) {
    super(ic, opt);
    menuItem = new ExpGainListener(this);
  }

  @Override
  protected void collectHandlers(ArrayList<AvrListener> dst) {
    super.collectHandlers(dst);
    dst.add(menuItem);
  }

  @Override
  public boolean isAvailable() {
    // Hidden unless caps.hasGain.
    return SoundExpManager.getAvrState().info.hasGain;
  }

  @Override
  public boolean isSelectable() {
    return isSettingLocked(39);
  }

  @Override
  public boolean isModified() {
    return SoundExpManager.isFlagSet(39, getCurrentOption().value != SoundExpManager.off.value);
  }

  @Override
  public void applyValue(int index) {
    // Stored on getFy13Avr with no model check. It is sent right away only when the device state
    // is not suspended.
    SoundExpManager.getFy13Avr().setGain(index);
    if (!SoundExpManager.getCommandManager().isSuspended()) {
      SoundExpManager.getFy13Avr().sendGain();
    }
  }

  @Override
  public void applyDefault() {
    // Resends the stored gain unchanged.
    SoundExpManager.getFy13Avr().sendGain();
  }
}
