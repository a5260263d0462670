/*
 * Lets the preference layer restore DeviceIdentifier values. getValue reads one back through the
 * reading constructor, using the preference name as the key prefix. getElements supplies a
 * DeviceIdentifier array of the requested length, so arrays of identifiers come back correctly
 * typed.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.ArrayValueSource;
import jp.selvedex.avsoft.android.icontrolav.common.PrimitiveReader;

final class DeviceIdentifierFactory implements ArrayValueSource {
    DeviceIdentifierFactory() {
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.common.ArrayValueSource
    public final Object getValue(PrimitiveReader primitiveReader, String prefName) {
        return new DeviceIdentifier(primitiveReader, prefName, (byte) 0);
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.common.ArrayValueSource
    public final Object[] getElements(int length) {
        return new DeviceIdentifier[length];
    }
}
