/*
 * Feature whose isSupported calls stopScan() on the owner's tuner and always returns true;
 * TunerFeatureSet returns it as the surround feature.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class TunerSeekUpFeature
implements Feature
{
    final TunerFeatureSet owner;

    TunerSeekUpFeature(TunerFeatureSet owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isAvailableWhileOff() {
        return true;
    }

    @Override
    public final boolean isSupported() {
        this.owner.tuner.stopScan();
        return true;
    }
}
