/*
 * Binds one EmphasisActivity at construction so that a view's click reaches that activity's static
 * loadFingerEq routine.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.view.View;

final class FirstButtonClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and passed unchanged on every click.
     */
    final EmphasisActivity activity;

    FirstButtonClickListener(EmphasisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Forwards clicks to EmphasisActivity.loadFingerEq; the clicked view is ignored.
        EmphasisActivity.loadFingerEq(activity);
    }
}
