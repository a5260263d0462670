/*
 * Removes a given child view from its FrameLayout when an animation ends, completed or cancelled;
 * SlideOutAction uses it to drop the outgoing view.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view;

import android.view.View;
import android.widget.FrameLayout;

final class RemoveViewCallback implements AnimationEndCallback {

    private final FrameLayout layout;
    private final View view;
    final SlideOutAction owner;
    RemoveViewCallback(SlideOutAction trigger, FrameLayout layout, View view) {
    	this.owner = trigger;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public final void onEnd(boolean completed) {
        layout.removeView(view);
    }
}
