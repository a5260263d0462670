/*
 * Button-like item that ties a primary view, a secondary view and an optional view to one
 * Resolution status. The activity decides from that status whether the item is current or matches
 * the setting, and setItemState pushes selected and enabled flags onto the views.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;

abstract class ButtonItem extends ActivityViewItem {

    /** Activity */
    final AVscaleActivity activity49;

    /** 副ViewのID */
    final int secondaryId;

    /** 有効表示のViewのID */
    int optionalViewId;

    /** ステータス */
    final Resolution status;

    ButtonItem(AVscaleActivity activity, int viewId, int secondaryId, Resolution status) {
        super(activity, viewId);
        this.activity49 = activity;
        this.secondaryId = secondaryId;
        this.status = status;
    }

    ButtonItem(AVscaleActivity activity, int viewId, int secondaryId, Resolution status, int optionalViewId) {
        super(activity, viewId);
        this.activity49 = activity;
        this.secondaryId = secondaryId;
        this.status = status;
        this.optionalViewId = optionalViewId;
    }

    /**
     * このItemの選択状態と有効状態を変更します
     * @param selected 選択状態の値
     * @param enabled 有効状態の値
     */
    public void setItemState(boolean selected, boolean enabled) {
        View itemView = activity49.findViewById(this.viewId);
        itemView.setSelected(selected);
        itemView.setEnabled(enabled);
        // The null check lets an item whose optional view id finds no view skip this step.
        View optionalView = activity49.findViewById(this.optionalViewId);
        if (optionalView != null) {
            optionalView.setEnabled(enabled);
        }
    }

    /**
     * @return このItemが現在状態を元に有効化どうかを示す値を返します
     */
    public final boolean isAvailable() {
        return this.activity49.isCurrentSetting(this.status);
    }

    /**
     * @return このItemが現在の設定値と一致しているかどうかを示す値を返します
     */
    public final boolean isActive() {
        return this.activity49.matchesSetting(this.status);
    }

    /**
     * このIntemの選択状態と有効状態をこのクラスの項目を元に変更します
     */
    public final void refreshState() {
        // Passes isAvailable as the selected flag and isActive as the enabled flag.
        setItemState(this.isAvailable(), this.isActive());
        setItemState(this.isAvailable(), this.isActive());
    }

}
