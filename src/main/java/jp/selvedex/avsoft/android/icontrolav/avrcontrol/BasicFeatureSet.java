/*
 * Maps each of the ten FeatureSet getters to one of the ConditionalFeature fields inherited from
 * DeviceFeatureSet, so each check sends that field's command. Power uses TFI, volume TFD, input
 * TB, mute TC, surround TPI and tuner TPD, while DAB, preset, timer and zone use 02TN to 05TN.
 * trackNumber6 and trackNumber7 are not returned here.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public final class BasicFeatureSet
extends DeviceFeatureSet
{
    public BasicFeatureSet() {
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
        return this.tunerControl;
    }

    @Override
    public final Feature getPowerFeature() {
        return this.tunerInfo;
    }

    @Override
    public final Feature getPresetFeature() {
        return this.trackNumber3;
    }

    @Override
    public final Feature getSurroundFeature() {
        return this.tunerPresetInfo;
    }

    @Override
    public final Feature getTimerFeature() {
        return this.trackNumber4;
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
        return this.trackNumber5;
    }
}
