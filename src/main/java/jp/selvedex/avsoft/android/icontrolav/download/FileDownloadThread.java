/*
 * Thread that fetches a URL by HTTP GET into a temporary file, moves it to the destination and
 * passes an outcome code to the onDownloadFinished hook. cancel, called from another thread,
 * interrupts this thread and disconnects the connection published in the volatile conn field.
 * download checks the interrupt flag between every step, so a cancel stops the transfer at the
 * next check or by making a blocked read fail. Subclasses turn the code into a result.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class FileDownloadThread extends Thread {
	/**
	 * Published for cancel and set only once the connection is opened, so a cancel before that
	 * relies on the interrupt checks alone.
	 */
	private volatile HttpURLConnection conn = null;
	private final File destFile;
	private final URL url;
	private final File tempFile;

	FileDownloadThread(URL url, File destFile, File tempFile) {
		this.url = url;
		this.destFile = destFile;
		this.tempFile = tempFile;
	}

	/**
	 * Returns 0 on success. On any exception it returns 1 if the thread was interrupted, else -1;
	 * a non-200 status such as 404 raises an exception and yields -1.
	 */
	private int download() {
		InputStream is = null;
		OutputStream os = null;
		try {
			if (isInterrupted()) {
				throw new InterruptedException();
			}
			this.conn = (HttpURLConnection) this.url.openConnection();
			HttpURLConnection c = this.conn;
			c.setUseCaches(false);
			// Both limits are in milliseconds, so 60 seconds each.
			c.setConnectTimeout(60000);
			c.setReadTimeout(60000);
			c.setRequestMethod("GET");

			if (isInterrupted()) {
				throw new InterruptedException();
			}

			c.connect();
			if (isInterrupted()) {
				throw new InterruptedException();
			}

			int status = c.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				throw new RuntimeException("Http StatusCode is not OK");
			}
			if (isInterrupted()) {
				throw new InterruptedException();
			}
			try {
				is = new BufferedInputStream(c.getInputStream());
				if (isInterrupted()) {
					throw new InterruptedException();
				}
				os = new BufferedOutputStream(new FileOutputStream(this.tempFile));
				if (isInterrupted()) {
					throw new InterruptedException();
				}
				byte[] buf = new byte[1024];
				int len;
				// read returns -1 at end of stream, which ends the loop; a zero count just writes
				// nothing.
				while ((len = is.read(buf, 0, buf.length)) >= 0) {
					if (isInterrupted()) {
						throw new InterruptedException();
					}
					os.write(buf, 0, len);
					if (isInterrupted()) {
						throw new InterruptedException();
					}
				}

			} finally {
				// Both streams are closed whether the copy finished or failed; a close failure
				// falls to the outer catch.
				if (is != null) {
					is.close();
				}
				if (os != null) {
					os.close();
				}
			}
			if (isInterrupted()) {
				throw new InterruptedException();
			}

			// When temporary and destination are the same path the data is already in place;
			// otherwise the old destination is removed so the rename can take its name.
			if (!this.tempFile.equals(this.destFile)) {
				this.destFile.delete();
				this.tempFile.renameTo(this.destFile);
			}
			return 0;
		} catch (Exception e) {
			e.printStackTrace();
			return isInterrupted() ? 1 : -1;
		}
	}

	/**
	 * Interrupts first, so later steps see the flag even if no connection has been opened yet.
	 */
	public final void cancel() {
		interrupt();
		HttpURLConnection c = this.conn;
		this.conn = null;
		if (c != null) {
			c.disconnect();
		}
	}

	@Override
	public void run() {
		onDownloadFinished(download());
	}

	protected void onDownloadFinished(int resultCode) {
	}
}
