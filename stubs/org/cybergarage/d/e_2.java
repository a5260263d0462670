/*
 * Stand-in for the UPnP control point library that connection/DeviceSearch was built against
 * (not served by any registry): an SSDP M-SEARCH, each answer's LOCATION fetched and parsed into
 * a device, and the listeners told. The search address is a setting, the system property
 * "ssdp.search.address" (host:port, or several, comma-separated: one search reaches each), the
 * UPnP multicast group 239.255.255.250:1900 by default.
 */
package org.cybergarage.d;

import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.cybergarage.d.b.b;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class e_2 {
	private final CopyOnWriteArrayList<b> listeners = new CopyOnWriteArrayList<>();
	private final Set<String> seen = ConcurrentHashMap.newKeySet();
	private volatile DatagramSocket socket;

	public e_2(char unused) {
	}

	public void a(b listener) {
		listeners.addIfAbsent(listener);
	}

	public void b(b listener) {
		listeners.remove(listener);
	}

	/** Opens the search socket, starts reading answers and sends a first search. */
	public boolean e() {
		try {
			socket = new DatagramSocket();
		} catch (Exception e) {
			return false;
		}
		Thread reader = new Thread(this::readAnswers, "ssdp-search");
		reader.setDaemon(true);
		reader.start();
		c();
		return true;
	}

	public void f() {
		DatagramSocket s = socket;
		socket = null;
		if (s != null) s.close();
	}

	/** Sends an M-SEARCH for root devices. */
	public void c() {
		DatagramSocket s = socket;
		if (s == null) return;
		byte[] search = ("M-SEARCH * HTTP/1.1\r\nHOST: 239.255.255.250:1900\r\nMAN: \"ssdp:discover\"\r\nMX: 3\r\n"
				+ "ST: upnp:rootdevice\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
		// each address of the list gets the search, as each device on the LAN gets the multicast one
		for (String each : System.getProperty("ssdp.search.address", "239.255.255.250:1900").split(",")) {
			String[] address = each.trim().split(":");
			try {
				s.send(new DatagramPacket(search, search.length,
						new InetSocketAddress(address[0], Integer.parseInt(address[1]))));
			} catch (Exception e) {
				// no network: nothing is found
			}
		}
	}

	private void readAnswers() {
		byte[] buffer = new byte[2048];
		DatagramSocket s;
		while ((s = socket) != null) {
			try {
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				s.receive(packet);
				String answer = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII);
				for (String line : answer.split("\r\n")) {
					if (line.toUpperCase().startsWith("LOCATION:")) {
						found(line.substring(9).trim());
					}
				}
			} catch (Exception e) {
				if (socket == null) return;
			}
		}
	}

	private void found(String location) {
		try {
			URLConnection connection = new URL(location).openConnection();
			connection.setConnectTimeout(3000);
			connection.setReadTimeout(3000);
			Element device;
			try (InputStream in = connection.getInputStream()) {
				NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
						.getElementsByTagName("device");
				if (nodes.getLength() == 0) return;
				device = (Element) nodes.item(0);
			}
			f found = new f(location, device);
			if (found.n() != null && !seen.add(found.n() + location)) return;
			for (b listener : listeners) {
				listener.a(found);
			}
		} catch (Exception e) {
			// an unreadable description is skipped
		}
	}
}
