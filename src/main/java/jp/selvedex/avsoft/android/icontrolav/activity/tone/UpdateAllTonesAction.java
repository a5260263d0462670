package jp.selvedex.avsoft.android.icontrolav.activity.tone;

/**
 * Queueable action that runs updateAllTones on the held activity.
 */
final class UpdateAllTonesAction
        implements ToneAction {
    final ToneBalanceActivity activity;

    UpdateAllTonesAction(ToneBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        ToneBalanceActivity.updateAllTones(this.activity);
    }
}
