/*
 * Tone 1 entry with two icons that is always offered. User choices are stored with setToneOne on
 * the command manager and sent with sendToneOne unless the manager is suspended.
 * ToneItemOneListener copies status.vsb back in, and applyDefault resends the stored value.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/** トーン1. */
final class ToneItemOne extends VirtualSpItemBase {

  /** AVRリスナ. */
  private final AvrListener menuItem;

  /**
   * コンストラクタ.
   * @param d タイトル
   */
  ToneItemOne(String d) {
    super(d, R.drawable.avr12_32k_ip_ic_1143, R.drawable.avr12_32k_ip_ic_1168);
    menuItem = new ToneItemOneListener(this);
  }

  @Override
  protected void collectHandlers(ArrayList<AvrListener> dst) {
    super.collectHandlers(dst);
    // Base handlers are added first, then the listener that copies status.vsb back into this
    // item.
    dst.add(menuItem);
  }

  @Override
  public boolean isAvailable() {
    return true;
  }

  @Override
  public boolean isSelectable() {
    return isSettingLocked(33);
  }

  @Override
  public boolean isModified() {
    // Modified when the option is not off, with the result passed through flag 33.
    return SoundExpManager.isFlagSet(33, getCurrentOption().value != SoundExpManager.off.value);
  }

  @Override
  public void applyValue(int index) {
    SoundExpManager.getCommandManager().setToneOne(index);
    // While suspended, setToneOne has still recorded the index, but nothing is sent.
    if (!SoundExpManager.getCommandManager().isSuspended()) {
      SoundExpManager.getCommandManager().sendToneOne();
    }
  }

  @Override
  public void applyDefault() {
    SoundExpManager.getCommandManager().sendToneOne();
  }
}
