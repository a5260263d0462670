/*
 * Scaler group like ToneGroup, but its third child holds a new effect-mode setting, and the
 * control type for that child is chosen from the model type CommandManager holds.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class ToneGroupVariant extends PairedLabelView {
    final ControlBase firstChild = new ToneGroupVariantFirstChild(this, SoundExpManager.hiBit24Alt);
    final ControlBase secondChild = new ToneGroupVariantSecondChild(this, SoundExpManager.hiBit32Alt);
    /**
     * Evaluated once per instance after the super call, so the AVR state and its info must already
     * exist when ControlBase's static fields are built.
     */
    final ControlBase thirdChild = CommandManager.getInstance().getAvrState().info.modelType == 2
            ? new ToneGroupVariantThirdChild(this, EffectModeSetting.createEffectSetting())
            : new ToneGroupVariantFourthChild(this, EffectModeSetting.createEffectSetting());
    final ControlBase fourthChild = new ToneGroupVariantFifthChild(this, SoundExpManager.upsampling);

    ToneGroupVariant() {
        super(SoundExpManager.audioScaler);
    }

    // 子项在此设置可用且处于0级时禁用
    final boolean isScalerOff() {
        return this.getParams().isAvailable() && this.getLevel() == 0;
    }

    @Override
    final void onSelect() {
        // As in ToneGroup, this lists the second child's setting when available, otherwise the
        // first child's.
        SoundSettingSimpleActivity.start(this.getCallback().getBaseActivity(), new SettingItem[]{this.getParams(),
                this.secondChild.getParams().isAvailable() ? this.secondChild.getParams() : this.firstChild.getParams(),
                this.thirdChild.getParams(), this.fourthChild.getParams()});
    }
}
