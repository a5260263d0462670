/*
 * Feature whose isSupported calls scanUp() on the owner's tuner and always returns true;
 * TunerFeatureSet returns it as the power feature.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class TunerStepUpFeature
implements Feature
{
    final TunerFeatureSet owner;

    TunerStepUpFeature(TunerFeatureSet owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isAvailableWhileOff() {
        return true;
    }

    @Override
    public final boolean isSupported() {
        this.owner.tuner.scanUp();
        return true;
    }
}
