package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;

/**
 * Factory entry for one kind of device. createDispatcher builds a controller from avrInfo; the other
 * methods describe the entry.
 */
public interface DeviceProvider {
    AvrController createDispatcher(AvrInfoProvider avrInfo);

    CategoryRecord getRecord();

    String getModelName();

    String getKey();

    boolean isSupported();
}
