/*
 * Walks an ObjectArray's items in order from index 0.
 */
package org.calmelin.util;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

final class ArrayIterator implements Iterator {
    final ObjectArray array;

    private final int length;

    private int index;

    ArrayIterator(ObjectArray array) {
        this.array = array;
        // The length is fixed here, so the walk covers the size at creation; a null item array
        // gives 0 and no elements.
        this.length = array.count();
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        return index < length;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return array.items[index++];
    }

    @Override
    public final void remove() {
        // Removal is not supported; this always throws.
        throw new ConcurrentModificationException();
    }
}
