/*
 * Places one tick per thumb in view.thumbs, taking each thumb's value, mapping it with the
 * interpolator and placing it along the track path.
 */
package org.calmelin.android.widget;

final class TrackTickLayout extends ScaleSliderModel {
	final SliderLayout owner;
	TrackTickLayout(SliderLayout owner) {
		super();
		this.owner = owner;
	}

	@Override
	protected final SliderPath getScale() {
		return owner.angularPath;
	}
	@Override
	protected final ValueMapper getMapper() {
		return owner.interpolator;
	}
	@Override
	protected final int getCount() {
		return owner.view.thumbs.size();
	}
	@Override
	protected final float getPosition(int index) {
		// An index past the end of the thumb list falls back to the primary thumb's value.
		return index < owner.view.thumbs.size() ? ((SliderThumb) owner.view.thumbs
				.get(index)).getValue() : owner.view.primaryThumb.getValue();
	}
}
