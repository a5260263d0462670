/*
 * Builds a flat ring in the XZ plane as GL triangles and draws it with per-vertex colours and
 * normals. The constructor fills the normals, buildVertices fills the positions and buildColors
 * fills the colours. draw first calls the base draw to turn every array off, then re-enables only
 * the arrays that have been built. Nothing is drawn until buildVertices has run, and without
 * buildColors the colour array stays disabled.
 */
package org.calmelin.android.render;

import android.opengl.GLSurfaceView;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.calmelin.graphics.math.Bounds;

public final class Disc extends GlDrawable {
    private FloatBuffer vertices;

    private FloatBuffer colors;

    private FloatBuffer normals;

    private FloatBuffer invertedNormals;

    /**
     * Always true, so draw always passes the upward normals.
     */
    private final boolean lit = true;

    /**
     * Each slice is one ring segment made of two triangles, or six vertices, so the ring has 300
     * vertices.
     */
    private final int slices = 50;

    public Disc() {
        int numVertics = this.slices * 6;
        float[] normalArray = new float[numVertics * 3];
        float[] invertedNormalArray = new float[numVertics * 3];
        for (int j = 0; j < this.slices; j++) {
            // Each slice takes 6 vertices of 3 floats, which is 18 floats, the same layout that
            // buildVertices writes.
            int offset = j * 3 * 6;
            for (int i = 0; i < 6; i++) {
                normalArray[(i * 3) + offset + 0] = 0.0f;
                // The upward normal (0, 1, 0) is for the ring's top face; the inverted set points
                // down.
                normalArray[(i * 3) + offset + 1] = 1.0f;
                normalArray[(i * 3) + offset + 2] = 0.0f;
                invertedNormalArray[(i * 3) + offset + 0] = 0.0f;
                invertedNormalArray[(i * 3) + offset + 1] = -1.0f;
                invertedNormalArray[(i * 3) + offset + 2] = 0.0f;
            }
        }
        this.normals = GlDrawable.createBuffer(normalArray);
        this.invertedNormals = GlDrawable.createBuffer(invertedNormalArray);
    }

    public final void buildColors() {
        // Four floats per vertex, 1200 in all.
        float[] colorArray = new float[this.slices * 6 * 4];
        int cIndex = 0;
        for (int j = 0; j < this.slices; j++) {
            for (int i = 0; i < 6; i++) {
                // The index steps write RGBA (0, 0.6, 0.3, 0.2) for every vertex: indices 0 to 3
                // on the first pass, 4 to 7 on the next.
                int cIndex2 = cIndex + 1;
                colorArray[cIndex] = 0.0f;
                cIndex = cIndex2 + 1;
                colorArray[cIndex2] = 0.6f;
                int cIndex3 = cIndex + 1;
                colorArray[cIndex] = 0.3f;
                colorArray[cIndex3] = 0.2f;
                cIndex = cIndex3 + 1;
            }
        }
        this.colors = GlDrawable.createBuffer(colorArray);
    }

    public final void buildVertices(float majorRadius, float minorRadius, float y) {
        float[] vertexArray = new float[this.slices * 6 * 3];
        for (int j = 0; j < this.slices; j++) {
            int index = j * 3 * 6;
            // Slice j spans the angles 2πj/50 to 2π(j+1)/50; for j = 0 that is 0 to about 0.1257
            // radians.
            double startAngle = (((((double) j) * 2.0d) * 3.141592653589793d) / ((double) this.slices));
            double endAngle = (((((double) (j + 1)) * 2.0d) * 3.141592653589793d) / ((double) this.slices));
            // Points 1 and 2 lie on the major radius and points 3 and 4 on the minor one. With
            // major radius 1 and j = 0, point 1 is (1, y, 0).
            float x1 = (float) (((double) majorRadius) * Math.cos(startAngle));
            float x2 = (float) (((double) majorRadius) * Math.cos(endAngle));
            float x3 = (float) (((double) minorRadius) * Math.cos(endAngle));
            float x4 = (float) (((double) minorRadius) * Math.cos(startAngle));
            float z1 = (float) (((double) majorRadius) * Math.sin(startAngle));
            float z2 = (float) (((double) majorRadius) * Math.sin(endAngle));
            float z3 = (float) (((double) minorRadius) * Math.sin(endAngle));
            float z4 = (float) (((double) minorRadius) * Math.sin(startAngle));
            // Writes triangle (1, 2, 3) and then (3, 4, 1). The two triangles share the diagonal
            // from point 1 to point 3 and together cover the segment between the two radii.
            int i = index + 1;
            vertexArray[index] = x1;
            int i2 = i + 1;
            vertexArray[i] = y;
            int i3 = i2 + 1;
            vertexArray[i2] = z1;
            int i4 = i3 + 1;
            vertexArray[i3] = x2;
            int i5 = i4 + 1;
            vertexArray[i4] = y;
            int i6 = i5 + 1;
            vertexArray[i5] = z2;
            int i7 = i6 + 1;
            vertexArray[i6] = x3;
            int i8 = i7 + 1;
            vertexArray[i7] = y;
            int i9 = i8 + 1;
            vertexArray[i8] = z3;
            int i10 = i9 + 1;
            vertexArray[i9] = x3;
            int i11 = i10 + 1;
            vertexArray[i10] = y;
            int i12 = i11 + 1;
            vertexArray[i11] = z3;
            int i13 = i12 + 1;
            vertexArray[i12] = x4;
            int i14 = i13 + 1;
            vertexArray[i13] = y;
            int i15 = i14 + 1;
            vertexArray[i14] = z4;
            int i16 = i15 + 1;
            vertexArray[i15] = x1;
            vertexArray[i16] = y;
            vertexArray[i16 + 1] = z1;
        }
        this.vertices = GlDrawable.createBuffer(vertexArray);
    }

    @Override
    public final void draw(GL10 gl) {
        super.draw(gl);
        GlDrawable.setColorPointer(gl, this.colors);
        GlDrawable.setNormalPointer(gl, this.lit ? this.normals : this.invertedNormals);
        GlDrawable.setVertexPointer(gl, this.vertices);
        // The count is slices times 6, which matches the 900 floats built by buildVertices.
        if (this.vertices != null) {
            gl.glDrawArrays(GL10.GL_TRIANGLES, 0, this.slices * 6);
        }
    }

    @Override
    public final void attach(GL10 gl, GLSurfaceView view) {
    }

    @Override
    public final void detach(GL10 gl, GLSurfaceView view) {
    }

    @Override
    public final Bounds getState() {
        return null;
    }
}
