/*
 * Unflagged delay curve control; selecting it opens the phase control screen in "MANUAL" mode.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class PhaseControlItem extends DelayCurveView {
    PhaseControlItem(SettingItem p) {
        super(p, false);
    }

    @Override
    final void onSelect() {
        SoundSettingPhaseControlPlusActivity.start(getCallback().getBaseActivity(), getParams(), "MANUAL");
    }
}
