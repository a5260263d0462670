/*
 * Curve-band control with a caller-chosen layout; selecting it opens the X-curve setting screen
 * from the host's base activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class XCurveSettingItem extends CurveBandView {
    XCurveSettingItem(SettingItem p, BandLayoutFactory factory) {
        super(p, factory);
    }

    @Override
    final void onSelect() {
        SoundSettingXCurveActivity.start(getCallback().getBaseActivity());
    }
}
