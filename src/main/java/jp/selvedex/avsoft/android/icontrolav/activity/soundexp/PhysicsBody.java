/*
 * Holds the JBox2D Body for a game object. The position getters divide by settings.c to return
 * view units and need a body attached; the angle is returned in radians as given.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import org.jbox2d.dynamics.Body;

abstract class PhysicsBody {
	private Body body = null;

	public Body getBody() {
		return body;
	}

	public void setBody(Body body) {
		this.body = body;
	}

	public float getX() {
		return body.getPosition().x / PhysicsWorld.settings.c;
	}

	public float getY() {
		return body.getPosition().y / PhysicsWorld.settings.c;
	}

	public float getAngle() {
		return body.getAngle();
	}
}
