/*
 * Wraps a map from strings to VersionedName entries, created empty through the package
 * constructor, whose byte argument is not read.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import java.util.HashMap;
import java.util.Map;

final class NamedMap {
	
	final Map<String, VersionedName> entries;
	
	private NamedMap() {
		this.entries = new HashMap<String, VersionedName>();
	}
	
	NamedMap(byte unused) {
		this();
	}
}
