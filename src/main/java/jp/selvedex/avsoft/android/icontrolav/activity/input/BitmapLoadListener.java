/*
 * Stores each image that an asynchronous URL load finishes, keyed by its URL, at the front of the
 * list view's thumbnail cache that getView searches.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.graphics.Bitmap;

import jp.selvedex.avsoft.android.icontrolav.custom.OnImageLoadListener;

final class BitmapLoadListener implements OnImageLoadListener
{

    @Override
    public final void onImageLoaded(String s, Bitmap bitmap)
    {
        if(s != null && bitmap != null && owner.owner.releasables != null)
        {
            // A cache that already holds 48 entries first drops its last, least recently used
            // entry.
            if(owner.owner.releasables.size() >= 48)
                owner.owner.releasables.remove(-1 + owner.owner.releasables.size());
            owner.owner.releasables.add(0, new InputThumbnail(owner.owner, s, bitmap));
        }
    }

    final InputControlListAdapter owner;

    BitmapLoadListener(InputControlListAdapter inputcontrollistadapter)
    {
        owner = inputcontrollistadapter;
    }
}
