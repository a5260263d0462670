/*
 * Opens a TCP connection, starts a ReceiveThread on it and sends bytes over it, keeping one socket
 * and one receive thread at a time. connect first tears down any previous connection, then
 * notifies the connect listener and starts the thread that feeds RxListeners. disconnect stops the
 * thread before closing the socket, so a deliberate close is not reported as a lost connection.
 * Both notifiers are created in the constructor and shared with every ReceiveThread, so listeners
 * can be set before or after connect.
 */
package jp.selvedex.avsoft.android.PClient;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public final class SocketClient {
	private Socket socket = null;
	private final ConnectNotifier connectNotifier;
	private final RxNotifier rxNotifier;
	private final ConnectionInfo info;
	private ReceiveInfo rxInfo = null;

	public SocketClient(String _user, String _pass) {
		connectNotifier = new ConnectNotifier();
		rxNotifier = new RxNotifier();
		info = new ConnectionInfo();
		info.user = _user;
		info.password = _pass;
	}

	public final void disconnect() {
		Socket oldSocket = socket;
		ReceiveThread t = receiveThread;
		// The fields are cleared before the shutdown, so that isConnected and send see no socket
		// at once.
		socket = null;
		receiveThread = null;
		if (t != null) {
			t.shutdown();
		}
		if ((oldSocket != null) && oldSocket.isConnected()) {
			try {
				oldSocket.close();
			} catch (IOException e) {
			}
		}
	}

	public final synchronized void pause(long millis) {
		try {
			// Timed wait on this client's monitor, with interruption swallowed. pause(0) would
			// wait until notified.
			wait(millis);
		} catch (InterruptedException e) {
		}
	}

	public final void setConnectListener(ConnectListener listener) {
		connectNotifier.setConnectListener(listener);
	}

	public final void addRxListener(RxListener listener) {
		rxNotifier.addListener(listener);
	}

	public final boolean connect(String host, int port, int timeout) {
		final InetSocketAddress socketaddr = new InetSocketAddress(host, port);
		Socket newSocket = null;
		
		// Any existing socket and thread are torn down first, so a failed connect still leaves the
		// client disconnected.
		disconnect();
		
		try {
			newSocket = new Socket();
			// timeout is in milliseconds, and 0 waits without limit. On failure the exception is
			// printed and the unconnected socket makes this method return false.
			newSocket.connect(socketaddr, timeout);
		} catch (SocketTimeoutException e) {
			System.out.println("SocketTimeout");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if ((newSocket != null) && newSocket.isConnected()) {
			socket = newSocket;
			// Unlike ReceiveThread, this keeps the slash from InetAddress.toString.
			info.host = socket.getInetAddress().toString();
			info.port = socket.getPort();
			info.connected = true;
			// The listener runs on the caller's thread before the receive thread starts, so it
			// always comes before any receive dispatch.
			connectNotifier.notifyConnect(info);
			
			receiveThread = new ReceiveThread(this, socket, connectNotifier, rxNotifier, rxInfo);
			receiveThread.setName("PClientThread");
			receiveThread.start();
			return true;
		}
		return false;
	}

	public final boolean send(byte[] data) {
		Socket s = socket;
		if ((data == null) || (s == null)) {
			return false;
		}
		int attempt = 0;
		// Up to 10 writes are tried, with a 20 ms pause after each IOException, so a write that
		// keeps failing returns false after about 200 ms. A socket that reports not connected ends
		// the loop early.
		while (attempt < 10) {
			if (!s.isConnected()) {
				return false;
			}
			try {
				OutputStream outs = s.getOutputStream();
				outs.write(data);
				return true;
			} catch (IOException e) {
				pause(20L);
			}
			attempt++;
		}
		return false;
	}

	public final boolean isConnected() {
		Socket s = socket;
		if (s == null) {
			return false;
		}
		// isClosed is checked as well, because isConnected alone stays true after close.
		return s.isConnected() && !s.isClosed();
	}

	public final void clearRxListeners() {
		// Only the first null entry is removed, whereas release empties the whole list.
		rxNotifier.prune();
	}

	/**
	 * Disconnects and drops every receive listener.
	 */
	public final void release() {
		disconnect();
		rxNotifier.listeners.clear();
	}

	private ReceiveThread receiveThread;
}
