/*
 * Button item that is always built with an optional view id; TouchableItem uses that view's window
 * bounds as the drop target for a drag.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;

class OptionItem extends ButtonItem {

    /** Activity */
    final AVscaleActivity activity52;

    OptionItem(AVscaleActivity activity, int viewId, int secondaryId, Resolution status, int optionalViewId) {
        super(activity, viewId, secondaryId, status, optionalViewId);
        this.activity52 = activity;
    }

}
