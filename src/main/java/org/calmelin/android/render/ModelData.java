package org.calmelin.android.render;

import java.util.HashMap;
import java.util.Map;

import org.calmelin.graphics.math.Bounds;
import org.calmelin.graphics.wavefront.WavefrontObj;

/**
 * Filled by ModelLoader on its own thread; textures starts as an empty map.
 */
final class ModelData {
    WavefrontObj wavefrontObj;
    Bounds boundingGeometry;
    /**
     * map of texture name to texture holder.
     */
    Map textures = new HashMap();
}
