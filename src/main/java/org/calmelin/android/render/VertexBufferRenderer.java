/*
 * Draws a fixed triangle list, such as the one TorusMeshBuilder produces, from color, normal and
 * position buffers handed over at construction.
 */
package org.calmelin.android.render;

import android.opengl.GLSurfaceView;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.calmelin.graphics.math.Bounds;

/**
 * Drawable for prepared triangle vertex, normal and color buffers.
 */
public final class VertexBufferRenderer extends GlDrawable {
    private final int vertexCount;
    private final FloatBuffer vertices;
    private final FloatBuffer normals;
    private final FloatBuffer colors;

    VertexBufferRenderer(final int count,
            final FloatBuffer v, final FloatBuffer n, final FloatBuffer t) {
        super();
        vertexCount = count;
        vertices = v;
        normals = n;
        colors = t;
    }

    @Override
    public final void draw(final GL10 gl2) {
        super.draw(gl2);
        setColorPointer(gl2, colors);
        setNormalPointer(gl2, normals);
        setVertexPointer(gl2, vertices);
        // GL_TRIANGLES reads vertexCount vertices as consecutive triples; the builder passes six
        // per segment, two triangles.
        gl2.glDrawArrays(GL10.GL_TRIANGLES, 0, vertexCount);
    }

    /**
     * No bounds are provided for this drawable.
     */
    @Override
    public final Bounds getState() {
        return null;
    }

    /**
     * The buffers are held by this object, so attach and detach do nothing.
     */
    @Override
    public final void attach(final GL10 gl2, final GLSurfaceView v) {}

    @Override
    public final void detach(final GL10 gl2, final GLSurfaceView v) {}
}
