/*
 * Static rectangle for PhysicsWorld.addBox. Its centre and half extents are multiplied by
 * settings.c at construction, so addBox uses them as given.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

public final class BoxWall extends PhysicsBody {

	protected float posX, posY, halfWidth, halfHeight;

	public BoxWall(float posX, float posY, float halfWidth, float halfHeight) {
		this.posX = posX * PhysicsWorld.settings.c;
		this.posY = posY * PhysicsWorld.settings.c;
		this.halfWidth = halfWidth * PhysicsWorld.settings.c;
		this.halfHeight = halfHeight * PhysicsWorld.settings.c;
	}
}
