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
		// position needs at least three elements (x, y, z) for the offset.
		super("Cone", new TorusMeshBuilder()
			.setDefaultSegments().setColor().setNormalScale()
			.setRingRadius().setTubeRadius().setOffset(
				position[0], position[1], position[2]).build());
		// Starts paused and is shown through setMaterialEnabled.
		pause();
		// Unlit, so the ambient colour is drawn as set.
		state.lit = false;
		state.depthTest = true;
		state.ambient[0] = 1.0f;
		state.ambient[1] = 0.0f;
		state.ambient[2] = 0.0f;
		// The ambient colour is red with alpha 0.15.
		state.ambient[3] = 0.15f;
	}
}
