/*
 * After the incoming view's layout, places it off-screen at targetX and slides it to translation
 * 0, while the outgoing view slides to startX and is then removed from the layout.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view;

import android.view.View;
import android.widget.FrameLayout;

final class SlideOutAction implements LayoutCallback {

    private final View view;
    private final int targetX;
    private final View targetView;
    private final int startX;
    private final FrameLayout layout;
    private final AnimationEndCallback callback;

    SlideOutAction(View view, int targetX, View targetView, int startX, FrameLayout layout) {
        this.view = view;
        this.targetX = targetX;
        this.targetView = targetView;
        this.startX = startX;
        this.layout = layout;
        this.callback = null;
    }

    @Override
    public final void onLayout() {
    	// setX stores x minus the view's left as translation, so with left 0 and targetX 1080 the
    	// slide below runs translation 1080 down to 0.
    	view.setX(targetX);
        ViewAnimations.slideX(targetView, startX, new RemoveViewCallback(this, layout, targetView));
        ViewAnimations.slideX(view, 0, new ChainedCallback(this, callback));
    }
}
