/*
 * Builds band markers with three angle tiers: index 0 has no unit, and indices 1 to 4 and all
 * later ones use " dB" with different angles.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class DbRangeMarkerFactory implements BandLayoutFactory {
    @Override
    public final BandItem createBand(int count, int index, IntLabelOption option) {
        float angle;

        String unit = index == 0 ? null : " dB";
        if (index == 0) {
            angle = -2.0943952F;
        }
        else if (index <= 4) {
            angle = 0.5235988F;
        }
        else {
            angle = 0.34906587F;
        }
        // With count 8, indices 1, 2, 3, 5 and 6 are flagged, while 0, 4 and 7 are not.
        boolean even = index != 0 && index != 4 && index != (count - 1);

        return new BandItem(option, unit, angle, even);
    }
}
