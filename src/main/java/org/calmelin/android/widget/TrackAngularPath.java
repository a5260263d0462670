/*
 * Gives AngularPath its inputs from SliderLayout. The bounds are inset by half the TrackRange
 * size, so a thumb 0.2 wide keeps its centre between x 0.1 and 0.9. Aspect and angle come from the
 * view size and style.degrees.
 */
package org.calmelin.android.widget;

final class TrackAngularPath extends AngularPath {

	final SliderLayout owner;
	TrackAngularPath(SliderLayout owner) {
		super();
		this.owner = owner;
	}

	@Override
	protected final float getMaxY() {
		return 1.0f - owner.valueProvider.getHeight() * 0.5f;
	}
	@Override
	protected final float getAspect() {
		return AbsSliderView.inverseRatio(owner.view.getWidth(),
				owner.view.getHeight());
	}
	@Override
	protected final float getAngle() {
		return owner.angle;

	}
	@Override
	protected final float getMinX() {
		return owner.valueProvider.getWidth() * 0.5f;
	}
	@Override
	protected final float getMaxX() {
		return 1.0f - owner.valueProvider.getWidth() * 0.5f;
	}
	@Override
	protected final float getMinY() {
		return owner.valueProvider.getHeight() * 0.5f;
	}

}
