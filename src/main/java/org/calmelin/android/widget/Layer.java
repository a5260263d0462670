/*
 * Contract for a drawable slot loaded from a resource, with its size.
 */
package org.calmelin.android.widget;

import android.graphics.drawable.Drawable;

public interface Layer {
	Drawable getDrawable();

	public abstract float getSize();

	public void setResId(int drawableResource);
}
