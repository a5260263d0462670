/*
 * Curve band control that, when selected, opens the toggle-and-slider screen for its own setting
 * with the label "ON".
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class ToggleSliderItemAlt extends CurveBandView {
    ToggleSliderItemAlt(SettingItem source, BandLayoutFactory factory) {
        super(source, factory);
    }

    @Override
    final void onSelect() {
        SoundSettingToggleAndSliderActivity.startWithLabel(this.getCallback().getBaseActivity(), this.getParams(), "ON");
    }
}
