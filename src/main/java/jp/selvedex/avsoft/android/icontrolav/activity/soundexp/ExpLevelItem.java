/*
 * Setting entry for the EXP level, with two icons. It is offered when the device info has
 * hasExpLevel and registers ExpLevelListener so that device reports update its selection. User
 * choices go through the Fy13Avr controller, and applyDefault resends the stored level without
 * changing it.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/** EXPレベル. */
final class ExpLevelItem extends VirtualSpItemBase {

  /** AVRリスナ. */
  private final AvrListener menuItem;

  /**
   * コンストラクタ.
   * @param d タイトル
   */
  ExpLevelItem(String d) {
    super(d, R.drawable.avr12_32k_ip_ic_1142, R.drawable.avr12_32k_ip_ic_1167);
    menuItem = new ExpLevelListener(this);
  }

  @Override
  protected void collectHandlers(ArrayList<AvrListener> dst) {
    super.collectHandlers(dst);
    // The base handlers are kept, and this item's listener is appended after them.
    dst.add(menuItem);
  }

  @Override
  public boolean isAvailable() {
    return SoundExpManager.getAvrState().info.hasExpLevel;
  }

  @Override
  public boolean isSelectable() {
    return isSettingLocked(35);
  }

  @Override
  public boolean isModified() {
    // Modified means the option differs from off, and that result goes through flag 35.
    return SoundExpManager.isFlagSet(35, getCurrentOption().value != SoundExpManager.off.value);
  }

  @Override
  public void applyValue(int index) {
    // Stored on getFy13Avr with no model check. It is sent right away only when the device state
    // is not suspended.
    SoundExpManager.getFy13Avr().setExpLevel(index);
    if (!SoundExpManager.getCommandManager().isSuspended()) {
      SoundExpManager.getFy13Avr().sendExpLevel();
    }
  }

  @Override
  public void applyDefault() {
    SoundExpManager.getFy13Avr().sendExpLevel();
  }
}
