/*
 * Receives download completion and posts a runnable to the activity's handler, so the movie button
 * update runs on the handler's thread rather than on the caller's.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.download.CompletionListener;

/**
 * エコレベルダウンロード完了時のリスナ
 */
final class EcoManagerDownloadListener implements CompletionListener {
	
	final EcoManagerActivity activity;
	
	EcoManagerDownloadListener(EcoManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onComplete() {
		activity.handler.post(new EcoManagerDownloadRunnable(this));
	}
}
