package jp.selvedex.avsoft.android.icontrolav.activity.tone;

/**
 * Queueable action that runs endBassChange on the held activity.
 */
final class RefreshToneAction
        implements ToneAction {
    final ToneBalanceActivity activity;

    RefreshToneAction(ToneBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        ToneBalanceActivity.endBassChange(this.activity);
    }
}
