/*
 * Holds a drawable resource id and loads the Drawable lazily on the first getDrawable. On load it
 * applies the state set and callback last stored in SliderLayers. setResId detaches the current
 * drawable and forgets it, so the next getDrawable loads the new id.
 */
package org.calmelin.android.widget;

import android.graphics.drawable.Drawable;

final class LayerImpl implements Layer {
	private int resId;
	private Drawable drawable;
	final SliderLayers owner;
	LayerImpl(SliderLayers owner) {
		this.owner = owner;
	}

	@Override
	public final float getSize() {
		return AbsSliderView.getAspectRatio(getDrawable());
	}
	@Override
	public final void setResId(int resId) {
		if (drawable != null) {
			drawable.setCallback(null);
		}
		drawable = null;
		this.resId = resId;
	}

	final void applyCallback(Drawable.Callback cb) {
		Drawable mDrawable = getDrawable();
		// Only stateful drawables receive the callback or state; others are left as loaded.
		if (mDrawable != null && mDrawable.isStateful())
			mDrawable.setCallback(cb);
	}
	final void applyState(int[] stateSet) {
		Drawable mDrawable = getDrawable();
		if (mDrawable != null && mDrawable.isStateful())
			mDrawable.setState(stateSet);
	}

	@Override
	public final Drawable getDrawable() {
		// A resId of 0 means no drawable, so null is returned and nothing is cached.
		if (drawable == null && resId != 0) {
			drawable = (owner.view.getResources().getDrawable(resId));
			// The state goes on before the callback, so it is in place before the callback is
			// attached.
			applyState(owner.states);
			applyCallback(owner.callback);
		}
		return drawable;
	}
}
