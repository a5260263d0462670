package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;

/**
 * Factory entry for one kind of device. createDevice builds a controller from avrInfo; the other
 * methods describe the entry.
 */
public interface DeviceProvider {
    AvrController createDevice(AvrInfoProvider avrInfo);

    CategoryRecord getCategory();

    String getName();

    String getKey();

    boolean isEnabled();
}
