/*
 * Mutable holder for a level, a balance and an enabled flag, starting at 0, 0 and true.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.tone;

final class ToneState {
    final ToneBalanceActivity activity;
    public int level;
    public int balance;
    public boolean enabled;

    public ToneState(ToneBalanceActivity activity) {
        this.activity = activity;
        this.level = 0;
        this.balance = 0;
        this.enabled = true;
    }
}
