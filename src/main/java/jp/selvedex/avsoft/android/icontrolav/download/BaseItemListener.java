/*
 * Receives the fetch-finished callback and, only when the DownloadXmlBase has a handler, posts a
 * BaseNotifyTask so the response is handled through that handler; with no handler nothing is done.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

final class BaseItemListener
    implements FetchCallback
{
    final DownloadXmlBase base;

    BaseItemListener(DownloadXmlBase base)
    {
        this.base = base;
    }

    @Override
    public final void onFetched(DataFetcher fetcher)
    {
        if (this.base.handler != null)
            this.base.handler.post(new BaseNotifyTask(this));
    }
}
