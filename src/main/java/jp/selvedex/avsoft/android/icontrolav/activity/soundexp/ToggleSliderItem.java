/*
 * Curve band control that, when selected, opens the toggle-and-slider screen for its own setting
 * with the label "ON".
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class ToggleSliderItem extends CurveBandView {
    ToggleSliderItem(SettingItem source, BandLayoutFactory layout) {
        super(source, layout);
    }

    @Override
    final void onSelect() {
        SoundSettingToggleAndSliderActivity.startWithLabel(this.getCallback().getBaseActivity(), this.getParams(), "ON");
    }
}
