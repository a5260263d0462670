/*
 * Wraps an object array, which may be null, as an indexed sized iterable; a null array counts as
 * size 0.
 */
package org.calmelin.util;

import java.util.Iterator;

public class ObjectArray implements IndexedIterable {
    final Object[] items;

    public ObjectArray(Object[] items) {
        // Stores the array itself, so later changes made outside show through.
        this.items = items;
    }

    public static ObjectArray of(Object[] array) {
        return new ObjectArray(array);
    }

    @Override
    public final int size() {
        return items != null ? items.length : 0;
    }

    public final int indexOf(Object obj) {
        int i = size();
        for (int j = 0; j < i; j++) {
            Object item = items[j];
            // Matches null items by identity and others by equals, returning the first match or
            // -1.
            if ((obj == null) ? item == null : obj.equals(item)) {
                return j;
            }
        }
        return -1;
    }

    @Override
    public final Object get(int index) {
        return items[index];
    }

    public final int count() {
        return size();
    }

    @Override
    public Iterator iterator() {
        return new ArrayIterator(this);
    }
}
