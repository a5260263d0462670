/*
 * Contract for a counted sequence of indexed tick values.
 */
package org.calmelin.android.widget;

public interface TickSource {
	public abstract int getCount();

	public abstract float getValueAt(int position);

}
