/*
 * Receives a fetched HTTP response, or null when the request failed.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.util;

import org.apache.http.HttpResponse;

public interface ResponseCallback {
	void onResponse(HttpResponse response);
}
