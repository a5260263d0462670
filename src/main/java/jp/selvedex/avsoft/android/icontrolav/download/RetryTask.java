/*
 * Runnable that calls startRequest again on one DownloadXmlBase when it is posted.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

final class RetryTask implements Runnable
{
    final DownloadXmlBase owner;

    RetryTask(DownloadXmlBase owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        this.owner.startRequest();
    }
}
