package jp.selvedex.avsoft.android.icontrolav.connection;

import android.os.Handler;

import jp.selvedex.avsoft.android.icontrolav.download.ResultListener;

/**
 * Receives the description loader's result on whatever thread delivers it and posts a
 * ThumbnailDelivery to the handler. ThumbnailLoader.load creates that handler on its calling
 * thread, so the listener runs there.
 */
final class ThumbnailCallback implements ResultListener {

	/** このクラスの所有者。 */
	final ThumbnailLoader owner;

	/** コールバックハンドラ。 */
	private final Handler handler;

	/** コールバックリスナ。 */
	private final ChangeListener callback;

	ThumbnailCallback(ThumbnailLoader owner, Handler handler,
			ChangeListener callback) {
		this.owner = owner;
		this.handler = handler;
		this.callback = callback;
	}

	@Override
	public final void onResult(DeviceInfo result) {
		// ハンドラのスレッドで通知する
		ThumbnailDelivery dl = new ThumbnailDelivery(this, this.callback, result);
		handler.post(dl);
	}

}
