/*
 * Child control of ToneGroup, disabled while the group's scaler setting is available and at level
 * 0.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class ToneGroupFirstChild extends PairedLabelView {
    final ToneGroup group;

    ToneGroupFirstChild(ToneGroup group, SettingItem setting) {
        super(setting);
        this.group = group;
    }

    @Override
    public final boolean isDisabled() {
        return group.isScalerOff();
    }
}
