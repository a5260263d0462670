package jp.selvedex.avsoft.android.icontrolav.connection;

/**
 * Runs on the handler thread. It releases and clears the loader's download first, so a later
 * load() is not blocked by it, then reports the result with the loader's current position.
 */
final class ThumbnailDelivery implements Runnable {

	/** このクラスの所有者。 */
	final ThumbnailCallback owner;

	/** ダウンロード結果。 */
	private final DeviceInfo dev;

	/** 通知先リスナ */
	private final ChangeListener callback;

	ThumbnailDelivery(ThumbnailCallback owner, ChangeListener callback,
			DeviceInfo dev) {
		this.owner = owner;
		this.callback = callback;
		this.dev = dev;
	}

	@Override
	public final void run() {
		// ローダを解放してから結果を通知する
		if (owner.owner.download != null) {
			owner.owner.download.release();
			owner.owner.download = null;
		}

		callback.onChanged(owner.owner.position, dev);
	}

}
