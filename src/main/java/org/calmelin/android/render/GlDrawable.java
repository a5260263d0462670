/*
 * Base for objects drawn with GL vertex arrays. Its helpers load float data into buffers GL can
 * read and switch each client array on or off. Each setter turns its array off when given null, so
 * a subclass's draw can call the base draw to clear all state and then set only what it uses.
 * Subclasses supply attach, detach and getState.
 */
package org.calmelin.android.render;

import android.opengl.GLSurfaceView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.calmelin.graphics.math.Bounds;

public abstract class GlDrawable {
    static FloatBuffer createBuffer(float[] values) {
        // GL reads from direct storage in native byte order, at 4 bytes per float.
        ByteBuffer byteBuf = ByteBuffer.allocateDirect(values.length * 4);
        byteBuf.order(ByteOrder.nativeOrder());
        FloatBuffer fb = byteBuf.asFloatBuffer();
        // After put the position sits at the end, so it is rewound to 0 for GL to read from the
        // first value.
        fb.put(values);
        ((Buffer) fb).position(0);
        return fb;
    }

    static void setVertexPointer(GL10 gl, FloatBuffer buf) {
        if (buf == null) {
            gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
            return;
        }
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        // Three floats per vertex, tightly packed (stride 0).
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, buf);
    }

    /**
     * The texture is bound through draw before the coordinate pointer is set. A null buffer or
     * texture turns the capability off instead.
     */
    static void setTexCoordPointer(GL10 gl, FloatBuffer buf, TextureHolder tex) {
        if (buf == null || tex == null) {
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glDisable(GL10.GL_TEXTURE_2D);
            return;
        }
        tex.draw(gl);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buf);
    }

    static void setColorPointer(GL10 gl, FloatBuffer buf) {
        if (buf == null) {
            gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
            return;
        }
        gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
        // Four floats per colour in RGBA order, tightly packed.
        gl.glColorPointer(4, GL10.GL_FLOAT, 0, buf);
    }

    static void setNormalPointer(GL10 gl, FloatBuffer buf) {
        if (buf == null) {
            gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
            return;
        }
        gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
        gl.glNormalPointer(GL10.GL_FLOAT, 0, buf);
    }

    public void draw(GL10 gl) {
        setTexCoordPointer(gl, null, null);
        setColorPointer(gl, null);
        setNormalPointer(gl, null);
        setVertexPointer(gl, null);
    }

    public abstract void attach(GL10 gl, GLSurfaceView gLSurfaceView);

    public abstract Bounds getState();

    public abstract void detach(GL10 gl, GLSurfaceView gLSurfaceView);
}
