/*
 * ArrayValue whose elements are ValueWriter records. Element reads and writes go to PrefsHelper's
 * record methods, and the ArrayValueSource given to create both allocates the array and is handed
 * to readRecord.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

// Array value whose elements are ValueWriter records.
public final class ArrayValueType extends ArrayValue {
	
	private final ArrayValueSource source;
	
	private ArrayValueType(String key, ArrayValueSource source)
	{
		super(key);
		this.source = source;
	}
	
	public static ArrayValueType create(String key, ArrayValueSource source){
		
		return new ArrayValueType(key, source);
		
    }
	
	@Override
	protected final Object readElement(PrimitiveReader reader, String key, Object defaultValue) {
		
		return PrefsHelper.readRecord(reader, key, (ValueWriter) defaultValue, source);
		
	}
	
	@Override
	protected final void writeElement(PrefsWriter writer, String key, Object element) {
		
		PrefsHelper.writeRecord(writer, key, (ValueWriter) element);
		
	}
	
	@Override
	protected final Object[] getElements(int length) {
		
		// The source must return a ValueWriter array, or this cast throws ClassCastException.
		return (ValueWriter[]) source.getElements(length);
		
	}
	
}
