/*
 * Groups the virtualSpAlt setting with three child controls that are disabled while its level is
 * 0. On selection it opens the simple settings screen listing all four settings.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class DistanceGroup extends PairedLabelView {
    final PairedLabelView firstChild = new DistanceGroupFirstChild(this, SoundExpManager.virtualSb);
    final PairedLabelView secondChild = new DistanceGroupSecondChild(this, SoundExpManager.virtualHeight);
    final PairedLabelView thirdChild = new DistanceGroupThirdChild(this, SoundExpManager.virtualWide);

    DistanceGroup() {
        super(SoundExpManager.virtualSpAlt);
    }

    // 此设置处于0级时子项禁用
    final boolean isVirtualSpOff() {
        return this.getLevel() == 0;
    }

    @Override
    final void onSelect() {
        // The order parent, second, third, first matches the array built in
        // ControlBase.createDistanceGroupItems.
        SoundSettingSimpleActivity.start(this.getCallback().getBaseActivity(), new SettingItem[]{this.getParams(), this.secondChild.getParams(),
                this.thirdChild.getParams(), this.firstChild.getParams()});
    }
}
