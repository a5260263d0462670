/*
 * Runs a LayoutCallback on the first global layout it sees, then unregisters itself so later
 * layouts don't run it again.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view;

import android.view.View;
import android.view.ViewTreeObserver;

final class OnceLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final LayoutCallback callback;
    private final View view;

    OnceLayoutListener(LayoutCallback callback, View view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        callback.onLayout();
        // The observer is fetched again because the one seen at registration may no longer be
        // alive.
        ViewTreeObserver obs = view.getViewTreeObserver();
        obs.removeGlobalOnLayoutListener(this);
    }

}
