/*
 * Lets array-reading code create InputFunctionItem elements: getValue builds one item from a
 * reader and key, and getElements allocates an InputFunctionItem array of the requested length.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

import jp.selvedex.avsoft.android.icontrolav.common.ArrayValueSource;
import jp.selvedex.avsoft.android.icontrolav.common.PrimitiveReader;

final class InputFunctionFactory implements ArrayValueSource {
    @Override
    public final Object getValue(PrimitiveReader reader, String name) {
        return new InputFunctionItem(reader, name);
    }

    @Override
    public final Object[] getElements(int length) {
        return new InputFunctionItem[length];
    }
}
