/*
 * Queueable action that ends a balance change for index 1 by passing the held activity to
 * ToneBalanceActivity.endBalanceChange.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.tone;

/**
 * Runs endBalanceChange with index 1; the sibling action passes 0.
 */
final class ResetChannelOneAction
        implements ToneAction {
    final ToneBalanceActivity activity;

    ResetChannelOneAction(ToneBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        ToneBalanceActivity.endBalanceChange(this.activity, 1);
    }
}
