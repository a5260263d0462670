/*
 * Soft reference typed to take only a Bitmap referent, so the collector may clear it when memory
 * runs low.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;

/**
 * Concrete bitmap soft link class.
 * 
 */
final class BitmapSoftRef extends SoftReference {
	
	BitmapSoftRef(Bitmap referent) {
		super(referent);
	}
}
