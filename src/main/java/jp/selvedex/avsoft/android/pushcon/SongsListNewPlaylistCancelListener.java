/*
 * Cancel button of the new-playlist dialog. It cancels the dialog rather than only dismissing it.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.DialogInterface;

final class SongsListNewPlaylistCancelListener implements DialogInterface.OnClickListener {
	
	/**
	 * parent is only stored; onClick does not use it.
	 */
	final SongsListCreatePlaylistClickListener parent;
	
	SongsListNewPlaylistCancelListener(final SongsListCreatePlaylistClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		// cancel() closes the dialog and also fires any OnCancelListener.
		dialogInterface.cancel();
	}
}
