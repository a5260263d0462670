/*
 * Receives the requested URL and decoded bitmap once ImageUpdater has set it on the view.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.graphics.Bitmap;

public interface OnImageLoadListener {

	public void onImageLoaded(String url_, Bitmap bitmap_);

}
