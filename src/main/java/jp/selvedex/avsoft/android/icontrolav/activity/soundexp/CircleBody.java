/*
 * Ball for PhysicsWorld.addCircle; its radius is multiplied by settings.c at construction, and
 * onStep runs after each world step.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

public abstract class CircleBody extends PhysicsBody {
	private float radius;

	public CircleBody(float radius) {
		this.radius = radius * PhysicsWorld.settings.c;
	}

	protected abstract void onStep();

	public final float getRadius() {
		return this.radius;
	}
}
