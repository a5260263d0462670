package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/** ミュートモード. */
final class ExpMuteModeItem extends SettingItem {

  /** AVRリスナ. */
  private final AvrListener menuItem;
  /**
   * コンストラクタ.
   * @param opt 選択肢設定
   * @param ic 項目設定
   */
  ExpMuteModeItem(OptionSet opt, ItemConfig ic) {
    super(opt, ic);
    menuItem = new ExpMuteModeListener(this);
  }

  @Override
  protected void collectHandlers(ArrayList<AvrListener> dst) {
    super.collectHandlers(dst);
    dst.add(menuItem);
  }

  @Override
  public boolean isAvailable() {
    // Unlike ExpMuteItem, this item is available only when the device supports mute mode.
    return SoundExpManager.getAvrDevice().supportsMuteMode();
  }

  @Override
  public boolean isSelectable() {
    return canSelect(3);
  }

  @Override
  public boolean isModified() {
    // Depends only on flag 3, which ExpMuteItem also uses.
    return SoundExpManager.isFlagSet(3, true);
  }

  @Override
  public void applyValue(int index) {
    // AvrController2 models use getController2, and others use getController. The send branch and
    // applyDefault repeat this check and must agree with it.
    if (SoundExpManager.getAvrDevice().isModel(jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2.class)) {
      SoundExpManager.getController2().setMuteMode(index);
    } else {
      SoundExpManager.getController().setMuteMode(index);
    }
    // The send is skipped while the device state is deferred. The stored mode stays for
    // applyDefault.
    if (!SoundExpManager.getAvrDevice().getState().isDeferred()) {
      if (SoundExpManager.getAvrDevice().isModel(jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2.class)) {
        SoundExpManager.getController2().sendMuteMode();
      } else {
        SoundExpManager.getController().sendMuteMode();
      }
    }
  }
  @Override
  public void applyDefault() {
    if (SoundExpManager.getAvrDevice().isModel(jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2.class)) {
      SoundExpManager.getController2().sendMuteMode();
    } else {
      SoundExpManager.getController().sendMuteMode();
    }
  }
}
