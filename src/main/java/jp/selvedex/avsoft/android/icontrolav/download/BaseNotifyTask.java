/*
 * Runnable that BaseItemListener posts, which passes its listener's DownloadXmlBase to the static
 * handleResponse once the fetch has finished.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

/**
 * Runs handleResponse on the handler thread.
 */
final class BaseNotifyTask
    implements Runnable
{
    final BaseItemListener listener;

    BaseNotifyTask(BaseItemListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        DownloadXmlBase.handleResponse(this.listener.base);
    }
}
