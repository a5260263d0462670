/*
 * Makes a button visible only while the search view is shown and the subclass accepts the current
 * edit mode. Example: with the search view VISIBLE and edit mode on, a matchesSearchState that
 * returns !editing yields false, so updateVisibility hides the primary and tertiary views.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

/** 検索表示が出ているかどうかでボタンの有効不可が変わるタイプのボタン */
abstract class InputControlConditionalButton extends InputControlButtonBase {

    final InputControlActivity activity;

    InputControlConditionalButton(
            InputControlActivity activity, int primaryViewId, int secondaryViewId, int tertiaryViewId) {
        super(activity, primaryViewId, secondaryViewId, tertiaryViewId);
        this.activity = activity;
    }
    /** 検索ビューが表示中で、かつ編集状態が条件に合うか否か
     */
    @Override
    final boolean isVisible() {
        return activity.progressHelper.getSearchView().getVisibility() == View.VISIBLE
                && matchesSearchState(activity.progressHelper.isEditMode());
    }
    /** @param editing  検索モードが「編集中」であれば{@code true}*/
    abstract boolean matchesSearchState(boolean editing);
}
