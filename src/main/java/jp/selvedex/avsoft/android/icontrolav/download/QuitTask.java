/*
 * Last step of shutdown: cancels every pending fetcher and empties the list, leaving pending empty
 * rather than null, then quits this DescriptionThread's looper; no result is sent to the listener.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import java.util.Iterator;

final class QuitTask implements Runnable
{
    final DescriptionThread owner;

    QuitTask(DescriptionThread owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        if (this.owner.pending != null) {
            Iterator it = this.owner.pending.iterator();
            while (it.hasNext()) {
                DataFetcher fetcher = (DataFetcher)it.next();
                fetcher.cancel();
            }
            this.owner.pending.clear();
        }

        this.owner.getLooper().quit();
    }
}
