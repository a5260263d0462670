/*
 * Control for one DistanceGroup child setting; it reports disabled whenever the group's setting is
 * at level 0, rechecked on every call.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class DistanceGroupSecondChild extends PairedLabelView {
    final DistanceGroup group;

    DistanceGroupSecondChild(DistanceGroup group, SettingItem settingItem) {
        super(settingItem);
        this.group = group;
    }

    @Override
    public final boolean isDisabled() {
        return group.isVirtualSpOff();
    }
}
