/*
 * Base for an on-screen control button tied to up to three views inside the activity's
 * control-button area. Each view is looked up by id on every call, and a zero id means no view, so
 * the getters return null for it. Subclasses decide isVisible and onButtonClicked.
 * updateVisibility applies isVisible to the views, and clickListener starts the tertiary fade
 * before running onButtonClicked.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2014.R;

abstract class InputControlButtonBase {
    /** 活性状態と非活性状態の切り替え表示用ビュー */
    final int primaryViewId;
    /** クリック時にフェードアウトするビュー */
    final int tertiaryViewId;

    /**
     * Neither updateVisibility nor the click listener touches this view; only getSecondaryView
     * reads it.
     */
    final int secondaryViewId;
    /** フェードアウトしてからボタン処理を呼ぶリスナー */
    final View.OnClickListener clickListener;
    final InputControlActivity activity;

    /** 現在の状態に応じて表示を切り替える。<br>
     * 非活性なら {@code tertiaryView} と {@code primaryView} を {@link View#INVISIBLE} にする。 */
    final void updateVisibility() {
        // When visible, only the primary view is shown; the tertiary view is left as it is.
        if (isVisible()) {
            View primaryView = getPrimaryView();
            if (primaryView != null) {
                primaryView.setVisibility(View.VISIBLE);
            }
        } else {
            View tertiaryView = getTertiaryView();
            if (tertiaryView != null) {
                tertiaryView.setVisibility(View.INVISIBLE);
            }
            View primaryView = getPrimaryView();
            if (primaryView != null) {
                primaryView.setVisibility(View.INVISIBLE);
            }
        }
    }
    private View getButtonsArea() {
        return activity.findViewById(R.id.LayoutControlButtonsArea);
    }
    /** @return ボタンの外観が活性か否か */
    abstract boolean isVisible ();
    /** @return 活性状態と非活性状態の切り替え表示用ビュー */
    final View getPrimaryView() {
        // A zero id gives null without any lookup. A nonzero id needs LayoutControlButtonsArea in
        // the activity's layout; if it is absent, getButtonsArea returns null and this call fails.
        return primaryViewId == 0 ? null : getButtonsArea().findViewById(primaryViewId);
    }
    final View getSecondaryView() {
        return secondaryViewId == 0 ? null : getButtonsArea().findViewById(secondaryViewId);
    }
    /** @return クリック時にフェードアウトするビュー */
    final View getTertiaryView() {
        return tertiaryViewId == 0 ? null : getButtonsArea().findViewById(tertiaryViewId);
    }
    /** ボタンが押されたときの処理 */
    abstract void onButtonClicked();
    InputControlButtonBase(InputControlActivity activity, int primaryViewId, int secondaryViewId,
            int tertiaryViewId) {
        this.activity = activity;
        // The listener only stores this reference, so building it before the id fields are set
        // does no harm; the ids are read later, at click time.
        this.clickListener = new FadeOutClickListener(this);
        this.primaryViewId = primaryViewId;
        this.secondaryViewId = secondaryViewId;
        this.tertiaryViewId = tertiaryViewId;

    }
}
