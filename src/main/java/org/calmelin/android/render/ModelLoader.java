/*
 * Produces a ModelData on a worker thread when run through call(), normally wrapped in a
 * FutureTask. It first tries a prebuilt serialized model and falls back to parsing the text model
 * through AssetStreamProvider. It then derives the bounds and one texture holder per distinct map
 * file name. Finally it queues the completion runnable onto the view's GL thread.
 */
package org.calmelin.android.render;

import android.opengl.GLSurfaceView;

import java.io.BufferedInputStream;
import java.io.ObjectInputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import org.calmelin.graphics.wavefront.WavefrontObj;

final class ModelLoader implements Callable {
    private final String basePath;
    private final String fileName;
    private final Runnable onLoaded;
    private final GLSurfaceView view;

    ModelLoader(final GLSurfaceView v,
            final String base, final String name, final Runnable l) {
        view = v;
        basePath = base;
        fileName = name;
        onLoaded = l;
    }

    private ModelData load() {
        final long sta = System.currentTimeMillis();
        WavefrontRenderer.LOG.debug("LOAD_STA=" + sta);
        ModelData data = new ModelData();
        try {
            data.wavefrontObj = null;
            // The serialized copy is tried first by swapping ".obj" for ".bin" in the name, so
            // "cube.obj" opens "cube.bin"; any failure, including a missing asset, is only printed
            // and leaves wavefrontObj null.
            data.wavefrontObj = org.calmelin.graphics.wavefront.WavefrontObj.
                    loadObject(
                            new ObjectInputStream(
                                    new BufferedInputStream(
                                            view.getContext().
                                                    getResources().
                                                    getAssets().open(
                                                            basePath +
                                                            fileName.replace(
                                                                    ".obj",
                                                                    ".bin")))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Parse failures are rethrown unchecked, so a FutureTask reports them as an
        // ExecutionException from get.
        if (data.wavefrontObj == null) try {
            data.wavefrontObj =
                    org.calmelin.graphics.wavefront.WavefrontObj.load(
                            new AssetStreamProvider(this, view, basePath),
                            fileName);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        final long end = System.currentTimeMillis();
        WavefrontRenderer.LOG.debug("LOAD_END=" + end);
        WavefrontRenderer.LOG.debug("load WavefrontObj ..." + (end - sta) + "ms");
        data.boundingGeometry = data.wavefrontObj.createBoundingGeometry();
        // create texture holders.
        final Set s = new HashSet();
        for (WavefrontObj.Context it: data.wavefrontObj.mContextList) {
            final WavefrontObj.Material m = it.material;
            if (m == null) continue;
            if (m.map_Ka.filename != null) s.add(m.map_Ka.filename);
            if (m.map_Kd.filename != null) s.add(m.map_Kd.filename);
            if (m.map_Ks.filename != null) s.add(m.map_Ks.filename);
            if (m.map_d.filename != null) s.add(m.map_d.filename);
        }
        data.textures.clear();
        for (Object kobj: s) {
            data.textures.put(kobj, new AssetTexture(basePath + (String) kobj));
        }
        // done.
        if (onLoaded != null) view.queueEvent(new QueuedRunnable(this, onLoaded));
        return data;
    }

    @Override
    public final Object call() {
        return load();
    }
}
