/*
 * Ignores taps while the playlist is being reordered or before PushConService is bound, then
 * points the service's seekTarget at the playlist and starts NowPlaying with the song's queue
 * index and audio id.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Plays the tapped song of a playlist: the playlist becomes the play queue (seekTarget) and
 * NowPlaying opens on it. Row 0 is the header.
 */
final class SongClickListener implements AdapterView.OnItemClickListener {
	final PlaylistSongsActivity activity;

	private SongClickListener(final PlaylistSongsActivity activity) {
		this.activity = activity;
	}

	SongClickListener(final PlaylistSongsActivity activity, final byte unused) {
		this(activity);
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		if (position <= 0 || activity.buttonState == ButtonStateEnum.done || PushConActivity.service == null) {
			return;
		}
		// Rows after the header are offset by one, so a tap on row 3 opens the song at index 2.
		int index = position - 1;
		activity.refreshPositions();
		PushConActivity.service.seekTarget = activity.playlistId;
		Intent intent = new Intent(activity.getApplicationContext(), NowPlaying.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("position", index);
		// The map needs an entry for this index, since a missing one fails when the Integer is
		// unboxed.
		intent.putExtra("posid", (long) (Integer) MediaUtil.audioIdsByPosition.get(index));
		MediaUtil.openedFromNowPlaying = true;
		activity.startActivity(intent);
	}
}
