/*
 * Binds one EmphasisActivity at construction so that a view's click reaches that activity's static
 * storeFingerEq routine.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.view.View;

final class SecondButtonClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and passed unchanged on every click.
     */
    final EmphasisActivity activity;

    SecondButtonClickListener(EmphasisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Forwards clicks to EmphasisActivity.storeFingerEq; the clicked view is ignored.
        EmphasisActivity.storeFingerEq(activity);
    }
}
