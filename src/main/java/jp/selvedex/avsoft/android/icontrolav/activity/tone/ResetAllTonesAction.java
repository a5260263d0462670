package jp.selvedex.avsoft.android.icontrolav.activity.tone;

/**
 * Queueable action that calls the static requestStatus; the held activity is not passed.
 */
final class ResetAllTonesAction
        implements ToneAction {
    final ToneBalanceActivity activity;

    ResetAllTonesAction(ToneBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        ToneBalanceActivity.requestStatus();
    }
}
