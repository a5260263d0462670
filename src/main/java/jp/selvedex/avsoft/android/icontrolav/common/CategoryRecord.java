/*
 * Holds a category id plus an optional RGD generation number, persisted as three preferences under
 * a common section prefix. The hasRgd flag decides whether the generation counts: both getters
 * return null without it, and equals and hashCode then ignore the generation. So two records that
 * differ only in generation, with the flag off, compare equal. FACTORY rebuilds records when
 * PrefsHelper reads arrays of them.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public final class CategoryRecord implements ValueWriter {
	public final static ArrayValueSource FACTORY = new CategoryRecordFactory();
	public static final CategoryRecord EMPTY = new CategoryRecord("");
	private final StringPreference categoryId = new StringPreference("categoryId");
	private final BooleanPreference hasRgd = new BooleanPreference("hasRGD");
	private final IntPreference generationRgd = new IntPreference("generationRGD", -1);

	public CategoryRecord(String categoryId) {
		// Records without RGD still store the generation, as -1.
		this(categoryId, false, -1);
	}

	public CategoryRecord(String categoryId, int generationRgd) {
		this(categoryId, true, generationRgd);
	}

	private CategoryRecord(String categoryId, boolean hasRgd, int generationRgd) {
		super();
		this.categoryId.setValue(categoryId);
		this.hasRgd.setValue(hasRgd);
		this.generationRgd.setValue(generationRgd);
	}

	CategoryRecord(PrimitiveReader r, String section) {
		super();
		this.categoryId.read(r, section);
		this.hasRgd.read(r, section);
		this.generationRgd.read(r, section);
	}

	public CategoryRecord(CategoryRecord left) {
		// Copies by unboxing each field; hasRgd and generationRgd are not null after construction
		// or read, because their reads fall back to false and -1.
		this((String) left.categoryId.getValue(), ((Boolean) left.hasRgd.getValue()).booleanValue(), ((Integer) left.generationRgd.getValue()).intValue());
	}
	
	public final String getPaddedGenerationRgd() {
		if (!((Boolean) this.hasRgd.getValue()).booleanValue()) {
			return null;
		}
		// Pads with zeros to three digits, e.g. generation 7 gives "007", while 1234 stays "1234".
		return String.format("%03d", this.generationRgd.getValue());
	}
	
	@Override public final void writeValue(PrefsWriter w, String section) {
		this.categoryId.write(w, section);
		this.hasRgd.write(w, section);
		this.generationRgd.write(w, section);
	}
	
	public final String getGenerationRgd() {
		if (!((Boolean) this.hasRgd.getValue()).booleanValue()) {
			return null;
		}
		return String.format("%d", this.generationRgd.getValue());
	}
	
	@Override public final boolean equals(Object other) {
		CategoryRecord left = other instanceof CategoryRecord ? (CategoryRecord) other : null;
		if (left == null) {
			return false;
		}
		if (!this.categoryId.equals(left.categoryId)) {
			return false;
		}
		if (!this.hasRgd.equals(left.hasRgd)) {
			return false;
		}
		if (!((Boolean) this.hasRgd.getValue()).booleanValue()) {
			return true;
		}
		return this.generationRgd.equals(left.generationRgd);
	}

	@Override public final int hashCode() {
		int code = 0;
		code ^= this.categoryId.hashCode();
		code ^= this.hasRgd.hashCode();
		// Skipping the generation when the flag is off keeps hashCode consistent with equals.
		if (((Boolean) this.hasRgd.getValue()).booleanValue()) {
			code ^= this.generationRgd.hashCode();
		}
		return code;
	}
}
