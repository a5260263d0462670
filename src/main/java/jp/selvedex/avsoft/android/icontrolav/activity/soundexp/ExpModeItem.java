/*
 * Setting entry for the EXP mode that works with two controller families. When the command
 * manager's current command is AvrController2, values go through setStw and queryStw; otherwise
 * they go through Fy13Avr setExpMode and sendExpMode. ExpModeListener feeds device reports back,
 * and the item is offered only when the command manager supports EXP mode.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/** EXPモード. */
final class ExpModeItem extends SettingItem {

  /** AVRリスナ. */
  private final AvrListener menuItem;

  /**
   * コンストラクタ.
   * @param ic  項目設定
   * @param opt 選択肢設定
   */
  ExpModeItem(ItemConfig ic, OptionSet opt) {
    super(ic, opt, 1);
    menuItem = new ExpModeListener(this);
  }

  @Override
  protected void collectHandlers(ArrayList<AvrListener> dst) {
    super.collectHandlers(dst);
    dst.add(menuItem);
  }

  @Override
  public boolean isAvailable() {
    return SoundExpManager.getCommandManager().supportsExpMode();
  }

  @Override
  public boolean isSelectable() {
    return isSettingLocked(2);
  }

  @Override
  public boolean isModified() {
    return SoundExpManager.isFlagSet(2, getCurrentOption().value != SoundExpManager.off.value);
  }

  @Override
  public void applyValue(int index) {
    // The controller check is repeated before the send, so the store and the send take the same
    // branch as long as the current command does not change in between.
    if (SoundExpManager.getCommandManager()
            .isCurrentCommand(jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2.class)) {
      SoundExpManager.getAvrController2().setStw(index);
    } else {
      SoundExpManager.getFy13Avr().setExpMode(index);
    }
    // The mode is always stored, but it is sent right away only when the device state is not
    // suspended.
    if (!SoundExpManager.getCommandManager().isSuspended()) {
      if (SoundExpManager.getCommandManager()
              .isCurrentCommand(jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2.class)) {
        SoundExpManager.getAvrController2().queryStw();
      } else {
        SoundExpManager.getFy13Avr().sendExpMode();
      }
    }
  }

  /**
   * Resends or re-queries the stored value only; the index is not changed here.
   */
  @Override
  public void applyDefault() {
    if (SoundExpManager.getCommandManager()
            .isCurrentCommand(jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2.class)) {
      SoundExpManager.getAvrController2().queryStw();
    } else {
      SoundExpManager.getFy13Avr().sendExpMode();
    }
  }
}
