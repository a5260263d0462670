package org.calmelin.android.widget;

/**
 * The identity mapping: a cursor position is its value.
 */
public final class LinearMapping implements ValueMapper {
    @Override
    public final float toValue(float v) {
        return v;
    }

    @Override
    public final float toPosition(float v) {
        return v;
    }
}
