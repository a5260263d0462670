/*
 * Builds the BandItem for option index out of total, choosing its angle step.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

interface BandLayoutFactory {
    BandItem createBand(int total, int index, IntLabelOption option);
}
