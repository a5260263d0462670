/*
 * Wave node that switches its main and shadow models between the spec's low and high frame indices
 * through applyLowLevel and applyHighLevel.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.android.render.Switch;

class WaveLevelNode extends WaveSceneNode {

	static final ModelNodeFactory FACTORY4 = new LevelNodeFactory();

	private final int lowLevel;
	private final int highLevel;

	WaveLevelNode(final LevelNodeSpec spec) {
		super(spec);
		lowLevel = spec.lowLevel;
		highLevel = spec.highLevel;
	}

	private WaveLevelNode applyLevel(final int index) {
		// Index 3 shrinks both models to 0.8 and every other index restores full scale. Missing
		// models are skipped, and the node is returned for chaining.
		final float scale =
				index == 3 ? 0.8f : 1.0f;
		if (getMainModel() != null) {
			((Switch)getMainModel().renderable).setActive(index);
			getMainModel().getTransform().setScaleUniform(scale);
		}
		if (getShadowModel() != null) {
			((Switch)getShadowModel().renderable).setActive(index);
			getShadowModel().getTransform().setScaleUniform(scale);
		}
		return this;
	}

	public WaveLevelNode applyLowLevel() {
		return applyLevel(lowLevel);
	}

	public WaveLevelNode applyHighLevel() {
		return applyLevel(highLevel);
	}
}
