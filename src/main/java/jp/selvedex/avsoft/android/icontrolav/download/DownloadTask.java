/*
 * Runs one HTTP download into a file on its own thread and reports the outcome through the
 * overridable onResult hook. The thread field is guarded by the task's lock and is non-null while
 * a download runs; TaskDownloadThread clears it when done.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import java.io.File;
import java.net.URL;

public class DownloadTask {
	private final URL url;
	private final File file;
	volatile FileDownloadThread thread = null;

	public DownloadTask(URL url, File file) {
		super();
		this.url = url;
		this.file = file;
	}

	public final File getFile() {
		return file;
	}

	/**
	 * Called on the download thread before the thread field is cleared, so isRunning is still true
	 * inside it unless cancel came first.
	 */
	protected void onResult(DownloadState resultCode) {
	}

	public final boolean isRunning() {
		return this.thread != null;
	}

	/**
	 * Returns false with no side effects if a thread is already attached. The file is passed as
	 * both target and temporary file, so data is written straight into it; the thread starts
	 * outside the lock.
	 */
	public final boolean start() {
		FileDownloadThread th;
		synchronized (this) {
			if (this.thread != null) {
				return false;
			}
			th = new TaskDownloadThread(this, this.url, this.file, this.file);
			this.thread = th;
		}
		th.start();
		return true;
	}

	/**
	 * Detaches the thread under the lock first, so isRunning turns false at once and start can
	 * begin a new download while the old one winds down.
	 */
	public final void cancel() {
		FileDownloadThread th;
		synchronized (this) {
			th = this.thread;
			this.thread = null;
		}
		if (th != null) {
			th.cancel();
		}
	}
}
