/*
 * Parent control that opens the simple settings screen with its own setting followed by the two
 * given controls' settings, in constructor order. It relies on select() calling onSelect only when
 * bound.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class SimpleGroupTwoItem extends PairedLabelView {
    private final ControlBase cb1;
    private final ControlBase cb2;

    SimpleGroupTwoItem(SettingItem group, ControlBase cb1, ControlBase cb2) {
        super(group);
        this.cb1 = cb1;
        this.cb2 = cb2;
    }

    @Override
    final void onSelect() {
        SoundSettingSimpleActivity.start(this.getCallback().getBaseActivity(), new SettingItem[]{this.getParams(), cb1.getParams(), cb2.getParams()});
    }
}
