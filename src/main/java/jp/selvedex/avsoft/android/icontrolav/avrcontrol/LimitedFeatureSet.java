/*
 * Same mapping as BasicFeatureSet for DAB, input, power, surround, tuner and volume, which send
 * 02TN, TB, TFI, TPI, TPD and TFD through ConditionalFeature. Mute, preset, timer and zone instead
 * return the shared FeatureSet.DISABLED, so those four report unsupported without sending any
 * command.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public final class LimitedFeatureSet
extends DeviceFeatureSet
{
    public LimitedFeatureSet() {
    }

    @Override
    public final Feature getDabFeature() {
        return this.trackNumber2;
    }

    @Override
    public final Feature getInputFeature() {
        return this.tunerBand;
    }

    @Override
    public final Feature getMuteFeature() {
        return FeatureSet.DISABLED;
    }

    @Override
    public final Feature getPowerFeature() {
        return this.tunerInfo;
    }

    @Override
    public final Feature getPresetFeature() {
        return FeatureSet.DISABLED;
    }

    @Override
    public final Feature getSurroundFeature() {
        return this.tunerPresetInfo;
    }

    @Override
    public final Feature getTimerFeature() {
        return FeatureSet.DISABLED;
    }

    @Override
    public final Feature getTunerFeature() {
        return this.tunerPresetDown;
    }

    @Override
    public final Feature getVolumeFeature() {
        return this.tunerDown;
    }

    @Override
    public final Feature getZoneFeature() {
        return FeatureSet.DISABLED;
    }
}
