/*
 * Checks that Camera.pickNode finds a model placed through nested transforms. The origin of part's
 * local space is projected to screen coordinates on a 480 by 800 screen, and picking at that point
 * must return part. The point mirrored through the screen centre must find nothing.
 */
package org.calmelin.graphics.math;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {

	@Test
	public void picksTheModelShownUnderTheFinger() {
		Model3d root = new Model3d("root");
		// A quarter turn about z under a part one unit along x puts the part at (0, 1, 0).
		Model3d turned = new Model3d("turned");
		turned.getTransform().rotateAxis(Math.PI / 2, 0, 0, 1);
		Model3d part = new Model3d("part") {
			@Override
			public Bounds getDrawable() {
				// The box runs from the origin to 0.4 on each axis, so it contains the projected
				// point.
				return new BoundingBox(0, 0, 0, 0.4f, 0.4f, 0.4f);
			}
		};
		part.getTransform().translate(1, 0, 0);
		root.addChild(turned);
		turned.addChild(part);
		Camera camera = new Camera(new Perspective(1, Math.PI / 5));
		camera.getTransform().translateZ(10);
		root.addChild(camera);

		float[] shown = new float[2];
		camera.project(shown, part, new float[] { 0, 0, 0 }, 480, 800);
		assertSame(part, camera.pickNode(shown[0], shown[1], 480, 800));
		// The mirrored point falls on the other side of the screen centre, away from the part.
		assertNull(camera.pickNode(480 - shown[0], 800 - shown[1], 480, 800));
	}
}
