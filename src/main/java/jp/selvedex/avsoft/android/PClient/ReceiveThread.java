/*
 * Reads from a connected socket on its own thread and hands every chunk it reads to an RxNotifier.
 * SocketClient builds this thread around a freshly connected socket and starts it. The loop runs
 * until end of stream, an IOException or shutdown. Each read is copied into the payload of one
 * ConnectionInfo that is reused for the thread's whole life. On exit the thread marks that info
 * disconnected, reports through ConnectNotifier only if shutdown was not called, and closes the
 * socket.
 */
package jp.selvedex.avsoft.android.PClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public final class ReceiveThread extends Thread {
	private final SocketClient client;
	private final Socket socket;
	private final ConnectNotifier connectNotifier;
	private final RxNotifier rxNotifier;
	private final ConnectionInfo con;
	private final ClientUtil constants;
	/**
	 * Stopped both by shutdown and when run exits. A second stop does nothing, because
	 * TickTimer.stop nulls its fields.
	 */
	private final TickTimer timer = new TickTimer();
	private String address;
	/**
	 * Volatile because shutdown writes it from another thread, while run reads it on each pass and
	 * again in its finally block.
	 */
	private volatile boolean running = true;
	private byte[] buffer = null;
	private final ReceiveInfo rxInfo;

	public ReceiveThread(SocketClient client, Socket socket,
			ConnectNotifier connectNotifier, RxNotifier rxNotifier, ReceiveInfo rtnInfo) {
		con = new ConnectionInfo();

		this.client = client;
		this.socket = socket;
		this.connectNotifier = connectNotifier;
		this.rxNotifier = rxNotifier;
		this.rxInfo  = rtnInfo;
		
		this.con.host = socket.getInetAddress().toString();
		// Removes the slash that InetAddress.toString puts before the numeric address.
		this.con.host = this.con.host.replace("/","");
		this.con.port = Integer.valueOf(socket.getPort());
		this.con.connected = true;
		
		this.address = null;
		this.constants = null;
	}

	public final void shutdown() {
		try {
			// Running is cleared before input is shut down, so that run skips the lost-connection
			// report. Reads after shutdownInput return -1, which ends the loop.
			running = false;
			socket.shutdownInput();
			timer.stop();
		} catch (IOException e) {
		}
	}

	@Override
	public final void run() {

		new ReceiveState();
		byte[] inMessage = new byte[256];

		try {
			InputStream ins = socket.getInputStream();
			int readLen = 0;

			while (running) {
				if ((!socket.isConnected()) || (socket.isInputShutdown())) {
					break;
				}
				if ((readLen = ins.read(inMessage)) < 0) {
					break;
				}
				// Exactly readLen bytes are copied, so con.payload matches this read. It is replaced
				// on every pass through the loop.
				ByteArrayOutputStream outs = new ByteArrayOutputStream();
				outs.write(inMessage, 0, readLen);

				con.payload = null;
				con.payload = outs.toByteArray();
				outs = null;
				
				if (running) {
					// Listeners receive this same con object, so any listener that needs the
					// payload after the next read replaces it must copy it.
					rxNotifier.dispatch(con);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			timer.stop();
			
			con.connected = false;
			
			// Report the lost connection unless it was closed on purpose
			if (running) {
				if (connectNotifier != null) {
					connectNotifier.notifyConnect(con);
				}
			}
			// isConnected stays true once a socket has connected, even after close, so this check
			// passes whenever the connect succeeded.
			if (socket.isConnected()) {
				try {
					socket.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
