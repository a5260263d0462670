/*
 * Indexes LanguageMapper objects by the upper-cased form of their content name.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import java.util.HashMap;

@SuppressWarnings("serial")
final class ContentMapper extends HashMap<String, LanguageMapper> {

	/**
	 * The key is upper-cased, so lookups must upper-case the name too. A later mapper whose name
	 * differs only in case replaces the earlier one.
	 */
	public final void put(LanguageMapper map) {
		super.put(map.content.toUpperCase(), map);
	}
	
}
