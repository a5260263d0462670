package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/** 音量. */
final class ExpVolumeItem extends SettingItem {

  /** AVRリスナ. */
  private final AvrListener menuItem;

  /**
   * コンストラクタ.
   * @param ic 項目設定
   * @param opt 選択肢設定
   */
  ExpVolumeItem(ItemConfig ic, OptionSet opt) {
    super(ic, opt, 1);
    menuItem = new ExpVolumeListener(this);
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
    return isSettingLocked(32);
  }

  @Override
  public boolean isModified() {
    // Compared with auto, not off, so any value other than auto counts as modified, subject to
    // flag 32.
    return SoundExpManager.isFlagSet(32, getCurrentOption().value != SoundExpManager.auto.value);
  }

  @Override
  public void applyValue(int index) {
    // Stored on getAvScaler. It is sent right away only when the device state is not suspended.
    SoundExpManager.getAvScaler().setVolume(index);
    if (!SoundExpManager.getCommandManager().isSuspended()) {
      SoundExpManager.getAvScaler().sendVolume();
    }
  }
  @Override
  public void applyDefault() {
    SoundExpManager.getAvScaler().sendVolume();
  }
}
