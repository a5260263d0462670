/*
 * Keeps one socket connection to a device, sends encoded commands over it and turns received bytes
 * into response strings for a callback. connect() picks the codec, stores address, port and MAC
 * and connects, optionally waking the device with a magic packet. send() writes directly when
 * connected; otherwise it queues the bytes and starts a ConnectThread to reconnect and resend. The
 * volatile flags and pendingCommands are shared with that thread and with ReceiveListener.
 * connect() comes before send(), which uses the stored address; stop() aborts retries and
 * disconnects, and release() detaches the listeners.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import jp.selvedex.avsoft.android.PClient.ConnectListener;
import jp.selvedex.avsoft.android.PClient.RxListener;
import jp.selvedex.avsoft.android.PClient.SocketClient;
import jp.selvedex.avsoft.android.PClient.TickTimer;
import jp.selvedex.avsoft.android.icontrolav.common.Log2;

/**
 * AVR 通信管理クラス。
 * 
 */
final class ConnectionManager {

	/** デフォルト(無効)の通信設定。 */
	private final ClientConfig defaultSettings = new DefaultClientConfig(this);

	/** クライアント。 */
	final SocketClient client;

	/** 送信待ちコマンドリスト */
	final ArrayList pendingCommands = new ArrayList();

	/** 受信バッファ */
	final ByteArrayOutputStream receiveBuffer = new ByteArrayOutputStream();

	/** 通信スレッド(再接続・再送用) */
	private ConnectThread connectThread = null;

	/** コールバック。変化通知先。 */
	ConnectionCallback callback = null;

	/** 通信中の状態フラグ。true=接続済み。 */
	volatile boolean connected;

	/** 通信中の状態フラグ。true=接続を中断する。 */
	volatile boolean aborted;

	/** 通信中の状態フラグ。true=通信スレッドで接続中またはリトライ送信中。 */
	volatile boolean connecting;

	/** 通信設定。 */
	final ClientConfig settings;

	/** 通信設定:IPアドレス文字列 */
	String ipAddress;

	/** 通信設定:ポート番号。 */
	int port;

	/** 通信設定：送信種別の指定と MagicPacket による再接続を有効にするかどうか。 */
	public boolean useWakeOnLan = false;

	/** 通信設定：ポート接続失敗時に MagicPacket を送信して再接続するか。 true=再接続する。 */
	public boolean retryWithMagicPacket = false;

	/** エンコーダ。 */
	CommandCodec encoder = null;

	/** MACアドレス。(MagicPacket 送信先) */
	String macAddress;

	/**
	 * 受信リスナ。受信データをデコードしてコールバックへ通知する。
	 */
	private final RxListener receiveListener = new ReceiveListener(this);

	/**
	 * コンストラクタ。
	 * 
	 * @param aConfig
	 *            通信設定
	 * @param mode
	 *            true=接続後に空データを送信して接続を確認する
	 */
	ConnectionManager(ClientConfig aConfig, boolean mode) {
		// コンフィグが指定されていなければデフォルトを使う。
		this.settings = (aConfig != null) ? aConfig : this.defaultSettings;
		// Field initializers, including statusListener declared further down, run before this
		// body, so both listeners registered below are non-null. The client id comes from the
		// default config when aConfig is null.
		final String clientId = this.settings.getClientId();
		// ソケットクライアントを初期化する
		this.client = new SocketClient(clientId, "AndroidClient");
		// 各イベントリスナを登録する。
		this.client.setConnectListener(this.statusListener);
		this.client.addRxListener(this.receiveListener);
		// フラグ初期化
		this.connected = false;
		this.aborted = false;
		this.connecting = false;
		// 設定メンバ初期化
		this.ipAddress = null;
		this.port = 0;
		// コールバック用メンバ初期化
		this.callback = null;
		this.strictSend = mode;
	}

	/**
	 * pendingCommands に送信待ちコマンドを追加する。
	 * 
	 * @param aMessage
	 */
	private void addPendingCommand(byte[] aMessage) {
		synchronized (pendingCommands) {
			pendingCommands.add(aMessage);
		}
	}

	/**
	 * ソケットクライアント(IP通信)に対して接続処理を実行する。
	 * 
	 * @param iSocketClient
	 *            接続先クライアント。
	 * @param ipAddress
	 *            接続先IPアドレス。
	 * @param port
	 *            接続先ポート番号。
	 * @return 接続に成功したかどうか。
	 */
	private boolean tryConnect(SocketClient iSocketClient, String ipAddress,
			int port) {
		return tryConnectWithRetries(iSocketClient, ipAddress, port, 0);
	}

	/**
	 * Makes up to 5 attempts with a 500 ms connect timeout, or in mode 2 up to 30 with 1000 ms.
	 * aborted is checked before each attempt, so stop() can end the loop. With strictSend a
	 * connect counts only once an empty send succeeds 100 ms later; otherwise the next attempt
	 * runs.
	 */
	boolean tryConnectWithRetries(SocketClient iSocketClient, String ipAddress,
			int port, int mode) {
		// 何回か接続を試す。
		int count = (mode == 2) ? 30 : 5;
		int span = (mode == 2) ? 1000 : 500;
		for (int i = 0; i < count; i++) {
			if (this.aborted) {
				return false;
			}
			long now = System.currentTimeMillis();
			if (iSocketClient.connect(ipAddress, port, span)) {
				// 接続に成功。
				if (!this.strictSend) {
					return true;
				}
				// 空データを送って接続を確認する
				iSocketClient.pause(100);
				if (iSocketClient.send(new String("").getBytes())) {
					return true;
				}
			}
			if (mode == 2) {
				// Mode 2 waits until one second after the attempt began, polling aborted every 100
				// ms, so each attempt takes about a second unless aborted.
				long abortAt = now + 1000;
				// MagicPacket 送信後はモデルの復帰を1秒間待つ。
				while (!aborted && System.currentTimeMillis() <= abortAt) {
					iSocketClient.pause(100);
				}
			}
		}
		return false;
	}

	/**
	 * 指定された MACアドレス宛てに MagicPacket をブロードキャストする。
	 * 
	 * @param macAddress
	 *            ":" 区切りの MACアドレス。
	 * @return 送信に成功したかどうか。
	 */
	static boolean sendMagicPacket(String macAddress) {

		try {
			// A null or non-hex string, or one too large for a long, throws here. Like any socket
			// error, that makes the method return false.
			long mac = Long.parseLong(macAddress.replaceAll(":", ""), 16);

			byte[] targetMac = new byte[6];
			for (int i = 0; i < 6; i++) {
				// Byte i counted from the low end goes to index 5 - i, so the first colon group
				// lands in targetMac[0] and the written order is kept.
				targetMac[5 - i] = (byte) ((mac >> (8 * i)) & 0xFF);
			}
			InetSocketAddress remote = new InetSocketAddress(
					"255.255.255.255", 9);

			// Magic packet layout: six 0xFF bytes, then the six MAC bytes repeated 16 times, 6 +
			// 96 = 102 bytes, broadcast to UDP port 9.
			byte[] magicPacketBytes = new byte[102];
			int index = 0;

			for (int i = 0; i < 6; i++) {
				magicPacketBytes[index++] = (byte) 0xFF;
			}
			for (int i = 0; i < 16; i++) {
				for (int j = 0; j < 6; j++) {
					magicPacketBytes[index++] = targetMac[j];
				}
			}
			DatagramPacket magicPacket = new DatagramPacket(magicPacketBytes,
					magicPacketBytes.length, remote);
			DatagramSocket mpSocket = new DatagramSocket();
			try {
				mpSocket.setBroadcast(true);

				for (int i = 0; i < 3; i++) {
					// とりあえず3回送る
					mpSocket.send(magicPacket);
				}
			} finally {
				mpSocket.close();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * 状態リスナ。何もしない。
	 */
	private final ConnectListener statusListener = new NoOpStatusListener(
			this);

	/**
	 * 切断する。
	 * 
	 * @return 常にtrue
	 */
	final boolean disconnect() {
		// 送信コマンドリストをクリア。
		this.clearPendingCommands();
		// 受信バッファをクリア。
		this.receiveBuffer.reset();
		if (this.client != null) {
			if (this.client.isConnected()) {
				this.client.disconnect();
			}
		}
		Log2.debug("Connect", "Disconnect (IP:" + this.ipAddress + ")");
		// Clearing aborted lets the manager connect again after stop(), which calls this method
		// last.
		this.aborted = false;
		this.connected = false;
		return true;
	}

	/**
	 * 送信待ちコマンドリストをクリアする。
	 */
	final void clearPendingCommands() {
		synchronized (this.pendingCommands) {
			this.pendingCommands.clear();
		}
	}

	/**
	 * 送信コマンドを実行する。
	 * 
	 * @param aCommand
	 *            送信コマンド。
	 * @param aType
	 *            送信種別。 (0:通常送信, 1:まとめ送り, 2:送りっぱなし) useWakeOnLan が false
	 *            の場合は 0 として扱う。
	 * @return 結果。 (0:送信処理成功, 1:送信待ちリストに追加完了, -1:送信処理失敗)
	 */
	private int sendCommand(String aCommand, final int aType) {
		// Returns -1 for an unusable client, config or encoding, and 0 when the bytes went out on
		// the live link. Returns 1 when they were queued for ConnectThread, whose outcome is not
		// returned here.
		if (this.client == null || !this.settings.isAvailable()) {
			// 状態変数・入力値 不正
			return -1;
		}

		// Without useWakeOnLan, types 1 and 2 behave as type 0.
		int type = this.useWakeOnLan ? aType : 0;

		// 送信メッセージ作成
		byte[] message = null;
		if (this.encoder != null) {
			message = this.encoder.encode(aCommand);
		} else {
			try {
				message = aCommand.getBytes("UTF8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return -1;
			}
		}

		// While a ConnectThread runs, commands are queued for it to resend instead of starting
		// another thread. Type 2 sends are refused.
		if (this.connecting) {
			// 別スレッド(ConnectThread)の通信中
			if (type == 2) {
				return -1;
			}

			// 自分のコマンドはリストに加えて
			this.addPendingCommand(message);

			// 送信予約完了
			return 1;
		}

		// Type 2 first probes the link: an empty send when connected, or one direct connect with a
		// 500 ms timeout. A successful probe makes it type 0. Otherwise, if the send below also
		// fails, the thread sends a magic packet, reconnects and then drops the queue without
		// resending.
		if (type == 2) { // 送りっぱなし
			if (this.connected) {
				if (this.client.send(new String("").getBytes())) {
					type = 0;
				}
			} else {
				if (this.client.connect(this.ipAddress, this.port, 500)) {
					this.connected = true;
					type = 0;
				}
			}
		}

		if (this.connected) {
			if (this.client.send(message)) {
				// 送信成功
				return 0;
			}
		}

		// 送信失敗。再接続して送る
		if (this.connected) {
			// A failed send on a link thought to be up is closed first, which also empties the
			// queue.
			disconnect();
		}

		// connecting is set before the thread starts so that sends arriving meanwhile are queued;
		// the queue then holds only this message.
		connecting = true;
		clearPendingCommands();
		addPendingCommand(message);

		// 生成
		connectThread = new ConnectThread(this);
		connectThread.mode = type;
		// 起動
		connectThread.start();

		// 送信予約完了(リトライ中)
		return 1;
	}

	/**
	 * 指定されたコマンドを送信する。
	 * 
	 * @param aCommand
	 *            送信コマンド
	 * @param aType
	 *            送信処理種別。(0:通常送信, 1:まとめ送り, 2:送りっぱなし)
	 * @return 結果。 (0:送信処理成功, 1:送信待ちリストに追加完了, -1:送信処理失敗)
	 */
	public final int send(final String aCommand, final int aType) {
		// コマンドを送信する
		return sendCommand(aCommand, aType);
	}

	/**
	 * 接続先を設定して接続する。
	 * 
	 * @param aIpAddress
	 *            IPアドレス文字列
	 * @param aPort
	 *            ポート番号
	 * @param aMac
	 *            MACアドレス文字列
	 * @param aCodec
	 *            エンコード方法 true=PacketDecoder false=LineDecoder
	 * 
	 * @return 結果。(true:成功, false:失敗)
	 */
	public final boolean connect(String aIpAddress, int aPort, String aMac,
			boolean aCodec) {
		// The codec is replaced even when the address is null, and both decoders share
		// receiveBuffer.
		if (aCodec) {
			encoder = new PacketDecoder(receiveBuffer);
		} else {
			encoder = new LineDecoder(receiveBuffer);
		}

		if (aIpAddress == null) {
			return false;
		}
		ipAddress = aIpAddress;
		port = aPort;
		macAddress = aMac;

		if (useWakeOnLan) {
			if (this.client == null || !this.settings.isAvailable()) {
				// 状態変数・入力値 不正
				return false;
			}

			// IP接続確認
			if (this.connected) {
				disconnect();
			}
			this.connected = tryConnect(client, ipAddress, port);
			if (!this.connected) {
				// 接続失敗。
				disconnect();

				// When a first try fails, this flag adds a magic packet and the 30-try run, and a
				// failure of either returns false.
				if (retryWithMagicPacket) {
					// MagicPacket を送信して再接続を試す。
					if (!sendMagicPacket(macAddress)) {
						return false;
					}

					this.connected = tryConnectWithRetries(client, ipAddress,
							port, 2);
					if (!this.connected) {
						return false;
					}

				}
			}
		} else {
			if (this.client == null || !this.settings.isAvailable()) {
				// 状態変数・入力値 不正
				return false;
			}

			// IP接続確認
			if (this.connected) {
				disconnect();
			}
			this.connected = tryConnect(client, ipAddress, port);
			if (!this.connected) {
				// 接続失敗。
				disconnect();

			}
			return this.connected;
		}
		return true;
	}

	/**
	 * 上位アプリ連絡用コールバックを設定する。
	 * 
	 * @param aCallback
	 */
	public final void setCallback(ConnectionCallback aCallback) {
		this.callback = aCallback;
	}

	/**
	 * 通信を停止する。
	 * 
	 * @return 結果。(true:成功, false:失敗)
	 */
	public final boolean stop() {

		// 通信停止開始(強制)
		this.aborted = true;

		// aborted makes the thread's retry loop return early, and the wait is capped at 30 seconds
		// before disconnecting.
		if (this.connecting) {
			// 通信スレッドの終了を待つ
			try {
				this.connectThread.join(30000);
			} catch (Exception e) {
			}
		}

		return this.disconnect();
	}

	/**
	 * 通信を破棄する。
	 */
	public final void release() {
		// After disconnecting, the receive-count timer stops and both listeners are detached, so
		// received data no longer reaches this manager.
		this.disconnect();

		// 内部タイマ停止
		this.frameBuffer.stop();
		// リスナを解除する。
		this.client.setConnectListener(null);
		this.client.clearRxListeners();

		this.connectThread = null;
		this.callback = null;

		this.clearPendingCommands();
		this.receiveBuffer.reset();
		this.encoder = null;
	}

	/**
	 * true=接続後に空データを送信して接続を確認する。
	 */
	private final boolean strictSend;

	/**
	 * 受信メッセージ数の計測用タイマ。
	 */
	final TickTimer frameBuffer = new TickTimer();

	/**
	 * true の間、タイマのカウントが4以上になったら受信バッファを破棄する。
	 */
	boolean headerPending = false;

}
