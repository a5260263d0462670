/*
 * Background thread that fetches one image by HTTP GET into a randomly named file under the app's
 * files folder, or an optional subfolder. It decodes the file subsampled to the view's max size
 * and posts ImageUpdater on the view's handler to show it. The setters must be called before
 * start, because run reads url, cacheSubdir and listener. cancel only sets a flag, which is
 * checked between read chunks, before decoding and again in ImageUpdater.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ImageDownloadTask extends Thread {
	final UrlImageView imageView;
	/**
	 * Written on this thread; read and then cleared by ImageUpdater on the handler's thread.
	 */
	public Bitmap bitmap;
	String url;
	private String cacheSubdir;
	OnImageLoadListener listener;
	final private Runnable updateTask;
	boolean cancelled;

	ImageDownloadTask(final UrlImageView imageView_) {
		this.bitmap = null;
		this.url = null;
		this.cacheSubdir = null;
		this.listener = null;
		this.cancelled = false;
		this.updateTask = new ImageUpdater(this);
		this.imageView = imageView_;
	}

	private File downloadTo(final HttpURLConnection c_) {
		File temp_ = this.createCacheFile();
		if (temp_ != null) {
			// The response is copied in 8 KB chunks.
			final byte buf_[] = new byte[8192];

			BufferedInputStream stream_ = null;
			OutputStream os_ = null;
			boolean error_ = false;
			try {
				stream_ = new BufferedInputStream(c_.getInputStream());
				os_ = new FileOutputStream(temp_);

				// Copies until end of stream or until a cancel is seen; a partial file left by a
				// cancel is deleted below.
				while (!this.cancelled) {
					final int read_ = stream_.read(buf_);
					if (read_ < 0) {
						break;
					}
					os_.write(buf_, 0, read_);
				}

				os_.flush();
				os_.close();
				stream_.close();
			} catch (final Exception e_) {
				error_ = true;
			}
			// On cancel or any I/O error the file is removed and null is returned, so run skips
			// decoding.
			if (this.cancelled || error_) {
				temp_.delete();
				temp_ = null;
			}
		}

		return temp_;
	}

	private synchronized File createCacheFile() {
		String dir_ = this.imageView.getContext().getFilesDir().getAbsolutePath();
		// With a subdir the folder becomes files/subdir, and mkdirs creates any missing levels.
		if (this.cacheSubdir != null) {
			dir_ += "/" + this.cacheSubdir;
		}
		final File dirFile_ = new File(dir_);
		if (!dirFile_.isDirectory()) {
			dirFile_.mkdirs();
		}

		// Loops until createNewFile succeeds, which it only does for a name not already on disk;
		// a failure to create the file (no folder, no room) gives null.
		while (true) {
			final String name_ = ImageDownloadTask.randomName();
			final String path_ = dir_ + "/" + name_;
			final File file_ = new File(path_);
			if (!file_.isFile()) {
				boolean created_ = false;
				try {
					created_ = file_.createNewFile();
				} catch (final Exception e_) {
					return null;
				}
				if (created_) {
					return file_;
				}
			}
		}
	}

	public final void cancel() {
		this.cancelled = true;
	}

	/**
	 * Builds a 20-character name from 0-9, a-z and A-Z. Each random int is consumed one byte at a
	 * time, low byte first.
	 */
	private static String randomName() {
		String name_ = "";
		int count_ = 0;

		int rnd_ = 0;
		while (true) {
			if (rnd_ == 0) {
				rnd_ = (int) (Math.random() * Integer.MAX_VALUE);
			}

			// Takes the low 7 bits of the current byte; a value outside the three ranges is
			// skipped, not remapped.
			final char ch_ = (char) (rnd_ & 0x7f);
			if ((ch_ >= '0' && ch_ <= '9') || (ch_ >= 'a' && ch_ <= 'z') || (ch_ >= 'A' && ch_ <= 'Z')) {
				name_ = name_ + ch_;
				count_++;
				if (count_ >= 20)
					break;
			}

			// Moves to the next byte; once the remaining bits are all zero, a new random int is
			// drawn.
			rnd_ = rnd_ >>> 8;
		}

		return name_;
	}

	public final void setUrl(final String url_) {
		this.url = url_;
	}

	public final void setListener(final OnImageLoadListener listener_) {
		this.listener = listener_;
	}

	public final void setCacheSubdir(final String subdir_) {
		this.cacheSubdir = subdir_;
	}

	@Override
	public final void run() {
		HttpURLConnection c_ = null;
		File temp_ = null;
		try {
			c_ = (HttpURLConnection) new URL(this.url).openConnection();
			c_.setUseCaches(true);
			// Connect and read each time out after 60 seconds; a timeout lands in the catch below.
			c_.setConnectTimeout(60000);
			c_.setReadTimeout(60000);
			c_.setRequestMethod("GET");
			c_.connect();

			// Only a 200 response is saved. Any other status leaves temp_ null, so nothing is
			// shown or reported.
			if (HttpURLConnection.HTTP_OK == c_.getResponseCode()) {
				temp_ = this.downloadTo(c_);
			}
			c_.disconnect();

			if (!this.cancelled && temp_ != null) {
				this.bitmap = null;
				// No decode happens unless both max sizes are positive. The update is still
				// posted, but ImageUpdater shows nothing for a null bitmap.
				if (temp_ != null && this.imageView.maxWidth > 0 && this.imageView.maxHeight > 0) {
					final String path_ = temp_.getAbsolutePath();
					final BitmapFactory.Options options_ = new BitmapFactory.Options();
					// The first pass reads only the image dimensions.
					options_.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(path_, options_);
					int scale_ = 1;
					// Integer ratio by which the image exceeds each max; when the height also
					// exceeds its max, its ratio overwrites the width ratio. Example: 1600x1200
					// into 400x600 gives 4, then 2, so inSampleSize is 2.
					if (options_.outWidth > this.imageView.maxWidth) {
						scale_ = options_.outWidth / this.imageView.maxWidth;
					}
					if (options_.outHeight > this.imageView.maxHeight) {
						scale_ = options_.outHeight / this.imageView.maxHeight;
					}
					options_.inSampleSize = Math.max(scale_, 1);
					options_.inJustDecodeBounds = false;
					this.bitmap = BitmapFactory.decodeFile(path_, options_);
				}

				// With no handler the bitmap is never shown; the file is still deleted.
				if (this.imageView.handler != null) {
					this.imageView.handler.post(this.updateTask);
				}
				temp_.delete();
			}
		} catch (final Exception e_) {
			if (c_ != null) {
				c_.disconnect();
			}
		}
	}

}
