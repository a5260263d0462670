/*
 * Status item whose text turns bold whenever it is marked selected.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;

class TextItem extends StatusItem {

    /** Activity */
    final AVscaleActivity activity;

    TextItem(AVscaleActivity activity, int viewId, Resolution status) {
        super(activity, viewId, status);
        this.activity = activity;
    }

    @Override
    public void setItemSelected(boolean selected) {
        super.setItemSelected(selected);
        // Applied after the base call so boldness follows the selected flag.
        AVscaleActivity.setBold((TextView) activity.findViewById(this.viewId), selected);
    }

}
