package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/** バスゲイン. */
final class ExpBassItem extends SettingItem {

  /** AVRリスナを保持する. */
  private final AvrListener menuItem;

  /**
   * コンストラクタ.
   * @param ic 項目設定
   * @param opt 選択肢設定
   */
  ExpBassItem(ItemConfig ic, OptionSet opt) {
    super(ic, opt, 0);
    menuItem = new ExpBassListener(this);
  }

  @Override
  protected void collectHandlers(ArrayList<AvrListener> dst) {
    super.collectHandlers(dst);
    dst.add(menuItem);
  }

  @Override
  public boolean isAvailable() {
    // Hidden unless caps.hasBass.
    return SoundExpManager.getAvrState().info.hasBass;
  }

  @Override
  public boolean isSelectable() {
    return isSettingLocked(14);
  }

  @Override
  public boolean isModified() {
    // Compared with off, not with auto as treble is. The result is subject to flag 14.
    return SoundExpManager.isFlagSet(14, getCurrentOption().value != SoundExpManager.off.value);
  }

  @Override
  public void applyValue(int index) {
    // AvrController2 models use getController2, and others use getAvScaler. The send branch and
    // applyDefault must pick the same target.
    if (SoundExpManager.getCommandManager().isCurrentCommand(jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2.class)) {
      SoundExpManager.getAvrController2().setUps(index);
    } else {
      SoundExpManager.getAvScaler().setBass(index);
    }
    // The value is always stored, and the send is skipped while the command manager is suspended.
    if (!SoundExpManager.getCommandManager().isSuspended()) {
      if (SoundExpManager.getCommandManager().isCurrentCommand(jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2.class)) {
        SoundExpManager.getAvrController2().queryUps();
      } else {
        SoundExpManager.getAvScaler().sendBass();
      }
    }
  }

  @Override
  public void applyDefault() {
    if (SoundExpManager.getCommandManager().isCurrentCommand(jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2.class)) {
      SoundExpManager.getAvrController2().queryUps();
    } else {
      SoundExpManager.getAvScaler().sendBass();
    }
  }
}
