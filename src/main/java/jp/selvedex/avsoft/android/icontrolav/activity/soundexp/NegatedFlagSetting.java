/*
 * Phase-control item with no icon (resource 0), available only when the receiver does not use
 * extended flags, which makes it the counterpart of FlagItemWithIcon. Its lock and modified checks
 * both use flag 40 alone.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

/**
 * 拡張フラグを使わない機器向けの設定項目
 */
final class NegatedFlagSetting extends PhaseControlItem2 {

    NegatedFlagSetting(OptionSet items) {
        super(0, items);
    }
    
    @Override
    public final boolean isAvailable() {
        return !SoundExpManager.getAvrState().support.useExtendedFlag;
    }

    @Override
    public final boolean isSelectable() {
        return isSettingLocked(40);
    }

    @Override
    public final boolean isModified() {
        IntLabelOption current = getCurrentOption();
        return SoundExpManager.isFlagSet(40, current != null && current.value != SoundExpManager.off.value);
	}
}
