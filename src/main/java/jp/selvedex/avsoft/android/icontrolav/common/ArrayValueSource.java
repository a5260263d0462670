package jp.selvedex.avsoft.android.icontrolav.common;

/**
 * ArrayValueType casts the result of getElements to ValueWriter[], so an implementation must
 * create an array of that runtime type.
 */
public interface ArrayValueSource {
	
	/**
	 * @param reader reader to read from
	 * @param mKey key of the element
	 * @return the element read
	 */
	public Object getValue(PrimitiveReader reader, String mKey);
	
	/**
	 * @param length number of elements
	 * @return a new array of the given length
	 */
	public Object[] getElements(int length);
	
}
