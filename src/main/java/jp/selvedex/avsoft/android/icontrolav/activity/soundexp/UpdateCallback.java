package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

/**
 * The periodic check that runs with the physics simulation: asks the receiver for its status so
 * that the items follow changes made elsewhere.
 */
final class UpdateCallback implements Runnable {
    final SoundExpActivity activity;

    UpdateCallback(SoundExpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SoundExpActivity.getCommandManager().requestStatus();
    }
}
