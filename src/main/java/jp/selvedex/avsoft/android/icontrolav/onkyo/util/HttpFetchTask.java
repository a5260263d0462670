/*
 * Runs one HTTP GET off the main thread as an AsyncTask and reports the outcome to a
 * FetchListener. performRequest sends the request with HTTP/1.1 and the given Accept header. On
 * status 200 it passes the live response to the listener; on any other status or an IOException it
 * passes null. The listener runs on the background thread, and the integer result carries nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.util;

import android.net.http.AndroidHttpClient;
import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpGet;

final class HttpFetchTask extends AsyncTask {
	final RequestQueue queue;
	
	// instance variables
	private FetchListener listener;
	private String url;
	private String accept;
	
	public HttpFetchTask(RequestQueue queue, String url, String accept, FetchListener listener)
	{
		super();
		this.queue = queue;
		this.url = url;
		this.accept = accept;
		this.listener = listener;
	}
	
	private Integer performRequest()
	{
        AndroidHttpClient httpClient = AndroidHttpClient.newInstance("OnkyoRemote3");
        HttpGet httpRequest = new HttpGet(url);
        httpRequest.getParams().setParameter("http.protocol.version", HttpVersion.HTTP_1_1);
        httpRequest.addHeader("Accept", accept);
        boolean success = false;
        try
        {
            HttpResponse response = httpClient.execute(httpRequest);
            int statusCode = response.getStatusLine().getStatusCode();
            if(statusCode == HttpStatus.SC_OK)
            {
                success = true;
                // The listener must read the body during this call: the rest is discarded below
                // and the client is closed before performRequest returns.
                this.listener.onComplete(this, response);
            }
            if(response.getEntity() != null)
            {
                response.getEntity().consumeContent();
            }
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            httpClient.close();
        }
        if(!success)
        {
            this.listener.onComplete(this, null);
        }
		return 0;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return this.performRequest();
	}
}
