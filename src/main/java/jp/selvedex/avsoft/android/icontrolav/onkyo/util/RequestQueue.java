package jp.selvedex.avsoft.android.icontrolav.onkyo.util;

import java.util.ArrayList;

/**
 * Request queue abstraction to manage the background threads performing HTTP requests.  Currently 
 * the HTTP requests are performed in an AsyncTask, which doesn't provide direct thread management,
 * but does allow for the ability to cancel the tasks.
 */
public final class RequestQueue
{
    final ArrayList tasks;
    
    public RequestQueue(){
        this.tasks = new ArrayList();
    }
    
    public final void cancelAll()
    {
        ArrayList snapshot;
        // The list is copied and cleared under the lock, but cancel runs after the lock is
        // released.
        synchronized (this.tasks) {
            snapshot = new ArrayList(this.tasks);
            this.tasks.clear();
        }
        for (HttpFetchTask task : (ArrayList<HttpFetchTask>) snapshot) {
            task.cancel(true /* mayInterruptIfRunning */);            
        }
    }
    
    public final void fetch(String url, String accept, ResponseCallback callback)
    {
        HttpFetchTask task = new HttpFetchTask(this, url, accept, new RequestCallbackBridge(this, callback));
        // Added before execute so that a task finishing quickly is already listed when its bridge
        // removes it.
        synchronized (this.tasks) {
            this.tasks.add(task);
        }
        task.execute(new String[]{url});
    }
}
