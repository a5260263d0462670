/*
 * Mute mode entry for both controller families: with AvrController2 current it stores through
 * setPcp and queries PCP, and otherwise it uses Fy13Avr setMuteMode and sendMuteMode. It is
 * offered when the command manager supports mute mode and shares lock index and flag 3 with
 * ExpMuteItem. ExpMuteModeListener syncs the selection back.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/** ミュートモード. */
final class ExpMuteModeItem extends SettingItem {

  /** AVRリスナ. */
  private final AvrListener menuItem;
  /**
   * コンストラクタ.
   * @param ic 項目設定
   * @param opt 選択肢設定
   */
  ExpMuteModeItem(ItemConfig ic, OptionSet opt) {
    super(ic, opt);
    menuItem = new ExpMuteModeListener(this);
  }

  @Override
  protected void collectHandlers(ArrayList<AvrListener> dst) {
    super.collectHandlers(dst);
    dst.add(menuItem);
  }

  @Override
  public boolean isAvailable() {
    return SoundExpManager.getCommandManager().supportsMuteMode();
  }

  @Override
  public boolean isSelectable() {
    return isSettingLocked(3);
  }

  @Override
  public boolean isModified() {
    // Always passes true, so the selected option never affects the result; only flag 3 is
    // involved.
    return SoundExpManager.isFlagSet(3, true);
  }

  @Override
  public void applyValue(int index) {
    if (SoundExpManager.getCommandManager().isCurrentCommand(jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2.class)) {
      SoundExpManager.getAvrController2().setPcp(index);
    } else {
      SoundExpManager.getFy13Avr().setMuteMode(index);
    }
    // The send is skipped while the command manager is suspended. The stored mode stays for
    // applyDefault.
    if (!SoundExpManager.getCommandManager().isSuspended()) {
      if (SoundExpManager.getCommandManager().isCurrentCommand(jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2.class)) {
        SoundExpManager.getAvrController2().queryPcp();
      } else {
        SoundExpManager.getFy13Avr().sendMuteMode();
      }
    }
  }
  /**
   * Sends the stored mode again, or re-queries PCP, without storing a new index.
   */
  @Override
  public void applyDefault() {
    if (SoundExpManager.getCommandManager().isCurrentCommand(jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2.class)) {
      SoundExpManager.getAvrController2().queryPcp();
    } else {
      SoundExpManager.getFy13Avr().sendMuteMode();
    }
  }
}
