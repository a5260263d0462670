package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.view.View;

final class ThirdButtonClickListener implements View.OnClickListener {
    final EmphasisActivity activity;

    ThirdButtonClickListener(EmphasisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Forwards clicks to EmphasisActivity.resetLevels; the clicked view is ignored.
        EmphasisActivity.resetLevels(activity);
    }
}
