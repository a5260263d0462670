/*
 * Fetches descriptions for the selected device of the category at position and reports the result
 * through a ChangeListener. load() starts a DescriptionLoader whose result comes back via
 * ThumbnailCallback and ThumbnailDelivery, which clears download. While download is set, another
 * load() does nothing unless ipChanged restarts it.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import android.os.Handler;

import jp.selvedex.avsoft.android.icontrolav.download.DescriptionLoader;

/**
 * 選択中のデバイスのディスクリプションを取得して通知する。
 * 
 * 
 */
final class ThumbnailLoader {

	/** デバイスインデックス */
	public int position;

	/** ディスクリプションローダ */
	DescriptionLoader download;

	/**
	 * コンストラクタ。
	 */
	public ThumbnailLoader(int position) {
		this.position = position;
		this.download = null;
	}

	/**
	 * 処理を中断する。
	 */
	public final void cancel() {
		if (download != null) {
			download.release();
		}
		download = null;
	}

	/**
	 * 現在のカテゴリ の ディスクリプションダウンロードを行う
	 */
	public final void load(boolean ipChanged, ChangeListener listener) {
		final DeviceRecord mainCat = CommandManager.getInstance()
				.getCategories()
				.getCategory(position);
		if (listener != null) {
			// With no category or selection, the listener is told null at once on the calling
			// thread. A null listener makes load() do nothing.
			if (mainCat == null || mainCat.getSelected() == null) {
				// 選択中のデバイスなし
				listener.onChanged(position, null);
				return;
			} else {
				if (download != null) {
					if (ipChanged) {
						// 実行中のダウンロードを止めてやり直す
						download.release();
						download = null;
					} else {
						return; // 動作なし
					}
				}

				final Handler handler = new Handler();
				final ThumbnailCallback l = new ThumbnailCallback(this,
						handler, listener);
				download = new DescriptionLoader();
				download.index = this.position; // インデックスセット
				download.load(mainCat.getSelected().getIpAddress(),
						mainCat.descriptionUrls, l);
			}
		}
	}
}
