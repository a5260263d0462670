/*
 * An id and label pair for an EQ preset; the package-private constructor stores only id and label,
 * not its byte argument.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public final class EqPreset {
	public final int id;
	public final String label;

	private EqPreset(int id, String label) {
		this.id = id; this.label = label;
	}

	EqPreset(int id, String label, byte unused) {
		this(id, label);
	}
}
