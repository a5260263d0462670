/*
 * Immutable pair of key and value strings, created only within the package.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

public final class KeyValue {
	public final String key;
	public final String value;
	
	KeyValue(String key, String value) {
		this.key = key;
		this.value = value;
	}
}
