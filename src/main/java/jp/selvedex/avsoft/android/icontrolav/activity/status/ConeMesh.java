/*
 * A paused torus scene node offset to the given position, drawn unlit with depth testing and a
 * translucent red ambient colour.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.android.render.SceneNode;
import org.calmelin.android.render.TorusMeshBuilder;

/**
 * 強調ハイライトのエフェクト描画用メッシュ<br>
 * 
 */
final class ConeMesh extends SceneNode
{
	ConeMesh(final float[] position)
	{
		super("Cone", new TorusMeshBuilder()
			.setDefaultSegments().setColor().setNormalScale()
			.setRingRadius().setTubeRadius().setOffset(
				position[0], position[1], position[2]).build());
		pause();
		state.lightingEnabled = false;
		state.depthTest = true;
		// Ambient RGBA is red at alpha 0.15, the same values LightingNode sets.
		state.ambientColor[0] = 1.0f;
		state.ambientColor[1] = 0.0f;
		state.ambientColor[2] = 0.0f;
		state.ambientColor[3] = 0.15f;
	}
}
