/*
 * An Iterable that also reports how many elements it holds.
 */
package org.calmelin.util;

import java.util.Iterator;

public interface SizedIterable extends Iterable {
    int size();

    @Override
    Iterator iterator();
}
