/*
 * Shows the MediaStore playlists of the external volume in a list sorted by name, with a clickable
 * header row above them and listeners for opening and long-pressing rows. Two helpers query
 * MediaStore directly: one counts the music members of a playlist, and the other picks the next
 * free numbered untitled name. Any dialogs held in the two dialog fields are dismissed when the
 * activity pauses.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore.Audio.Playlists;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;

import jp.selvedex.avsoft.android.R;

public class PlaylistsActivity extends Activity {

	AlertDialog dialog;
	AlertDialog secondDialog;
	HashMap playlistMap;
	HashMap entryMap;

	Context parentContext;
	private ListView playlistList;
	private TextView headerText;

	/**
	 * Counts a playlist's members whose is_music flag is 1, using the cursor's row count: 3 songs
	 * plus 1 non-music file gives 3. A null cursor from the resolver gives 0.
	 */
	static int getPlaylistSongCount(PlaylistsActivity activity, int playlistId) {

		String[] columns = { "audio_id", "artist", "title", "_id" };
		StringBuilder where = new StringBuilder().append("is_music = 1");
		Cursor cursor = activity.getContentResolver().query(Playlists.Members.getContentUri("external", playlistId), columns, where.toString(), null, null);

		int count;
		if (cursor != null) {
			cursor.moveToFirst();
			do {
				count = cursor.getCount();
			} while (cursor.moveToNext());
			cursor.close();
		} else {
			count = 0;
		}
		return count;
	}

	/**
	 * Starts at suffix 01 and returns the first two-digit untitled name that matches no playlist
	 * name, ignoring case; each match moves to the next suffix and forces another full pass.
	 * Example: with names ending 01 then 02, the first pass moves 01 to 02 and then 03, and a
	 * second pass finds no match, so 03 is returned. With no named playlists it returns 01, and
	 * with no cursor it returns null.
	 */
	final String generateUniqueName() {

		String string = null;
		String untitled = getString(R.string.untitled_playlist);

		String[] columns = { Playlists.NAME };
		String orderBy = Playlists.NAME;
		Cursor cursor = getContentResolver().query(Playlists.EXTERNAL_CONTENT_URI, columns, "name != ''", null, orderBy);

		String padString = "";
		int count = 2;
		boolean finished = false;

		if (cursor !=  null) {
			padString = String.format("%02d", 1);
			string = untitled + " " + padString;

			// Repeat until a full pass finds no playlist with the current name
			while (!finished) {

				cursor.moveToFirst();
				finished = true;

				while (!cursor.isAfterLast()) {
					String compare = cursor.getString(0).toString();
					if (compare.compareToIgnoreCase(string) == 0) {

						padString = String.format("%02d", count);
						string = untitled + " " + padString;

						count++;
						finished = false;
					}
					cursor.moveToNext();
				}
			}

			cursor.close();

		}
		return string;
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.playlists);

		playlistMap = new HashMap();
		entryMap = new HashMap();
		playlistList = (ListView) findViewById(R.id.playlist_list);
		playlistList.setFastScrollEnabled(true);
		playlistList.setOnItemClickListener(new PlaylistOpenClickListener(this, (byte) 0));

		// managedQuery ties the cursor to this activity's lifecycle, so it is not closed here.
		Cursor cursor = managedQuery(Playlists.EXTERNAL_CONTENT_URI, MediaUtils.genreNameProjection, null, null, "name COLLATE NOCASE ASC");

		// When another activity hosts this one, the host is kept as the context; when it runs
		// alone, this activity is used.
		if (getParent() != null)
			parentContext = getParent();
		else
			parentContext = this;

		View headerView = getLayoutInflater().inflate(R.layout.playlist_header, null, true);

		headerText = (TextView) headerView.findViewById(R.id.header_text);

		headerText.setOnClickListener(new PlaylistHeaderClickListener(this));
		// The header is added before setAdapter, which older ListView versions require. It takes
		// position 0, so playlist rows start at position 1 for the click listeners.
		playlistList.addHeaderView(headerView);
		PlaylistCursorAdapter adapter = new PlaylistCursorAdapter(this, this, cursor, MediaUtils.nameOnlyProjection, MediaUtils.nameViewIds);
		playlistList.setAdapter(adapter);
		playlistList.setOnItemLongClickListener(new PlaylistItemLongClickListener(this, (byte) 0));

		// Disable overscroll bounce!
		playlistList.setOverScrollMode(AbsListView.OVER_SCROLL_NEVER);

	}

	@Override
	protected void onPause() {

		super.onPause();

		// Dismissing here means no dialog stays shown over a window this activity may lose.
		if (this.secondDialog != null)
			this.secondDialog.dismiss();

		if (this.dialog != null)
			this.dialog.dismiss();
	}

	@Override
	protected void onResume() {

		super.onResume();

	}
}
