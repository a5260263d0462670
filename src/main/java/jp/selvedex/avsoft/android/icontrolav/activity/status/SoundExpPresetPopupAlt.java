/*
 * Mode popup built on EditSwitchItem with its own drawable resource and option list; it opens
 * above-left of its anchor view.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav2014.R;
import org.calmelin.util.ObjectArray;

final class SoundExpPresetPopupAlt extends EditSwitchItem {
    SoundExpPresetPopupAlt(ObjectArray array) {
        super(R.drawable.avr14_32k_ip_st_5362, array);
    }

    @Override
    final boolean showsAboveLeft() {
        return true;
    }
}
