/*
 * Draws a Wavefront model whose loading happens off the GL thread. attach calls loadModel, which
 * runs a ModelLoader in a FutureTask on a new thread. When loading ends, a TextureApplyTask is
 * queued to the GL thread and uploads textures through applyTextures. Callers poll the future with
 * a zero timeout and cache the result, so nothing is drawn until it is ready. detach cancels the
 * load, releases the textures of a cached model and forgets it.
 */
package org.calmelin.android.render;

import android.content.res.Resources;
import android.opengl.GLSurfaceView;

import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.microedition.khronos.opengles.GL10;

import org.calmelin.graphics.math.Bounds;
import org.calmelin.graphics.wavefront.WavefrontObj;
import org.calmelin.util.TaggedLog;

/**
 * Drawable rendering a Wavefront OBJ model loaded from the assets.
 */
public final class WavefrontRenderer extends GlDrawable {
    /**
     * Log.
     */
    static final TaggedLog LOG = new TaggedLog("OpenGLWavefrontObj");

    /**
     * A pointer to the asyncroniously loading task.
     */
    Future loadTask = null;

    private String basePath;
    private String fileName;
    private ModelData model;
    private boolean applyMaterial = false;
    /**
     * Shared name-to-holder map: the first renderer to load a name publishes its holder here and
     * later renderers reuse it; may be null.
     */
    private final Map textureOverrides;

    /**
     * Construct this renderer object.
     *
     * @param path asset path.
     * @param name file name.
     * @param textures texture holders shared by texture name.
     */
    public WavefrontRenderer(final String path, final String name,
            final Map textures) {
        super();
        basePath = path;
        fileName = name;
        applyMaterial = true;
        textureOverrides = textures;
    }

    void applyTextures(final GL10 gl2, final Resources res) {
        final ModelData md = getModel();
        if (md == null) return;
        final Map vs = md.textures;
        if (vs == null) return;
        // Without a shared map, each of the model's own holders is loaded.
        if (textureOverrides == null) {
            for (Object kobj: vs.keySet()) {
                ((TextureHolder) vs.get(kobj)).loadTextures(gl2, res);
            }
            return;
        }
        // Replacing the value of an existing key does not change the HashMap's key set, so the
        // iteration continues. If the shared map already has a holder for "a.png", the model's own
        // holder is replaced by it; otherwise the model's holder is stored in the shared map.
        for (Object kobj: vs.keySet()) {
            TextureHolder h = (TextureHolder) textureOverrides.get(kobj);
            if (h == null) h = (TextureHolder) vs.get(kobj);
            vs.put(kobj, h);
            textureOverrides.put(kobj, h);
            if (h == null) continue;
            h.loadTextures(gl2, res);
        }
    }

    private ModelData getModel() {
        if (model != null) return model;
        // A zero timeout turns get into a poll, and TimeoutException means loading is still
        // running. A failed or cancelled load is printed and gives null; since model stays null,
        // the next call polls again.
        if (loadTask != null) try {
            model = (ModelData) loadTask.get(0L, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return model;
    }

    /* non-synchoronous */
    private ModelData loadModel(final GL10 gl2, final GLSurfaceView v) {
        if (model != null) return model;
        if (loadTask == null) {
            final String base = basePath;
            final String fileName = this.fileName;
            Runnable task = new TextureApplyTask(this, gl2, v);
            FutureTask load = new FutureTask(
                    new ModelLoader(v, base, fileName, task));
            // The first call only starts the load and returns null; later calls poll and, once the
            // model arrives, upload its textures here as well.
            new Thread(load).start();
            loadTask = load;
            return null;
        }
        try {
            model = (ModelData) loadTask.get(0L, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            return null;
        } catch (Exception e) {
            return null;
        }
        if (model == null) return null;
        applyTextures(gl2, v.getContext().getResources());
        return model;
    }

    @Override
    public final void draw(final GL10 gl2) {
        super.draw(gl2);
        final ModelData md = getModel();
        if (md == null || md.wavefrontObj == null) return;
        // Only face contexts are drawn. The texture comes from the material's diffuse map name,
        // and a missing name or material leaves tex null. The constructor sets applyMaterial true,
        // so Ka, Kd and Ks are applied when present and Ns is always applied.
        for (WavefrontObj.Context it: md.wavefrontObj.mContextList) {
            if (!(it instanceof WavefrontObj.FaceContext)) continue;
            final WavefrontObj.FaceContext fc =
                    (WavefrontObj.FaceContext) it;
            TextureHolder tex = null;
            if (fc.material != null) {
                tex = (TextureHolder) md.textures.get(
                        fc.material.map_Kd.filename);
                if (applyMaterial) {
                    if (fc.material.Ka != null) gl2.glMaterialfv(
                            GL10.GL_FRONT_AND_BACK,
                            GL10.GL_AMBIENT,
                            fc.material.Ka, 0);
                    if (fc.material.Kd != null) gl2.glMaterialfv(
                            GL10.GL_FRONT_AND_BACK,
                            GL10.GL_DIFFUSE,
                            fc.material.Kd, 0);
                    if (fc.material.Ks != null) gl2.glMaterialfv(
                            GL10.GL_FRONT_AND_BACK,
                            GL10.GL_SPECULAR,
                            fc.material.Ks, 0);
                    gl2.glMaterialf(
                            GL10.GL_FRONT_AND_BACK,
                            GL10.GL_SHININESS,
                            fc.material.Ns);
                }
            }
            setTexCoordPointer(gl2, fc.getTexCoordPointer(), tex);
            setNormalPointer(gl2, fc.getNormalPointer());
            setVertexPointer(gl2, fc.getVertexPointer());
            gl2.glDrawArrays(GL10.GL_TRIANGLES, 0, fc.getSize());
        }
    }

    @Override
    public final void attach(final GL10 gl2, final GLSurfaceView v) {
        if (model != null) {
            applyTextures(gl2, v.getContext().getResources());
        } else {
            loadModel(gl2, v);
        }
    }

    @Override
    public final Bounds getState() {
        ModelData md = getModel();
        if (md == null) return null;
        return md.boundingGeometry;
    }

    @Override
    public final void detach(final GL10 gl2, final GLSurfaceView v) {
        if (loadTask != null) {
            // cancel(true) interrupts the loading thread, and clearing loadTask makes a queued
            // TextureApplyTask return without uploading. Because loadTask is cleared first,
            // getModel below returns only a model cached earlier.
            loadTask.cancel(true);
            loadTask = null;
        }
        ModelData md = getModel();
        if (md != null && md.textures != null) {
            for (Object kobj: md.textures.keySet()) {
                TextureHolder h = (TextureHolder) md.textures.get(kobj);
                if (h == null) continue;
                h.release(gl2);
            }
        }
        // Dropping the model makes the next attach start a fresh load.
        model = null;
    }

    // Members the status screen calls
    /**
     * Same as the three-argument constructor; the byte only tells the two apart.
     */
    public WavefrontRenderer(final String path, final String name,
            final Map textures, final byte marker) {
        this(path, name, textures);
    }
}
