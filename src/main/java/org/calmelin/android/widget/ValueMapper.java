package org.calmelin.android.widget;

/**
 * Maps range of value.
 */
public interface ValueMapper
{
    /**
     * Converts a cursor position to a value.
     *
     * @param v Cursor position.
     * @return Value.
     */
    float toValue(float v);

    /**
     * Converts a value to a cursor position.
     *
     * @param v Value.
     * @return Cursor position.
     */
    float toPosition(float v);
}
