/*
 * Parent control for the audio scaler setting. Its four child controls disable themselves through
 * isScalerOff, and selecting it opens the simple settings screen.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class ToneGroup extends PairedLabelView {
    final ControlBase firstChild = new ToneGroupFirstChild(this, SoundExpManager.hiBit24Alt);
    final ControlBase secondChild = new ToneGroupSecondChild(this, SoundExpManager.hiBit32Alt);
    final ControlBase thirdChild = new ToneGroupThirdChild(this, SoundExpManager.slowSharp);
    final ControlBase fourthChild = new ToneGroupFourthChild(this, SoundExpManager.upsampling);

    ToneGroup() {
        super(SoundExpManager.audioScaler);
    }

    // 子项在此设置可用且处于0级时禁用
    final boolean isScalerOff() {
        // An unavailable scaler never disables the children; an available scaler at level 0
        // disables all four.
        return getParams().isAvailable() && getLevel() == 0;
    }

    @Override
    final void onSelect() {
        // Only one of the first two children is listed: the second when its setting is available,
        // otherwise the first.
        SoundSettingSimpleActivity.start(this.getCallback().getBaseActivity(), new SettingItem[]{this.getParams(),
                this.secondChild.getParams().isAvailable() ? this.secondChild.getParams() : this.firstChild.getParams(),
                this.thirdChild.getParams(), this.fourthChild.getParams()});
    }
}
