/*
 * Supplies slider geometry to SegmentProjection. The aspect comes from the slider view's size, the
 * segment runs at the constant x backgroundCenterX, and the start and end y are set inward by half
 * the marker drawable's relative value.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.android.widget.SegmentProjection;

/**
 * チャンネルレベルスライダーの寸法を定義する
 */
final class SliderMetrics extends SegmentProjection {
	@Override
	protected final float getAspect() {
		return ChLevSliderView.computeAspect(owner.slider.getWidth(),
						owner.slider.getHeight());
	}

	@Override
	protected final float getStartX() {
		return owner.backgroundCenterX;
	}

	@Override
	protected final float getEndX() {
		return owner.backgroundCenterX;
	}

	/**
	 * Example: a relative value of 0.2 gives startY 0.1 and, through getEndY, an end of 0.9,
	 * symmetric about 0.5.
	 */
	@Override
	protected final float getStartY() {
		final float marker = owner.markDrawable.getRelativeValue();
		return marker * 0.5f;
	}

	@Override
	protected final float getEndY() {
		return 1 - getStartY();
	}

	SliderMetrics(final ChLevSliderPainter aowner) {
		owner = aowner;
	}

	/**
	 * オーナーです
	 */
	final ChLevSliderPainter owner;
}
