package jp.selvedex.avsoft.android.icontrolav.activity.tone;

/**
 * Queueable action that runs endToneModeChange on the held activity.
 */
final class ResetToneAction
        implements ToneAction {
    final ToneBalanceActivity activity;

    ResetToneAction(ToneBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        ToneBalanceActivity.endToneModeChange(this.activity);
    }
}
