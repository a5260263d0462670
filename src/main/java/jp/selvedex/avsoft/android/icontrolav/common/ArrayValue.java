/*
 * Stores an Object[] preference one element at a time. readValue and writeValue keep the length
 * under the key plus suffix and put each element under an indexed key built from that same string.
 * Subclasses decide how one element is read or written and how the array is allocated. Iteration
 * is handed to ArrayValueIterator.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import java.util.Iterator;

public abstract class ArrayValue extends Preference implements Iterable {
	
    /**
     * Always null, so every element read is given null as its default.
     */
    private final Object defaultValue = null;
    
	public ArrayValue(String key) {
		super(key, null);
	}
	
	protected abstract Object readElement(PrimitiveReader reader, String key, Object defaultValue);
	protected abstract void writeElement(PrefsWriter writer, String key, Object element);
	protected abstract Object[] getElements(int length);
	
	
	/**
	 * Reads the stored length, then each element under its indexed key.
	 */
	@Override
	protected final Object readValue(PrimitiveReader reader, String key, String suffix) {
		
		int length = PrefsHelper.readLength(reader, String.valueOf(key) + suffix);
		Object[] elements = getElements(length);
		// The loop runs to the length of the array that getElements returns, not to the stored
		// length, so the subclass's allocation decides how many elements are read.
		for (int i = 0; i < elements.length; i++) {
			String indexedKey = PrefsHelper.indexedKey(String.valueOf(key) + suffix, i);
	          elements[i] = readElement(reader, indexedKey, defaultValue);
		}
		
		return elements;
		
	}
	
	/**
	 * Writes the length, then each element under its indexed key.
	 */
	@Override
	protected final void writeValue(PrefsWriter writer, String key, String suffix, Object value) {
		
		// A value that is not an Object[] throws ClassCastException here, and null throws at the
		// length read on the next line.
		Object[] elements = (Object[]) value;
		PrefsHelper.writeLength(writer, String.valueOf(key) + suffix, elements.length);
		
		for (int i = 0; i < elements.length; i++) {
			Object element = elements[i];
	          String indexedKey = PrefsHelper.indexedKey(String.valueOf(key) + suffix, i);
	          writeElement(writer, indexedKey, element);
	       }
		
	}
	
	@Override
	public final Iterator iterator() {
		
		return new ArrayValueIterator(this);
		
	}
	
}
