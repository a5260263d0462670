/*
 * Base for items bound to one view of the AV scale activity, holding the activity and the view id
 * that each subclass uses to find its view.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.view.View;

abstract class ActivityViewItem {
    
    /** Activity */
    final AVscaleActivity activity;
    
    /** Component-ID */
    final int viewId;
    
    ActivityViewItem(AVscaleActivity activity, int viewId){
        this.activity = activity;
        this.viewId = viewId;
    }
    
    /**
     * 対象コンポーネントを取得します。
     * @return 取得したView
     */
    public final View getView() {
        // Looks the view up on every call instead of caching it; Android returns null if the id is
        // not in the current layout.
        return activity.findViewById(viewId);
    }
    
}
