/*
 * Wraps a List as a sized iterable that also returns elements by index, passing get straight to
 * the list.
 */
package org.calmelin.util;

import java.util.List;

public final class ListWrapper extends CollectionWrapper implements IndexedIterable {
    private final List list;

    public ListWrapper(List list) {
        super(list);
        this.list = list;
    }

    @Override
    public final Object get(int index) {
        return list.get(index);
    }
}
