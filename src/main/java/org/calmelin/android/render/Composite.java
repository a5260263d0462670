/*
 * Groups several drawables so that draw, attach and detach reach each non-null child in array
 * order. The constructor copies the given array, so later changes to the caller's array don't
 * alter the group, but the child objects themselves are shared.
 */
package org.calmelin.android.render;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

import org.calmelin.graphics.math.Bounds;

public final class Composite extends GlDrawable {
    private final GlDrawable[] drawables;

    public Composite(GlDrawable[] drawables) {
        this.drawables = new GlDrawable[drawables.length];
        System.arraycopy(drawables, 0, this.drawables, 0, this.drawables.length);
    }

    @Override
    public final void draw(GL10 gl) {
        for (GlDrawable drawable : this.drawables) {
            if (drawable != null) {
                drawable.draw(gl);
            }
        }
    }

    @Override
    public final void attach(GL10 gl, GLSurfaceView view) {
        for (GlDrawable drawable : this.drawables) {
            if (drawable != null) {
                drawable.attach(gl, view);
            }
        }
    }

    @Override
    public final Bounds getState() {
        // Returns null rather than combining the children's bounds.
        return null;
    }

    @Override
    public final void detach(GL10 gl, GLSurfaceView view) {
        for (GlDrawable drawable : this.drawables) {
            if (drawable != null) {
                drawable.detach(gl, view);
            }
        }
    }
}
