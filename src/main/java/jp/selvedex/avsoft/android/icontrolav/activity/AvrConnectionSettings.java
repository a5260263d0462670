/*
 * Holds one saved receiver entry: a MAC address, a key and the input function list that belongs to
 * that key. The create factory fills it from live values, and createFromPrefs reads it from a
 * PrimitiveReader under a name prefix. writeValue stores the same three parts back, with the list
 * written under the name plus "editor". The key has to be known before the list, because the
 * list's factory comes from the input function table loaded for that key.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.Context;

import jp.selvedex.avsoft.android.icontrolav.common.ObjectPreference;
import jp.selvedex.avsoft.android.icontrolav.common.PrefsHelper;
import jp.selvedex.avsoft.android.icontrolav.common.PrefsWriter;
import jp.selvedex.avsoft.android.icontrolav.common.PrimitiveReader;
import jp.selvedex.avsoft.android.icontrolav.common.StringPreference;
import jp.selvedex.avsoft.android.icontrolav.common.ValueWriter;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

final class AvrConnectionSettings implements ValueWriter {
	private final StringPreference keyField;
	private final StringPreference macAddressKey;
	private InputFunctionList inputSource;

	private AvrConnectionSettings() {
		this.macAddressKey = new StringPreference("macAddress");
		this.keyField = new StringPreference("key");
		this.inputSource = null;
	}

	final static AvrConnectionSettings create(String macAddress, String key, Context context) {
		AvrConnectionSettings settings = new AvrConnectionSettings();
		settings.macAddressKey.setValue(macAddress);
		settings.keyField.setValue(key);
		settings.inputSource = InputFunctionList.create(BaseActivity.loadInputFunctionTable(context, key));
		return settings;
	}

	final static AvrConnectionSettings createFromPrefs(PrimitiveReader reader, String name, Context context) {
		AvrConnectionSettings settings = new AvrConnectionSettings();
		settings.macAddressKey.read(reader, name);
		settings.keyField.read(reader, name);
		// keyField must be read before this line, because its value selects the input function
		// table that the list's factory is built from.
		ObjectPreference editor = ObjectPreference.of(
				"editor", InputFunctionList.createFactory(
						BaseActivity.loadInputFunctionTable(context,
								(String)settings.keyField.getValue())));
		editor.read(reader, name);
		settings.inputSource = (InputFunctionList)editor.getValue();
		return settings;
	}
	
	final String getMacAddress() {
		return (String) this.macAddressKey.getValue();
	}

	@Override
	public final void writeValue(PrefsWriter writer, String name) {
		this.macAddressKey.write(writer, name);
		this.keyField.write(writer, name);
		PrefsHelper.writeRecord(writer, name + "editor", this.inputSource);
	}

	final InputFunctionList getInputSource() {
		return this.inputSource;
	}
}
