/*
 * Builds the mode item and picks its option list once, when the item is created, from the
 * receiver's mode support level. Sending, read-back and listener wiring all come unchanged from
 * ModeSetting.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

/**
 * 機器によって選択肢の数が変わるモード設定項目
 */
public final class EffectModeSetting extends ModeSetting {

    private EffectModeSetting(OptionSet items) {
        super(items);
    }

    public static SettingItem createEffectSetting() {
        // Level 2 adds SHORT as a third option, so any other level, 0 included, yields only SLOW
        // and SHARP. The list is not rebuilt if the level changes later.
        boolean isShortSupported = SoundExpManager.getAvrState().support.modeSupportLevel == 2;
        OptionSet items = isShortSupported 
                ? new OptionSet(
                        new IntLabelOption(0, "SLOW"), 
                        new IntLabelOption(1, "SHARP"), 
                        new IntLabelOption(2, "SHORT"))
                : new OptionSet(
                        new IntLabelOption(0, "SLOW"), 
                        new IntLabelOption(1, "SHARP"));

        return new EffectModeSetting(items);
    }

    @Override
    public final boolean isAvailable() {
        // The item needs the receiver's mode-setting support and also a nonzero level, so level 0
        // hides it even though two options were built.
        return super.isAvailable()
                && (SoundExpManager.getAvrState().support.modeSupportLevel != 0);
    }
}
