/*
 * Builds and draws an open cylindrical band of triangles around the y axis for OpenGL ES 1.x
 * fixed-function rendering. The constructor fills the normal buffer with unit directions in the
 * x/z plane. buildSideVertices fills positions for a given radius and height span, and buildColors
 * fills RGBA colors whose alpha fades across that height. All three buffers share one vertex
 * order, six vertices per segment and ring, so entry n in each describes the same vertex. draw
 * binds the three buffers and issues one triangle-list call, and nothing is drawn until
 * buildSideVertices has run.
 */
package org.calmelin.android.render;

import android.opengl.GLSurfaceView;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.calmelin.graphics.math.Bounds;

public final class RingMesh extends GlDrawable {
    /**
     * Selects the mirrored layout: negated normals, reversed triangle winding and colors reordered
     * to match. The constructor sets it to false.
     */
    private final boolean inverted;
    /**
     * rings cuts the height into stacked bands and segments cuts the circle into steps; every
     * buffer is sized and indexed from these two counts.
     */
    private final int rings;
    private final int segments;
    /**
     * Each buffer holds vertexCount() entries in the same order: positions as 3 floats, normals as
     * 3 floats and colors as 4 floats. sideVertices and colors stay null until their build methods
     * run.
     */
    private FloatBuffer sideVertices, ringVertices, colors;

    public RingMesh() {
        inverted = false;
        segments = 50;
        rings = 1;
        int vertexCount = vertexCount();
        float[] vertices = new float[vertexCount * 3];
        // unit circle directions in the x/z plane, used as normals
        for (int r = 0; r < rings; r++) {
            for (int s = 0; s < segments; s++) {
                // Angles of the segment's two edges. With 50 segments each step is 2π/50, about
                // 7.2 degrees, and the last segment ends at 2π so the band closes.
                final double angle0 = s * 2 * Math.PI / segments;
                final double angle1 = (s + 1) * 2 * Math.PI / segments;
                final float a, b, c, d;

                a = (float) Math.cos(angle0);
                b = (float) Math.cos(angle1);
                c = (float) Math.sin(angle0);
                d = (float) Math.sin(angle1);

                // Each segment holds 6 vertices of 3 floats, so it starts 18 floats after the
                // previous one; ring r, segment s starts at (r*segments+s)*18.
                final int offset = (r * segments + s) * 18;
                int index = offset;
                // Negated directions pair with the inverted side vertices, which list the same
                // corners in reversed order, so normal n still belongs to position n.
                if (inverted) {
                    // triangle 1
                    vertices[index++] = -b;
                    vertices[index++] = 0;
                    vertices[index++] = -d;

                    vertices[index++] = -b;
                    vertices[index++] = 0;
                    vertices[index++] = -d;

                    vertices[index++] = -a;
                    vertices[index++] = 0;
                    vertices[index++] = -c;

                    // triangle 2
                    vertices[index++] = -a;
                    vertices[index++] = 0;
                    vertices[index++] = -c;

                    vertices[index++] = -a;
                    vertices[index++] = 0;
                    vertices[index++] = -c;

                    vertices[index++] = -b;
                    vertices[index++] = 0;
                    vertices[index++] = -d;
                } else {
                    // triangle 1
                    vertices[index++] = a;
                    vertices[index++] = 0;
                    vertices[index++] = c;

                    vertices[index++] = b;
                    vertices[index++] = 0;
                    vertices[index++] = d;

                    vertices[index++] = b;
                    vertices[index++] = 0;
                    vertices[index++] = d;

                    // triangle 2
                    vertices[index++] = b;
                    vertices[index++] = 0;
                    vertices[index++] = d;

                    vertices[index++] = a;
                    vertices[index++] = 0;
                    vertices[index++] = c;

                    vertices[index++] = a;
                    vertices[index++] = 0;
                    vertices[index++] = c;
                }

            }
        }

        // Normals depend only on the angles, so they are built once here while positions can be
        // rebuilt with other radii or heights.
        ringVertices = createBuffer(vertices);
    }

    private final int vertexCount() {
        // Two triangles per segment and ring; 50 segments and 1 ring give 300 vertices.
        return segments * rings * 6;
    }

    /**
     * RGB is fixed at 0, 0.6, 0.3, and alpha runs from 0.2 at the height0_ edge down to 0 at the
     * height1_ edge, split evenly among the rings.
     */
    public final void buildColors() {
        int vertexCount = vertexCount();
        int itemCount = 4;
        float[] colors0 = new float[vertexCount * itemCount];
        // per-vertex RGBA; the alpha differs between the lower and upper edge of each ring
        if (inverted) {
            for (int r = 0; r < rings; r++) {
                for (int s = 0; s < segments; s++) {
                    for (int i = 0; i < 6; i++) {
                        // Four floats per vertex and six vertices per segment, so vertex i of ring
                        // r, segment s starts at ((r*segments+s)*6+i)*4.
                        int offset = (r * segments + s) * 6 * itemCount + i * itemCount;
                        float ratio = 0.0f;
                        {
                            float height = 0.2f;
                            // ring0H is the alpha on a ring's height1_ side and ring1H the alpha
                            // on its height0_ side. With 3 rings, ring 1 gets 0.0667 and 0.1333,
                            // and ring r's ring0H equals ring r+1's ring1H, so alpha is continuous
                            // across rings; with 1 ring the values are 0 and 0.2.
                            float ring0H = (rings - (r + 1)) * height / rings;
                            float ring1H = (rings - (r + 0)) * height / rings;
                            // Inverted vertex order is b_h, b_h1, a_h1, a_h1, a_h, b_h, so
                            // vertices 0, 4 and 5 lie at height0_ and take ring1H.
                            if (i == 0) {
                                ratio = ring1H;
                            } else if (i == 1) {
                                ratio = ring0H;
                            } else if (i == 2) {
                                ratio = ring0H;
                            } else if (i == 3) {
                                ratio = ring0H;
                            } else if (i == 4 || i == 5) {
                                ratio = ring1H;
                            }
                        }
                        int index = offset;
                        colors0[index++] = 0.0f;
                        colors0[index++] = 0.6f;
                        colors0[index++] = 0.3f;
                        colors0[index++] = ratio;
                    }
                }
            }
        } else {
            for (int r = 0; r < rings; r++) {
                for (int s = 0; s < segments; s++) {
                    for (int i = 0; i < 6; i++) {
                        int offset = (r * segments + s) * 6 * 4 + i * 4;
                        float ratio = 0.0f;
                        {
                            float height = 0.2f;
                            float ring0H = (rings - (r + 1)) * height / rings;
                            float ring1H = (rings - (r + 0)) * height / rings;
                            // Vertex order here is a_h1, b_h1, b_h, b_h, a_h, a_h1, so vertices 2
                            // to 4 lie at height0_ and take ring1H.
                            if (i == 0) {
                                ratio = ring0H;
                            } else if (i == 1) {
                                ratio = ring0H;
                            } else if (i == 2) {
                                ratio = ring1H;
                            } else if (i == 3) {
                                ratio = ring1H;
                            } else if (i == 4) {
                                ratio = ring1H;
                            } else if (i == 5) {
                                ratio = ring0H;
                            }
                        }
                        int index = offset;
                        colors0[index++] = 0.0f;
                        colors0[index++] = 0.6f;
                        colors0[index++] = 0.3f;
                        colors0[index++] = ratio;
                    }
                }
            }
        }


        colors = createBuffer(colors0);
    }

    /**
     * rx is the radius, and the span from height0_ to height1_ is cut into rings equal bands. With
     * height0_ 0, height1_ 1 and 1 ring, h is 0 and h1 is 1; if height1_ is below height0_ the
     * bands run downward.
     */
    public final void buildSideVertices(float rx, float height0_, float height1_) {
        int vertexCount = vertexCount();
        float[] vertices = new float[vertexCount * 3];
        for (int r = 0; r < rings; r++) {
            final float h, h0, h1;
            // h is each band's height0_ side and h1 its height1_ side, so neighbouring bands share
            // an edge height.
            h1 = height0_ + (r + 1) * (height1_ - height0_) / rings;
            h = height0_ + (r + 0) * (height1_ - height0_) / rings;
            for (int s = 0; s < segments; s++) {
                final int offset = (r * segments + s) * 18;
                int index = offset;
                final double angle0 = s * 2 * Math.PI / segments;
                final double angle1 = (s + 1) * 2 * Math.PI / segments;
                final float a, b, c, d;

                a = (float) Math.cos(angle0);
                b = (float) Math.cos(angle1);
                c = (float) Math.sin(angle0);
                d = (float) Math.sin(angle1);

                final float ax = rx * a;
                final float bx = rx * b;
                final float cx = rx * c;
                final float dx = rx * d;
                // Reversing each triangle's corner order flips which way it faces relative to the
                // branch below.
                if (inverted) {
                    // triangle 1
                    vertices[index++] = bx;
                    vertices[index++] = h;
                    vertices[index++] = dx;

                    vertices[index++] = bx;
                    vertices[index++] = h1;
                    vertices[index++] = dx;

                    vertices[index++] = ax;
                    vertices[index++] = h1;
                    vertices[index++] = cx;

                    // triangle 2
                    vertices[index++] = ax;
                    vertices[index++] = h1;
                    vertices[index++] = cx;

                    vertices[index++] = ax;
                    vertices[index++] = h;
                    vertices[index++] = cx;

                    vertices[index++] = bx;
                    vertices[index++] = h;
                    vertices[index++] = dx;
                } else {
                    // triangle 1
                    vertices[index++] = ax;
                    vertices[index++] = h1;
                    vertices[index++] = cx;

                    vertices[index++] = bx;
                    vertices[index++] = h1;
                    vertices[index++] = dx;

                    vertices[index++] = bx;
                    vertices[index++] = h;
                    vertices[index++] = dx;

                    // triangle 2
                    vertices[index++] = bx;
                    vertices[index++] = h;
                    vertices[index++] = dx;

                    vertices[index++] = ax;
                    vertices[index++] = h;
                    vertices[index++] = cx;

                    vertices[index++] = ax;
                    vertices[index++] = h1;
                    vertices[index++] = cx;
                }
            }
        }

        // Replaces any earlier positions, and draw picks them up on its next call.
        sideVertices = createBuffer(vertices);
    }

    @Override
    public final void attach(GL10 gl, GLSurfaceView surface) {
    }

    @Override
    public final void draw(GL10 g) {
        super.draw(g);
        setColorPointer(g, colors);
        setNormalPointer(g, ringVertices);
        setVertexPointer(g, sideVertices);
        // Only the positions gate the draw; vertexCount() matches every buffer because all of them
        // were sized from it.
        if (sideVertices != null) {
            int glTriangles = GL10.GL_TRIANGLES;
            int vertexCount = vertexCount();
            int dataOffset = 0;
            g.glDrawArrays(glTriangles, dataOffset, vertexCount);
        }
    }

    @Override
    public final void detach(GL10 gl, GLSurfaceView surface) {
    }

    @Override
    public final Bounds getState() {
        return null;
    }
}
