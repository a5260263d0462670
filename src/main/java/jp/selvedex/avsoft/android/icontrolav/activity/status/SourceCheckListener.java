/*
 * Turns the checked audio radio button into output index 0 or 1 on the activity, then refreshes
 * the audio tab.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.widget.RadioGroup;

/**
 * 音声入出力のボタン選択アクション.
 *
 */
final class SourceCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 対象のアクティビティ.
     */
    final Fy13StatusActivity activity;

    /**
     * 単一のコンストラクタ.
     *
     * @param activity 対象のアクティビティ
     */
    SourceCheckListener(final Fy13StatusActivity activity) {
        this.activity = activity;
    }

    @Override public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // Only an id equal to audioOutputId and not to audioInputId gives 1. Every other id,
        // unknown ones included, gives 0.
        int output = 0;
        if (activity.audioInputId != checkedId) {
            if (activity.audioOutputId == checkedId) {
                output = 1;
            }
        }
        // Only the audio tab is refreshed here, not the whole content view.
        activity.audioOutputIndex = output;
        activity.updateAudioTab();
    }
}
