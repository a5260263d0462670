/*
 * Hit tester that GlScene.startDrag passes to camera.pickSegment; each hit wraps its two points in
 * a new TransformedShape.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.graphics.math.Hit;
import org.calmelin.graphics.math.HitTester;

final class SceneNodeFactory implements HitTester {
	final GlScene owner;

	SceneNodeFactory(final GlScene owner) {
		this.owner = owner;
	}

	@Override
	public final Hit hit(final float[] v1, final float[] v2) {
		return new TransformedShape(v1, v2);
	}
}
