/*
 * Runs UrlImageView against a local HTTP server. One test serves a PNG from the app's drawables
 * and waits for the load listener and the view's drawable. The other makes the cache file
 * impossible to create and checks that the download thread ends and nothing is shown. Results
 * cross threads, so each wait sleeps briefly and drains the main looper until its condition holds
 * or ten seconds pass.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlImageViewTest {

	@Test
	public void showsThePictureFetchedFromAUrl() throws Exception {
		byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/avr14_32k_ip_io_5102.png"));
		HttpServer server = serve(png);
		try {
			UrlImageView view = new UrlImageView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
			view.layout(0, 0, 40, 60);
			Bitmap[] loaded = new Bitmap[1];
			view.setCacheName("TMP");
			view.setOnImageLoadListener((url, bitmap) -> loaded[0] = bitmap);
			view.loadUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/art.png");

			// The picture is decoded on the download thread and shown through the main looper.
			for (long end = System.currentTimeMillis() + 10000; loaded[0] == null && System.currentTimeMillis() < end; ) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertNotNull(loaded[0]);
			assertEquals(20, loaded[0].getWidth());
			assertNotNull(view.getDrawable());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void aDownloadWithNoRoomForItsFileEnds() throws Exception {
		HttpServer server = serve(new byte[1]);
		try {
			// A plain file holds the cache folder's name, so no file can be made in the folder.
			new File(RuntimeEnvironment.getApplication().getFilesDir(), "ART").createNewFile();
			UrlImageView view = new UrlImageView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
			view.layout(0, 0, 40, 60);
			view.setCacheName("ART");
			view.loadUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/art.png");

			boolean running = true;
			for (long end = System.currentTimeMillis() + 10000; running && System.currentTimeMillis() < end; ) {
				Thread.sleep(20);
				// ImageDownloadTask is a Thread subclass, so the loop scans all live threads and
				// stops once none of that type remains.
				running = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof ImageDownloadTask);
			}
			assertFalse(running);
			// The looper is drained after the thread ends, so anything the thread posted has been
			// handled before the drawable is checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertNull(view.getDrawable());
		} finally {
			server.stop(0);
		}
	}

	/** Serves the given bytes as /art.png on a free loopback port. */
	private static HttpServer serve(byte[] body) throws Exception {
		// Port 0 lets the system pick a free port, which callers read back through getAddress.
		// Each request gets status 200 with the exact body length.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		server.createContext("/art.png", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}
}
