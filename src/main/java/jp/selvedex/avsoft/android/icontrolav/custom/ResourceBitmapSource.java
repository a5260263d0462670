/*
 * Supplies BitmapCache with bitmaps decoded from one resource ID; each decode reads the resource
 * again with the caller's options, so BitmapCache can ask for just the size or a sampled image.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Resources as source.
 * 
 */
final class ResourceBitmapSource implements BitmapSource {
	
	private final Resources res;
	
	private final int id;
	
	ResourceBitmapSource(Resources res, int id) {
		super();
		
		this.res = res;
		this.id = id;
	}
	
	@Override
	public final Bitmap decode(BitmapFactory.Options options) {
		
		// Returns null when decoding fails; with inJustDecodeBounds set it fills only outWidth and
		// outHeight in the options.
		return BitmapFactory.decodeResource(res, id, options);
	}
}
