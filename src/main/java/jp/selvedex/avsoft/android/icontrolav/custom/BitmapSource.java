package jp.selvedex.avsoft.android.icontrolav.custom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Interface to manage various bitmap sources.
 * 
 */
interface BitmapSource {
	
	/**
	 * Decode bitmap from a declared source and using the given options.
	 *
	 * @param options       BitmapFactory.Options to apply to the decode instruction
	 * @return The resulting bitmap, or null if it could not be decoded.
	 */
	Bitmap decode(BitmapFactory.Options options);
}
