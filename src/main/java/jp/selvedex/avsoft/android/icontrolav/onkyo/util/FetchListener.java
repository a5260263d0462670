/*
 * Receives the outcome of an HttpFetchTask: the response on HTTP 200, otherwise null.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.util;

import org.apache.http.HttpResponse;

interface FetchListener {
	void onComplete(
			HttpFetchTask task, HttpResponse response);
}
