/*
 * Keeps a 4x4 float transform in a column-major array, where element (row, col) sits at index row
 * + col * 4. The transform can be composed with rotation, scale, translation, perspective and
 * inverse operations. Each product or inverse is written into the scratch array, and then the two
 * array references are swapped, because the static multiply and invert routines write their result
 * while still reading their operands. The temp array holds the operand built by rotate, scale and
 * translate, and serves as the work space of invert.
 */
package org.calmelin.graphics.math;

import org.calmelin.util.TaggedLog;

public final class Matrix4
{
	// //////////////////////////////////////////////////////////////////////////
	// Constants
	// //////////////////////////////////////////////////////////////////////////
	private static final TaggedLog LOG = new TaggedLog("MatrixF4");

	// //////////////////////////////////////////////////////////////////////////
	// Fields
	// //////////////////////////////////////////////////////////////////////////
	private float[] matrix;
	/**
	 * Receives each product or inverse and then trades roles with matrix. Its contents are
	 * overwritten by the next operation, and transformVec4InPlace and transformPoint also use it
	 * as work space, so it holds nothing between calls.
	 */
	private float[] scratch;
	/**
	 * Holds the operand built by rotate, scale and translate, and is the 16-entry dmp work array
	 * passed by invert.
	 */
	private float[] temp;

	// //////////////////////////////////////////////////////////////////////////
	// Constructor
	// //////////////////////////////////////////////////////////////////////////
	public Matrix4()
	{
		this.matrix = new float[16];
		this.scratch = new float[16];
		this.temp = new float[16];
		Matrix4.loadIdentity(this.matrix);
	}

	public Matrix4(final Matrix4 other)
	{
		// this() allocates all three arrays first, so setValues has a 16-element destination to
		// copy into.
		this();
		setValues(other.matrix);
	}

	// //////////////////////////////////////////////////////////////////////////
	// Static methods
	// //////////////////////////////////////////////////////////////////////////
	/**
	 * Load the identity matrix.
	 * 
	 * @param m
	 *            the destination matrix.
	 */
	public static void loadIdentity(final float[] m)
	{
		// m[1 + 0 * 4] is row 1, column 0; only indices 0, 5, 10 and 15 end up as 1.
		m[0 + 0 * 4] = 1.0f;
		m[1 + 0 * 4] = 0;
		m[2 + 0 * 4] = 0;
		m[3 + 0 * 4] = 0;

		m[0 + 1 * 4] = 0;
		m[1 + 1 * 4] = 1.0f;
		m[2 + 1 * 4] = 0;
		m[3 + 1 * 4] = 0;

		m[0 + 2 * 4] = 0;
		m[1 + 2 * 4] = 0;
		m[2 + 2 * 4] = 1.0f;
		m[3 + 2 * 4] = 0;

		m[0 + 3 * 4] = 0;
		m[1 + 3 * 4] = 0;
		m[2 + 3 * 4] = 0;
		m[3 + 3 * 4] = 1.0f;
	}

	/**
	 * Fills rm with the rotation by ang radians about (x, y, z), normalizing the axis first. A
	 * zero-length axis throws before rm is touched. Example: ang = π/2 about (0, 0, 1) gives c = 0
	 * and s = 1, so rm[1] = 1 and rm[4] = -1, which maps the x axis onto the y axis.
	 */
	private static void setRotate(final float[] rm, final double ang, final float x,
			final float y, final float z)
	{
		final double c = Math.cos(ang);
		final double s = Math.sin(ang);
		final double C = 1.0 - c;

		final double mag = Math.sqrt(x * x + y * y + z * z);

		if (mag == 0)
			throw new RuntimeException(String.format(
					"MatrixF4.setRotate(, %s, %s, %s)", x, y, z));

		final double nx = x / mag;
		final double ny = y / mag;
		final double nz = z / mag;

		rm[0 + 0 * 4] = (float) (nx * nx * C + c); // Column 0:
		rm[1 + 0 * 4] = (float) (nx * ny * C + nz * s);
		rm[2 + 0 * 4] = (float) (nz * nx * C - ny * s);
		rm[3 + 0 * 4] = 0;

		rm[0 + 1 * 4] = (float) (nx * ny * C - nz * s); // Column 1:
		rm[1 + 1 * 4] = (float) (ny * ny * C + c);
		rm[2 + 1 * 4] = (float) (ny * nz * C + nx * s);
		rm[3 + 1 * 4] = 0;

		rm[0 + 2 * 4] = (float) (nz * nx * C + ny * s); // Column 2:
		rm[1 + 2 * 4] = (float) (ny * nz * C - s * nx);
		rm[2 + 2 * 4] = (float) (c + nz * nz * C);
		rm[3 + 2 * 4] = 0;

		rm[0 + 3 * 4] = 0; // Column 3:
		rm[1 + 3 * 4] = 0;
		rm[2 + 3 * 4] = 0;
		rm[3 + 3 * 4] = 1;

	}

	/**
	 * Inverts m into mInv through an LU decomposition without row exchanges, using dmp for the two
	 * inverted triangles. Any array shorter than 16 entries makes it return false at once. A zero
	 * diagonal pivot also returns false, and mInv then holds a partial decomposition, so it must
	 * not be read after a false result.
	 */
	public static boolean invertMatrix(float[] mInv, float[] m, float[] dmp)
	{
		if (mInv.length < 16)
			return false;

		if (m.length < 16)
			return false;

		if (dmp.length < 16)
			return false;

		boolean status;

		// LU decomposition of m, written in place into mInv.

		status = true;

		// The first inner loop divides by pivots finished in earlier passes, giving the triangle
		// whose diagonal is an implicit 1. The second inner loop fills the undivided triangle,
		// including pivot i, which later passes divide by.
		l1: for (int i = 1; i <= 4; i++)
		{
			for (int j = 1; j <= i - 1; j++)
			{
				final float dmp_j = mInv[(j - 1) * 4 + (j - 1)];

				// A zero pivot would divide by zero, so decomposition stops and the method returns
				// false below.
				if (dmp_j == 0)
				{
					status = false;
					break l1;
				}

				float sum = m[((j - 1) * 4) + (i - 1)];

				for (int k = 1; k < j; k++)
					sum -= mInv[((j - 1) * 4) + (k - 1)]
							* mInv[((k - 1) * 4) + (i - 1)];

				mInv[((j - 1) * 4) + (i - 1)] = sum / dmp_j;
			}

			for (int j = 1; j <= i; j++)
			{
				float sum = m[((i - 1) * 4) + (j - 1)];

				for (int k = 1; k < j; k++)
					sum -= mInv[((k - 1) * 4) + (j - 1)]
							* mInv[((i - 1) * 4) + (k - 1)];

				mInv[((i - 1) * 4) + (j - 1)] = sum;
			}
		}

		if (!status)
		{
			LOG.debug("MatrixF4.invert(): decomposeLU failure");
			return false;
		}

		// invert the triangle holding the diagonal into dmp
		l2: for (int i = 1; i <= 4; i++)
		{
			// Each diagonal entry of dmp is the reciprocal of its pivot; for example, a pivot of 2
			// gives 0.5. The remaining entries of that column are solved backwards from j = i - 1
			// down to 1, using values already stored in dmp.
			final float dmp_i = mInv[(i - 1) * 4 + (i - 1)];

			if (dmp_i == 0)
			{
				status = false;
				break l2;
			}

			dmp[((i - 1) * 4) + (i - 1)] = 1 / dmp_i;

			if (i != 1)
			{
				for (int j = i - 1; j > 0; j--)
				{
					float sum = 0;

					for (int k = j + 1; k <= i; k++)
						sum += mInv[((k - 1) * 4) + (j - 1)]
								* dmp[((i - 1) * 4) + (k - 1)];

					final float dmp_j = mInv[(j - 1) * 4 + (j - 1)];

					if (dmp_j == 0)
					{
						status = false;
						break l2;
					}

					dmp[((i - 1) * 4) + (j - 1)] = -sum / dmp_j;
				}
			}
		}

		if (!status)
		{
			LOG.debug("MatrixF4.invert(): invertU failure");
			return false;
		}

		// invert the unit-diagonal triangle into dmp
		for (int i = 2; i <= 4; i++)
		{
			for (int j = i - 1; j > 0; j--)
			{
				// This triangle has an implicit unit diagonal, so no division is needed and this
				// step cannot fail. Its entries go to the indices mirrored from the previous
				// step's, so both inverted triangles share dmp without overlapping.
				float sum = -mInv[((j - 1) * 4) + (i - 1)];

				for (int k = j + 1; k < i; k++)
					sum -= mInv[((k - 1) * 4) + (i - 1)]
							* dmp[((j - 1) * 4) + (k - 1)];

				dmp[((j - 1) * 4) + (i - 1)] = sum;
			}
		}

		// multiply both inverted triangles into mInv
		for (int i = 1; i <= 4; i++)
		{
			for (int j = 1; j <= 4; j++)
			{
				float sum = 0.0f;

				for (int k = 1; k <= 4; k++)
				{
					// a reads the triangle holding the stored reciprocal diagonal, and b reads the
					// unit-diagonal one. Each treats entries on the far side of the diagonal as 0,
					// and b uses 1 on its diagonal because dmp's diagonal belongs to the other
					// triangle.
					final float a = (k < j) ? 0 : dmp[(k - 1) * 4
							+ (j - 1)];
					final float b = (k < i) ? 0
							: ((i == k) ? 1 : dmp[(i - 1) * 4 + (k - 1)]);
					sum += b * a;
				}

				mInv[(i - 1) * 4 + (j - 1)] = sum;
			}
		}

		return true;
	}

	/**
	 * Copies only when src fits in dest. A longer src leaves dest unchanged with no error, and a
	 * shorter one overwrites just its first src.length entries.
	 */
	private static void copyMatrix(final float[] src, float[] dest)
	{
		if (src.length <= dest.length)
			System.arraycopy(src, 0, dest, 0, src.length);
	}

	/**
	 * Performs RESULT = A * B
	 * 
	 * @param result
	 *            the dest matrix
	 * @param A
	 *            the left operand.
	 * @param B
	 *            the right operand.
	 */
	private static void multiplyMatrices(final float[] result, final float[] A,
			final float[] B)
	{
		// For each idx, the row is idx % 4 and the column is idx / 4, so result[idx] is row idx %
		// 4 of A times column idx / 4 of B. result must be a separate array from A and B, because
		// it is written while they are still read.
		for (int idx = 0; idx < 16; idx++)
		{
			float sum = 0.0f;

			for (int c = 0; c < 4; c++)
				sum += A[(idx % 4) + (c * 4)] * B[((idx / 4) * 4) + c];

			result[idx] = sum;
		}
	}

	/**
	 * Treats B as a column vector, computing result = A * B. Only the first four entries of B and
	 * of result are used.
	 */
	private static void multiplyVec4(final float[] result, final float[] A,
			final float[] B)
	{
		for (int idx = 0; idx < 4; idx++)
		{
			float sum = 0.0f;
			for (int c = 0; c < 4; c++)
				sum += A[(idx % 4) + (c * 4)] * B[c];
			result[idx] = sum;
		}
	}

	// //////////////////////////////////////////////////////////////////////////
	// Public Methods
	// //////////////////////////////////////////////////////////////////////////

	/**
	 * Sets this matrix to a rotation about the axis (xAxis, 1, zAxis), which
	 * will be normalized.
	 */
	public final void rotateY(final double ang, float xAxis, float zAxis)
	{
		// Replaces the whole matrix rather than composing with it. Because the y component is
		// fixed at 1, the axis length is at least 1 and setRotate cannot throw here.
		Matrix4.setRotate(this.matrix, ang, xAxis, 1, zAxis);
	}

	public final void rotate(final double ang, final float x, final float y,
			final float z)
	{
		// Composes on the right, matrix = matrix * R, while scale and translate compose on the
		// left.
		Matrix4.setRotate(this.temp, ang, x, y, z);
		this.rightMultiply(this.temp);
	}

	public final void scale(final float x, final float y, final float z)
	{
		final float[] s = this.temp;

		s[0 + 0 * 4] = x;
		s[1 + 0 * 4] = 0;
		s[2 + 0 * 4] = 0;
		s[3 + 0 * 4] = 0;

		s[0 + 1 * 4] = 0;
		s[1 + 1 * 4] = y;
		s[2 + 1 * 4] = 0;
		s[3 + 1 * 4] = 0;

		s[0 + 2 * 4] = 0;
		s[1 + 2 * 4] = 0;
		s[2 + 2 * 4] = z;
		s[3 + 2 * 4] = 0;

		s[0 + 3 * 4] = 0;
		s[1 + 3 * 4] = 0;
		s[2 + 3 * 4] = 0;
		s[3 + 3 * 4] = 1;

		// matrix = S * matrix, so for column vectors the scale acts after the transform already
		// held.
		this.leftMultiply(s);
	}

	public final void set(final Matrix4 B)
	{
		this.setValues(B.matrix);
	}

	public final void transformVec4(float[] result, final float[] vec4)
	{
		Matrix4.multiplyVec4(result, this.matrix, vec4);
	}

	public final float[] getMatrix()
	{
		// Returns the live backing array, not a copy. The multiplies and a successful invert swap
		// it with scratch, so a reference kept across those calls ends up pointing at the scratch
		// buffer.
		return this.matrix;
	}

	public final void reset()
	{
		Matrix4.loadIdentity(this.matrix);
	}

	public final void setPerspective(final double fovY, final float aspect,
			final float zNear, final float zFar)
	{
		// Overwrites the matrix, with fovY in radians. Example: zNear = 1 and zFar = 3 give p[10]
		// = 4 / -2 = -2 and p[14] = 6 / -2 = -3, while p[11] = -1 copies -z into w. Equal zNear
		// and zFar divide by zero, giving infinite or NaN entries.
		final float f = (float) (1.0 / Math.tan(fovY));
		final float[] p = this.matrix;

		p[0 + 0 * 4] = f / aspect;
		p[1 + 0 * 4] = 0;
		p[2 + 0 * 4] = 0;
		p[3 + 0 * 4] = 0;

		p[0 + 1 * 4] = 0;
		p[1 + 1 * 4] = f;
		p[2 + 1 * 4] = 0;
		p[3 + 1 * 4] = 0;

		p[0 + 2 * 4] = 0;
		p[1 + 2 * 4] = 0;
		p[2 + 2 * 4] = (zFar + zNear) / (zNear - zFar);
		p[3 + 2 * 4] = -1;

		p[0 + 3 * 4] = 0;
		p[1 + 3 * 4] = 0;
		p[2 + 3 * 4] = 2 * zFar * zNear / (zNear - zFar);
		p[3 + 3 * 4] = 0;
	}

	public final void translate(final float x, final float y, final float z)
	{
		final float[] t = this.temp;
		t[0 + 0 * 4] = 1;
		t[1 + 0 * 4] = 0;
		t[2 + 0 * 4] = 0;
		t[3 + 0 * 4] = 0;

		t[0 + 1 * 4] = 0;
		t[1 + 1 * 4] = 1;
		t[2 + 1 * 4] = 0;
		t[3 + 1 * 4] = 0;

		t[0 + 2 * 4] = 0;
		t[1 + 2 * 4] = 0;
		t[2 + 2 * 4] = 1;
		t[3 + 2 * 4] = 0;

		// The offset goes in column 3 (indices 12 to 14), so it only moves vectors whose w is
		// nonzero. Starting from identity, transformPoint on (0, 0, 0) then yields (x, y, z).
		t[0 + 3 * 4] = x;
		t[1 + 3 * 4] = y;
		t[2 + 3 * 4] = z;
		t[3 + 3 * 4] = 1;

		this.leftMultiply(t);
	}

	public final void leftMultiply(final float[] B)
	{
		// matrix = B * matrix. B needs at least 16 entries and is only read, so passing this
		// object's own temp array, as scale and translate do, is allowed.
		Matrix4.multiplyMatrices(this.scratch, B, this.matrix);

		// swap the roles of the scratch and matrix arrays.
		final float[] tmp = this.matrix;
		this.matrix = this.scratch;
		this.scratch = tmp;
	}

	public final void invert()
	{
		// On failure the matrix is left as it was, because scratch is not swapped in. Only an
		// error is logged, and the caller gets no result telling the two cases apart.
		if (!Matrix4.invertMatrix(this.scratch, this.matrix, this.temp))
			Matrix4.LOG.error("invertM: faliure");
		else
		{
			// swap the roles of the scratch and matrix arrays.
			final float[] tmp = this.matrix;
			this.matrix = this.scratch;
			this.scratch = tmp;
		}
	}

	public final void rightMultiply(final float[] B)
	{
		Matrix4.multiplyMatrices(this.scratch, this.matrix, B);

		// swap the roles of the scratch and matrix arrays.
		final float[] tmp = this.matrix;
		this.matrix = this.scratch;
		this.scratch = tmp;
	}

	public final void transformVec4InPlace(final float[] point)
	{
		final float[] s = this.scratch;
		// The product goes to scratch first, because writing straight into point would change
		// entries still being read.
		Matrix4.multiplyVec4(s, this.matrix, point);
		System.arraycopy(s, 0, point, 0, 4);
	}

	public final void transformPoint(final float[] point3)
	{
		// Treats point3 as (x, y, z, 1) and keeps only the first three results. No division by w
		// is done, and row 3 of the matrix is ignored.
		final float[] s = this.scratch;
		final float[] m = this.matrix;

		for (int idx = 0; idx < 3; idx++)
		{
			float sum = 0.0f;

			for (int c = 0; c < 4; c++)
			{
				final float coeff = m[(idx % 4) + (c * 4)];
				final float element = (c < 3) ? point3[c] : 1.0f;
				sum += coeff * element;
			}

			s[idx] = sum;
		}

		System.arraycopy(s, 0, point3, 0, 3);
	}

	public final void setValues(final float[] values)
	{
		Matrix4.copyMatrix(values, this.matrix);
	}

	public final void copyTo(final float[] dest)
	{
		// A dest shorter than 16 entries is left unchanged.
		Matrix4.copyMatrix(this.matrix, dest);
	}

	@Override
	public final String toString()
	{
		// Lists all 16 entries in storage order, for example " m[0]=1.0 m[1]=0.0 ..." for
		// identity, so each run of four is one column.
		final float[] s = this.matrix;
		String result = "";

		for (int idx = 0; idx < s.length; idx++)
			result += " m[" + idx + "]=" + s[idx];

		return result;
	}
}
