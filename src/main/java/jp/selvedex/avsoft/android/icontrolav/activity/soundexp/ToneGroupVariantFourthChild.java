/*
 * Child control of ToneGroupVariant, disabled while the group's scaler setting is available and at
 * level 0.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class ToneGroupVariantFourthChild extends PairedLabelView {
    final ToneGroupVariant parent;

    ToneGroupVariantFourthChild(ToneGroupVariant parent, SettingItem item) {
        super(item);
        this.parent = parent;
    }

    @Override
    public final boolean isDisabled() {
        return parent.isScalerOff();
    }
}
