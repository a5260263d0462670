/*
 * Tests SocketClient against a real socket on the loopback address. The first test checks that
 * bytes sent by the client reach the peer and that bytes the peer writes come back through the rx
 * listener. The second checks when the connect listener fires. Each test connects the client
 * before calling accept, which works because the listen backlog queues the connection.
 */
package jp.selvedex.avsoft.android.PClient;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;

public class SocketClientTest {

	private static ServerSocket localServer() throws Exception {
		// Port 0 lets the system pick a free port, and the backlog of 1 holds the client's
		// connection until accept.
		return new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
	}

	@Test
	public void exchangesBytesWithTheServer() throws Exception {
		try (ServerSocket server = localServer()) {
			SocketClient client = new SocketClient("user", "AndroidClient");
			BlockingQueue<byte[]> received = new LinkedBlockingQueue<byte[]>();
			// The queue hands payloads from the client's receiving side to the test thread, which
			// waits with a timeout.
			client.addRxListener(event -> received.add(event.info.payload));
			assertTrue(client.connect("127.0.0.1", server.getLocalPort(), 2000));
			try (Socket peer = server.accept()) {
				assertTrue(client.send("!1PWRQSTN\r".getBytes(US_ASCII)));
				byte[] request = new byte[10];
				new DataInputStream(peer.getInputStream()).readFully(request);
				assertArrayEquals("!1PWRQSTN\r".getBytes(US_ASCII), request);

				peer.getOutputStream().write("!1PWR01\u001a".getBytes(US_ASCII));
				// poll returns null after 5 seconds, so a missing reply fails the test rather than
				// hanging it.
				assertArrayEquals("!1PWR01\u001a".getBytes(US_ASCII), received.poll(5, SECONDS));
			}
			client.disconnect();
		}
	}

	@Test
	public void reportsALostConnectionButNotADisconnectOrARefusal() throws Exception {
		try (ServerSocket server = localServer()) {
			SocketClient client = new SocketClient("user", "AndroidClient");
			// Once on connect and once when the server drops the line.
			CountDownLatch notices = new CountDownLatch(2);
			client.setConnectListener(notices::countDown);
			assertTrue(client.connect("127.0.0.1", server.getLocalPort(), 2000));
			// Accepting and at once closing drops the line from the server side.
			server.accept().close();
			assertTrue(notices.await(5, SECONDS));

			CountDownLatch more = new CountDownLatch(2);
			client.setConnectListener(more::countDown);
			assertTrue(client.connect("127.0.0.1", server.getLocalPort(), 2000));
			try (Socket peer = server.accept()) {
				client.disconnect();
				// A client-side disconnect must not notify, so only the connect notice counts down
				// and the count stays at 1.
				assertFalse(more.await(500, MILLISECONDS));
			}
			assertEquals(1, more.getCount());
			assertFalse(client.send(new byte[] { 1 }));
		}
		int closedPort;
		// The port is free again once this socket closes, so the connect below is refused.
		try (ServerSocket gone = localServer()) {
			closedPort = gone.getLocalPort();
		}
		SocketClient client = new SocketClient("user", "AndroidClient");
		assertFalse(client.connect("127.0.0.1", closedPort, 1000));
		assertFalse(client.isConnected());
	}
}
