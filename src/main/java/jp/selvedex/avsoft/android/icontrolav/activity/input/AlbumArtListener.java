/*
 * Receives finished album art loads for InputControlPlayView and swaps each one into its albumArt
 * field after recycling the previous thumbnail. onShow later reuses that thumbnail when the status
 * label matches its name.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.graphics.Bitmap;

import jp.selvedex.avsoft.android.icontrolav.custom.OnImageLoadListener;

final class AlbumArtListener implements OnImageLoadListener {
    final InputControlPlayView playView;

    AlbumArtListener(InputControlPlayView playView) {
        this.playView = playView;
    }

    @Override
    public final void onImageLoaded(String key, Bitmap source) {
        // A load that is missing its key or its bitmap is ignored, and the current thumbnail
        // stays.
        if (key != null && source != null) {
            if (null != this.playView.albumArt) {
                this.playView.albumArt.recycleThumbnail();
                this.playView.albumArt = null;
            }

            this.playView.albumArt = new InputThumbnail(this.playView, key, source);
        }
    }
}
