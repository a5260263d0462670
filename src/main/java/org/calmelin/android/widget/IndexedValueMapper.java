/*
 * Maps a tick index to a value by taking the subclass's raw value and passing it through its
 * ValueMapper.
 */
package org.calmelin.android.widget;

public abstract class IndexedValueMapper implements TickSource {
    @Override
    public final float getValueAt(int index) {
        float virtual = valueAt(index);
        ValueMapper mapping = getMapping();
        return mapping.toValue(virtual);
    }

    protected abstract ValueMapper getMapping();

    protected abstract float valueAt(int index);
}
