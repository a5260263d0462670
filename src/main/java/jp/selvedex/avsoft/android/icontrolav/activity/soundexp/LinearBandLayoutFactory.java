/*
 * Spaces bands 30 degrees apart, centred on zero: with 5 bands the first step is -60 degrees,
 * giving -60, -30, 0, 30, 60.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class LinearBandLayoutFactory implements BandLayoutFactory {
    @Override
    public final BandItem createBand(int total, int index, IntLabelOption option) {
        float spacing = 0.5235988f;
        if (index == 0) {
            spacing *= (1 - total) / 2.0f;
        }
        return new BandItem(option, spacing, false);
    }
}
