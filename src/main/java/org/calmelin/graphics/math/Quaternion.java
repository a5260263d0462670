/*
 * Converts between rotation matrices in Matrix4's column-major layout and quaternions stored as
 * (x, y, z, w), and interpolates between two quaternions. Every method works only on plain float
 * arrays, so a Matrix4.getMatrix() array or any other array of 16 entries can be passed.
 */
package org.calmelin.graphics.math;

import org.calmelin.util.TaggedLog;

public final class Quaternion
{
	// Constants
	// //////////////////////////////////////////////////////////////////////////

	private static final TaggedLog LOG = new TaggedLog("Quaternion");

	// Methods - Processing
	// //////////////////////////////////////////////////////////////////////////

	public static void fromMatrix(final float[] q, final float[] m)
	{
		// Derives each component's magnitude from the diagonal, then picks the signs from the
		// off-diagonal entries. Example: the identity gives raw values 0, 0, 0 and 4, so w = 0.5 *
		// sqrt(4) = 1. The vector part stays 0 because magSqr is 0, and q comes out as (0, 0, 0,
		// 1).
		q[0] = (1 + m[0 + 0 * 4] - m[1 + 1 * 4] - m[2 + 2 * 4]);
		q[1] = (1 - m[0 + 0 * 4] + m[1 + 1 * 4] - m[2 + 2 * 4]);
		q[2] = (1 - m[0 + 0 * 4] - m[1 + 1 * 4] + m[2 + 2 * 4]);
		q[3] = (1 + m[0 + 0 * 4] + m[1 + 1 * 4] + m[2 + 2 * 4]);

		// Clamps negative values to zero so that the square roots below never get a negative
		// input.
		for (int i = 0; i < 4; i++)
			if (q[i] < 0)
				q[i] = 0;

		q[3] = (float) (0.5 * Math.sqrt(q[3]));

		final float r4 = m[2 + 1 * 4] + m[1 + 2 * 4];
		final float r2 = m[1 + 0 * 4] + m[0 + 1 * 4];
		final float r3 = m[0 + 2 * 4] + m[2 + 0 * 4];

		for (int i = 0; i < 3; i++)
			q[i] = (float) Math.sqrt(q[i] * 0.5);

		final double magSqr = (q[0] * q[0]) + (q[1] * q[1]) + (q[2] * q[2]);

		final double magDiff = (1.0f - (q[3] * q[3]));

		if (magSqr != 0.0)
		{
			// Rescales x, y and z so that x² + y² + z² = 1 - w², which makes q unit length. When
			// all three are 0 they are left as they are.
			final double mag = Math.sqrt(magDiff / magSqr);

			for (int i = 0; i < 3; i++)
				q[i] *= mag;
		}

		// For a matrix built by toMatrix, s1, s3 and s2 equal 4xw, 4yw and 4zw, so with w ≥ 0
		// their signs are those of x, y and z. Likewise r2, r3 and r4 equal 4xy, 4xz and 4yz.
		final float s1 = m[2 + 1 * 4] - m[1 + 2 * 4];
		final float s3 = m[0 + 2 * 4] - m[2 + 0 * 4];
		final float s2 = m[1 + 0 * 4] - m[0 + 1 * 4];

		// Fix the signs of the vector components from the off-diagonal
		// differences and sums.
		if (s1 < 0.0f)
		{
			// The first negative difference, tested in the order s1, s3, s2, negates its
			// component. Each of the other two is then negated if its own difference is negative
			// or if the component just fixed times two sums is negative. When no difference is
			// negative, all components stay non-negative.
			q[0] *= -1.0f;
			final boolean firstDiffNegative = s3 < 0.0f;
			final boolean firstSumNegative = (q[0] * r4 * r3) < 0.0f;

			q[1] *= ((firstDiffNegative || firstSumNegative) ? -1.0f : 1.0f);

			final boolean secondDiffNegative = s2 < 0.0f;
			final boolean secondSumNegative = (q[1] * r3 * r2) < 0.0f;

			q[2] *= ((secondDiffNegative || secondSumNegative) ? -1.0f : 1.0f);
		}
		else if (s3 < 0.0f)
		{
			q[1] *= -1.0f;

			final boolean firstDiffNegative = s2 < 0.0f;
			final boolean firstSumNegative = (q[1] * r3 * r2) < 0.0f;

			q[2] *= ((firstDiffNegative || firstSumNegative) ? -1.0f : 1.0f);

			final boolean secondDiffNegative = s1 < 0.0f;
			final boolean secondSumNegative = (q[2] * r2 * r4) < 0.0f;

			q[0] *= ((secondDiffNegative || secondSumNegative) ? -1.0f : 1.0f);
		}
		else if (s2 < 0.0f)
		{
			q[2] *= -1.0f;

			final boolean firstDiffNegative = s1 < 0.0f;
			final boolean firstSumNegative = (q[2] * r2 * r4) < 0.0f;

			q[0] *= ((firstDiffNegative || firstSumNegative) ? -1.0f : 1.0f);

			final boolean secondDiffNegative = s3 < 0.0f;
			final boolean secondSumNegative = (q[0] * r4 * r3) < 0.0f;

			q[1] *= ((secondDiffNegative || secondSumNegative) ? -1.0f : 1.0f);
		}
	}

	/**
	 * Interpolates from qa at t = 0 to qb at t = 1 and normalizes the result into qr. The inputs
	 * need not be unit length, since the dot product is divided by both lengths. A negative dot
	 * product flips qb so the shorter arc is taken, and a cosine of at least 1 (including any
	 * zero-length input) falls back to linear weights, which avoids dividing by a zero sine.
	 */
	public static void slerp(final float[] qr, final float[] qa,
			final float[] qb, final float t)
	{
		final float al = Vector4.partialLength(qa, 4);
		final float bl = Vector4.partialLength(qb, 4);

		float cosHalftheta;

		if ((al != 0) && (bl != 0))
			cosHalftheta = ((qa[0] * qb[0]) + (qa[1] * qb[1])
					+ (qa[2] * qb[2]) + (qa[3] * qb[3]))
					/ (al * bl);
		else
			cosHalftheta = 1.0f;

		int bflip;

		if (cosHalftheta < 0.0f)
		{
			bflip = -1;
			cosHalftheta *= -1.0f;
		}
		else
			bflip = 1;

		double ka;
		double kb;

		if (cosHalftheta >= 1.0f)
		{
			ka = 1.0f - t;
			kb = t;
		}
		else
		{
			final double sinHalftheta = Math.sqrt(1.0f - (cosHalftheta
					* cosHalftheta));
			final double halfTheta = Math.atan2(sinHalftheta, cosHalftheta);

			// Example: qa = (0, 0, 0, 1), qb = (0, 0, 1, 0) and t = 0.5 give a cosine of 0 and
			// halfTheta = π/2, so ka = kb = sin(π/4) ≈ 0.7071 and qr = (0, 0, 0.7071, 0.7071).
			ka = Math.sin((1.0f - t) * halfTheta) / sinHalftheta;
			kb = Math.sin(t * halfTheta) / sinHalftheta;
		}

		for (int i = 0; i < 4; i++)
			qr[i] = (float) ((qa[i] * ka) + (qb[i] * kb * bflip)) / (al * bl == 0 ? 1.0f
					: al * bl);

		final float rl = Vector4.partialLength(qr, 4);

		// A zero length means every component is 0, so setting w to 1 yields the identity
		// quaternion.
		if (rl == 0.0f)
			qr[3] = 1.0f;
		else
			for (int i = 0; i < 4; i++)
				qr[i] /= rl;
	}

	/**
	 * Writes all 16 entries, clearing the translation column and setting the bottom row to (0, 0,
	 * 0, 1). The upper 3x3 is a pure rotation only when q has unit length.
	 */
	public static void toMatrix(final float[] matrix, final float[] q)
	{
		matrix[0 + 0 * 4] = 1.0f - (2 * q[1] * q[1]) - (2 * q[2] * q[2]);
		matrix[1 + 0 * 4] = (2 * q[0] * q[1]) + (2 * q[2] * q[3]);
		matrix[2 + 0 * 4] = (2 * q[0] * q[2]) - (2 * q[1] * q[3]);

		matrix[0 + 1 * 4] = (2 * q[0] * q[1]) - (2 * q[2] * q[3]);
		matrix[1 + 1 * 4] = 1.0f - (2 * q[2] * q[2]) - (2 * q[0] * q[0]);
		matrix[2 + 1 * 4] = (2 * q[1] * q[2]) + (2 * q[0] * q[3]);

		matrix[0 + 2 * 4] = (2 * q[0] * q[2]) + (2 * q[1] * q[3]);
		matrix[1 + 2 * 4] = (2 * q[1] * q[2]) - (2 * q[0] * q[3]);
		matrix[2 + 2 * 4] = 1.0f - (2 * q[0] * q[0]) - (2 * q[1] * q[1]);

		matrix[0 + 3 * 4] = 0;
		matrix[1 + 3 * 4] = 0;
		matrix[2 + 3 * 4] = 0;

		matrix[3 + 0 * 4] = 0;
		matrix[3 + 1 * 4] = 0;
		matrix[3 + 2 * 4] = 0;
		matrix[3 + 3 * 4] = 1;
	}
}
