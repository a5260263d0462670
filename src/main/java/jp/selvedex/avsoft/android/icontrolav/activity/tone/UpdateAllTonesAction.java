package jp.selvedex.avsoft.android.icontrolav.activity.tone;

/**
 * Queueable action that runs endTrebleChange on the held activity.
 */
final class UpdateAllTonesAction
        implements ToneAction {
    final ToneBalanceActivity activity;

    UpdateAllTonesAction(ToneBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        ToneBalanceActivity.endTrebleChange(this.activity);
    }
}
