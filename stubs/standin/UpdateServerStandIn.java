/*
 * Stand-in, not part of the app: the update servers (firmware list, app basic information,
 * movie list, usage request) on this machine for tries and tests. It serves the files in
 * stubs/standin/update by the last segment of the requested path and records each request.
 * The app's update hosts are pointed here by its update-server setting.
 * Start: java -cp target/classes standin.UpdateServerStandIn [port]
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UpdateServerStandIn {
	private final HttpServer http;
	private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

	private UpdateServerStandIn(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", exchange -> {
			requests.add(exchange.getRequestURI().toString());
			String path = exchange.getRequestURI().getPath();
			Path file = ReceiverStandIn.DIR.resolve("update").resolve(path.substring(path.lastIndexOf('/') + 1));
			byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		http.start();
	}

	public static UpdateServerStandIn start(int port) throws IOException {
		return new UpdateServerStandIn(port);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** The request URIs so far, query strings included. */
	public List<String> requests() {
		synchronized (requests) {
			return new ArrayList<>(requests);
		}
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws Exception {
		UpdateServerStandIn server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
		System.out.println("update servers on http://127.0.0.1:" + server.port() + "/");
		Thread.currentThread().join();
	}
}
