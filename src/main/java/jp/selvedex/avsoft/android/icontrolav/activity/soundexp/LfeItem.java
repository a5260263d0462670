/*
 * Curve band control that, when selected, opens the LFE settings screen without passing its own
 * setting.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class LfeItem extends CurveBandView {
    LfeItem(SettingItem setting, BandLayoutFactory layout) {
        super(setting, layout);
    }

    @Override
    final void onSelect() {
        SoundSettingLfeActivity.start(this.getCallback().getBaseActivity());
    }
}
