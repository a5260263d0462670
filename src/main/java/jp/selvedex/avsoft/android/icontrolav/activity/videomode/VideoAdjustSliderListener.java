/*
 * Binds one slider to a fixed setting index. Every value change is forwarded, together with the
 * slider and the owning activity, to the static VideoAdjustActivity.onSliderChanged, so one
 * handler serves all sliders.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import jp.selvedex.avsoft.android.icontrolav.custom.OnValueChangeListener;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;

/**
 * 画質調整スライダーの値変更リスナ
 */
final class VideoAdjustSliderListener implements OnValueChangeListener {

    /* メンバ変数 */
    final VideoAdjustActivity activity;

    /// 設定項目
    private final int          index;
    /**
     * コンストラクタ
     * @param at オーナーとする画質調整画面
     * @param n 設定項目
     */
    VideoAdjustSliderListener(final VideoAdjustActivity at, final int n) {
        activity = at;
        // The index is fixed at construction, so each slider needs its own listener instance.
        index = n;
    }

    @Override public final void onValueChanged(final SliderView sliderView, final int value) {
        VideoAdjustActivity.onSliderChanged(activity, index, sliderView, value);
    }
}
