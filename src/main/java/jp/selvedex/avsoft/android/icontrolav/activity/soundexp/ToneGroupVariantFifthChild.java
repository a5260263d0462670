/*
 * Child control of ToneGroupVariant, disabled while the group's scaler setting is available and at
 * level 0.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class ToneGroupVariantFifthChild extends SimpleSoundView {
    final ToneGroupVariant group;

    ToneGroupVariantFifthChild(ToneGroupVariant group, SettingItem settingItem) {
        super(settingItem);
        this.group = group;
    }

    @Override
    public final boolean isDisabled() {
        return this.group.isScalerOff();
    }
}
