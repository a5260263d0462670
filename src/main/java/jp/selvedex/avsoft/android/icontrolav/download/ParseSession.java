/*
 * Holds what one start call passes to the task thread: its own copy of the URL list, empty for a
 * null list, and the listener to report to.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import java.util.ArrayList;

final class ParseSession
{
    final ArrayList urls;
    final ResultListener listener;
    final DescriptionThread owner;

    ParseSession(DescriptionThread owner, ArrayList urls, ResultListener listener)
    {
        this.owner = owner;
        this.urls = new ArrayList();
        if (urls != null) {
            this.urls.addAll(urls);
        }
        this.listener = listener;
    }
}
