/*
 * Local transform of a node: scale, rotation and translation, each optionally combined with a live
 * source, folded into a cached Matrix4 in that order. Setters only change the parts and set dirty.
 * computeMatrix rebuilds the matrix when dirty is set or when any source reports a version
 * different from the one last seen. inheritFrom folds a parent transform into this one and
 * relativeTo removes one, which pickSegment uses to express one node's world pose in another's
 * frame.
 */
package org.calmelin.graphics.math;

import org.calmelin.util.TaggedLog;

public final class Transform3d {

    private static final TaggedLog log = new TaggedLog("Coord3d");

    public Transform3d() {}

    private PositionSource positionSource;

    /**
     * Version of positionSource when the matrix was last built; a null source counts as version 0.
     */
    private long positionVersion;

    /**
     * Passing null removes the source; dirty forces a rebuild even if the versions match.
     */
    public final void setPositionSource(final PositionSource SOURCE) {
        positionSource = SOURCE;
        dirty = true;
    }

    private MatrixProvider rotationSource;

    private long rotationVersion;

    public final void setRotationSource(final MatrixProvider SOURCE) {
        rotationSource = SOURCE;
        dirty = true;
    }

    private VectorSource scaleSource;

    private long scaleVersion;

    public final void clearScaleSource() {
        scaleSource = null;
        dirty = true;
    }

    private final Vector4 translation = new Vector4(0, 0, 0);

    /**
     * Sets rather than adds: calling translateY(5) twice leaves y at 5.
     */
    public final void translateY(final float Y) {
        translation.values[1] = Y;
        dirty = true;
    }

    public final void translateZ(final float Z) {
        translation.values[2] = Z;
        dirty = true;
    }

    public final void translate(final float X, final float Y, final float Z) {
        translation.values[0] = X;
        translation.values[1] = Y;
        translation.values[2] = Z;
        dirty = true;
    }

    public final float getX() {
        return translation.values[0];
    }

    public final float getY() {
        return translation.values[1];
    }

    public final float getZ() {
        return translation.values[2];
    }

    private final Vector4 scaleVector = new Vector4(1, 1, 1);

    public final void setScale(final float X, final float Y, final float Z) {
        scaleVector.values[0] = X;
        scaleVector.values[1] = Y;
        scaleVector.values[2] = Z;
        dirty = true;
    }

    public final void setScaleUniform(final float SCALE) {
        setScale(SCALE, SCALE, SCALE);
    }

    private final Matrix4 rotation = new Matrix4();

    public final void rotate(final double degree, final float x, final float y) {
        rotation.rotateY(degree, x, y);
        dirty = true;
    }

    public final void rotateAxis(final double radian, final float x, final float y, final float z) {
        rotation.rotate(radian, x, y, z);
        dirty = true;
    }

    /**
     * Clears all three sources, zeroes translation, sets scale to one and passes angle 0 to
     * rotate.
     */
    public final void reset() {
        setPositionSource(null);
        setRotationSource(null);
        clearScaleSource();

        translate(0, 0, 0);
        rotate(0, 1, 1);
        setScale(1, 1, 1);
    }

    /**
     * Wraps this transform in COORD's frame: scale by COORD's scale, rotate by its rotation and
     * rotation source, then add its translation and position source, the same order computeMatrix
     * uses. Example with identity rotations: translation (1,0,0) inside a parent with scale 2 and
     * translation (0,5,0) becomes (2,5,0).
     */
    public final void inheritFrom(final Transform3d COORD) {
        dirty = true;

        final Vector4 scale = COORD.scaleSource == null ? null : COORD.scaleSource.getVector();
        final Vector4 position = COORD.positionSource == null ? null : COORD.positionSource.getPosition();
        final Matrix4 rotation = COORD.rotationSource == null ? null : COORD.rotationSource.getMatrix();

        final float sx = COORD.scaleVector.values[0],
                sy = COORD.scaleVector.values[1],
                sz = COORD.scaleVector.values[2];

        final float x, y, z;
        if(scale == null) {
            x = sx;
            y = sy;
            z = sz;
        } else {
            x = sx * scale.values[0];
            y = sy * scale.values[1];
            z = sz * scale.values[2];
        }

        // Scaling comes first so the translation below is expressed at the parent's scale.
        scaleVector.values[0] *= x;
        scaleVector.values[1] *= y;
        scaleVector.values[2] *= z;

        dirty = true;
        translation.values[0] *= x;
        translation.values[1] *= y;
        translation.values[2] *= z;
        COORD.rotation.transformVec4InPlace(translation.values);
        if(rotation != null) {
            rotation.transformVec4InPlace(translation.values);
        }

        float tx, ty, tz;
        if(position == null) {
            tx = COORD.translation.values[0];
            ty = COORD.translation.values[1];
            tz = COORD.translation.values[2];
        } else {
            tx = COORD.translation.values[0] + position.values[0];
            ty = COORD.translation.values[1] + position.values[1];
            tz = COORD.translation.values[2] + position.values[2];
        }

        translation.values[0] += tx;
        translation.values[1] += ty;
        translation.values[2] += tz;

        // COORD's rotation is combined in, then its source rotation; calling this from the node up
        // to the root builds the world pose.
        this.rotation.leftMultiply(COORD.rotation.getMatrix());
        if(rotation != null) {
            this.rotation.leftMultiply(rotation.getMatrix());
        }
    }

    /**
     * Undoes inheritFrom for COORD: subtract its translation, rotate by the inverse of its
     * combined rotation, then divide by its scale. The inheritFrom example, (2,5,0) against
     * translation (0,5,0) and scale 2, gives back (1,0,0). A zero scale component yields infinite
     * or NaN values, since float division does not throw.
     */
    public final void relativeTo(final Transform3d COORD) {
        dirty = true;

        final Vector4 position = COORD.positionSource == null ? null : COORD.positionSource.getPosition();
        final Matrix4 rotation = COORD.rotationSource == null ? null : COORD.rotationSource.getMatrix();
        final Vector4 scale = COORD.scaleSource == null ? null : COORD.scaleSource.getVector();

        final Matrix4 temp = new Matrix4();
        // Combined rotation of COORD and its source, inverted so it can be combined into this
        // rotation and applied to the offset.
        temp.set(COORD.rotation);
        if(rotation != null) {
            temp.leftMultiply(rotation.getMatrix());
        }
        temp.invert();

        this.rotation.leftMultiply(temp.getMatrix());

        float x, y, z;
        if(position == null) {
            x = COORD.translation.values[0];
            y = COORD.translation.values[1];
            z = COORD.translation.values[2];
        } else {
            x = COORD.translation.values[0] + position.values[0];
            y = COORD.translation.values[1] + position.values[1];
            z = COORD.translation.values[2] + position.values[2];
        }

        this.translation.values[0] -= x;
        this.translation.values[1] -= y;
        this.translation.values[2] -= z;
        temp.transformVec4InPlace(this.translation.values);

        float sx = COORD.scaleVector.values[0],
                sy = COORD.scaleVector.values[1],
                sz = COORD.scaleVector.values[2];

        if(scale == null) {
            x = sx;
            y = sy;
            z = sz;
        } else {
            x = sx * scale.values[0];
            y = sy * scale.values[1];
            z = sz * scale.values[2];
        }

        this.translation.values[0] /= x;
        this.translation.values[1] /= y;
        this.translation.values[2] /= z;

        this.scaleVector.values[0] /= x;
        this.scaleVector.values[1] /= y;
        this.scaleVector.values[2] /= z;
    }

    private final Matrix4 matrix = new Matrix4();

    private boolean dirty = true;

    private Matrix4 computeMatrix() {
        // A missing source counts as version 0.
        long positionV = positionSource == null ? 0 : positionSource.version();
        long rotationV = rotationSource == null ? 0 : rotationSource.version();
        long scaleV = scaleSource == null ? 0 : scaleSource.version();

        // The matrix is rebuilt only when a setter marked it dirty or a source's version moved,
        // e.g. a StaticPoint updated to a new fraction.
        if(dirty || positionV != positionVersion || rotationV != rotationVersion || scaleV != scaleVersion) {
            dirty = false;
            positionVersion = positionV;
            rotationVersion = rotationV;
            scaleVersion = scaleV;
            matrix.reset();

            final Vector4 scale = scaleSource == null ? null : scaleSource.getVector();
            final Vector4 position = this.positionSource == null ? null : this.positionSource.getPosition();
            final Matrix4 rotation = rotationSource == null ? null : rotationSource.getMatrix();

            float sx = this.scaleVector.values[0],
                    sy = this.scaleVector.values[1],
                    sz = this.scaleVector.values[2];

            if(scale != null) {
                sx *= scale.values[0];
                sy *= scale.values[1];
                sz *= scale.values[2];
            }

            // Scale first, then rotation, then source rotation, then translation plus source
            // position.
            matrix.scale(sx, sy, sz);
            matrix.leftMultiply(this.rotation.getMatrix());
            if(rotation != null) {
                matrix.leftMultiply(rotation.getMatrix());
            }

            float tx = this.translation.values[0],
                    ty = this.translation.values[1],
                    tz = this.translation.values[2];

            if(position != null) {
                tx += position.values[0];
                ty += position.values[1];
                tz += position.values[2];
            }

            matrix.translate(tx, ty, tz);
        }

        return matrix;
    }

    /**
     * applyTo combines via leftMultiply and applyLocalTo via rightMultiply, so the two differ only
     * in the side of the multiplication.
     */
    public final void applyTo(final Matrix4 base) {
        base.leftMultiply(computeMatrix().getMatrix());
    }

    public final void applyLocalTo(final Matrix4 base) {
        base.rightMultiply(computeMatrix().getMatrix());
    }

    /**
     * Despite the name, copies the whole cached matrix into src, which needs room for it.
     */
    public final void transformPoint(final float[] src) {
        computeMatrix().copyTo(src);
    }

    /**
     * Copies only the 16 values of the local rotation; scale, translation and all sources are left
     * out.
     */
    public final void getMatrix(final float[] out) {
        for(int i = 0; i < 16; i++) {
            out[i] = rotation.getMatrix()[i];
        }
    }

}
