package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/** ミュートモード. */
final class ExpMuteItem extends SettingItem {

  /** AVRリスナ. */
  private final AvrListener menuItem;

  /**
   * コンストラクタ.
   * @param ic 項目設定
   * @param opt 選択肢設定
   */
  ExpMuteItem(ItemConfig ic, OptionSet opt) {
    super(ic, opt);
    menuItem = new ExpMuteListener(this);
  }

  @Override
  protected void collectHandlers(ArrayList<AvrListener> dst) {
    super.collectHandlers(dst);
    dst.add(menuItem);
  }

  @Override
  public boolean isSelectable() {
    // Shares selection flag 3 with ExpMuteModeItem.
    return isSettingLocked(3);
  }

  @Override
  public boolean isModified() {
    // Always passes true, so the result depends only on flag 3, never on the current value.
    return SoundExpManager.isFlagSet(3, true);
  }

  @Override
  public void applyValue(int index) {
    SoundExpManager.getFy13Avr().setMuteMode(index);
    // The mode is always stored, but it is sent right away only when the device state is not
    // suspended.
    if (!SoundExpManager.getCommandManager().isSuspended()) {
      SoundExpManager.getFy13Avr().sendMuteMode();
    }
  }

  @Override
  public void applyDefault() {
    SoundExpManager.getFy13Avr().sendMuteMode();
  }
}
