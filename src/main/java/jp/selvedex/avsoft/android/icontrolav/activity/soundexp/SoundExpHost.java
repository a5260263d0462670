/*
 * Callbacks a control uses to reach its host screen: resources, the base activity, refresh
 * requests, and notices when a control is selected, deselected, activated or released.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.content.res.Resources;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;

interface SoundExpHost {
    Resources getResources();
    void onItemSelected(ControlBase soundExpControl);
    void onItemActivated(ControlBase soundExpControl, SoundExpViewBase soundExpViewBase);
    void refresh();
    BaseActivity getBaseActivity();
    void onItemDeselected(ControlBase soundExpControl);
    void onItemReleased(ControlBase soundExpControl, SoundExpViewBase soundExpViewBase);
}
