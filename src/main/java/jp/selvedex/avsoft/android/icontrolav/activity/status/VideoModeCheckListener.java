/*
 * Sets the activity's current tab to 1 for the video radio button and to 0 for any other id, then
 * refreshes the tabs and content view.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * オーディオ/ビデオ切替のボタン選択アクション.
 *
 */
final class VideoModeCheckListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * 対象のアクティビティ.
     */
    final Fy13StatusActivity activity;

    /**
     * 単一のコンストラクタ.
     *
     * @param activity 対象のアクティビティ
     */
    VideoModeCheckListener(final Fy13StatusActivity activity) {
        this.activity = activity;
    }

    @Override public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        int tab = 0;
        switch (checkedId) {
        case R.id.RadioButtonVideo:
            tab = 1;
            break;
        }
        // currentTab is static, so the chosen tab is shared by every instance of the activity.
        Fy13StatusActivity.currentTab = tab;
        activity.updateTabs();
        activity.updateContentView();
    }
}
