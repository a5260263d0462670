/*
 * Camera node that maps between window coordinates and the scene. project runs a model point
 * through model.applyTransform, the inverted camera transform and the lens projection to plane
 * coordinates, and unprojectPoint runs that chain backwards. pickNode casts a ray between the
 * unprojected near and far points through each node the traverser visits from the root and keeps
 * the nearest hit. pickSegment adds the camera as a child of a Segment at its far end and asks a
 * HitTester for a Hit that then drives the camera's position and rotation. viewMatrix and
 * matrixStack are reused across calls, so each call overwrites their contents.
 */
package org.calmelin.graphics.math;

import org.calmelin.util.TaggedLog;

public final class Camera extends Model3d {

    private static final TaggedLog log = new TaggedLog("Camera3d");

    private final Matrix4 viewMatrix = new Matrix4();

    private final ModelTraverser matrixStack = new ModelTraverser(null);

    public Camera(final Projection lens) {
        this.lens = lens;
    }

    public Camera() {
        // Default lens: Perspective with near clip 1 and field of view Math.PI / 5.
        this(new Perspective(1, Math.PI / 5));
    }

    private static void logVector(final String id, final Transform3d transform) {
        log.debug(String.format("%s=(%s,%s,%s)", id, transform.getX(), transform.getY(), transform.getZ()));
    }

    private void unprojectPoint(final float[] result,
            final float x, final float y, final float z, final float width, final float height) {
        final Matrix4 modelviewProjectionInverse = new Matrix4();
        // Window coordinates to the -1..1 range: x 0 gives -1, width/2 gives 0, width gives 1; y
        // is mapped the same way with no flip.
        float[] point = new float[]{(2.0f * x / width) - 1.0f, (2.0f * y / height) - 1.0f, z, 1.0f};
        // The view is combined first and the projection second; the inverse of that product takes
        // clip space back to world space.
        applyView(modelviewProjectionInverse);
        applyProjection(modelviewProjectionInverse);

        modelviewProjectionInverse.invert();

        modelviewProjectionInverse.transformVec4InPlace(point);
        // Dividing by w undoes the perspective divide.
        point[0] = point[0] / point[3];
        point[1] = point[1] / point[3];
        point[2] = point[2] / point[3];

        System.arraycopy(point, 0, result, 0, 3);
        if(result.length > 3) {
            result[3] = 1;
        }
    }

    public final Hit pickSegment(final Segment target, final HitTester tester) {

        // orient rebuilds the target's transform from its ends; its sources are then cleared so
        // that transform stays fixed.
        target.orient();
        target.getTransform().setPositionSource(null);
        target.getTransform().setRotationSource(null);
        target.getTransform().clearScaleSource();

        // camera transform relative to the target
        final Transform3d src;

        if(tester != null) {
            src = new Transform3d();
            final Transform3d targetAxis = new Transform3d();

            // Each loop folds the node and then each ancestor into one transform, so src holds the
            // camera's world pose. This must run before the reset and addChild below change the
            // camera.
            for(Model3d parentFrame = target; parentFrame != null; parentFrame = parentFrame.getParent()) {
                targetAxis.inheritFrom(parentFrame.getTransform());
            }
            for(Model3d parentFrame = this; parentFrame != null; parentFrame = parentFrame.getParent()) {
                src.inheritFrom(parentFrame.getTransform());
            }
            // src now expresses the camera in the target's frame.
            src.relativeTo(targetAxis);
            logVector("src", src);
        } else {
            src = null;
        }

        // Places the camera at distance target.length() along the target's z axis and makes it the
        // target's child.
        getTransform().reset();
        getTransform().translateZ(target.length());
        target.addChild(this);
        final Hit hit;

        if(src == null || tester == null) {
            hit = null;
        } else {
            final Transform3d camera = getTransform();
            logVector("dst", camera);
            //relative position
            final float[] position = new float[]{
                src.getX() - camera.getX(),
                src.getY() - camera.getY(),
                src.getZ() - camera.getZ()
            };

            // getMatrix copies only rotation, so the two rotations are combined here while
            // position carries the offset.
            final Matrix4 dstMat4 = new Matrix4();
            camera.getMatrix(dstMat4.getMatrix());
            final Matrix4 srcMat4 = new Matrix4();
            src.getMatrix(srcMat4.getMatrix());

            dstMat4.invert();
            dstMat4.leftMultiply(srcMat4.getMatrix());
            hit = tester.hit(position, dstMat4.getMatrix());
        }

        // hit is both PositionSource and MatrixProvider; a null hit clears both sources and leaves
        // the reset transform in place.
        getTransform().setPositionSource(hit);
        getTransform().setRotationSource(hit);

        return hit;
    }

    public final Model3d pickNode(final float x, final float y, final int width, final int height) {
        final float[] eye = new float[4], localFar = new float[4], near = new float[4], far = new float[4];
        final Matrix4 tempMat4 = new Matrix4();
        final float[] result = new float[3];

        // Depth 0 and 1 give the ray's world-space endpoints on the near and far planes.
        unprojectPoint(near, x, y, 0, width, height);
        unprojectPoint(far, x, y, 1, width, height);
        matrixStack.setRoot(getRoot());
        matrixStack.reset();

        Model3d resultNode = null;
        float resultDistance = -1;
        for(Model3d candidate = matrixStack.getCurrent(); candidate != null; candidate = matrixStack.advance()) {
            final Bounds boundings = candidate.getDrawable();
            if(boundings == null) {
                log.verbose("no bounding ["+candidate.getName()+"]");
            } else {
                //viewer coordinate -> local coordinate
                tempMat4.setValues(matrixStack.getCurrentMatrix().getMatrix());
                tempMat4.invert();
                tempMat4.transformVec4(eye, near);
                tempMat4.transformVec4(localFar, far);
                final boolean intersected = boundings.intersect(eye, localFar, result);
                if(!intersected) {
                    log.verbose("not intersected ["+candidate.getName()+"]");
                    continue;
                }
                //convert local coordinate -> viewer coordinate
                matrixStack.getCurrentMatrix().transformPoint(result);
                log.verbose("near: "+eye[0]+","+eye[1]+","+eye[2]);
                log.verbose("far : "+localFar[0]+","+localFar[1]+","+localFar[2]);
                log.verbose("intersect: "+result[0]+","+result[1]+","+result[2]);
                // Distance is measured from the near point in world space, so nodes in different
                // frames compare on one scale.
                result[0] = result[0] - near[0];
                result[1] = result[1] - near[1];
                result[2] = result[2] - near[2];
                float magnitude = Vector4.length(result);
                log.verbose("magnitude: "+magnitude+" ["+candidate.getName()+"]");

                // -1 means no hit yet; a strictly nearer hit replaces the best, and equal
                // distances keep the earlier node. Returns null when nothing is hit.
                if(resultDistance < 0 || resultDistance > magnitude) {
                    resultDistance = magnitude;
                    resultNode = candidate;
                }

                log.debug(String.format("intersect %s. distance=%s", candidate.getName(), resultDistance));
            }
        }
        return resultNode;
    }

    /**
     * Inverse of the camera's own transform, combined into base; reuses viewMatrix, so its
     * previous contents are lost.
     */
    public final void applyView(final Matrix4 base) {
        viewMatrix.reset();
        applyTransform(viewMatrix);
        viewMatrix.invert();
        base.leftMultiply(viewMatrix.getMatrix());
    }

    public final void project(final float[] coordOut,
            final Model3d model,
            final float[] src,
            final float PLANE_WIDTH,
            final float PLANE_HEIGHT) {
        final float srcX = src[0], srcY = src[1], srcZ = src[2];

        final Matrix4 resultMat4 = new Matrix4();

        float[] result = new float[]{srcX, srcY, srcZ, 1};
        model.applyTransform(resultMat4);

        //world -> camera
        applyView(resultMat4);
        applyProjection(resultMat4);

        resultMat4.transformVec4InPlace(result);

        // Plane mapping after the w divide: x/w of -1 gives 0, 0 gives PLANE_WIDTH/2 and 1 gives
        // PLANE_WIDTH. Depth is stored only when coordOut has a third slot.
        coordOut[0] = PLANE_WIDTH * (1 + (result[0] / result[3])) / 2;
        coordOut[1] = PLANE_HEIGHT * (1 + (result[1] / result[3])) / 2;
        if(coordOut.length >= 3) {
            coordOut[2] = result[2] / result[3];
        }
    }

    private final Projection lens;

    public final void applyProjection(final Matrix4 base) {
        // Without a lens, base is left unchanged; lens is null only when the constructor was given
        // null.
        if(lens != null) {
            base.leftMultiply(lens.getProjectionMatrix().getMatrix());
        }
    }

}
