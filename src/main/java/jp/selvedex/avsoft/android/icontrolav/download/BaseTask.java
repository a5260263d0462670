package jp.selvedex.avsoft.android.icontrolav.download;

/**
 * Runs startDownload on the handler thread.
 */
final class BaseTask implements Runnable
{
    final DownloadXmlBase base;

    BaseTask(DownloadXmlBase base)
    {
        this.base = base;
    }

    @Override
    public final void run()
    {
        DownloadXmlBase.startDownload(this.base);
    }
}
