/*
 * Lets preference storage restore DeviceInfo values and arrays without knowing their constructors.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import jp.selvedex.avsoft.android.icontrolav.common.ArrayValueSource;
import jp.selvedex.avsoft.android.icontrolav.common.PrimitiveReader;

final class DeviceInfoFactory implements ArrayValueSource {

    @Override
    public final Object getValue(PrimitiveReader reader, String key) {
        // The key serves as the prefix under which each field is read.
        return new DeviceInfo(reader, key, (byte) 0);
    }

    @Override
    public final Object[] getElements(int length) {
        return new DeviceInfo[length];
    }
}
