/*
 * Runs on the GL thread once a model has loaded, uploading the renderer's textures with the GL and
 * view captured when loading began.
 */
package org.calmelin.android.render;

import android.opengl.GLSurfaceView;

import java.util.concurrent.Future;

import javax.microedition.khronos.opengles.GL10;

final class TextureApplyTask implements Runnable {
    private final GLSurfaceView view;
    private final GL10 gl;
    final WavefrontRenderer renderer;

    TextureApplyTask(WavefrontRenderer object,
                            GL10 g, GLSurfaceView v) {
        renderer = object;
        gl = g;
        view = v;
    }

    @Override
    public final void run() {
        // the task is cleared when the renderer was detached meanwhile
        final Future task = renderer.loadTask;
        // detach cancels and clears loadTask, so either check skips the upload for a detached
        // renderer.
        if (task == null || task.isCancelled()) return;
        renderer.applyTextures(gl, view.getContext().getResources());
    }
}
