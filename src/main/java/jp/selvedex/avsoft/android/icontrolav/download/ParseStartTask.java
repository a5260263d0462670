/*
 * Starts a description session as a posted task: it clears the DescriptionLoader's cancel flag and
 * installs the session listener. If the categories report a connection and there is at least one
 * URL, it launches one DataFetcher per URL plus a 15-second timeout. Each fetcher's state is its
 * URL index, which ItemTask uses to find it again. With no connection or no URLs the listener gets
 * null at once.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.common.CountdownTimer;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class ParseStartTask implements Runnable
{
    private final ParseSession session;
    final DescriptionThread owner;

    ParseStartTask(DescriptionThread owner, ParseSession session)
    {
        this.owner = owner;
        this.session = session;
    }

    @Override
    public final void run()
    {
        this.owner.owner.clearCancelled();

        this.owner.finished = false;
        this.owner.listener = this.session.listener;

        if ((CommandManager.getInstance().getCategories().isConnected()) && (!this.session.urls.isEmpty())) {
            ItemResultHandler handler = new ItemResultHandler(this.owner);

            // Each fetcher is added to pending before fetch is called, so its ItemTask can find
            // it.
            this.owner.pending = new ArrayList();
            int i = 0;
            while (i < this.session.urls.size()) {
                DataFetcher fetcher = new DataFetcher();
                fetcher.state = i;
                this.owner.pending.add(fetcher);
                fetcher.fetch((String)this.session.urls.get(i), handler);
                i += 1;
            }

            TimeoutHandler timeout = new TimeoutHandler(this.owner);
            this.owner.timeoutTimer = new CountdownTimer();
            this.owner.timeoutTimer.start(15000, timeout);
        } else {
            this.owner.notifyListener(null);
        }
    }
}
