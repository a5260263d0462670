/*
 * Hit target combining a fixed point, taken from the first three entries of apos, with a frame
 * built from amatrix. Position and version come from the point, and the matrix comes from the
 * frame. onUpdate reports a change when either part changed.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.graphics.math.Hit;
import org.calmelin.graphics.math.Matrix4;
import org.calmelin.graphics.math.MatrixFrame;
import org.calmelin.graphics.math.StaticPoint;
import org.calmelin.graphics.math.Vector4;

final class TransformedShape implements Hit {
    TransformedShape(float[] apos, float[] amatrix) {
        point = new StaticPoint(apos[0], apos[1], apos[2]);
        frame = MatrixFrame.create(amatrix);
    }

    private final StaticPoint point;
    private final MatrixFrame frame;

    @Override
    public final Vector4 getPosition() {
        return point.getPosition();
    }

    @Override
    public final boolean onUpdate(float f, boolean flag) {
        boolean flag1;
        if (!point.onUpdate(f, flag))
            flag1 = false;
        else
            flag1 = true;
        // Uses | rather than ||, so the frame is always updated even when the point already changed.
        return (frame.onUpdate(f, flag) | flag1);
    }

    @Override
    public final Matrix4 getMatrix() {
        return frame.getMatrix();
    }

    /**
     * Only the point's version is reported, so a change in the frame alone leaves this value
     * unchanged.
     */
    @Override
    public final long version() {
        return point.version();
    }
}
