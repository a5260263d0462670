/*
 * Forwards attach and detach events of each view an InflatedView inflates back to that owner's
 * onAttached and onDetached hooks, passing along the view that changed.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.widget;

import android.view.View;

final class AttachListener implements View.OnAttachStateChangeListener {

    final InflatedView owner;

    AttachListener(final InflatedView owner) {
        this.owner = owner;
    }

    @Override
    public final void onViewAttachedToWindow(final View view) {
        this.owner.onAttached(view);
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
        this.owner.onDetached(view);
    }

}
