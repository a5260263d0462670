/*
 * Holds a four-component float vector and provides length helpers that work on any float array.
 */
package org.calmelin.graphics.math;

public final class Vector4
{
	// //////////////////////////////////////////////////////////////////////////
	// Fields
	// //////////////////////////////////////////////////////////////////////////
	public final float[] values;

	// //////////////////////////////////////////////////////////////////////////
	// Constructor
	// //////////////////////////////////////////////////////////////////////////
	public Vector4()
	{
		this.values = new float[4];
	}

	public Vector4(final float x, final float y, final float z)
	{
		// w is set to 1, so Matrix4 translations move this vector as a point.
		this.values = new float[] {
				x, y, z, 1 };
	}

	// //////////////////////////////////////////////////////////////////////////
	// static methods
	// //////////////////////////////////////////////////////////////////////////
	public static float length(final float[] vector)
	{
		return partialLength(vector, vector.length);
	}

	/**
	 * Sums the squares of the first count entries only; for example, (3, 4, 0, 1) with count 3
	 * gives 5. A count of 0 gives 0, and a count past the array's end throws.
	 */
	public static float partialLength(final float[] vector, int count)
	{
		float v = 0;
		for (int i = 0; i < count; i++)
			v += vector[i] * vector[i];

		return (float) Math.sqrt(v);
	}
}
