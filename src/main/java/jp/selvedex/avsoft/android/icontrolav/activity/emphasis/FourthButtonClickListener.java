package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.view.View;

final class FourthButtonClickListener implements View.OnClickListener {
    final EmphasisActivity activity;

    FourthButtonClickListener(EmphasisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Forwards clicks to EmphasisActivity.toggleHold; the clicked view is ignored.
        EmphasisActivity.toggleHold(activity);
    }
}
