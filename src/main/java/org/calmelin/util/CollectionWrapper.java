/*
 * Exposes any Collection as a SizedIterable: size comes from the collection, and iteration goes
 * through an iterator that refuses removal.
 */
package org.calmelin.util;

import java.util.Collection;
import java.util.Iterator;

public class CollectionWrapper implements SizedIterable {
    private final Collection collection;

    public CollectionWrapper(Collection collection) {
        this.collection = collection;
    }

    @Override
    public final int size() {
        return collection.size();
    }

    @Override
    public Iterator iterator() {
        return new CollectionIterator(this, collection.iterator());
    }
}
