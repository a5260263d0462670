/*
 * Ends a description session early: it stops the timeout timer, cancels every pending DataFetcher
 * and, if ItemTask had not yet finished the session, reports null to the listener. Nothing is
 * reported if pending was already null.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

final class FinishTask implements Runnable
{
    final DescriptionThread owner;

    FinishTask(DescriptionThread owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        if (this.owner.timeoutTimer != null) {
            this.owner.timeoutTimer.cancel();
            this.owner.timeoutTimer = null;
        }
        this.owner.timeoutTimer = null;

        if (this.owner.pending != null) {
            int i = 0;
            while (i < this.owner.pending.size()) {
                DataFetcher fetcher = (DataFetcher)this.owner.pending.get(i);
                fetcher.cancel();
                i += 1;
            }
            this.owner.pending.clear();
            this.owner.pending = null;
            if (!this.owner.finished)
                this.owner.notifyListener(null);
        }
    }
}
