/*
 * Dialog button handler that cancels its own dialog; cancelling runs the dialog's cancel path, so
 * any cancel listener set on it also runs.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener
{
    final PlaylistSongsActivity activity;
    
    /**
     * Constructor
     */
    DialogCancelListener(final PlaylistSongsActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
	public final void onClick(final DialogInterface dialog, final int which)
    {
        dialog.cancel();
    }
}
