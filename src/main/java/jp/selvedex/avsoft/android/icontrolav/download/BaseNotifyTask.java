package jp.selvedex.avsoft.android.icontrolav.download;

/**
 * Runs onFetchFinished on the handler thread.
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
        DownloadXmlBase.onFetchFinished(this.listener.base);
    }
}
