/*
 * Negative-button handler of the new-playlist dialog; it cancels the dialog, so no playlist is
 * created, and the parent reference is only stored.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.DialogInterface;

final class NewPlaylistCancelListener implements DialogInterface.OnClickListener
{
    final NewPlaylistClickListener parent;
    
    /**
     * Constructor
     */
    NewPlaylistCancelListener(final NewPlaylistClickListener parent)
    {
        this.parent = parent;
    }
    
    @Override
	public final void onClick(final DialogInterface dialog, final int which)
    {
        dialog.cancel();
    }
}
