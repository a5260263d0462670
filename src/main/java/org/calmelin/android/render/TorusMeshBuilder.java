/*
 * Builds a ring-shaped band of triangles, lying in the XZ plane when the offset is zero, whose
 * alpha fades from the inner edge outward, and wraps it in a VertexBufferRenderer. Most setters
 * store fixed presets, and all of them return this for chaining. build reads the fields,
 * computePoint gives an inner and an outer point per angle step, and computeNormal gives one
 * normal per triangle.
 */
package org.calmelin.android.render;

import java.nio.FloatBuffer;

public final class TorusMeshBuilder {
    /**
     * Held alpha first: build reads alpha from index 0 and red, green, blue from indices 1 to 3.
     */
    final float[] color = new float[4];
    final float[] offset = new float[3];
    /**
     * Stays 0 until setDefaultSegments is called; build then returns a renderer with no vertices.
     */
    int segments;
    float ringRadius, tubeRadius;
    float normalScale;

    private FloatBuffer positions;
    private FloatBuffer normals;
    private FloatBuffer colors;

    /**
     * Writes the inner point to dest[0..2] and the outer point to dest[3..5] for angle
     * 2*PI*i/segments. The inner point is on the tubeRadius circle plus the offset; the outer one
     * lies nScale further toward the ringRadius point, which is not offset. The presets with zero
     * offset give (0, 0, 0.1) and (0, 0, 3.1) at i = 0.
     */
    private void computePoint(final int i,
            final float nScale, final float rRadius, final float tRadius,
            final float dx, final float dy, final float dz,
            final double[] dest) {
        final double angle = 2 * Math.PI *
                (((double) i / (double) segments));
        final double sin = Math.sin(angle);
        final double cos = Math.cos(angle);
        // X, Y, Z vertex position
        double vtx = tRadius * sin;
        double vty = 0;
        double vtz = tRadius * cos;
        vtx += dx;
        vty += dy;
        vtz += dz;
        // X, Y, Z point on the ring
        double vnx = sin * rRadius;
        double vny = 0;
        double vnz = cos * rRadius;
        // direction from the vertex towards the ring point
        vnx -= vtx;
        vny -= vty;
        vnz -= vtz;
        // Normalize normal vector and scale.
        final double norm = Math.sqrt(vnx * vnx + vny * vny + vnz * vnz);
        vnx = vnx * nScale / norm;
        vny = vny * nScale / norm;
        vnz = vnz * nScale / norm;
        // Offset normal vector.
        vnx += vtx;
        vny += vty;
        vnz += vtz;
        dest[0] = vtx;
        dest[1] = vty;
        dest[2] = vtz;
        dest[3] = vnx;
        dest[4] = vny;
        dest[5] = vnz;
    }

    /**
     * Stores the cross product (vd2 - vs) x (vd1 - vs) at dest[sd], unnormalized, so its length is
     * twice the triangle's area.
     */
    private static void computeNormal(
            final double[] vs, final int sr,
            final double[] vd2, final int sd2,
            final double[] vd1, final int sd1,
            final float[] dest, final int sd) {
        final double x0 = vd2[sd2 + 0] - vs[sr + 0];
        final double y0 = vd2[sd2 + 1] - vs[sr + 1];
        final double z0 = vd2[sd2 + 2] - vs[sr + 2];
        final double x1 = vd1[sd1 + 0] - vs[sr + 0];
        final double y1 = vd1[sd1 + 1] - vs[sr + 1];
        final double z1 = vd1[sd1 + 2] - vs[sr + 2];
        dest[sd + 0] = (float) (y0 * z1 - z0 * y1);
        dest[sd + 1] = (float) (z0 * x1 - x0 * z1);
        dest[sd + 2] = (float) (x0 * y1 - y0 * x1);
    }

    public final VertexBufferRenderer build() {
        final float r = color[1];
        final float g = color[2];
        final float b = color[3];
        final float a = color[0];

        // color array.
        final float[] colors = new float[4 * (segments * 6)];
        for (int i = 0, n = segments * 6; i < n; i++) {
            colors[i * 4 + 0] = r;
            colors[i * 4 + 1] = g;
            colors[i * 4 + 2] = b;
        }
        // Vertices 0, 2 and 4 of a segment are inner points and get alpha a; vertices 1, 3 and 5
        // are outer points and get alpha 0.
        for (int i = 0, n = segments; i < n; i++) {
            {
                final float al = 1f * a;
                final float au = 0f * a;
                colors[i * 4 * 6 + 0 * 4 + 3] = al;
                colors[i * 4 * 6 + 1 * 4 + 3] = au;
                colors[i * 4 * 6 + 2 * 4 + 3] = al;
                colors[i * 4 * 6 + 3 * 4 + 3] = au;
                colors[i * 4 * 6 + 4 * 4 + 3] = al;
                colors[i * 4 * 6 + 5 * 4 + 3] = au;
            }
        }
        this.colors = VertexBufferRenderer.createBuffer(colors);

        final float nScale = normalScale;
        final float rRadius = ringRadius;
        final float tRadius = tubeRadius;
        final float dx = offset[0];
        final float dy = offset[1];
        final float dz = offset[2];
        // Eighteen floats per segment, two triangles of three xyz vertices; 40 segments give 720
        // floats here and 960 for colors.
        final float[] vertices = new float[segments * 6 * 3];
        final float[] normals = new float[segments * 6 * 3];
        double[] pts0 = new double[6];
        double[] pts1 = new double[6];

        // initialize
        computePoint(0,
                nScale, rRadius, tRadius, dx, dy, dz,
                pts0);
        // Step 0 is computed before the loop and each pass adds step i+1, then swaps arrays, so
        // every point is computed once; the last step has angle 2*PI and closes the ring on step
        // 0.
        for (int i = 0, n = segments; i < n; i++) {
            computePoint(i + 1,
                    nScale, rRadius, tRadius, dx, dy, dz,
                    pts1);

            // Triangle 1
            vertices[i * 18 + 0 + 0] = (float) pts0[0];
            vertices[i * 18 + 0 + 1] = (float) pts0[1];
            vertices[i * 18 + 0 + 2] = (float) pts0[2];
            vertices[i * 18 + 3 + 0] = (float) pts0[3];
            vertices[i * 18 + 3 + 1] = (float) pts0[4];
            vertices[i * 18 + 3 + 2] = (float) pts0[5];
            vertices[i * 18 + 6 + 0] = (float) pts1[0];
            vertices[i * 18 + 6 + 1] = (float) pts1[1];
            vertices[i * 18 + 6 + 2] = (float) pts1[2];
            // Triangle 2
            vertices[i * 18 + 9 + 0 + 0] = (float) pts1[3];
            vertices[i * 18 + 9 + 0 + 1] = (float) pts1[4];
            vertices[i * 18 + 9 + 0 + 2] = (float) pts1[5];
            vertices[i * 18 + 9 + 3 + 0] = (float) pts1[0];
            vertices[i * 18 + 9 + 3 + 1] = (float) pts1[1];
            vertices[i * 18 + 9 + 3 + 2] = (float) pts1[2];
            vertices[i * 18 + 9 + 6 + 0] = (float) pts0[3];
            vertices[i * 18 + 9 + 6 + 1] = (float) pts0[4];
            vertices[i * 18 + 9 + 6 + 2] = (float) pts0[5];

            // The normal is computed once and copied to the other two vertices, so each triangle
            // is flat-shaded.
            computeNormal(pts0, 0, pts0, 3, pts1, 0,
                    normals, i * 18 + 0);
            System.arraycopy(normals, i * 18 + 0,
                    normals, i * 18 + 0 + 3, 3);
            System.arraycopy(normals, i * 18 + 0,
                    normals, i * 18 + 0 + 6, 3);

            // Same winding as Triangle 1; with zero offset both normals point along +Y.
            computeNormal(pts1, 3, pts1, 0, pts0, 3,
                    normals, i * 18 + 9 + 0);
            System.arraycopy(normals, i * 18 + 9 + 0,
                    normals, i * 18 + 9 + 0 + 3, 3);
            System.arraycopy(normals, i * 18 + 9 + 0,
                    normals, i * 18 + 9 + 0 + 6, 3);

            // switch.
            double[] tmp = pts0;
            pts0 = pts1;
            pts1 = tmp;
        }

        this.positions = VertexBufferRenderer.createBuffer(vertices);
        this.normals = VertexBufferRenderer.createBuffer(normals);
        return new VertexBufferRenderer(segments * 6,
                this.positions, this.normals, this.colors);
    }

    public final TorusMeshBuilder setOffset(final float dx, final float dy,
            final float dz) {
        offset[0] = dx;
        offset[1] = dy;
        offset[2] = dz;
        return this;
    }

    public final TorusMeshBuilder setDefaultSegments() {
        segments = 40;
        return this;
    }
    
    /**
     * Alpha 0.2, red 0, green 0.6, blue 0.3, in build's alpha-first order.
     */
    public final TorusMeshBuilder setColor() {
        color[0] = 0.2f;
        color[1] = 0.0f;
        color[2] = 0.6f;
        color[3] = 0.3f;
        return this;
    }

    public final TorusMeshBuilder setNormalScale() {
        normalScale = 3;
        return this;
    }

    /**
     * Only sets the direction of the outer points: while it exceeds tubeRadius, the band spans
     * tubeRadius to tubeRadius + normalScale, 0.1 to 3.1 with these presets.
     */
    public final TorusMeshBuilder setRingRadius() {
        ringRadius = 3.6799998f;
        return this;
    }

    public final TorusMeshBuilder setTubeRadius() {
        tubeRadius = 0.1f;
        return this;
    }
}
