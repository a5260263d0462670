/*
 * Converts a ball position, in pixels from the circle center, into per-speaker level offsets. The
 * constructor places ten reference points on a circle of radius 144, with negative y at the top.
 * computeOffset maps the distance from a point to a value that starts at 12 and is clamped to the
 * range -12 to 12. updateStatus writes the main speakers, copies them to height and top speakers
 * on the same side, picks the back-speaker points by a single-back flag, and stores the position.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.BalanceStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;

// スピーカーオフセット計算クラス
final class BalanceOffsetCalculator {

	/**
	 * A full radius of distance maps to 49 / 2 = 24.5 steps before damping halves it.
	 */
	private final int scaleFactor = 49;
	private final double minAngle = -12D;
	private final double maxAngle = 12D;
	private final double damping = 0.5D;
	/**
	 * Each point is {x, y} in the same pixel frame as the ball position.
	 */
	private double topCenter[];
	private double upperLeft[];
	private double upperRight[];
	private double lowerLeft[];
	private double lowerRight[];
	private double leftPoint[];
	private double rightPoint[];
	private double bottomLeft[];
	private double bottomRight[];
	private double bottomCenter[];
	private int radius;

	// 親クラスであるBalanceActivityのインスタンス
	final BalanceActivity activity;

	/**
	 * The sqrt(3)/2 components are truncated: (int)(144 * 0.866...) = 124, so upperLeft is (-72,
	 * -124) and lowerLeft is (-124, -72).
	 */
	public BalanceOffsetCalculator(BalanceActivity self) {
		activity = self;
		topCenter = (new double[] { 0D, 0D });
		upperLeft = (new double[] { 0D, 0D });
		upperRight = (new double[] { 0D, 0D });
		lowerLeft = (new double[] { 0D, 0D });
		lowerRight = (new double[] { 0D, 0D });
		leftPoint = (new double[] { 0D, 0D });
		rightPoint = (new double[] { 0D, 0D });
		bottomLeft = (new double[] { 0D, 0D });
		bottomRight = (new double[] { 0D, 0D });
		bottomCenter = (new double[] { 0D, 0D });
		radius = 144;
		double d = Math.sqrt(3D);
		topCenter[0] = 0.0D;
		topCenter[1] = -radius;
		upperLeft[0] = ((double) radius * -0.5D);
		upperLeft[1] = ((double) (int) ((double) radius * d / 2D) * -1D);
		upperRight[0] = ((double) radius * 0.5D);
		upperRight[1] = ((double) (int) ((double) radius * d / 2D) * -1D);
		lowerLeft[0] = ((double) (int) ((double) radius * d / 2D) * -1D);
		lowerLeft[1] = ((double) radius * -0.5D);
		lowerRight[0] = (int) ((double) radius * d / 2D);
		lowerRight[1] = ((double) radius * -0.5D);
		leftPoint[0] = ((double) radius * -1D);
		leftPoint[1] = 0.0D;
		rightPoint[0] = radius;
		rightPoint[1] = 0.0D;
		bottomLeft[0] = ((double) radius * -0.5D);
		bottomLeft[1] = (int) ((double) radius * d / 2D);
		bottomRight[0] = ((double) radius * 0.5D);
		bottomRight[1] = (int) ((double) radius * d / 2D);
		bottomCenter[0] = 0.0D;
		bottomCenter[1] = radius;
	}

	// 基準点からの距離に応じたオフセット値を計算する
	private float computeOffset(double targetPoint[], double xPos, double yPos) {
		// Both the position and the step count are truncated to int. Example: at the center (0,0)
		// against upperLeft (-72,-124), the distance is about 143.4, giving (int)24.4 = 24 steps,
		// then 24 * -0.5 + 12 = 0. At the point itself the result is 12; from 288 px away it is 12
		// - 24.5 = -12.5, clamped to -12.
		double offsetX = (int) xPos - targetPoint[0];
		double offsetY = (int) yPos - targetPoint[1];
		double difference = Math.sqrt(offsetX * offsetX + offsetY * offsetY);
		double angle = (int) (difference / radius * (double) scaleFactor / 2D);
		angle *= -damping;
		angle += maxAngle;
		if (angle < minAngle) {
			angle = minAngle;
		} else if (angle > maxAngle) {
			angle = maxAngle;
		}
		return (float) angle;
	}

	// 座標から各スピーカーのオフセットを求めてステータスを更新する
	public final void updateStatus(BalanceStatus balancestatus, double x, double y,
			boolean flag) {
		if (balancestatus == null) {
			return;
		}
		SpeakerOffsets speakeroffsets = balancestatus.getOffsets();
		speakeroffsets.frontLeft.setValue(computeOffset(upperLeft, x, y));
		speakeroffsets.frontRight.setValue(computeOffset(upperRight, x, y));
		speakeroffsets.center.setValue(computeOffset(topCenter, x, y));
		speakeroffsets.surroundLeft.setValue(computeOffset(leftPoint, x, y));
		speakeroffsets.surroundRight.setValue(computeOffset(rightPoint, x, y));
		speakeroffsets.frontWideLeft.setValue(computeOffset(lowerLeft, x, y));
		speakeroffsets.frontWideRight.setValue(computeOffset(lowerRight, x, y));
		speakeroffsets.frontHeightLeft.copyFrom(speakeroffsets.frontLeft);
		speakeroffsets.frontHeightRight.copyFrom(speakeroffsets.frontRight);
		speakeroffsets.topFrontLeft.copyFrom(speakeroffsets.frontLeft);
		speakeroffsets.topFrontRight.copyFrom(speakeroffsets.frontRight);
		speakeroffsets.topMiddleLeft.copyFrom(speakeroffsets.surroundLeft);
		speakeroffsets.topMiddleRight.copyFrom(speakeroffsets.surroundRight);
		speakeroffsets.topRearLeft.copyFrom(speakeroffsets.surroundLeft);
		speakeroffsets.topRearRight.copyFrom(speakeroffsets.surroundRight);
		if (!flag) {
			speakeroffsets.surroundBackLeft.setValue(computeOffset(bottomLeft, x, y));
			speakeroffsets.surroundBackRight.setValue(computeOffset(bottomRight, x, y));
		} else {
			speakeroffsets.surroundBackLeft.setValue(computeOffset(bottomCenter, x, y));
			speakeroffsets.surroundBackRight.reset();
		}
		speakeroffsets.rearHeightLeft.copyFrom(speakeroffsets.surroundBackLeft);
		speakeroffsets.rearHeightRight.copyFrom(speakeroffsets.surroundBackRight);
		balancestatus.positionX = (int) x;
		balancestatus.positionY = (int) y;
	}
}
