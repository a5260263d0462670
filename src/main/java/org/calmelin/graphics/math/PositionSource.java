/*
 * Versioned supplier of a position that Transform3d adds to its translation.
 */
package org.calmelin.graphics.math;

public interface PositionSource extends Versioned {
    Vector4 getPosition();
}
