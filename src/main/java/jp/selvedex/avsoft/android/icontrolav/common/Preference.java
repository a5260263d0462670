/*
 * Base for one named setting: the stored key is appended to the caller's section, so the full
 * storage key is section plus key, and subclasses supply the typed read and write. read replaces
 * the current value with what the subclass returns, and write passes the current value on
 * unchanged.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public abstract class Preference implements Persistable {
	private final String key;
	private Object value;

	public Preference(final String key, final Object value) {
		super();
		this.key = key;
		this.value = value;
	}

  public final Object getValue() {
		return this.value;
	}

  protected abstract Object readValue(PrimitiveReader r, String section, String key);

	public final void setValue(Object value) {
		this.value = value;
	}

	@Override public final void read(PrimitiveReader r, String section) {
		this.value = this.readValue(r, section, this.key);
	}

	@Override public final void write(PrefsWriter w, String section) {
		this.writeValue(w, section, key, this.value);
  }

  protected abstract void writeValue(PrefsWriter w, String section, String key, Object value);

	/**
	 * Equal only for the same concrete class, the same key and equal values, where null counts as
	 * equal to null; hashCode XORs the key and value hashes to match.
	 */
	@Override public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (!this.getClass().isInstance(obj)) {
			return false;
		}
		Preference o = this.getClass().cast(obj);

		boolean eq = this != null && 
		o.getClass().equals(this.getClass());
		if (!eq) {
			return false;
		}
		
		if (this.key == null ? o.key != null : !this.key.equals(o.key)) {
			return false;
		}
		return this.value == null ? o.value == null : this.value.equals(o.value);
	}

	@Override public int hashCode() {
		int code = 0;
		if (this.key != null) {
			code ^= this.key.hashCode();
		}
		if (this.value != null) {
			code ^= this.value.hashCode();
		}
		return code;
	}
}
