package jp.selvedex.avsoft.android.icontrolav.activity.tone;

/**
 * Runs resetChannel with index 0; the sibling action passes 1.
 */
final class ResetChannelZeroAction
        implements ToneAction {
    final ToneBalanceActivity activity;

    ResetChannelZeroAction(ToneBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        ToneBalanceActivity.resetChannel(this.activity, 0);
    }
}
