/*
 * Turns the checked video radio button into an output index, stores it on the activity, then
 * refreshes the video tab and the whole content view.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.widget.RadioGroup;

/**
 * 映像系入出力のボタン選択アクション.
 *
 */
final class ChannelCheckListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * 対象のアクティビティ.
     */
    final Fy13StatusActivity activity;

    /**
     * 単一のコンストラクタ.
     *
     * @param activity 対象のアクティビティ
     */
    ChannelCheckListener(final Fy13StatusActivity activity) {
        this.activity = activity;
    }

    @Override public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // The input id is tested first and gives 0, the output id gives 1 and the HDMI id gives 2.
        // Any other id also gives 0. For example, a checkedId equal only to videoHdmiId ends as 2.
        int outputIndex = 0;
        if (activity.videoInputId != checkedId) {
            if (activity.videoOutputId == checkedId) {
                outputIndex = 1;
            } else if (activity.videoHdmiId == checkedId) {
                outputIndex = 2;
            }
        }
        // The index must be stored before the refreshes, because they read it from the activity.
        activity.videoOutputIndex = outputIndex;
        activity.updateVideoTab();
        activity.updateContentView();
    }
}
