/*
 * Selects tab mode 0 by writing the static EmphasisActivity.tabMode, then refreshes tab selection,
 * mode, hold progress and key registration on the activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.view.View;

final class ModeAClickListener implements View.OnClickListener {
    final EmphasisActivity activity;

    ModeAClickListener(EmphasisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // tabMode is static, so this choice is shared by every EmphasisActivity instance.
        EmphasisActivity.tabMode = 0;
        activity.updateTabSelection();
        activity.switchMode();
        activity.showHoldProgress();
        activity.registerKeys();
    }
}
