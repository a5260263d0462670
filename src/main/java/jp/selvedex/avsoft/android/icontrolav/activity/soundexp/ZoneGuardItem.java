/*
 * Dial control that passes 6 to its base and stays disabled until the parent control's setting
 * reports hasValue().
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class ZoneGuardItem extends DialSpanView {
    private final ControlBase parent;

    ZoneGuardItem(SettingItem source, ControlBase parent) {
        super(source, 6);
        this.parent = parent;
    }

    @Override
    public final boolean isDisabled() {
        return !this.parent.isMaxed();
    }
}
