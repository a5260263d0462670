/*
 * Connects an HttpFetchTask to a ResponseCallback: drops the finished task from its RequestQueue
 * under the list's lock, then hands over the response, printing and swallowing any exception the
 * callback throws.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.util;

import org.apache.http.HttpResponse;

final class RequestCallbackBridge implements FetchListener {
	
	final RequestQueue queue;
	private final ResponseCallback callback;

	RequestCallbackBridge(RequestQueue queue, ResponseCallback callback) {
		this.queue = queue;
		this.callback = callback;
	}

	@Override
	public final void onComplete(HttpFetchTask task, HttpResponse response) {
		synchronized(this.queue.tasks) {
			this.queue.tasks.remove(task);
		}
		try {
			this.callback.onResponse(response);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
