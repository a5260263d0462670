/*
 * Owns the slider's LayerImpl instances and the callback and state last pushed to them. Drawables
 * already loaded get new values at once; later lazy loads read the stored fields.
 */
package org.calmelin.android.widget;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public final class SliderLayers {
	/**
	 * Raw list; the casts below work because addLayer is the only place that adds to it.
	 */
	private final List layers;
	Drawable.Callback callback;
	int[] states;
	final AbsSliderView view;

	public SliderLayers(AbsSliderView _view) {
		view = _view;
		layers = new ArrayList();
	}
	public final Layer addLayer(){
		LayerImpl layer = new LayerImpl(this);
		layers.add(layer);
		return layer;
	}
	public final void setCallback(Drawable.Callback cb) {
		// applyCallback may load a drawable here. A drawable loaded this way first gets the
		// previous stored callback from getDrawable and is then given cb.
		for (Object o : layers) {
			((LayerImpl)o).applyCallback(cb);
		}
		this.callback = cb;
	}

	public final void setState(int[] stateSet) {
		for (Object o : layers) {
			((LayerImpl)o).applyState(stateSet);
		}
		this.states = stateSet;
	}
	
}
