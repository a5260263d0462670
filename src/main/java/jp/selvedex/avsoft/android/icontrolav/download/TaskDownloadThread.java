/*
 * Download thread bound to one DownloadTask: it maps the outcome code to a DownloadState, passes
 * it to the task, then detaches itself from the task.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import java.io.File;
import java.net.URL;

final class TaskDownloadThread extends FileDownloadThread {
	private final DownloadObserver observer;
	private final File outputFile;
	final DownloadTask task;

	TaskDownloadThread(DownloadTask task, URL url, File file, File tempFile) {
		super(url, file, tempFile);
		this.task = task;
		this.observer = null;
		this.outputFile = null;
	}

	@Override
	protected final void onDownloadFinished(int resultCode) {
		// Code mapping: 0 gives COMPLETE, -1 gives ERROR, 1 gives CANCEL.
		DownloadState sta = DownloadState.COMPLETE;
		if (resultCode < 0) {
			sta = DownloadState.ERROR;
		} else if (resultCode > 0) {
			sta = DownloadState.CANCEL;
		}
		this.task.onResult(sta);

		// Clears the task's thread only if it is still this one, so after a cancel followed by a
		// new start the newer thread stays attached.
		synchronized (this.task) {
			if (this.task.thread == this) {
				this.task.thread = null;
			}
		}
	}
}
