/*
 * Fetches two paths from a local server with RequestQueue. One path has a handler that echoes the
 * Accept header back; the other has no handler, and its failure reaches the callback as a null
 * response. Afterwards the queue holds no tasks.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.util;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.http.util.EntityUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestQueueTest {

	@Test
	public void fetchesAUrlWithItsAcceptTypeAndReportsFailuresAsNull() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		server.createContext("/info.xml", exchange -> {
			// Echoing the request's Accept header lets the answer prove that fetch sent the given
			// type.
			byte[] body = ("<accept>" + exchange.getRequestHeaders().getFirst("Accept") + "</accept>")
					.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			BlockingQueue<String> bodies = new LinkedBlockingQueue<String>();
			// The body is read during the call, before the task consumes the rest.
			ResponseCallback callback = response -> {
				try {
					bodies.add(response == null ? "null" : EntityUtils.toString(response.getEntity()));
				} catch (IOException e) {
					bodies.add(e.toString());
				}
			};
			RequestQueue queue = new RequestQueue();
			queue.fetch(base + "/info.xml", "text/xml", callback);
			// Each poll waits up to ten seconds and returns null on timeout, which fails the
			// comparison.
			assertEquals("<accept>text/xml</accept>", bodies.poll(10, SECONDS));
			// No context serves this path, so the server answers 404, which the queue reports as a
			// null response.
			queue.fetch(base + "/missing.xml", "text/xml", callback);
			assertEquals("null", bodies.poll(10, SECONDS));
			assertEquals(0, queue.tasks.size());
		} finally {
			server.stop(0);
		}
	}
}
