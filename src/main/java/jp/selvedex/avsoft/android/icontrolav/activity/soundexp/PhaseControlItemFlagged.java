/*
 * Flagged delay curve control, so the delay reading shows; selecting it opens the phase control
 * screen in "MANUAL" mode.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class PhaseControlItemFlagged extends DelayCurveView {
    PhaseControlItemFlagged(SettingItem p) {
        super(p, true);
    }

    @Override
    final void onSelect() {
        SoundSettingPhaseControlPlusActivity.start(getCallback().getBaseActivity(), getParams(), "MANUAL");
    }
}
