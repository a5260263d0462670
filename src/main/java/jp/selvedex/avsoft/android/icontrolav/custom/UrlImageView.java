package jp.selvedex.avsoft.android.icontrolav.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows a picture fetched from a URL. Each loadUrl starts an ImageDownloadTask,
 * which decodes the file within this view's size and posts the picture back through handler.
 */
public class UrlImageView extends ImageView {
	final Handler handler = new Handler();
	int maxWidth;
	int maxHeight;
	private String cacheName;
	private OnImageLoadListener listener;
	private ImageDownloadTask task;

	public UrlImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Subfolder of the files folder where downloads are staged.
	 */
	public final void setCacheName(final String name) {
		this.cacheName = name;
	}

	public final void setOnImageLoadListener(final OnImageLoadListener listener) {
		this.listener = listener;
	}

	/**
	 * Cancels any download still running, then fetches url.
	 */
	public final void loadUrl(final String url) {
		reset();
		this.task = new ImageDownloadTask(this);
		this.task.setUrl(url);
		this.task.setCacheSubdir(this.cacheName);
		this.task.setListener(this.listener);
		this.task.start();
	}

	/**
	 * Cancels the running download, so that its picture never shows.
	 */
	public final void reset() {
		if (this.task != null) {
			this.task.cancel();
			this.task = null;
		}
	}

	/**
	 * Cancels the running download and removes the picture.
	 */
	public final void clear() {
		reset();
		setImageDrawable(null);
	}

	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A picture is decoded no larger than the view.
		this.maxWidth = w;
		this.maxHeight = h;
	}
}
