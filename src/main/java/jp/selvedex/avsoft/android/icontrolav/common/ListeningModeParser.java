/*
 * StringParser that passes the text to ListeningModeTable.parse and returns its result unchanged.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import org.json.JSONException;

/*package*/ final class ListeningModeParser implements StringParser {

	@Override
	public final Object parse(String text) throws JSONException {
		return ListeningModeTable.parse(text);
	}

}
