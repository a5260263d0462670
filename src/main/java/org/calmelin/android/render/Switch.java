/*
 * Holds several drawables but draws only the one at the active index, which starts at 0. attach
 * and detach still visit every non-null child.
 */
package org.calmelin.android.render;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

import org.calmelin.graphics.math.Bounds;

public final class Switch extends GlDrawable {
    private final GlDrawable[] children;

    private int active;

    public Switch(GlDrawable[] drawables) {
        this.children = new GlDrawable[drawables.length];
        System.arraycopy(drawables, 0, this.children, 0, this.children.length);
        this.active = 0;
    }

    public final void setActive(int index) {
        // Not range-checked: an index outside 0 to length minus 1 makes draw and getState throw
        // ArrayIndexOutOfBoundsException.
        this.active = index;
    }

    @Override
    public final void draw(GL10 gl) {
        GlDrawable drawable = this.children[this.active];
        if (drawable != null) {
            drawable.draw(gl);
        }
    }

    @Override
    public final void attach(GL10 gl, GLSurfaceView view) {
        for (int i = 0; i < this.children.length; i++) {
            // Visits the children starting at the active one and wraps around; with 3 children and
            // active 1 the order is 1, 2, 0.
            GlDrawable drawable = this.children[(this.active + i) % this.children.length];
            if (drawable != null) {
                drawable.attach(gl, view);
            }
        }
    }

    @Override
    public final Bounds getState() {
        GlDrawable drawable = this.children[this.active];
        if (drawable != null) {
            return drawable.getState();
        }
        return null;
    }

    @Override
    public final void detach(GL10 gl, GLSurfaceView view) {
        for (int i = 0; i < this.children.length; i++) {
            // The extra 1 starts the walk one past the active child, so the active child is
            // detached last; with 3 children and active 1 the order is 2, 0, 1.
            GlDrawable drawable = this.children[(this.active + i + 1) % this.children.length];
            if (drawable != null) {
                drawable.detach(gl, view);
            }
        }
    }
}
