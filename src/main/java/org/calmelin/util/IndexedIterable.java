/*
 * A sized iterable that can also return an element by position.
 */
package org.calmelin.util;

public interface IndexedIterable extends SizedIterable {
    Object get(int i);
}
