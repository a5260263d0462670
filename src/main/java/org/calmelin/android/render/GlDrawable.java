package org.calmelin.android.render;

import android.opengl.GLSurfaceView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.calmelin.graphics.math.Bounds;

/**
 * Subclass draw methods call this one first and then enable only the arrays they use.
 */
public abstract class GlDrawable {
    static FloatBuffer createBuffer(float[] values) {
        // Four bytes per float, so 900 floats need 3600 bytes. The buffer is direct and in native
        // byte order for GL to read.
        ByteBuffer byteBuf = ByteBuffer.allocateDirect(values.length * 4);
        byteBuf.order(ByteOrder.nativeOrder());
        FloatBuffer fb = byteBuf.asFloatBuffer();
        fb.put(values);
        ((Buffer) fb).position(0);
        return fb;
    }

    static void setVertexPointer(GL10 gl, FloatBuffer buf) {
        if (buf == null) {
            gl.glDisableClientState(32884);
            return;
        }
        gl.glEnableClientState(32884);
        gl.glVertexPointer(3, 5126, 0, buf);
    }

    /**
     * The texture is bound through release before the coordinate pointer is set. A null buffer or
     * texture turns the capability off instead.
     */
    static void setTexCoordPointer(GL10 gl, FloatBuffer buf, TextureHolder tex) {
        if (buf == null || tex == null) {
            gl.glDisableClientState(32888);
            gl.glDisable(3553);
            return;
        }
        tex.release(gl);
        gl.glEnableClientState(32888);
        gl.glTexCoordPointer(2, 5126, 0, buf);
    }

    static void setColorPointer(GL10 gl, FloatBuffer buf) {
        if (buf == null) {
            gl.glDisableClientState(32886);
            return;
        }
        gl.glEnableClientState(32886);
        gl.glColorPointer(4, 5126, 0, buf);
    }

    static void setNormalPointer(GL10 gl, FloatBuffer buf) {
        if (buf == null) {
            gl.glDisableClientState(32885);
            return;
        }
        gl.glEnableClientState(32885);
        gl.glNormalPointer(5126, 0, buf);
    }

    public void draw(GL10 gl) {
        setTexCoordPointer(gl, null, null);
        setColorPointer(gl, (FloatBuffer) null);
        setNormalPointer(gl, null);
        setVertexPointer(gl, (FloatBuffer) null);
    }

    public abstract void attach(GL10 gl, GLSurfaceView gLSurfaceView);

    public abstract Bounds getState();

    public abstract void detach(GL10 gl, GLSurfaceView gLSurfaceView);
}
