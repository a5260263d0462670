/*
 * Loads an image from the app's assets into one OpenGL ES texture and binds it for drawing.
 * loadTextures must run on the GL thread before draw has anything to bind. Until a load succeeds,
 * or after release, textureId is null and draw turns 2D texturing off. A failed load leaves
 * textureId null again, so a later loadTextures call starts over.
 */
package org.calmelin.android.render;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

import org.calmelin.util.TaggedLog;

public final class AssetTexture implements TextureHolder {
    private static final TaggedLog log = new TaggedLog("AssetTexture");

    private final String assetPath;

    /**
     * Holds the single generated texture name at index 0; null means nothing is loaded.
     */
    private int[] textureId;

    public AssetTexture(String assetPath) {
        this.assetPath = assetPath;
    }

    @Override
    public final void draw(GL10 gl) {
        // Both filters are set to linear on every bind, for shrinking and for enlarging.
        if (this.textureId != null) {
            gl.glEnable(GL10.GL_TEXTURE_2D);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, this.textureId[0]);
            gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
            gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
            return;
        }
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }

    @Override
    public final void loadTextures(GL10 gl, Resources res) {
        if (this.textureId == null) {
            this.textureId = new int[1];
            gl.glGenTextures(1, this.textureId, 0);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, this.textureId[0]);
            String fileName = this.assetPath;
            InputStream is = null;
            Bitmap bitmap = null;
            try {
                is = res.getAssets().open(fileName);
                bitmap = BitmapFactory.decodeStream(is);
                GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
                log.debug("load()...success: " + fileName);
            } catch (Throwable th) {
                th.printStackTrace();
                // Any Throwable from opening, decoding or uploading lands here. Clearing the name
                // makes draw disable texturing and lets the next loadTextures try again.
                this.textureId = null;
                log.debug("load()...failure: " + fileName);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }
                // glTexImage2D copies the pixels into GL, so the bitmap can be freed after both a
                // successful and a failed load.
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        } else {
            log.debug("load()...already loaded: " + this.assetPath);
        }
    }

    @Override
    public final void release(GL10 gl) {
        if (this.textureId != null) {
            gl.glDeleteTextures(1, this.textureId, 0);
        }
        // Cleared even when already null, so a second release makes no GL call.
        this.textureId = null;
    }
}
