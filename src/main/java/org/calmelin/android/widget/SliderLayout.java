/*
 * Assembles a slider from its style. TrackRange sizes the thumb, TrackAngularPath lays out the
 * track, and highlight, rail and tick layers do the drawing. Two Layers hold the cursor and
 * background drawables. The helper objects keep only a reference to this layout and read its
 * fields when drawing, which is why style values can be copied after they are created. Style is
 * read only in the constructor.
 */
package org.calmelin.android.widget;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class SliderLayout extends SliderHitTester {
	final AbsSliderView view;
	private final SliderRenderer3 railLayer;
	private final SliderRenderer3 highlightLayer;
	private final SliderRenderer3 tickLayer;
	final float thumbMin;
	final TickPositions tickPositions;
	final CenteredRectShape valueProvider;
	private final RectMapper thumbMapper;
	final Painter thumbPainter;
	final ValueMapper interpolator;
	final boolean highlightEnabled;
	final boolean tickEnabled;
	final float highlightStartOffset;
	final float highlightEndOffset;
	final Layer startLayer;
	final Layer endLayer;
	final float angle;
	final float thumbMax;
	final int tickCount;
	final float thumbSize;
	final AngularPath angularPath;
	private final SliderLayers layers;

	public SliderLayout(AbsSliderView _view, SliderStyle style,
			ValueMapper _mapper) {
		super();
		view = _view;
		valueProvider = new TrackRange(this);
		// Must come before RailLayer, whose constructor reads angularPath.
		angularPath = new TrackAngularPath(this);

		tickLayer = new TickLayer(this);
		tickPositions = new TrackTickLayout(this);
		thumbMapper = new EdgeMapper(valueProvider, 2f);
		railLayer = new RailLayer(this);
		layers = new SliderLayers(_view);
		thumbPainter = new ThumbLayer(this);

		highlightLayer = new HighlightLayer(this);

		// startLayer loads style.cursorResId and endLayer loads style.backgroundResId.
		startLayer = layers.addLayer();
		endLayer = layers.addLayer();

		angle = style.degrees;
		// With style.reverse set, values run in the opposite direction along the track.
		interpolator = style.reverse ? new ReversedInterpolator(_mapper)
				: _mapper;

		highlightEnabled = style.backgroundVisible;
		tickEnabled = style.markVisible;
		highlightStartOffset = style.backgroundWidth;
		highlightEndOffset = style.backgroundHeight;
		thumbMin = style.markRatioDown;
		thumbMax = style.markRatioUp;
		// tickCount holds style.markColor; ThumbPainter returns it as its colour.
		tickCount = style.markColor;
		startLayer.setResId(style.cursorResId);
		endLayer.setResId(style.backgroundResId);
		thumbSize = style.cursorRatio;
	}

	@Override
	protected final ValueMapper getMapper() {
		return interpolator;
	}
	@Override
	public final void draw(Canvas canvas) {
		// Layers drawn later paint over earlier ones, so tick labels end up on top.
		highlightLayer.draw(canvas);
		railLayer.draw(canvas);
		tickLayer.draw(canvas);
	}

	@Override
	public final void setCallback(Drawable.Callback cb) {
		layers.setCallback(cb);
	}
	@Override
	public final void setState(int[] stateSet) {
		layers.setState(stateSet);
	}

	@Override
	protected final SliderPath getIndexModel() {
		return angularPath;
	}

	@Override
	protected final RectMapper getShape() {
		return thumbMapper;
	}
	/**
	 * Gives RailTickSource a count of 0 unless a subclass overrides it.
	 */
	protected int getRailCount() {
		return 0;
	}


}
