/*
 * Contract for values loaded from a reader and saved to a writer under a section key prefix.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public interface Persistable {
	void read(PrimitiveReader r, String section);
	void write(PrefsWriter w, String section);
}
