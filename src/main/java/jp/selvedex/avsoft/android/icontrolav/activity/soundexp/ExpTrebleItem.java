package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/** トレブルゲイン. */
final class ExpTrebleItem extends SettingItem {

  /** AVRリスナ. */
  private final AvrListener menuItem;

  /**
   * コンストラクタ.
   * @param ic 項目設定
   * @param opt 選択肢設定
   */
  ExpTrebleItem(ItemConfig ic, OptionSet opt) {
    super(ic, opt, 1);
    menuItem = new ExpTrebleListener(this);
  }

  @Override
  protected void collectHandlers(ArrayList<AvrListener> dst) {
    super.collectHandlers(dst);
    dst.add(menuItem);
  }

  @Override
  public boolean isAvailable() {
    // Hidden unless caps.hasTreble.
    return SoundExpManager.getAvrState().info.hasTreble;
  }

  @Override
  public boolean isSelectable() {
    return isSettingLocked(12);
  }

  @Override
  public boolean isModified() {
    // Compared with auto, as volume is, while bass compares with off. The result is subject to
    // flag 12.
    return SoundExpManager.isFlagSet(12, getCurrentOption().value != SoundExpManager.auto.value);
  }

  @Override
  public void applyValue(int index) {
    // AvrController2 models use getController2, and others use getAvScaler. The send branch and
    // applyDefault must pick the same target, or a stored value is never sent.
    if (SoundExpManager.getCommandManager().isCurrentCommand(jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2.class)) {
      SoundExpManager.getAvrController2().setAsc(index);
    } else {
      SoundExpManager.getAvScaler().setTreble(index);
    }
    // The value is always stored, and the send is skipped while the command manager is suspended.
    if (!SoundExpManager.getCommandManager().isSuspended()) {
      if (SoundExpManager.getCommandManager().isCurrentCommand(jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2.class)) {
        SoundExpManager.getAvrController2().queryAsc();
      } else {
        SoundExpManager.getAvScaler().sendTreble();
      }
    }
  }

  @Override
  public void applyDefault() {
    if (SoundExpManager.getCommandManager().isCurrentCommand(jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2.class)) {
      SoundExpManager.getAvrController2().queryAsc();
    } else {
      SoundExpManager.getAvScaler().sendTreble();
    }
  }
}
