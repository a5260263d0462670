package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/** フィルタモード. */
final class ExpFilterItem extends SettingItem {

  /** AVRリスナ. */
  private final AvrListener menuItem;

  /**
   * コンストラクタ.
   * @param opt 選択肢設定
   * @param ic 項目設定
   */
  ExpFilterItem(OptionSet opt, ItemConfig ic) {
    super(opt, ic);
    menuItem = new ExpFilterListener(this);
  }

  @Override
  protected void collectHandlers(ArrayList<AvrListener> dst) {
    super.collectHandlers(dst);
    dst.add(menuItem);
  }

  @Override
  public boolean isAvailable() {
    // Hidden unless caps.hasFilter.
    return SoundExpManager.getSettings().caps.hasFilter;
  }

  @Override
  public boolean isSelectable() {
    return canSelect(36);
  }

  @Override
  public boolean isModified() {
    return SoundExpManager.isFlagSet(36, getCurrent().value != SoundExpManager.off.value);
  }

  @Override
  public void applyValue(int index) {
    // Uses getController regardless of model. It is sent right away only when the device state is
    // not deferred.
    SoundExpManager.getController().setFilter(index);
    if (!SoundExpManager.getAvrDevice().getState().isDeferred()) {
      SoundExpManager.getController().sendFilter();
    }
  }

  @Override
  public void applyDefault() {
    // Resends the stored filter unchanged.
    SoundExpManager.getController().sendFilter();
  }
}
