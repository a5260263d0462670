/*
 * Runs on the image view's handler. It shows the downloaded bitmap and notifies the listener,
 * unless the bitmap is null or the task was cancelled, and then clears the task's bitmap reference
 * either way.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

final class ImageUpdater implements Runnable {
	final ImageDownloadTask downloader;

	ImageUpdater(final ImageDownloadTask imageDownloadTask_) {
		this.downloader = imageDownloadTask_;
	}

	@Override
	public final void run() {
		if (this.downloader.bitmap != null && !this.downloader.cancelled) {
			this.downloader.imageView.setImageBitmap(this.downloader.bitmap);
			if (this.downloader.listener != null) {
				this.downloader.listener.onImageLoaded(this.downloader.url, this.downloader.bitmap);
			}
		}
		this.downloader.bitmap = null;
	}
}
