/*
 * At the end of a fade-out, completed or cancelled, sets the requested visibility and puts alpha
 * back to 1 for the next time the view is shown.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view;

import android.view.View;

final class ViewHideCallback implements AnimationEndCallback {

    private final View view;
    private final int visibility;

    ViewHideCallback(View view, int visibility) {
        super();
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public final void onEnd(boolean completed) {
        view.setVisibility(visibility);
        view.setAlpha(1.0F);
    }
}
