/*
 * Position source that moves linearly from start toward end by the onUpdate fraction. end is
 * always the origin, so fraction 0 gives start and fraction 1 gives (0,0,0).
 */
package org.calmelin.graphics.math;

import org.calmelin.graphics.animation.UpdateListener;

public final class StaticPoint implements UpdateListener, PositionSource {

    public StaticPoint() {
        this(0, 0, 0);
    }

    public StaticPoint(final float X, final float Y, final float Z) {
        start[0] = X;
        start[1] = Y;
        start[2] = Z;

        end[0] = 0;
        end[1] = 0;
        end[2] = 0;

        onUpdate(0, true);
    }

    private final Vector4 position = new Vector4(0, 0, 0);

    @Override
    public final Vector4 getPosition() {
        return position;
    }

    private final float[] start = new float[3], end = new float[3];

    @Override
    public final boolean onUpdate(final float i, final boolean requestRender) {

        for(int dof = 0; dof < 3; dof++) {
            // Example: start (2,4,6) at i 0.5 gives (1,2,3). The fields are initialised before the
            // constructor body calls this method.
            position.values[dof] = start[dof] + (end[dof] - start[dof]) * i;
        }

        version = Float.floatToIntBits(i);
        return true;
    }

    private long version;

    @Override
    public final long version() {
        return version;
    }

}
