/*
 * Builds band markers by position: index 0 gets -3 steps of angle (about -1.047), every later
 * index one step, and only inner indices set the flag.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class AngleMarkerFactory implements BandLayoutFactory {
    @Override
    public final BandItem createBand(int count, int index, IntLabelOption option) {
        float angle = (index == 0 ? -3 : 1) * 0.34906584F;
        boolean bigMark = index != 0 && index != (count - 1);
        return new BandItem(option, angle, bigMark);
    }
}
