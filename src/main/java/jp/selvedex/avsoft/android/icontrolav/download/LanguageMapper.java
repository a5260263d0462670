/*
 * Map from language code to URL for one content item, named by content.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import java.util.HashMap;

@SuppressWarnings("serial")
final class LanguageMapper extends HashMap<String, String> {
	
	public final String content;
	
	public LanguageMapper(String content) {
		this.content = content;
	}
	
}
