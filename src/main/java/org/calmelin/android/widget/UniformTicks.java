/*
 * Evenly spaced values position / (count - 1), so a count of 5 gives 0, 0.25, 0.5, 0.75 and 1.
 */
package org.calmelin.android.widget;

public abstract class UniformTicks extends IndexedValueMapper {
	@Override
	public final float valueAt(int position) {
		final int c = getCount() - 1;
		// A count of 1 or less would divide by zero or less, so 0 is returned instead.
		if (c <= 0)
			return 0f;
		else
			return ((float) position) / c;
	}
}
