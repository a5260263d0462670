/*
 * Queueable action that ends a balance change for index 0 by passing the held activity to
 * ToneBalanceActivity.endBalanceChange.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.tone;

/**
 * Runs endBalanceChange with index 0; the sibling action passes 1.
 */
final class ResetChannelZeroAction
        implements ToneAction {
    final ToneBalanceActivity activity;

    ResetChannelZeroAction(ToneBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        ToneBalanceActivity.endBalanceChange(this.activity, 0);
    }
}
