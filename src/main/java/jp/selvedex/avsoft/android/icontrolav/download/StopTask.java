/*
 * Stops a DownloadXmlBase download: it removes the scheduled timeout runnable, cancels the running
 * request and drops the callback, marks the download not running with result DOWNLOAD_NOT_EXECUTE,
 * and runs onTimeout so the subclass clears its data. base.handler must be non-null.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

final class StopTask implements Runnable
{
    final DownloadXmlBase base;

    StopTask(DownloadXmlBase base)
    {
        this.base = base;
    }

    @Override
    public final void run()
    {
        this.base.handler.removeCallbacks(this.base.timeoutRunnable);

        if (this.base.requestTask != null) {
            this.base.requestTask.cancel();
            this.base.requestTask = null;
        }
        this.base.callback = null;

        this.base.aborted = false;
        this.base.status = DownloadXmlBase.eDownloadStatus.DOWNLOAD_NOT_RUNNING;
        this.base.setResult(DownloadXmlBase.eDownloadResult.DOWNLOAD_NOT_EXECUTE);
        this.base.onTimeout();
    }
}
