/*
 * Wraps a JBox2D World. createWorld builds the world and four static walls around a view-sized
 * area; addBox and addCircle add static boxes and dynamic balls and track them in lists; step
 * advances the simulation and then calls onStep on each ball. Sizes and positions are converted
 * from view units with the static settings. createWorld must run before any other instance method,
 * since they all use the world and lists it creates.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.jbox2d.collision.AABB;
import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

public final class PhysicsWorld {
	public static final PhysicsSettings DEFAULT_SETTINGS = new PhysicsSettings(8, 3, 0.006f, 1, 0.5f, 4, 10,
		0.5f, 0.2f, 0.5f, 0.2f, 0.5f, 0.2f);

	/**
	 * Static, so every world and body constructor reads the values current when it runs;
	 * setSettings does not change bodies already created.
	 */
	static PhysicsSettings settings = DEFAULT_SETTINGS;

	private World world;
	private Vec2 gravity = new Vec2();
	private List circleBodies, boxBodies, allBodies, walls;

	private AABB bounds = new AABB();

	public final void createWorld(float width, float height) {
		// Starts with downward gravity of 9.8 until setGravity replaces it.
		final World world = new World(new Vec2(0, -9.8f), false);
		circleBodies = new ArrayList();
		boxBodies = new ArrayList();
		allBodies = new ArrayList();

		// Scale from view units to physics units.
		width *= settings.c;
		height *= settings.c;
		// Four static slabs, each 2×settings.c thick, lie just outside the 0..width by 0..height
		// area: above, below, left and right. createWallBody takes its edges in the order top,
		// left, bottom, right.
		final float wallSize = settings.c * 2;

		List walls = new ArrayList();
		walls.add(createWallBody(world, height + wallSize, 0, height, width));
		walls.add(createWallBody(world, 0, 0, -wallSize, width));
		walls.add(createWallBody(world, height, -wallSize, 0, 0));
		walls.add(createWallBody(world, height, width, 0, width + wallSize));

		this.walls = walls;
		this.world = world;
	}

	/**
	 * BoxWall has already scaled its centre and half extents, so they are used as given, unlike
	 * addCircle's position.
	 */
	public final void addBox(BoxWall box) {
		final PolygonShape poly = new PolygonShape();
		poly.setAsBox(box.halfWidth, box.halfHeight);

		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = poly;
		fixtureDef.density = 0;
		fixtureDef.restitution = settings.j;
		fixtureDef.friction = settings.k;

		final BodyDef def = new BodyDef();
		def.position.set(new Vec2(box.posX, box.posY));
		def.type = BodyType.STATIC;
		Body newBody = world.createBody(def);
		newBody.createFixture(fixtureDef);

		// User data links the JBox2D body back to the game object.
		newBody.setUserData(box);
		box.setBody(newBody);
		boxBodies.add(newBody);
		allBodies.add(newBody);
	}

	/**
	 * x and y are in view units and are scaled here; CircleBody has already scaled the radius.
	 * Each ball starts with velocity (settings.e, -settings.f).
	 */
	public final void addCircle(float x, float y, CircleBody circle) {
		x *= settings.c;
		y *= settings.c;

		final CircleShape shape = new CircleShape();
		shape.m_radius = circle.getRadius();

		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = settings.g;
		fixtureDef.restitution = settings.h;
		fixtureDef.friction = settings.i;

		final BodyDef def = new BodyDef();
		def.position.set(x, y);
		def.type = BodyType.DYNAMIC;
		def.linearVelocity = new Vec2(settings.e, -settings.f);
		Body newBody = world.createBody(def);
		newBody.createFixture(fixtureDef);

		// step casts this user data back to CircleBody, so circle bodies must be created only
		// through this method.
		newBody.setUserData(circle);
		circle.setBody(newBody);
		circleBodies.add(newBody);
		allBodies.add(newBody);
	}

	/**
	 * setAsBox takes half extents, so the box is centred on the midpoint. Example: top height+2c
	 * and bottom height give a half height of c, centred at height+c.
	 */
	private static Body createWallBody(World world, float top, float left, float bottom, float right) {
		final PolygonShape poly = new PolygonShape();
		poly.setAsBox((right - left) / 2, (top - bottom) / 2);

		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = poly;
		fixtureDef.density = 0;
		fixtureDef.restitution = settings.l;
		fixtureDef.friction = settings.m;

		final BodyDef def = new BodyDef();
		def.position.set(new Vec2((left + right) / 2, (top + bottom) / 2));
		def.type = BodyType.STATIC;
		Body newBody = world.createBody(def);
		newBody.createFixture(fixtureDef);

		return newBody;
	}

	/**
	 * Calling this again after removal only clears the already-null link.
	 */
	public final void removeCircle(CircleBody circle) {
		final Body body = circle.getBody();
		if (body != null) {
			circleBodies.remove(body);
			allBodies.remove(body);
			world.destroyBody(body);
		}
		circle.setBody(null);
	}

	/**
	 * A zero vector is ignored and the previous gravity is kept; otherwise the vector is
	 * multiplied by settings.d. The same Vec2 instance is passed on every call.
	 */
	public final void setGravity(float x, float y) {
		final float mag = (float)Math.sqrt(x*x + y*y);
		if (mag == 0)
			return;

		x *= settings.d;
		y *= settings.d;

		gravity.x = x;
		gravity.y = y;
		world.setGravity(gravity);
	}

	/**
	 * Null restores the defaults.
	 */
	public static void setSettings(PhysicsSettings physicsSettings) {
		settings = physicsSettings;
		if (settings == null)
			settings = DEFAULT_SETTINGS;
	}

	/**
	 * settings.a and settings.b are passed as JBox2D's velocity and position iteration counts.
	 * onStep then runs for each ball in insertion order; onStep must not add or remove balls while
	 * the list is being iterated.
	 */
	public final void step(float dt) {
		final int iterations = settings.a, positionIterations = settings.b;
		world.step(dt, iterations, positionIterations);

		ListIterator iterator = circleBodies.listIterator();
		while (iterator.hasNext()) {
			final Body body = (Body)iterator.next();
			((CircleBody)body.getUserData()).onStep();
		}
	}
}
