/*
 * Builds " ms" band markers whose angle and flag depend on the label value; value 97 becomes a
 * spacer with no unit.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class MsMarkerFactory implements BandLayoutFactory {
    @Override
    public final BandItem createBand(int units, int idx, IntLabelOption label) {
        boolean spacer = label.value == 97;
        String unit = spacer ? null : " ms";
        // Priority is spacer -9, index 0 -7, value 0 doubled; for example, value 0 at index 3
        // gives about 0.496.
        float angle = (spacer ? -9 : idx == 0 ? -7 : label.value == 0 ? 2 : 1) * 0.24802047F;
        boolean bigMark = !spacer && label.value != 0 && label.value != 10 && label.value != 16;
        return new BandItem(label, unit, angle, bigMark);
    }
}
