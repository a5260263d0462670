/*
 * Holds the finger EQ background plus 4 band, 3 line and 3 dot frames, decoded from the resource
 * ids given at construction. loadBitmaps decodes all of them through
 * EmphasisViewFingerEQ.decodeBitmap, and the getters return the cached bitmaps by index. release
 * recycles and nulls each one, so the getters return null afterwards until loadBitmaps runs again.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.content.res.Resources;
import android.graphics.Bitmap;

final class FingerEqBitmaps {
    final EmphasisViewFingerEQ fingerEq;
    private final int bandFrameCount = 4;
    private final int lineFrameCount = 3;
    private final int dotFrameCount = 3;
    private Bitmap background;
    private Bitmap[] bandFrames = new Bitmap[bandFrameCount];
    private Bitmap[] lineFrames = new Bitmap[lineFrameCount];
    private Bitmap[] dotFrames = new Bitmap[dotFrameCount];
    private int backgroundResId;
    private int[] bandResIds;
    private int[] lineResIds;
    private int[] dotResIds;

    /**
     * Each id array must hold at least as many entries as its frame count, or loadBitmaps throws
     * ArrayIndexOutOfBoundsException; extra ids are ignored.
     */
    FingerEqBitmaps(EmphasisViewFingerEQ ev, int bgRes, int[] bandRes, int[] lineRes, int[] dotRes) {
        fingerEq = ev;
        backgroundResId = bgRes;
        bandResIds = bandRes;
        lineResIds = lineRes;
        dotResIds = dotRes;
    }

    /**
     * Skips null slots, so release can run twice or before any load without touching a missing
     * bitmap.
     */
    private static void recycleAll(Bitmap[] bmps) {
        for (int i = 0; i < bmps.length; i++) {
            if (bmps[i] != null) {
                bmps[i].recycle();
                bmps[i] = null;
            }
        }
    }

    final Bitmap getBackground() {
        return background;
    }

    final Bitmap getBandFrame(int index) {
        return bandFrames[index];
    }

    final void loadBitmaps(Resources res) {
        background = EmphasisViewFingerEQ.decodeBitmap(res, backgroundResId);

        for (int i = 0; i < bandFrames.length; i++) {
            bandFrames[i] = EmphasisViewFingerEQ.decodeBitmap(res, bandResIds[i]);
        }

        for (int i = 0; i < lineFrames.length; i++) {
            lineFrames[i] = EmphasisViewFingerEQ.decodeBitmap(res, lineResIds[i]);
        }

        for (int i = 0; i < dotFrames.length; i++) {
            dotFrames[i] = EmphasisViewFingerEQ.decodeBitmap(res, dotResIds[i]);
        }
    }

    final Bitmap getLineFrame(int index) {
        return lineFrames[index];
    }

    final void release() {
        if (background != null) {
            background.recycle();
            background = null;
        }

        recycleAll(bandFrames);
        recycleAll(lineFrames);
        recycleAll(dotFrames);
    }

    final Bitmap getDotFrame(int index) {
        return dotFrames[index];
    }
}
