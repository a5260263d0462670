/*
 * Contract for writing a mapped rectangle into bounds supplied by the caller.
 */
package org.calmelin.android.widget;

import android.graphics.RectF;

public interface RectMapper {

	public abstract void mapRect(float st, float t, RectF bounds);

}
