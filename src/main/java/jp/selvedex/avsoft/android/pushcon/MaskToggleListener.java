package jp.selvedex.avsoft.android.pushcon;

import android.content.DialogInterface;

/**
 * Cancel button of the new playlist dialog opened from the albums list.
 */
final class MaskToggleListener implements DialogInterface.OnClickListener {
	final AlbumRenameClickListener parent;

	MaskToggleListener(final AlbumRenameClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();
	}
}
