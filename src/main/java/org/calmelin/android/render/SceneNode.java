/*
 * Scene node that pairs a drawable with the render state applied before it draws. The node draws
 * through draw while it is not paused and through renderPaused once it is paused, so a renderer
 * that calls both each frame draws it once either way. Calling setMaterialEnabled(false), or
 * having a null drawable, stops both.
 */
package org.calmelin.android.render;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

import org.calmelin.graphics.math.Bounds;
import org.calmelin.graphics.math.Model3d;

public class SceneNode extends Model3d {
    public final GlDrawable renderable;

    public final RenderState state;

    /**
     * Set only through setVisible and read only by getDrawable.
     */
    private boolean visible = false;

    private boolean materialEnabled = true;

    /**
     * Only pause sets this, and nothing in this class clears it.
     */
    private boolean paused = false;

    public SceneNode(String name, GlDrawable obj) {
        this(name, obj, new RenderState());
    }

    private SceneNode(String name, GlDrawable obj, RenderState state) {
        super(name);
        this.renderable = obj;
        this.state = state;
    }

    public final void draw(GL10 gl) {
        if (!(this.renderable == null || !this.materialEnabled || this.paused)) {
            if (this.state != null) {
                // The state goes first so the drawable draws with it in effect.
                this.state.apply(gl);
            }
            this.renderable.draw(gl);
        }
    }

    public final void attach(GL10 gl, GLSurfaceView view) {
        if (this.renderable != null) {
            this.renderable.attach(gl, view);
        }
    }

    public final void setVisible(boolean flag) {
        this.visible = flag;
    }

    public final boolean isVisible() {
        return this.materialEnabled;
    }

    public final void pause() {
        this.paused = true;
    }

    public final void renderPaused(GL10 gl) {
        if (this.renderable != null && this.materialEnabled && this.paused) {
            if (this.state != null) {
                this.state.apply(gl);
            }
            this.renderable.draw(gl);
        }
    }

    public final void detach(GL10 gl, GLSurfaceView view) {
        if (this.renderable != null) {
            this.renderable.detach(gl, view);
        }
    }

    public final void setMaterialEnabled(boolean materialEnabled) {
        this.materialEnabled = materialEnabled;
    }

    public final boolean isPaused() {
        return this.paused;
    }

    @Override
    public final Bounds getDrawable() {
        // Only the visible flag gates this call; with visible true and no drawable it throws
        // NullPointerException.
        return this.visible ? this.renderable.getState() : null;
    }
}
