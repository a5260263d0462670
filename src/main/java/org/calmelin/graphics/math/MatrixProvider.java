/*
 * Versioned supplier of a matrix, read by Transform3d as a rotation source.
 */
package org.calmelin.graphics.math;

public interface MatrixProvider extends Versioned {
    Matrix4 getMatrix();
}
