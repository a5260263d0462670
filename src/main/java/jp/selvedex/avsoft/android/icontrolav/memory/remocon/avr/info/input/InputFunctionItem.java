/*
 * One persisted input-function entry: type, param, skipped flag and display name are held as named
 * preferences, loaded from a PrimitiveReader under a key and saved through writeValue. The reading
 * constructor and writeValue handle the same four preferences in the same order. displayIcon is
 * kept only in memory and is never read or written. FACTORY lets generic array readers build items
 * and arrays of this type. Items made by the factory methods carry type 1 or 2 and keep the other
 * preferences at their defaults.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

import jp.selvedex.avsoft.android.icontrolav.common.ArrayValueSource;
import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.common.BooleanPreference;
import jp.selvedex.avsoft.android.icontrolav.common.ChannelCode;
import jp.selvedex.avsoft.android.icontrolav.common.IntPreference;
import jp.selvedex.avsoft.android.icontrolav.common.PrefsWriter;
import jp.selvedex.avsoft.android.icontrolav.common.PrimitiveReader;
import jp.selvedex.avsoft.android.icontrolav.common.StringPreference;
import jp.selvedex.avsoft.android.icontrolav.common.ValueWriter;

final class InputFunctionItem implements ValueWriter {
    /**
     * Shared factory with no state of its own, used by array readers to construct items from a
     * reader and to allocate InputFunctionItem arrays.
     */
    static final ArrayValueSource FACTORY = new InputFunctionFactory();
    /**
     * Defaults are type 0, which is neither type one nor type two, and param -1.
     */
    private final IntPreference type = new IntPreference("type", 0);
    private final IntPreference param = new IntPreference("param", -1);
    private final BooleanPreference skipped = new BooleanPreference("isSkipped");
    private final StringPreference displayName = new StringPreference("displayName");
    /**
     * Starts as AvrConst.PARAM_0 and is never null, because setDisplayIcon maps null back to it.
     */
    private ChannelCode displayIcon = AvrConst.PARAM_0;

    /**
     * Sets only type and param, so the skipped flag and display name keep their preference
     * defaults.
     */
    private InputFunctionItem(int type, int param) {
        this.type.setValue(type);
        this.param.setValue(param);
    }

    InputFunctionItem(PrimitiveReader reader, String key) {
        // Each preference reads its own name under the given key; keep this list in step with
        // writeValue when adding a field.
        this.type.read(reader, key);
        this.param.read(reader, key);
        this.skipped.read(reader, key);
        this.displayName.read(reader, key);
    }

    static InputFunctionItem createTypeOne(int param) {
        return new InputFunctionItem(1, param);
    }

    static InputFunctionItem createTypeTwo(int param) {
        return new InputFunctionItem(2, param);
    }

    final void resetSkipped() {
        this.skipped.setValue(false);
    }

    final void setDisplayName(String displayName) {
        this.displayName.setValue(displayName);
    }

    @Override
    public final void writeValue(PrefsWriter writer, String name) {
        this.type.write(writer, name);
        this.param.write(writer, name);
        this.skipped.write(writer, name);
        this.displayName.write(writer, name);
    }

    final void setDisplayIcon(ChannelCode iconName) {
        this.displayIcon = iconName == null ? AvrConst.PARAM_0 : iconName;
    }

    /**
     * Copies only the skipped flag; type, param, name and icon of this item stay as they are.
     */
    final void copySkipped(InputFunctionItem other) {
        this.skipped.setValue(other.isSkipped());
    }

    final void setSkipped(boolean skipped) {
        this.skipped.setValue(skipped);
    }

    final String getDisplayName() {
        return (String) this.displayName.getValue();
    }

    final ChannelCode getDisplayIcon() {
        return this.displayIcon;
    }

    final boolean isTypeOne() {
        return (Integer) this.type.getValue() == 1;
    }

    final boolean isTypeTwo() {
        return (Integer) this.type.getValue() == 2;
    }

    final int getParam() {
        return (Integer) this.param.getValue();
    }

    final boolean isSkipped() {
        return (Boolean) this.skipped.getValue();
    }
}
