/*
 * Lays out dB bands: the first at -120 degrees, then 30-degree steps reaching 0 at index 4, then
 * 20-degree steps. Bands 0, 4 and the last get text labels.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class DbBandLayoutFactory implements BandLayoutFactory {
    @Override
    public final BandItem createBand(int total, int index, IntLabelOption option) {
        float offset = index == 0 ? -2.0943952f : (index <= 4) ? 0.5235988f : 0.34906587f;
        boolean showValue = (index == 0 || index == 4 || index == total - 1) ? false : true;
        return new BandItem(option, " dB", offset, showValue);
    }
}
