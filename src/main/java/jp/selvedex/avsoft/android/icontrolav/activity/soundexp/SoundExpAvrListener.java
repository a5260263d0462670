/*
 * On any AVR data change, marks the activity's list adapter data invalidated; before the adapter
 * exists, nothing happens.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

final class SoundExpAvrListener extends AvrListener {
    final SoundExpActivity activity;
    
    SoundExpAvrListener(SoundExpActivity owner) { activity = owner; }
    
    @Override
    public final void onDataChanged() {
        if (activity.listAdapter != null) activity.listAdapter.notifyDataSetInvalidated();
    }
}
