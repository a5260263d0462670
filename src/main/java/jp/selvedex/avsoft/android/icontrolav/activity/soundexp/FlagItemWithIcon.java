/*
 * Phase-control item with an icon, available only when the receiver uses extended flags, which
 * makes it the counterpart of NegatedFlagSetting. Its lock check reads flag 41, and its modified
 * check consults flags 40 and 41 with the same on/off answer.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 拡張フラグを使う機器向けの、アイコン付き設定項目
 */
final class FlagItemWithIcon extends PhaseControlItem2 {

    FlagItemWithIcon(OptionSet items) {
        super(R.drawable.avr12_32k_ip_ic_1213, items);
    }
    
    @Override
    public final boolean isAvailable() {
        return SoundExpManager.getAvrState().support.useExtendedFlag;
    }

    @Override
    public final boolean isSelectable() {
        return isSettingLocked(41);
    }

    @Override
    public final boolean isModified() {
        IntLabelOption current = getCurrentOption();
        final boolean flag = current != null && current.value != SoundExpManager.off.value;
        // Flag 41 is consulted only when the check for flag 40 returns false, because ||
        // short-circuits.
        return SoundExpManager.isFlagSet(40, flag)
                || SoundExpManager.isFlagSet(41, flag);
    }
}
