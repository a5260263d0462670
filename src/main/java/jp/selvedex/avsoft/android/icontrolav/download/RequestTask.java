/*
 * Runnable that request posts so that the downloader's startRequest runs on its handler's thread.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

final class RequestTask implements Runnable
{
    final BasicSubInfoDownloader owner;

    RequestTask(BasicSubInfoDownloader owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        this.owner.startRequest();
    }
}
