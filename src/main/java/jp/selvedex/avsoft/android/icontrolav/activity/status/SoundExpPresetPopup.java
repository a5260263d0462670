/*
 * Preset popup built on EditSwitchItem with its own drawable resource and option list; it opens
 * above its anchor, not above-left.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav2014.R;
import org.calmelin.util.ObjectArray;

final class SoundExpPresetPopup extends EditSwitchItem {
    SoundExpPresetPopup(ObjectArray list) {
        super(R.drawable.avr14_32k_ip_st_5364, list);
    }

    @Override
    final boolean showsAboveLeft() {
        return false;
    }
}
