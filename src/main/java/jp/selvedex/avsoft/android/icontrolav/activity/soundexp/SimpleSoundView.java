/*
 * Curve-band control laid out by one shared LinearBandLayoutFactory; selecting it opens the simple
 * sound setting screen, but only when a host callback is set.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

class SimpleSoundView extends CurveBandView {
    private static final BandLayoutFactory factory = new LinearBandLayoutFactory();

    SimpleSoundView(SettingItem p) {
        super(p, factory);
    }

    @Override
    final void onSelect() {
        SoundExpHost cb = getCallback();
        if (cb != null) {
            SoundSettingSimpleActivity.start(cb.getBaseActivity(), getParams());
        }
    }
}
