/*
 * Holds the zone 2 volume range and declares request methods for input, mute, volume and power.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.ScaleRange;
import jp.selvedex.avsoft.android.icontrolav.common.ScaleRangeBuilder;

public interface DeviceLimits {
    /**
     * Integer steps from 0 to 81, paired with a float scale from -81.0 to 0.0; AmpCommands and
     * VolumeListener reject values outside it.
     */
    public static final ScaleRange LIMITS = new ScaleRangeBuilder().setMin(0).setMax(81).setFloatMin(-81.0f).setFloatMax(0.0f).build();

    boolean requestInputSource(int input);

    boolean requestZone2Mute(int source);

    boolean requestVolumeAdjust(int volume);

    boolean requestZone2Power(int zone);

    boolean requestInputSource();

    boolean requestZone2Mute();

    boolean requestPower();

    boolean requestVolume();
}
