/*
 * Button item whose text turns bold whenever it is selected.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;

class TextButtonItem extends ButtonItem {

    /** Activity */
    final AVscaleActivity activity50;

    TextButtonItem(AVscaleActivity activity, int viewId, int secondaryId, Resolution status) {
        super(activity, viewId, secondaryId, status);
        this.activity50 = activity;
    }

    @Override
    public void setItemState(boolean selected, boolean enabled) {
        super.setItemState(selected, enabled);
        // Runs after the base update, so the bold state always matches the selected flag just
        // applied.
        AVscaleActivity.setBold((TextView) activity50.findViewById(this.viewId), selected);
    }

}
