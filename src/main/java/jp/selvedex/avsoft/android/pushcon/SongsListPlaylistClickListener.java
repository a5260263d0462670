/*
 * Handles a pick in the playlist chooser by adding the song listId to the chosen playlist through
 * MediaUtil and showing a toast. If the chosen playlist id equals the service's seekTarget, its
 * members are reloaded in play order into the service's song list, and a progress update is
 * scheduled when shuffle mode is 1. The chooser dialog is then dismissed.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.HashMap;

import jp.selvedex.avsoft.android.R;

final class SongsListPlaylistClickListener implements AdapterView.OnItemClickListener {
	
	final SongsListActivity activity;
	private final Context context;
	
	private final HashMap idMap;
	private final int listId;
	
	SongsListPlaylistClickListener(final SongsListActivity activity, final Context context, final HashMap idMap, final int listId) {
		this.activity = activity;
		this.context = context; 
		this.idMap = idMap;
		this.listId = listId;
	}
	
	@Override
	public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
		boolean isCurrentList = false;
		final ContentResolver contentResolver = this.context.getContentResolver();
		Cursor query = null;
		// The members cursor is opened only for the playlist matching seekTarget, and it is
		// requeried after the add so it includes the new row.
		if (((Integer) idMap.get(position)).intValue() == PushConActivity.service.seekTarget) {
			query = contentResolver.query(
					MediaStore.Audio.Playlists.Members.getContentUri("external", ((Integer) idMap.get(position)).intValue()), new String[] { "_id", "audio_id", "play_order" }, null,
					null, "play_order");
			isCurrentList = true;
		}
		MediaUtil.addToPlaylist(contentResolver, this.listId, ((Integer) idMap.get(position)).intValue());
		if (isCurrentList) {
			query.requery();
			MediaUtil.audioIdsByPosition.clear();
			query.moveToFirst();
			// order counts rows in play_order sort, so three members map to positions 0, 1 and 2
			// in audioIdsByPosition.
			int order = 0;
			do {
				final int audioId = Integer.parseInt(query.getString(query
				.getColumnIndex("audio_id")));
				MediaUtil.audioIdsByPosition.put(order, audioId);
				// currentIndex moves to the position whose member _id is 0; if no row has that
				// _id, it keeps its previous value.
				if (Integer.parseInt(query.getString(query
						.getColumnIndex("_id"))) == 0) {
					PushConActivity.service.currentIndex = order;
				}
				++order;
			} while (query.moveToNext());
			// The rebuilt map replaces the service's song list before the cursor is closed.
			PushConActivity.service.setSongIds(MediaUtil.audioIdsByPosition);
			query.close();
			if (PushConActivity.service.getShuffleMode() == 1) {
				PushConActivity.service.scheduleProgressUpdate();
			}
		}
		Toast.makeText(this.context, R.string.added_to_playlist, Toast.LENGTH_SHORT).show();
		if (activity.popupDialog != null) {
			activity.popupDialog.dismiss();
			// The reference is cleared after dismissing, so a later click does not dismiss the
			// same dialog again.
			this.activity.popupDialog = null;
		}
	}
}
