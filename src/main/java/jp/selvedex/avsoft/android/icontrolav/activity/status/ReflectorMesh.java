/*
 * Paused scene node wrapping a Wavefront renderer, drawn unlit with depth testing.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import javax.microedition.khronos.opengles.GL10;

import org.calmelin.android.render.SceneNode;
import org.calmelin.android.render.WavefrontRenderer;

/**
 * 回転灯のレンダラ<br>
 * 
 */
final class ReflectorMesh extends SceneNode
{
	ReflectorMesh(WavefrontRenderer renderer)
	{
		super("Reflector", renderer);
		pause();
		state.lightingEnabled = false;
		// GL_REPLACE makes the texture colour replace the fragment colour instead of modulating
		// it.
		state.texEnvMode = GL10.GL_REPLACE;
		state.depthTest = true;
	}
}
