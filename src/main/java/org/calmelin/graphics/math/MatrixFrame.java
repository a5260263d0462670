/*
 * Rotation animation between the rotation of a given matrix, held as a quaternion, and the
 * identity. Each onUpdate interpolates the two with slerp and exposes the result as a Matrix4.
 */
package org.calmelin.graphics.math;

import org.calmelin.graphics.animation.UpdateListener;

public final class MatrixFrame implements UpdateListener, MatrixProvider {

    private static final float[] IDENTITY = new float[16];

    private static final float[] ORIGIN = new float[4];

    /**
     * Rewrites the shared static IDENTITY and ORIGIN with the same values on every construction;
     * create relies on ORIGIN being filled before it copies it.
     */
    private MatrixFrame() {
        Matrix4.loadIdentity(IDENTITY);
        Quaternion.fromMatrix(ORIGIN, IDENTITY);
        Matrix4.loadIdentity(matrixData);
    }

    private final float[] position = new float[4],
            origin = new float[4],
            projected = new float[4],
            matrixData = new float[16];

    private final Matrix4 matrix = new Matrix4();

    public static MatrixFrame create(final float[] PROJECTION) {
        final MatrixFrame RESULT = new MatrixFrame();

        Quaternion.fromMatrix(RESULT.position, PROJECTION);

        System.arraycopy(ORIGIN, 0, RESULT.origin, 0, 4);

        final float[] inv = new float[16];
        Matrix4.invertMatrix(RESULT.matrixData, PROJECTION, inv);

        // Fills matrix with the fraction-0 pose, so getMatrix is valid right after create.
        RESULT.onUpdate(0, true);

        return RESULT;
    }

    private long version;

    @Override
    public final boolean onUpdate(final float FRACTION, final boolean CALCULATING_MODEL) {
        Quaternion.slerp(projected, position, origin, FRACTION);
        Quaternion.toMatrix(matrix.getMatrix(), projected);
        // The version is the fraction's float bits, e.g. 0 for 0f and 0x3F000000 for 0.5f, so
        // repeating a fraction does not trigger a Transform3d rebuild.
        version = Float.floatToIntBits(FRACTION);
        return true;
    }

    @Override
    public final Matrix4 getMatrix() {
        return matrix;
    }

    @Override
    public final long version() {
        return version;
    }
}
