/*
 * Controls the camera of the 3D status scene: perspective projection, a one-second linear
 * animator, picking, zoom and drag rotation with clamped yaw and pitch. onIntersect hangs a fixed
 * segment under the touched node and calls startDrag, which swaps the animator's Hit listener and
 * resets the run. AnimationEndListener then clears the selection and records zoom. setViewport
 * must run before pick, project or rotate, since they use the stored screen size.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.opengl.GLSurfaceView;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.calmelin.graphics.animation.Animator;
import org.calmelin.graphics.animation.AnimatorBuilder;
import org.calmelin.graphics.animation.Interpolator;
import org.calmelin.graphics.animation.WallClock;
import org.calmelin.graphics.animation.UpdateListener;
import org.calmelin.graphics.math.Camera;
import org.calmelin.graphics.math.Hit;
import org.calmelin.graphics.math.HitTester;
import org.calmelin.graphics.math.Matrix4;
import org.calmelin.graphics.math.Model3d;
import org.calmelin.graphics.math.Perspective;
import org.calmelin.graphics.math.Segment;
import org.calmelin.graphics.math.Transform3d;
import org.calmelin.graphics.math.Vector4;

class GlScene extends Renderable {

	private final Perspective projection;

	/**
	 * Bounds in radians: rotate keeps the camera's yaw within [yawMin, yawMax] and its pitch
	 * within [0, pitchMax].
	 */
	private final double yawMax;
	private final double yawMin;
	private final double yawOrigin;
	private final double pitchMax;

	// スクリーンサイズ
	private float width;
	private float height;

	final Camera camera;

	private final Animator animation;
	private Hit currentTarget = null;

	private final HitTester nodeFactory = new SceneNodeFactory(this);
	private final UpdateListener animationListener = new AnimationEndListener(this);

	/**
	 * Reference Z captured when the animator finishes. setZoom only accepts positions between half
	 * of it and all of it, so until the first run ends it is 0 and nearly every zoom is refused.
	 */
	float zoom;
	/**
	 * Name of the segment being animated; startDrag sets it and AnimationEndListener clears it.
	 */
	String currentName;

	public GlScene() {
		yawMax = 1.4835298641951802d;
		yawMin = -yawMax;
		yawOrigin = 0;
		pitchMax = 1.2566370614359172d;

		projection = new Perspective(0.1f, Math.PI / 3.0d / 2.0d);
		camera = new Camera(projection);

		// collectItems adds the animator to the render loop. Its end listener is registered once
		// here and stays, while Hit listeners are swapped in startDrag and endDrag.
		animation = new AnimatorBuilder()
				.setClock(new WallClock())
				.setInterpolator(Interpolator.LINEAR)
				.setDuration(1000L)
				.build();
		animation.addListener(animationListener);
	}

	final public Model3d pick(float x, float y) {
		return camera.pickNode(x, y, Math.round(width), Math.round(height));
	}

	protected void onSelectionChanged(String name, boolean selected) {
	}

	public final void setZoom(float z) {
		// Example: current Z 4 and zoom 4 with z 1.5 give nz 2.67, inside [2, 4], so it is
		// applied; z 0.8 gives 5 and is ignored.
		final float nz = camera.getTransform().getZ() / z;
		if (nz >= zoom * 0.5f && nz <= zoom * 1.0f) {
			camera.getTransform().translateZ(nz);
		}
	}

	@Override
	public final void draw(final GLSurfaceView view, final GL10 gl) {
	}

	@Override
	public final void collectItems(final List items) {
		items.add(animation);
	}

	public final void startDrag(final Segment currentTarget) {
		animation.setEnabled(true);
		// Drops the previous Hit (null on the first drag) before the new one is added.
		animation.removeListener(this.currentTarget);
		currentName = currentTarget.getName();
		this.currentTarget = camera.pickSegment(currentTarget, nodeFactory);
		animation.addListener(this.currentTarget);
		animation.reset();
		animation.setEnabled(false);
	}

	public final void render(final Matrix4 models
		) {
		models.reset();
		camera.applyView(models);
		camera.applyProjection(models);
	}

	public final void setViewport(final Matrix4 models, final float w, final float h) {
		width = w;
		height = h;
		projection.setScale(w / h);
		render(models);
	}

	@Override
	public final void attachTo(final Model3d node) {
	}

	public final void project(final float[] in, final Model3d modelNode, final float[] out) {
		camera.project(in, modelNode, out, width, height);
	}

	public final void rotate(final float x, final float y) {
		final Transform3d cameraTransform =
				camera.getTransform();

		// 画面の幅（高さ）の2倍の長さのドラッグで180度回転する。
		final double pitch = -y * Math.PI / (2.0f * height);
		double yaw = x * Math.PI / (2.0f * width);

		// Loads the camera transform into axisMatrix's array and inverts it; the three probe
		// points below are then mapped through that inverse.
		Matrix4 axisMatrix = new Matrix4();
		cameraTransform.transformPoint(axisMatrix.getMatrix());
		axisMatrix.invert();

		float[] translatedV0 = {0, 0, 0};
		float[] translatedV1 = {0.0f, 1.0f, 0};
		float[] translatedV2 = {0, 0, 1.0f};

		axisMatrix.transformPoint(translatedV0);
		axisMatrix.transformPoint(translatedV1);
		axisMatrix.transformPoint(translatedV2);

		// (delta[0], delta[1]) はXZ平面上の軸回転成分を表す。
		float[] delta = {
				(translatedV2[0] - translatedV0[0]),
				(translatedV2[2] - translatedV0[2])
		};
		// Zero length means the probed Z axis has no XZ part, so no yaw can be measured and the
		// method throws.
		float deltaLength = Vector4.partialLength(delta, 2);
		if (deltaLength == 0.0f) {
			throw new RuntimeException();
		}
		// Current yaw of the probed Z axis, measured from +Z and made negative when its X part is
		// not negative.
		final double deltaY0 =
				Math.acos(delta[1] / deltaLength);
		final double deltaY = delta[0] < 0 ? deltaY0 : -deltaY0;
		// Clamps the step so that current yaw plus step stays in bounds; e.g. a current yaw of 1.2
		// with a step of 0.5 exceeds yawMax, so the step becomes yawMax minus 1.2.
		double axisY = deltaY + yaw;

		// ヨー角の範囲を制限する。
		if (axisY < yawMin) {
			yaw = yawMin - deltaY;
		} else if (axisY > yawMax) {
			yaw = yawMax - deltaY;
		}

		// 軸の方向を求める。
		final float axisX = (translatedV1[0] - translatedV0[0]);
		final float axisY1 = (translatedV1[1] - translatedV0[1]);
		final float axisZ = (translatedV1[2] - translatedV0[2]);

		StatusWorld.LOG.debug(String.format("axisX  =%s", axisX));
		StatusWorld.LOG.debug(String.format("axisY  =%s", axisY1));
		StatusWorld.LOG.debug(String.format("axisZ  =%s", axisZ));

		cameraTransform.rotateAxis(yaw, axisX, axisY1, axisZ);

		cameraTransform.transformPoint(axisMatrix.getMatrix());
		axisMatrix.invert();

		translatedV0 = new float[] {0, 0, 0};
		translatedV1 = new float[] {0.0f, 1.0f, 0};

		axisMatrix.transformPoint(translatedV0);
		StatusWorld.LOG.debug(String.format("v3=(%s, %s, %s)",
				translatedV0[0], translatedV0[1], translatedV0[2]));

		axisMatrix.transformPoint(translatedV1);
		StatusWorld.LOG.debug(String.format("v4=(%s, %s, %s)",
				translatedV1[0], translatedV1[1], translatedV1[2]));

		translatedV1[0] -= translatedV0[0];
		translatedV1[1] -= translatedV0[1];
		translatedV1[2] -= translatedV0[2];

		float len = Vector4.length(translatedV1);
		if (len == 0.0f) {
			throw new RuntimeException();
		}
		// Pitch of the probed Y direction. When its Y part is negative, the angle is pushed past
		// plus or minus pi/2.
		double pitchAngle = Math.asin(translatedV1[2] / len);
		if (!(translatedV1[1] >= 0.0d)) {
			if (pitchAngle > 0) {
				pitchAngle = Math.PI - pitchAngle;
			} else if (pitchAngle < 0) {
				pitchAngle -= Math.PI;
			} else {
				pitchAngle = 0.0d;
			}
		}

		double shResult = pitchAngle + pitch;

		// Clamps to [0, pitchMax]: a current pitch of 0.2 with a step of -0.5 would reach -0.3, so
		// the step becomes -0.2 and lands on 0.
		double delta2;
		if (shResult < 0.0d) {
			delta2 = 0.0d - pitchAngle;
		} else if (shResult > pitchMax) {
			delta2 = pitchMax - pitchAngle;
		} else {
			delta2 = pitch;
		}

		cameraTransform.rotateAxis(delta2, -1, 0, 0);
	}

	@Override
	public final void drawOverlay(final GLSurfaceView view, final GL10 gl) {
	}

	public final void endDrag(Segment seg) {
		animation.setEnabled(true);
		// Unlike startDrag, this adds no new Hit; pickSegment gets a null tester and its result is
		// discarded.
		animation.removeListener(currentTarget);
		camera.pickSegment(seg, null);
		animation.reset();
		onSelectionChanged(seg.getName(), true);
	}

	public final void onIntersect(final Model3d node) {
		StatusWorld.LOG.info("intersect with " + node.getName());
		// Fixed segment from (0, 0.3, 2) to (0, 0.3, 0), added as a child of the touched node
		// before the drag starts.
		final Segment seg = new Segment("MySetting",
				new float[] {0, 0.3f, 2.0f},
				new float[] {0, 0.3f, 0});
		node.addChild(seg);
		startDrag(seg);
	}
}
