/*
 * Feature that is never supported and never available while off; FeatureSet.DISABLED shares one
 * instance.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class DisabledFeature
implements Feature
{
    DisabledFeature() {
    }

    @Override
    public final boolean isAvailableWhileOff() {
        return false;
    }

    @Override
    public final boolean isSupported() {
        return false;
    }
}
