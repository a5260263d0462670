/*
 * Runs on the activity's handler after a download completes and reaches the activity through its
 * listener to update the movie button.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

/**
 * ダウンロード完了を画面に通知する
 */
final class EcoManagerDownloadRunnable implements Runnable {

	final EcoManagerDownloadListener listener;

	EcoManagerDownloadRunnable(EcoManagerDownloadListener arg) {
		listener = arg;
	}

	@Override
	public final void run() {
		listener.activity.updateMovieButton();
	}
}
