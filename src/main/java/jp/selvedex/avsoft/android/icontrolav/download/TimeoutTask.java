/*
 * Handles expiry of a description session's timer: it forgets the timer, cancels and clears every
 * outstanding fetcher, and reports null unless a result was already delivered. If pending is
 * already null, the session has ended and nothing is reported.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

final class TimeoutTask implements Runnable
{
    final TimeoutHandler parent;

    TimeoutTask(TimeoutHandler parent)
    {
        this.parent = parent;
    }

    @Override
    public final void run()
    {
        DescriptionThread owner = this.parent.owner;

        owner.timeoutTimer = null;
        if (owner.pending != null) {
            int i = 0;
            while (i < owner.pending.size()) {
                ((DataFetcher)owner.pending.get(i)).cancel();
                i++;
            }
            owner.pending.clear();
            owner.pending = null;
            if (!owner.finished)
                owner.notifyListener(null);
        }
    }
}
