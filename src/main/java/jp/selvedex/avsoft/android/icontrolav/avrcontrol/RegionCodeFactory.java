/*
 * Restores a RegionCode from stored preferences. getValue reads the stored string, which defaults
 * to "*" when missing, and maps its first character through RegionCode.fromCode. Since no region
 * uses '*', a missing entry gives null. getElements supplies a RegionCode array of the requested
 * length.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.ArrayValueSource;
import jp.selvedex.avsoft.android.icontrolav.common.PrimitiveReader;

final class RegionCodeFactory implements ArrayValueSource {
    RegionCodeFactory() {
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.common.ArrayValueSource
    public final Object getValue(PrimitiveReader primitiveReader, String prefName) {
        return RegionCode.fromCode(primitiveReader.getString(prefName, "*").charAt(0));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.common.ArrayValueSource
    public final Object[] getElements(int length) {
        return new RegionCode[length];
    }
}
