/*
 * Adds the song chosen at construction to the playlist that was tapped. The tapped position is
 * looked up in idMap to get the playlist id. A short confirmation then shows, and the list's
 * current dialog, if open, is closed and cleared.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.HashMap;

import jp.selvedex.avsoft.android.R;

/**
 * Adds the song fixed at construction to the playlist tapped in the now playing list's dialog.
 */
final class PlaylistItemClickListener implements AdapterView.OnItemClickListener {
	final NowPlayingList list;
	private final Context context;
	private final HashMap idMap;
	private final int audioId;

	PlaylistItemClickListener(final NowPlayingList list, final Context context, final HashMap idMap, final int audioId) {
		this.list = list;
		this.context = context;
		this.idMap = idMap;
		this.audioId = audioId;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// idMap must hold an Integer for each tappable position. A missing entry gives null, and
		// unboxing it throws before anything is added.
		MediaUtil.addToPlaylist(context.getContentResolver(), audioId, (Integer) idMap.get(position));
		Toast.makeText(context, R.string.added_to_playlist, Toast.LENGTH_SHORT).show();
		if (list.currentDialog != null) {
			list.currentDialog.dismiss();
			list.currentDialog = null;
		}
	}
}
