/*
 * Supplies a FeatureSet, such as FeatureSet.DISABLED_SET or a DeviceFeatureSet subclass.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public interface FeatureSetProvider {
    FeatureSet getFeatureSet();
}
