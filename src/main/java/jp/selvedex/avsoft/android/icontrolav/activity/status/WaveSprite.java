/*
 * Texture sprite whose alpha, depth and scale follow the animation time relative to a center set
 * by WaveSceneNode.setPhase. The constructor sets combine state so colour comes from the texture,
 * while alpha multiplies the constant, texture and primary alphas. onUpdate then drives the
 * constant alpha.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.calmelin.android.render.GlDrawable;
import org.calmelin.android.render.SceneNode;
import org.calmelin.graphics.animation.UpdateListener;

public final class WaveSprite extends SceneNode implements UpdateListener {

	private float center;
	final WaveSceneNode owner;

	public WaveSprite(
			final WaveSceneNode owner,
			final String name, final GlDrawable renderable) {
		super(name, renderable);

		this.owner = owner;

		pause();

		getTransform().rotate(Math.PI, 0, 0);
		getTransform().translateY(0.01f * (float)Math.random());

		state.blendEnabled = true;
		state.lightingEnabled = false;
		state.texEnvMode = GL11.GL_COMBINE;
		state.combineRgb = GL10.GL_REPLACE;
		state.sourcesRgb = new int[] {GL10.GL_TEXTURE};
		state.operandsRgb = new int[] {GL10.GL_SRC_COLOR};

		// アルファの演算は乗算。
		state.combineAlpha = GL10.GL_MODULATE;

		// テクスチャの アルファ値 = テクスチャのアルファ値 * 定数
		state.sourcesAlpha = new int[] {GL11.GL_CONSTANT, GL10.GL_TEXTURE, GL11.GL_PRIMARY_COLOR};
		state.operandsAlpha
		= new int[] {GL10.GL_SRC_ALPHA, GL10.GL_SRC_ALPHA, GL10.GL_SRC_ALPHA};

		// The constant alpha starts at 1, but materials stay disabled until the owner enables
		// them.
		state.texEnvColor[3] = 1.0f;

		setMaterialEnabled(false);
	}

	public final void setCenter(final float position) {
		this.center = position;
	}

	@Override
	public final boolean onUpdate(final float time, final boolean finished) {
		final float center = this.center;
		// start is center minus 0.5. Alpha drops from 1 at the center to 0 half a unit later, and
		// before start it grows as time moves further back. Example: center 0.5 and time 0.75 give
		// position 0.25, ratio 0.5, alpha 0.5, Z 1.3 and scale 0.5.
		final float start = center + 0.5f - 1.0f;
		final float position;
		if (time < start) {
			position = start - time;
		} else if (time < center) {
			position = 0;
		} else if (time < start + 1.0f) {
			position = start + 1.0f - time;
		} else {
			position = 0;
		}
		final float ratio = position / 0.5f;
		state.texEnvColor[3] = ratio;
		getTransform().translateZ(0.3f + 2.0f * (1.0f - ratio));
		getTransform().setScaleUniform(0.1f + 0.8f * (1.0f - ratio));
		return true;
	}
}
