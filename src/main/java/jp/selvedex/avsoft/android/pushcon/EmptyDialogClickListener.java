/*
 * Dialog button handler whose click does nothing; on an AlertDialog button the platform still
 * dismisses the dialog after the click.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener
{
    final PlaylistSongsActivity activity;
    
    /**
     * Constructor
     */
    EmptyDialogClickListener(final PlaylistSongsActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
	public final void onClick(final DialogInterface dialog, final int which)
    {
    }
}
