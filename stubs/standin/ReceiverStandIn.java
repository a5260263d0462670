/*
 * Stand-in, not part of the app: a plain AV receiver / BD player on this machine for tries and
 * tests. It keeps its state per command and answers from it, as the app's parsers expect:
 * ISCP (eISCP framing, "XXXQSTN" queries, sets echoed, UP/DOWN steps, NRIQSTN from nri-2016.xml),
 * the line dialect ("?KEY" queries, "<value>KEY" sets, keys from line-keys.txt), BD mode (the
 * line dialect acknowledging the /A18... key codes), its UPnP description over HTTP (in ISCP
 * mode also on :8888/upnp_descriptor_0, where the app looks for an ISCP model's) and an
 * answer to SSDP searches. Start: java -cp target/classes standin.ReceiverStandIn [iscp|line|bdp]
 * [tcp-port] [http-port] [ssdp-port]; the line receiver answers as the model class that
 * -Dstandin.model names (line-keys.txt's "model" lines; FY16 when unset).
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public final class ReceiverStandIn {
	public enum Mode { ISCP, LINE, BDP }

	/** Where the data files live: stubs/standin beside this file (a setting: -Dstandin.dir). */
	static final Path DIR = Paths.get(System.getProperty("standin.dir", "stubs/standin"));
	public static final String MAC = "0011223344AA";
	/** The address it answers on: this machine's loopback, or another of 127/8 (a setting: -Dstandin.host). */
	public static final String HOST = System.getProperty("standin.host", "127.0.0.1");
	/** Where an ISCP receiver serves its description besides http-port/description.xml. */
	public static final int ISCP_DESCRIPTION_PORT = 8888;
	public static final String ISCP_DESCRIPTION_PATH = "/upnp_descriptor_0";
	/** The setting (a system property, read at each start) naming the app's device class that the line receiver answers as. */
	public static final String MODEL = "standin.model";
	/** The setting naming the line receiver's zone count (RGC offset 35, line-keys.txt's 2 when unset): 3 adds zone 3. */
	public static final String ZONES = "standin.zones";
	/** A stored ISCP value that UP/DOWN step: a hex level, as MVL's "28" or TUN's "08750". */
	private static final Pattern HEX = Pattern.compile("[-+]?[0-9A-F]+");
	/** An ISCP value made of letter + two-character groups, as the tone commands' "B00T00". */
	private static final Pattern GROUPS = Pattern.compile("([A-Z][-+0-9A-F]{2})+");

	private final Mode mode;
	/** The device code of the description's UDN: BB receiver (BF for the RegM classes), BC player. */
	private String code;
	private final Map<String, String> state = new ConcurrentHashMap<>();
	/** Line dialect (line-keys.txt): value widths, query forms, set suffixes and fixed commands. */
	private final Map<String, Integer> widths = new ConcurrentHashMap<>();
	private final Map<String, String> queries = new ConcurrentHashMap<>();
	private final Map<String, String> sets = new ConcurrentHashMap<>();
	private final Map<String, String> fixed = new ConcurrentHashMap<>();
	private final List<String> received = Collections.synchronizedList(new ArrayList<>());
	private final List<OutputStream> clients = Collections.synchronizedList(new ArrayList<>());
	private ServerSocket server;
	private HttpServer http;
	/** ISCP mode: the description where the app looks for an ISCP model's (DeviceRecord's third URL). */
	private HttpServer onkyoHttp;
	private DatagramSocket ssdp;
	private volatile boolean running = true;

	private ReceiverStandIn(Mode mode) throws IOException {
		this.mode = mode;
		code = mode == Mode.BDP ? "BC" : "BB";
		if (mode == Mode.ISCP) {
			for (String line : Files.readAllLines(DIR.resolve("iscp-state.txt"))) {
				// the value runs to the end of the line: IFA/IFV lists hold spaces
				String[] f = line.trim().split("\\s+", 2);
				if (f.length == 2 && !line.startsWith("#")) state.put(f[0], f[1]);
			}
		} else {
			// "FY13 RegM" or fy13regm: the class names of the app, spaces and case aside
			String model = System.getProperty(MODEL, "FY16").replace(" ", "");
			for (String line : Files.readAllLines(DIR.resolve("line-keys.txt"))) {
				// a key's value runs to the end of the line: input names hold spaces
				String[] f = line.trim().split("\\s+", 4);
				if (line.startsWith("#") || f.length < 3) continue;
				if (f[0].equals("model")) {
					if (f[1].equalsIgnoreCase(model)) {
						if (mode == Mode.LINE) code = f[2];
						state.put("RGD", f[3]);
					}
				} else if (f[0].equals("key")) {
					widths.put(f[1], Integer.parseInt(f[2]));
					state.put(f[1], f.length > 3 ? f[3] : "");
				} else {
					(f[0].equals("query") ? queries : f[0].equals("set") ? sets : fixed).put(f[1], f[2]);
				}
			}
			if (!state.containsKey("RGD")) throw new IllegalArgumentException("no model class " + model + " in line-keys.txt");
			String rgc = state.get("RGC");
			if (System.getProperty(ZONES) != null && rgc != null) state.put("RGC", rgc.substring(0, 32) + System.getProperty(ZONES) + rgc.substring(33));
		}
	}

	/** Starts the device: commands on tcpPort, its description on httpPort, SSDP answers on ssdpPort (0: none). */
	public static ReceiverStandIn start(Mode mode, int tcpPort, int httpPort, int ssdpPort) throws IOException {
		ReceiverStandIn device = new ReceiverStandIn(mode);
		device.server = new ServerSocket();
		device.server.setReuseAddress(true);
		device.server.bind(new InetSocketAddress(InetAddress.getByName(HOST), tcpPort));
		try {
			device.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), httpPort), 0);
			if (mode == Mode.ISCP) {
				device.onkyoHttp = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), ISCP_DESCRIPTION_PORT), 0);
			}
		} catch (IOException e) {
			// a port held elsewhere: leave none of ours bound
			device.server.close();
			if (device.http != null) device.http.stop(0);
			throw e;
		}
		byte[] description = device.description(tcpPort);
		serve(device.http, "/description.xml", description);
		device.http.start();
		if (device.onkyoHttp != null) {
			serve(device.onkyoHttp, ISCP_DESCRIPTION_PATH, description);
			device.onkyoHttp.start();
		}
		if (ssdpPort > 0) {
			device.ssdp = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(HOST), ssdpPort));
			daemon(() -> device.answerSearches(httpPort));
		}
		daemon(device::accept);
		return device;
	}

	public void stop() {
		running = false;
		try {
			server.close();
		} catch (IOException e) {
			// closing anyway
		}
		http.stop(0);
		if (onkyoHttp != null) onkyoHttp.stop(0);
		if (ssdp != null) ssdp.close();
		synchronized (clients) {
			for (OutputStream out : clients) {
				try {
					out.close();
				} catch (IOException e) {
					// the client has gone
				}
			}
		}
	}

	/** The commands received so far, as text ("PWR01", "?V", "/A181AFB0"). */
	public List<String> received() {
		synchronized (received) {
			return new ArrayList<>(received);
		}
	}

	/** The device code that its description carries, as the app saves it for the device (BB, BF, BC). */
	public String deviceCode() {
		return code;
	}

	/** The stored value of a command (ISCP: "MVL"; line dialect: "VOL"). */
	public String value(String key) {
		return state.get(key);
	}

	/** Answers GET path with the description. */
	private static void serve(HttpServer server, String path, byte[] description) {
		server.createContext(path, exchange -> {
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(200, description.length);
			exchange.getResponseBody().write(description);
			exchange.close();
		});
	}

	private static void daemon(Runnable task) {
		Thread thread = new Thread(task, "standin");
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * The MAC address (its description's UDN ends in it) of the device played in that mode, the line
	 * receiver as the model class that the setting standin.model names: one of its own each, as two
	 * receivers have, for the app keeps a receiver's input list under its MAC address for the life of
	 * the process (BaseActivity.getMapStore), built from the input table of the first class met.
	 */
	public static String mac(Mode mode) {
		String device = mode == Mode.LINE ? System.getProperty(MODEL, "FY16").replace(" ", "").toUpperCase() : mode.name();
		return device.equals("FY16") ? MAC : String.format("0011223344%02X", device.hashCode() & 0xFF);
	}

	private byte[] description(int tcpPort) throws IOException {
		String text = new String(Files.readAllBytes(DIR.resolve("description.xml")), StandardCharsets.UTF_8)
				.replace("@CODE@", code).replace("@MAC@", mac(mode)).replace("@PORT@", Integer.toString(tcpPort))
				.replace("@MODEL@", mode == Mode.BDP ? "BDP-STANDIN" : (mode == Mode.ISCP ? "TX-STANDIN" : "VSX-STANDIN"));
		return text.getBytes(StandardCharsets.UTF_8);
	}

	private void answerSearches(int httpPort) {
		byte[] buffer = new byte[2048];
		while (running) {
			try {
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				ssdp.receive(packet);
				String request = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII);
				if (!request.startsWith("M-SEARCH")) continue;
				byte[] answer = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nST: upnp:rootdevice\r\n"
						+ "USN: uuid:standin::upnp:rootdevice\r\nLOCATION: http://" + HOST + ":" + httpPort
						+ "/description.xml\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
				ssdp.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
			} catch (IOException e) {
				return;
			}
		}
	}

	private void accept() {
		while (running) {
			try {
				Socket socket = server.accept();
				daemon(() -> serve(socket));
			} catch (IOException e) {
				return;
			}
		}
	}

	private void serve(Socket socket) {
		try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
			clients.add(out);
			ByteArrayOutputStream pending = new ByteArrayOutputStream();
			byte[] chunk = new byte[1024];
			int n;
			while ((n = in.read(chunk)) > 0) {
				pending.write(chunk, 0, n);
				// a command counts as received once its state is kept and its answer sent
				for (String command : split(pending)) {
					try {
						for (String reply : answer(command)) {
							send(reply);
						}
					} catch (RuntimeException e) {
						// one command that the stand-in can't answer goes unanswered; the connection stays
						System.err.println("standin: no answer to " + command + ": " + e);
					}
					received.add(command);
				}
			}
		} catch (IOException e) {
			// the app closed the connection
		}
	}

	/** Takes the complete commands out of the buffer: eISCP frames or CR-terminated lines. */
	private List<String> split(ByteArrayOutputStream pending) {
		List<String> commands = new ArrayList<>();
		byte[] bytes = pending.toByteArray();
		int from = 0;
		if (mode == Mode.ISCP) {
			while (bytes.length - from >= 16) {
				int header = readInt(bytes, from + 4);
				int size = readInt(bytes, from + 8);
				if (bytes.length - from < header + size) break;
				String body = new String(bytes, from + header, size, StandardCharsets.UTF_8);
				commands.add(body.replaceFirst("^!1", "").replaceAll("[\\r\\n\\x1a]+$", ""));
				from += header + size;
			}
		} else {
			for (int i = 0; i < bytes.length; i++) {
				if (bytes[i] == '\r' || bytes[i] == '\n') {
					if (i > from) commands.add(new String(bytes, from, i - from, StandardCharsets.UTF_8));
					from = i + 1;
				}
			}
		}
		pending.reset();
		pending.write(bytes, from, bytes.length - from);
		return commands;
	}

	private static int readInt(byte[] bytes, int pos) {
		return (bytes[pos] & 0xFF) << 24 | (bytes[pos + 1] & 0xFF) << 16 | (bytes[pos + 2] & 0xFF) << 8 | bytes[pos + 3] & 0xFF;
	}

	/** The replies to one command, from the stored state. */
	List<String> answer(String command) throws IOException {
		List<String> replies = new ArrayList<>();
		if (mode == Mode.ISCP) {
			if (command.length() < 3) return replies;
			String key = command.substring(0, 3);
			String arg = command.substring(3);
			if (key.equals("NRI") && arg.equals("QSTN")) {
				replies.add("NRI" + new String(Files.readAllBytes(DIR.resolve("nri-2016.xml")), StandardCharsets.UTF_8).trim());
			} else if (arg.equals("QSTN")) {
				String value = state.get(key);
				replies.add(key + (value != null ? value : "N/A"));
			} else {
				String value = state.getOrDefault(key, "00");
				if ((arg.equals("UP") || arg.equals("DOWN")) && HEX.matcher(value).matches()) {
					// a level (MVL, TUN) steps; a word (OSD's HOME, EXIT) is no level, and OSDUP is stored as sent
					int stepped = Math.max(0, Integer.parseInt(value, 16) + (arg.equals("UP") ? 1 : -1));
					arg = String.format("%0" + Math.max(2, value.length()) + "X", stepped);
				} else if (state.containsKey(key) && GROUPS.matcher(arg).matches() && GROUPS.matcher(state.get(key)).matches()) {
					// tone "TFRB+2" changes only the bass group of the stored "B00T00"
					StringBuilder merged = new StringBuilder(state.get(key));
					for (int i = 0; i < arg.length(); i += 3) {
						for (int at = 0; at < merged.length(); at += 3) {
							if (merged.charAt(at) == arg.charAt(i)) merged.replace(at, at + 3, arg.substring(i, i + 3));
						}
					}
					arg = merged.toString();
				}
				state.put(key, arg);
				replies.add(key + arg);
				if (key.equals("PRM")) {
					// the station stored under a preset makes it the current preset
					state.put("PRS", arg);
					replies.add("PRS" + arg);
				}
			}
			return replies;
		}
		if (mode == Mode.BDP && command.matches("L?/A18.*")) {
			replies.add("R");
			return replies;
		}
		if (command.equals("?GAI")) {
			// the display page (display-page.txt), which the app's iPod/USB screen builds its panel from
			for (String line : Files.readAllLines(DIR.resolve("display-page.txt"))) if (!line.startsWith("#")) replies.add(line);
			return replies;
		}
		if (command.startsWith("?")) {
			String key = queries.getOrDefault(command, command.substring(1));
			String value = state.get(key);
			replies.add(value != null ? key + value : "E04");
		} else if (command.matches(".*1RGB[0-9]{2}")) {
			// an input renamed, "MOVIE1RGB25": stored as ?RGB25 answers it, flag digit and name
			String key = command.substring(command.length() - 5);
			state.put(key, "1" + command.substring(0, command.length() - 6));
			replies.add(key + state.get(key));
		} else if (fixed.containsKey(command)) {
			// "PO" -> PWR=0; "VU" -> VOL+1
			String action = fixed.get(command);
			int at = Math.max(action.indexOf('='), Math.max(action.indexOf('+'), action.indexOf('-')));
			String key = action.substring(0, at);
			String value = action.substring(at + 1);
			if (action.charAt(at) != '=') {
				int step = (action.charAt(at) == '+' ? 1 : -1) * Integer.parseInt(value);
				value = String.format("%0" + widths.get(key) + "d", Math.max(0, Integer.parseInt(state.get(key)) + step));
			}
			state.put(key, value);
			replies.add(key + value);
		} else {
			// "<value><suffix>": the longest set suffix that ends the command
			String suffix = null;
			for (String k : sets.keySet()) {
				if (command.endsWith(k) && command.length() > k.length() && (suffix == null || k.length() > suffix.length())) suffix = k;
			}
			if (suffix == null) {
				replies.add("E04");
			} else {
				String key = sets.get(suffix);
				String value = command.substring(0, command.length() - suffix.length());
				state.put(key, value);
				replies.add(key + value);
			}
		}
		return replies;
	}

	/** Changes a stored value, as the device's own settings would (line dialect "RGD": another model class). */
	public void set(String key, String value) {
		state.put(key, value);
	}

	/** Sends a frame to every connected client (also what the device reports by itself). */
	public void send(String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		byte[] frame;
		if (mode == Mode.ISCP) {
			frame = new byte[18 + body.length + 3];
			System.arraycopy("ISCP".getBytes(StandardCharsets.US_ASCII), 0, frame, 0, 4);
			frame[7] = 16;
			int size = 2 + body.length + 3;
			frame[8] = (byte) (size >>> 24);
			frame[9] = (byte) (size >>> 16);
			frame[10] = (byte) (size >>> 8);
			frame[11] = (byte) size;
			frame[12] = 1;
			frame[16] = '!';
			frame[17] = '1';
			System.arraycopy(body, 0, frame, 18, body.length);
			frame[frame.length - 3] = 0x1A;
			frame[frame.length - 2] = '\r';
			frame[frame.length - 1] = '\n';
		} else {
			frame = new byte[body.length + 2];
			System.arraycopy(body, 0, frame, 0, body.length);
			frame[body.length] = '\r';
			frame[body.length + 1] = '\n';
		}
		synchronized (clients) {
			for (OutputStream out : clients) {
				try {
					out.write(frame);
					out.flush();
				} catch (IOException e) {
					// that client has gone
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Mode mode = Mode.valueOf((args.length > 0 ? args[0] : "iscp").toUpperCase());
		int tcp = args.length > 1 ? Integer.parseInt(args[1]) : (mode == Mode.ISCP ? 60128 : 8102);
		int httpPort = args.length > 2 ? Integer.parseInt(args[2]) : (mode == Mode.BDP ? 38400 : 8080);
		int ssdpPort = args.length > 3 ? Integer.parseInt(args[3]) : 1900;
		start(mode, tcp, httpPort, ssdpPort);
		System.out.println(mode + " stand-in on " + HOST + ": commands " + tcp + ", description http " + httpPort
				+ (mode == Mode.ISCP ? " and " + ISCP_DESCRIPTION_PORT + ISCP_DESCRIPTION_PATH : "") + ", SSDP " + ssdpPort);
		Thread.currentThread().join();
	}
}
