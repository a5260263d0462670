/*
 * Linear interpolation between the start and end points: r = 0 gives the start and r = 1 the end.
 * With start 0.1, end 0.9 and r 0.25, the result is 0.3. r is not clamped, so values outside 0..1
 * extrapolate beyond the ends.
 */
package org.calmelin.android.widget;

public abstract class LinearPath implements SliderPath {
	@Override
	public final float xAt(float _r){
		float sx = getStartX();
		return sx + (getEndX() - sx) * _r;
	}
	protected abstract float getStartX();
	@Override
	public final float yAt(float _r){
		float sy = getStartY();
		return sy + (getEndY() - sy) * _r;
	}
	
	protected abstract float getEndX();
	protected abstract float getStartY();
	protected abstract float getEndY();

}
