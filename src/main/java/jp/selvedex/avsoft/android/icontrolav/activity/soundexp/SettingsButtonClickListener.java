/*
 * Click handler that opens the activity's reset dialog through Android's managed showDialog with
 * SoundExpActivity.resetDialogId. It keeps a strong reference to the activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.view.View;

/**
 * ボタン押下でダイアログを表示するクリックリスナー
 */
final class SettingsButtonClickListener implements View.OnClickListener {
    final SoundExpActivity activity;

    SettingsButtonClickListener(SoundExpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showDialog(SoundExpActivity.resetDialogId);
    }
}
