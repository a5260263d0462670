/*
 * A band on a curve control: the option it selects, its angle step from the previous band, a label
 * flag and an optional text suffix.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class BandItem {
    final String label;
    final IntLabelOption band;
    final boolean showLabel;
    final float spacing;

    BandItem(IntLabelOption band, float spacing, boolean showLabel) {
        this(band, null, spacing, showLabel);
    }

    BandItem(IntLabelOption band, String label, float spacing, boolean showLabel) {
        this.label = label;
        this.band = band;
        this.showLabel = showLabel;
        this.spacing = spacing;
    }

    /**
     * Joins the option label and the suffix, so a label "-3" with suffix " dB" gives "-3 dB".
     */
    final String getText() {
        return "" + this.band.label + (this.label == null ? "" : this.label);
    }
}
