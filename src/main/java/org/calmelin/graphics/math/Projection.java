package org.calmelin.graphics.math;

/**
 * A camera lens: the projection matrix with its near and far clip planes. Subclasses fill the
 * matrix whenever their own parameters change.
 */
public abstract class Projection {

    /**
     * The far clip plane, in model units, for every lens.
     */
    private static final float FAR = 1000f;

    private final Matrix4 projectionMatrix = new Matrix4();

    private final float near;

    protected Projection(final float near) {
        this.near = near;
    }

    public final Matrix4 getProjectionMatrix() {
        return projectionMatrix;
    }

    public final float getNear() {
        return near;
    }

    public final float getFar() {
        return FAR;
    }
}
