/*
 * Item bound to one view and one Resolution status. It can mark its view selected and asks the
 * activity, through isPendingSetting, whether the status can be used.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;

abstract class StatusItem extends ActivityViewItem {

    /** Activity */
    final AVscaleActivity activity41;

    /** Associated status */
    final Resolution status;

    StatusItem(AVscaleActivity activity, int viewId, Resolution status) {
        super(activity, viewId);
        this.activity41 = activity;
        this.status = status;
    }

    /**
     * このItemの選択状態を変更します
     * @param selected
     */
    public void setItemSelected(boolean selected) {
        this.activity41.findViewById(this.viewId).setSelected(selected);
    }

    /**
     * @return このItemが現在状態を元に選択可能かどうかを示す値を返します
     */
    public boolean canUse() {
        // TouchableItem starts a drag on touch down only when this returns true.
        return this.activity41.isPendingSetting(this.status);
    }
}
