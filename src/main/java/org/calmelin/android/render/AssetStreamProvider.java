/*
 * Gives the Wavefront parser its input by opening each requested path from the application's
 * assets, with the fixed prefix prepended; openFile and openStream behave identically. With prefix
 * "models/" and path "cube.mtl", the asset "models/cube.mtl" is opened, and a missing asset
 * surfaces as IOException.
 */
package org.calmelin.android.render;

import android.opengl.GLSurfaceView;

import java.io.IOException;
import java.io.InputStream;

import org.calmelin.graphics.wavefront.InputOpener;

final class AssetStreamProvider implements InputOpener {
    private final GLSurfaceView view;
    private final String assetPrefix;
    final ModelLoader loader;
    AssetStreamProvider(final ModelLoader l, final GLSurfaceView v,
            final String prefix) {
        loader = l;
        view = v;
        assetPrefix = prefix;
    }
    @Override
    public final InputStream openFile(final String path) throws IOException {
        return view.getContext().getResources().
                getAssets().open(assetPrefix + path);
    }
    @Override
    public final InputStream openStream(final String path) throws IOException {
        return view.getContext().getResources().
                getAssets().open(assetPrefix + path);
    }
}
