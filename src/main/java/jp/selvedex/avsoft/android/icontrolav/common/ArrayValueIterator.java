/*
 * Read-only iterator over an ArrayValue that re-reads the preference's current array through
 * getValue on every hasNext and next, advancing one index per next; remove always throws.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import java.util.Iterator;

final class ArrayValueIterator implements Iterator {
	
	final ArrayValue array;
	int index;
	
	ArrayValueIterator(ArrayValue array) {
		this.array = array;
		this.index = 0;
	}
	
	@Override
	public final boolean hasNext() {
		
		return this.index < ((Object[]) array.getValue()).length;
		
	}
	
	@Override
	public final Object next() {
		
		return ((Object[]) array.getValue())[this.index++];
		
	}
	
	@Override
	public final void remove() {
		
		throw new UnsupportedOperationException();
		
	}
	
}
