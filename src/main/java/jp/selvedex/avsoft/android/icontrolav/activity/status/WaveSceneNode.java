/*
 * Scene node for a travelling wave. It places a root model at the spec position under the main
 * model, and a rotation node aimed along the spec offset that carries three WaveSprite children.
 * Phase staggers the sprites, level picks their texture frame, and sprite materials are on only
 * while the main model is active and both the active and visible flags are set.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import java.util.Map;

import org.calmelin.android.render.GlDrawable;
import org.calmelin.android.render.Switch;
import org.calmelin.graphics.math.Model3d;

class WaveSceneNode extends ModelNode {

	static final ModelNodeFactory FACTORY3 = new WaveNodeFactory();

	public final Model3d root;
	public final WaveSprite[] waves = new WaveSprite[3];

	/** 波の進行方向に沿って配置された回転ノード */
	private final Model3d rotation = new Model3d();

	private boolean visible = false;
	private boolean active = false;

	WaveSceneNode(final PositionedSpec spec) {
		super(spec);

		final String name = spec.name;
		final GlDrawable[] textures = spec.models;
		// The offset is read unconditionally, so specs must supply it; position and models may be
		// null.
		final float[] direction = spec.offset;
		final float[] position = spec.position;

		getMainModel().setVisible(true);
		root = new Model3d(StatusWorld.infoAreaKey(name));
		if (position != null) {
			root.getTransform().translate(position[0], position[1], position[2]);
		}
		getMainModel().addChild(root);

		// 波の進行方向に沿って回転する。
		final float x = direction[0];
		final float y = direction[1];
		final float z = direction[2];
		final float len = (float)Math.sqrt(x * x + z * z);
		rotation.getTransform().translate(x, y, z);
		// Heading comes from atan2(-x, -z) and elevation from atan2(y, horizontal length); e.g.
		// offset (1, 0, 0) gives heading -pi/2 and elevation 0.
		rotation.getTransform().rotate((float)Math.atan2(-x, -z), 0, 0);
		rotation.getTransform().rotateAxis((float)Math.atan2(y, len), 1, 0, 0);

		// Without textures the waves array stays all null, and setLevel must then not be called
		// because it dereferences every entry.
		if (textures != null) {
			for (int i = 0; i < waves.length; i++) {
				final WaveSprite wave =
						new WaveSprite(this, name + "Wave#" + i, new Switch(textures));
				waves[i] = wave;
				rotation.addChild(wave);
			}
		}
	}

	private void updateShadow() {
		final boolean enabled = isMainActive() && active && visible;
		for (WaveSprite wave : waves) {
			if (wave != null) {
				wave.setMaterialEnabled(enabled);
			}
		}
	}

	public final void setPhase(final float phase) {
		for (int i = 0; i < waves.length; i++) {
			if (waves[i] != null) {
				// Takes the fractional part of a staggered phase; e.g. phase 0.95 for sprite 1
				// gives 1.033 and then 0.033.
				final float x = i * 0.083333336f + phase;
				waves[i].setCenter(x - (int)x);
			}
		}
	}

	public final void setLevel(final int index) {
		for (WaveSprite wave : waves) {
			((Switch)wave.renderable).setActive(index);
		}
	}

	@Override
	public final void collectModels(final Map models) {
		super.collectModels(models);
		models.put(root.getName(), root);
	}

	@Override
	public void attachTo(Model3d parent) {
		super.attachTo(parent);
		parent.addChild(rotation);
	}

	@Override
	public void setMainVisible(boolean visible) {
		super.setMainVisible(visible);
		updateShadow();
	}

	public final void setActive(boolean active) {
		this.active = active;
		updateShadow();
	}

	public final void setVisible2(boolean visible) {
		this.visible = visible;
		updateShadow();
	}
}
