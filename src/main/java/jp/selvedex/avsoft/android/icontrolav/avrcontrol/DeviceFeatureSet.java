/*
 * Base for feature sets that hold their controller weakly and share twelve ConditionalFeature
 * fields, each bound to one command string; subclasses choose which field each getter returns.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class DeviceFeatureSet
implements FeatureSet
{
    /**
     * Null until setDevice runs; a WeakReference, so the feature set does not keep the controller
     * alive.
     */
    private Reference deviceRef;
    final Feature tunerInfo = new ConditionalFeature(this, "TFI");
    final Feature tunerDown = new ConditionalFeature(this, "TFD");
    final Feature tunerBand = new ConditionalFeature(this, "TB");
    final Feature tunerControl = new ConditionalFeature(this, "TC");
    final Feature tunerPresetInfo = new ConditionalFeature(this, "TPI");
    final Feature tunerPresetDown = new ConditionalFeature(this, "TPD");
    final Feature trackNumber2 = new ConditionalFeature(this, "02TN");
    final Feature trackNumber3 = new ConditionalFeature(this, "03TN");
    final Feature trackNumber4 = new ConditionalFeature(this, "04TN");
    final Feature trackNumber5 = new ConditionalFeature(this, "05TN");
    final Feature trackNumber6 = new ConditionalFeature(this, "06TN");
    final Feature trackNumber7 = new ConditionalFeature(this, "07TN");

    protected DeviceFeatureSet() {
    }

    /**
     * Returns null before setDevice or once the controller has been collected; ConditionalFeature
     * treats both cases as unsupported.
     */
    final AvrController getDevice() {
        return this.deviceRef == null ? null : (AvrController)this.deviceRef.get();
    }

    final void setDevice(AvrController device) {
        this.deviceRef = new WeakReference<AvrController>(device);
    }
}
