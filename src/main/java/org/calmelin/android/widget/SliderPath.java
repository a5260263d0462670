/*
 * Maps a point to a track fraction, and a fraction back to x and y.
 */
package org.calmelin.android.widget;

public interface SliderPath {

	float project(float _x, float _y);

	public abstract float xAt(float _r);

	public abstract float yAt(float _r);

}
