/*
 * Tone 2 entry with two icons that is always offered. User choices are stored with setToneTwo on
 * the command manager and sent with sendToneTwo unless the manager is suspended.
 * ToneItemTwoListener copies status.vht back in, and applyDefault resends the stored value.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/** トーン2. */
final class ToneItemTwo extends VirtualSpItemBase {

  /** AVRリスナ. */
  private final AvrListener menuItem;

  /**
   * コンストラクタ.
   * @param d タイトル
   */
  ToneItemTwo(String d) {
    super(d, R.drawable.avr12_32k_ip_ic_1141, R.drawable.avr12_32k_ip_ic_1166);
    menuItem = new ToneItemTwoListener(this);
  }

  @Override
  protected void collectHandlers(ArrayList<AvrListener> dst) {
    super.collectHandlers(dst);
    // Base handlers are added first, then the listener that copies status.vht back into this
    // item.
    dst.add(menuItem);
  }

  @Override
  public boolean isAvailable() {
    return true;
  }

  @Override
  public boolean isSelectable() {
    return isSettingLocked(34);
  }

  @Override
  public boolean isModified() {
    // Modified when the option is not off, with the result passed through flag 34.
    return SoundExpManager.isFlagSet(34, getCurrentOption().value != SoundExpManager.off.value);
  }

  @Override
  public void applyValue(int index) {
    SoundExpManager.getCommandManager().setToneTwo(index);
    // While suspended, setToneTwo has still recorded the index, but nothing is sent.
    if (!SoundExpManager.getCommandManager().isSuspended()) {
      SoundExpManager.getCommandManager().sendToneTwo();
    }
  }

  @Override
  public void applyDefault() {
    SoundExpManager.getCommandManager().sendToneTwo();
  }
}
