/*
 * Builds band markers: index 0 has no unit and angle -1.5707964, and each later index gets " dB"
 * and 0.5235988, flagged only at 2 and 4.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class DbArcMarkerFactory implements BandLayoutFactory {
    @Override
    public final BandItem createBand(int count, int index, IntLabelOption option) {
        String unit = index == 0 ? null : " dB";
        float angle = index == 0 ? -1.5707964F : 0.5235988F;
        boolean even = index == 2 || index == 4;
        return new BandItem(option, unit, angle, even);
    }
}
