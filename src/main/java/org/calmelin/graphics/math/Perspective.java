/*
 * Projection whose matrix is rebuilt from fov, scale and the near and far clip values, once at
 * construction and again each time the scale changes.
 */
package org.calmelin.graphics.math;

public final class Perspective extends Projection {

    private double fov;

    private float scale;

    private void updateMatrix() {
        getProjectionMatrix().setPerspective(fov, scale, getNear(), getFar());
    }

    public Perspective(final float clip_near, final double FOV) {
        super(clip_near);
        fov = FOV;
        scale = 1;
        updateMatrix();
    }

    public final void setScale(final float SCALE) {
        scale = SCALE;
        updateMatrix();
    }
}
