/*
 * Loads and releases the finger EQ images for one parent view: the view's three line image sets
 * plus a single point bitmap. loadBitmap reads resources through the view's context and fills
 * both; recycle releases the line sets and recycles the point bitmap, so getBitmap returns null
 * until the next load.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.content.res.Resources;
import android.graphics.Bitmap;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 画像読み込みクラス.
 *
 */
final class FingerEqBitmapHolder {

    /** 親ビュー */
    final EmphasisViewFingerEQ owner;

    /** 箱線画像 */
    private FingerEqBitmaps[] parts;

    /** 頂点画像 */
    private Bitmap bitmap;

    /**
     * コンストラクタ.
     *
     * @param viewFingerEQ 親ビュー
     */
    private FingerEqBitmapHolder(final EmphasisViewFingerEQ viewFingerEQ) {
        this.owner = viewFingerEQ;
        // The array holds the view's own linePink, lineBlue and lineGreen references in that
        // order, so loading or releasing them here changes the view's sets.
        this.parts = new FingerEqBitmaps[] {
                viewFingerEQ.linePink,
                viewFingerEQ.lineBlue,
                viewFingerEQ.lineGreen,
        };
    }

    /**
     * コンストラクタ.
     *
     * @param viewFingerEQ 親ビュー
     * @param unused 未使用
     */
    FingerEqBitmapHolder(final EmphasisViewFingerEQ viewFingerEQ, byte unused) {
        this(viewFingerEQ);
    }

    /**
     * 頂点画像取得.
     *
     * @return 画像
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * 画像読み込み
     */
    public void loadBitmap() {
        final Resources res = this.owner.getContext().getResources();
        // Without resources nothing is loaded and the point bitmap keeps whatever it held before.
        if (res != null) {
        	for (int i = 0; i < parts.length; i++) {
	        	// 線
	        	parts[i].loadBitmaps(res);
        	}
        	// 頂点
    		bitmap = EmphasisViewFingerEQ.decodeBitmap(res, R.drawable.finger_eq_path_point);
        }
    }

    /**
     * 画像解放
     */
    public void recycle() {
    	for (int i = 0; i < parts.length; i++) {
	    	// 線
    		parts[i].release();
    	}
        // 頂点
        if (bitmap != null) {
            bitmap.recycle();
            // Clearing the field makes a second recycle call skip the point bitmap.
            bitmap = null;
        }
    }

}
