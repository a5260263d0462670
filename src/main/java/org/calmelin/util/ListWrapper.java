package org.calmelin.util;

import java.util.List;

/**
 * get delegates to the live list, so indices follow its current contents.
 */
public final class ListWrapper extends CollectionWrapper implements IndexedIterable {
    private final List list;

    public ListWrapper(List list1) {
        super(list1);
        this.list = list1;
    }

    @Override
    public final Object get(int index) {
        return list.get(index);
    }
}
