package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/** フィルタモード. */
final class ExpFilterItem extends SettingItem {

  /** AVRリスナ. */
  private final AvrListener menuItem;

  /**
   * コンストラクタ.
   * @param ic 項目設定
   * @param opt 選択肢設定
   */
  ExpFilterItem(ItemConfig ic, OptionSet opt) {
    super(ic, opt);
    menuItem = new ExpFilterListener(this);
  }

  @Override
  protected void collectHandlers(ArrayList<AvrListener> dst) {
    super.collectHandlers(dst);
    dst.add(menuItem);
  }

  @Override
  public boolean isAvailable() {
    // Hidden unless caps.hasFilter.
    return SoundExpManager.getAvrState().info.hasFilter;
  }

  @Override
  public boolean isSelectable() {
    return isSettingLocked(36);
  }

  @Override
  public boolean isModified() {
    return SoundExpManager.isFlagSet(36, getCurrentOption().value != SoundExpManager.off.value);
  }

  @Override
  public void applyValue(int index) {
    // Uses getController regardless of model. It is sent right away only when the device state is
    // not suspended.
    SoundExpManager.getFy13Avr().setFilter(index);
    if (!SoundExpManager.getCommandManager().isSuspended()) {
      SoundExpManager.getFy13Avr().sendFilter();
    }
  }

  @Override
  public void applyDefault() {
    // Resends the stored filter unchanged.
    SoundExpManager.getFy13Avr().sendFilter();
  }
}
