/*
 * Combined entry that drives the virtual SB, height and, under Fy13Avr, wide items together,
 * forwarding each apply call to them in that order. It is never selectable and is offered only
 * when at least two of those items already report modified.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

/** SB, HEIGHT, WIDEのまとめて切替項目. */
final class ExpCompositeToggle extends SettingItem {

  /**
   * コンストラクタ.
   * @param ic  項目設定
   * @param opt 選択肢設定
   */
  ExpCompositeToggle(ItemConfig ic, OptionSet opt) {
    super(ic, opt);
  }

  @Override
  public boolean isAvailable() {
    // Counts the members that report modified, and wide counts only under Fy13Avr. Example: SB and
    // height modified gives c = 2, so the entry is available; SB alone gives 1, so it is not.
    int c = 0;
    if (SoundExpManager.virtualSb.isModified()) ++c;
    if (SoundExpManager.virtualHeight.isModified()) ++c;
    if (SoundExpManager.getCommandManager()
            .isCurrentCommand(jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy13Avr.class) && SoundExpManager.virtualWide.isModified()) ++c;
    return c >= 2;
  }

  @Override
  public boolean isSelectable() {
    return false;
  }

  @Override
  public boolean isModified() {
    return getCurrentOption().value != SoundExpManager.off.value;
  }

  @Override
  public void applyValue(int index) {
    SoundExpManager.virtualSb.applyValue(index);
    SoundExpManager.virtualHeight.applyValue(index);
    if (SoundExpManager.getCommandManager()
            .isCurrentCommand(jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy13Avr.class)) {
      SoundExpManager.virtualWide.applyValue(index);
    }
  }

  @Override
  public void applyDefault() {
    SoundExpManager.virtualSb.applyDefault();
    SoundExpManager.virtualHeight.applyDefault();
    if (SoundExpManager.getCommandManager()
            .isCurrentCommand(jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy13Avr.class)) {
      SoundExpManager.virtualWide.applyDefault();
    }
  }
}
