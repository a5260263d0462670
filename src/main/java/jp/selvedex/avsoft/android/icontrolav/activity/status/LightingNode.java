/*
 * Scene node whose main model holds the spec's ring mesh and disc. It is drawn unlit with depth
 * testing in translucent red, and starts paused and hidden. setPosition and setScale each store
 * two components, then rebuild both meshes' vertices from the current position and scale together.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.android.render.Disc;
import org.calmelin.android.render.RingMesh;

/**
 * 描画用ノード<br>
 * 
 * 回転灯とその投光を描画する。
 * 
 */
final class LightingNode extends ModelNode
{
	/** 生成装置 */
	static final ModelNodeFactory FACTORY2 = new LightingNodeFactory();

	private final RingMesh       lightRing;
	private final Disc           beam;

	private float                posY;
	private float                posX;
	private float                scaleY;
	private float                scaleX;

	LightingNode(final LightingSpec spec) {
		super(spec);

		lightRing = spec.lightRing;
		beam = spec.beam;

		getMainModel().state.lightingEnabled = false;
		getMainModel().state.depthTest = true;
		getMainModel().state.ambientColor[0] = 1.0f;
		getMainModel().state.ambientColor[1] = 0.0f;
		getMainModel().state.ambientColor[2] = 0.0f;
		getMainModel().state.ambientColor[3] = 0.15f;
		getMainModel().pause();

		lightRing.buildColors();
		beam.buildColors();

		setMainVisible(false);
	}

	public final void setPosition(final float[] values)
	{
		posX = values[0];
		posY = values[1];
		// Until setScale runs, scaleX and scaleY keep their default 0.
		lightRing.buildSideVertices(posY, scaleY, scaleX);
		beam.buildVertices(posX, posY, scaleY);
	}

	public final void setScale(final float[] values)
	{
		scaleX = values[0];
		scaleY = values[1];
		lightRing.buildSideVertices(posY, scaleY, scaleX);
		beam.buildVertices(posX, posY, scaleY);
	}
}
