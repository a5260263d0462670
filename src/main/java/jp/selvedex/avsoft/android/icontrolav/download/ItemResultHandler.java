/*
 * Fetch callback shared by all DataFetchers of a session; it posts an ItemTask carrying the
 * finished fetcher's URL index, its state, through the DescriptionLoader's postTask.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

final class ItemResultHandler implements FetchCallback
{
    final DescriptionThread owner;

    ItemResultHandler(DescriptionThread owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onFetched(DataFetcher fetcher)
    {
        int state = fetcher.state;
        this.owner.owner.postTask(new ItemTask(this, state));
    }
}
