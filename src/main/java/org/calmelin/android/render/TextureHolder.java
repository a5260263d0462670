package org.calmelin.android.render;

import android.content.res.Resources;

import javax.microedition.khronos.opengles.GL10;

/**
 * Texture wrapper object.
 */
public interface TextureHolder {
    /**
     * loads texture image to given gl object.
     * @param gl OpenGL
     * @param res Resources object of application package.
     */
    void loadTextures(final GL10 gl, final Resources res);

    /**
     * bind textures to the OpenGL buffers.
     * @param gl OpenGL ES object
     */
    void draw(GL10 gl);

    /**
     * Release all texture instances.
     *
     * @param gl OpenGL ES object
     */
    void release(GL10 gl);
}
