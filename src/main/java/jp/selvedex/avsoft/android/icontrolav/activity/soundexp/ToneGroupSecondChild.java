/*
 * Child control of ToneGroup, disabled while the group's scaler setting is available and at level
 * 0.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class ToneGroupSecondChild extends PairedLabelView {
    final ToneGroup group;

    ToneGroupSecondChild(ToneGroup group, SettingItem setting) {
        super(setting);
        this.group = group;
    }

    @Override
    public final boolean isDisabled() {
        return group.isScalerOff();
    }
}
