/*
 * Binds one DownloadXmlBase to a Runnable so that its static handleTimeout can be posted or
 * scheduled as a task.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

/**
 * Runs handleTimeout on the handler thread.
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
        DownloadXmlBase.handleTimeout(this.base);
    }
}
