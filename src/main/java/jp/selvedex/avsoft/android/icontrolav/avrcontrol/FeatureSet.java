/*
 * Ten feature getters, with DISABLED and DISABLED_SET as shared instances that report every
 * feature unsupported; LimitedFeatureSet and TunerFeatureSet return DISABLED for the features they
 * lack.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public interface FeatureSet {
    public static final Feature DISABLED = new DisabledFeature();
    public static final FeatureSet DISABLED_SET = new DisabledFeatureSet();

    Feature getDabFeature();

    Feature getInputFeature();

    Feature getMuteFeature();

    Feature getPowerFeature();

    Feature getPresetFeature();

    Feature getSurroundFeature();

    Feature getTimerFeature();

    Feature getTunerFeature();

    Feature getVolumeFeature();

    Feature getZoneFeature();
}
