package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/** デプス. */
final class ExpDepthItem extends SettingItem {

  /** AVRリスナ. */
  private final AvrListener menuItem;

  /**
   * コンストラクタ.
   * @param ic 項目設定
   * @param opt 選択肢設定
   */
  ExpDepthItem(ItemConfig ic, OptionSet opt) {
    super(ic, opt);
    menuItem = new ExpDepthListener(this);
  }

  @Override
  protected void collectHandlers(ArrayList<AvrListener> dst) {
    super.collectHandlers(dst);
    dst.add(menuItem);
  }

  /**
   * There is no isAvailable override, so availability is left to the base class.
   */
  @Override
  public boolean isSelectable() {
    return isSettingLocked(38);
  }

  @Override
  public boolean isModified() {
    return SoundExpManager.isFlagSet(38, getCurrentOption().value != SoundExpManager.off.value);
  }

  @Override
  public void applyValue(int index) {
    // Stored on getFy13Avr with no model check. It is sent right away only when the device state
    // is not suspended.
    SoundExpManager.getFy13Avr().setDepth(index);
    if (!SoundExpManager.getCommandManager().isSuspended()) {
      SoundExpManager.getFy13Avr().sendDepth();
    }
  }

  @Override
  public void applyDefault() {
    // Resends the stored depth unchanged.
    SoundExpManager.getFy13Avr().sendDepth();
  }
}
