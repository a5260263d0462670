/*
 * Feature set in which every getter returns the shared FeatureSet.DISABLED, so all ten features
 * report unsupported and unavailable while off without touching any device;
 * FeatureSet.DISABLED_SET holds one instance.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class DisabledFeatureSet
implements FeatureSet
{
    DisabledFeatureSet() {
    }

    /**
     * Unlike DeviceFeatureSet subclasses, nothing here holds a device, so no setDevice call is
     * needed before use.
     */
    @Override
    public final Feature getDabFeature() {
        return FeatureSet.DISABLED;
    }

    @Override
    public final Feature getInputFeature() {
        return FeatureSet.DISABLED;
    }

    @Override
    public final Feature getMuteFeature() {
        return FeatureSet.DISABLED;
    }

    @Override
    public final Feature getPowerFeature() {
        return FeatureSet.DISABLED;
    }

    @Override
    public final Feature getPresetFeature() {
        return FeatureSet.DISABLED;
    }

    @Override
    public final Feature getSurroundFeature() {
        return FeatureSet.DISABLED;
    }

    @Override
    public final Feature getTimerFeature() {
        return FeatureSet.DISABLED;
    }

    @Override
    public final Feature getTunerFeature() {
        return FeatureSet.DISABLED;
    }

    @Override
    public final Feature getVolumeFeature() {
        return FeatureSet.DISABLED;
    }

    @Override
    public final Feature getZoneFeature() {
        return FeatureSet.DISABLED;
    }
}
