/*
 * Wraps a collection's iterator so that hasNext and next pass straight through, while remove
 * always throws ConcurrentModificationException and leaves the collection unchanged.
 */
package org.calmelin.util;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

final class CollectionIterator implements Iterator {
    final CollectionWrapper wrapper;

    private final Iterator delegate;

    CollectionIterator(CollectionWrapper wrapper, Iterator delegate) {
        this.wrapper = wrapper;
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        return delegate.next();
    }

    @Override
    public final void remove() {
        throw new ConcurrentModificationException();
    }
}
