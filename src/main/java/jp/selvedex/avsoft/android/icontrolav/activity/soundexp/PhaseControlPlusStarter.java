/*
 * Runnable that, when run, asks SoundExpManager's AvrController2 for the PCT value; the stored
 * activity is not used.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class PhaseControlPlusStarter
        implements Runnable {
    final SoundSettingPhaseControlPlusActivity activity;

    PhaseControlPlusStarter(SoundSettingPhaseControlPlusActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        SoundExpManager.getAvrController2().queryPct();
    }
}
