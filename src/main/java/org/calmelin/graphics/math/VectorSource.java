/*
 * Versioned supplier of a vector that Transform3d multiplies into scale.
 */
package org.calmelin.graphics.math;

public interface VectorSource extends Versioned {
    Vector4 getVector();
}
