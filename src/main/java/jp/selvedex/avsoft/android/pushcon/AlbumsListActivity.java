package jp.selvedex.avsoft.android.pushcon;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.util.HashMap;

import jp.selvedex.avsoft.android.R;

/**
 * Albums, all of them or those of one artist or genre (from the intent extras). A tap opens the
 * album's songs in the same tab; a long press adds the album to a playlist. Lists of one artist
 * or genre start with a row that opens all of its songs.
 */
public class AlbumsListActivity extends ListActivity {

	/** The last created instance, for finishInstance. */
	static Activity instance;

	boolean byArtist = false;
	boolean byGenre = false;
	long artistId = -1;
	long genreId = -1;
	Cursor cursor;
	AlertDialog dialog;
	AlertDialog playlistDialog;

	/** Forgets the last instance, so finishInstance closes nothing until one is created again. */
	static void reset() {
		instance = null;
	}

	static void finishInstance() {
		if (instance != null) {
			instance.finish();
		}
	}

	/** Requeries the album list after songs were added to a playlist. */
	static void refreshAlbums(AlbumsListActivity activity) {
		activity.cursor.requery();
	}

	boolean isExists(String name) {
		return MediaUtil.playlistExists(this, name);
	}

	String getDefaultPlaylistName() {
		return MediaUtil.uniquePlaylistName(this, getString(R.string.new_playlist));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.songs_list);
		instance = this;

		Intent intent = getIntent();
		String[] projection = { MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST };
		String order = MediaStore.Audio.Albums.ALBUM + " COLLATE NOCASE ASC";
		if (intent.hasExtra(MediaUtil.keyArtistId)) {
			byArtist = true;
			artistId = intent.getLongExtra(MediaUtil.keyArtistId, -1);
			cursor = managedQuery(MediaStore.Audio.Artists.Albums.getContentUri("external", artistId), projection, null, null, order);
		} else if (intent.hasExtra(MediaUtil.keyGenreId)) {
			byGenre = true;
			genreId = Long.parseLong(intent.getStringExtra(MediaUtil.keyGenreId));
			// The albums that hold a track of the genre, as GenreItemClickListener selects them.
			cursor = managedQuery(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, projection,
					"album_info._id IN (SELECT (audio_meta.album_id) album_id FROM audio_meta, audio_genres_map WHERE audio_genres_map.audio_id=audio_meta._id AND audio_genres_map.genre_id=?)",
					new String[] { Long.toString(genreId) }, order);
		} else {
			cursor = managedQuery(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, projection, null, null, order);
		}
		String name = intent.hasExtra(MediaUtil.keyArtistName) ? intent.getStringExtra(MediaUtil.keyArtistName) : intent.getStringExtra(MediaUtil.keyGenreName);
		if (name != null && PushConActivity.titleView != null) {
			PushConActivity.titleView.setText(name);
		}

		ListView listView = getListView();
		if (byArtist || byGenre) {
			View header = getLayoutInflater().inflate(R.layout.playlist_header, null, false);
			TextView headerText = (TextView) header.findViewById(R.id.header_text);
			headerText.setText(R.string.all_songs);
			headerText.setOnClickListener(new AlbumsClickListener(this));
			listView.addHeaderView(header);
		}
		setListAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, cursor,
				new String[] { MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST },
				new int[] { android.R.id.text1, android.R.id.text2 }));
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				if (id < 0) {
					return false;
				}
				showAddToPlaylistDialog(getParent() != null ? getParent() : AlbumsListActivity.this, Long.toString(id));
				return true;
			}
		});
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		if (id < 0) {
			return;
		}
		Cursor row = (Cursor) l.getItemAtPosition(position);
		Intent intent = new Intent(getParent(), SongsListActivity.class);
		// SongsListActivity reads the album id as a long beside an artist or genre id, else as a
		// String.
		if (byArtist) {
			intent.putExtra(MediaUtil.keyArtistId, artistId);
			intent.putExtra(MediaUtil.keyAlbumId, id);
		} else if (byGenre) {
			intent.putExtra(MediaUtil.keyGenreId, genreId);
			intent.putExtra(MediaUtil.keyAlbumId, id);
		} else {
			intent.putExtra(MediaUtil.keyAlbumId, Long.toString(id));
		}
		intent.putExtra(MediaUtil.keyAlbumName, row.getString(row.getColumnIndexOrThrow(MediaStore.Audio.Albums.ALBUM)));
		((TabGroupMainActivity) getParent()).startTab("SongsListActivity", intent);
	}

	/**
	 * Lists the playlists; a tap adds every song of the album to it.
	 */
	final void showAddToPlaylistDialog(Context context, String albumId) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View body = inflater.inflate(R.layout.add_to_playlist_dialog, null);
		body.findViewById(R.id.create_playlist).setOnClickListener(new AlbumRenameClickListener(this, inflater, context));
		Cursor playlists = managedQuery(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, MediaUtils.nameProjection, null, null,
				MediaStore.Audio.Playlists.NAME + " COLLATE NOCASE ASC");
		HashMap positions = new HashMap();
		while (playlists.moveToNext()) {
			positions.put(playlists.getPosition(), playlists.getInt(0));
		}
		ListView list = (ListView) body.findViewById(R.id.playlist_list);
		list.setAdapter(new SimpleCursorAdapter(context, android.R.layout.simple_list_item_1, playlists,
				MediaUtils.nameOnlyProjection, new int[] { android.R.id.text1 }));
		list.setOnItemClickListener(new AlbumItemClickListener(this, context, albumId, positions));
		dialog = new AlertDialog.Builder(context).setTitle(R.string.add_to_playlist).create();
		dialog.setView(body, 0, 0, 0, 0);
		dialog.show();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (dialog != null) {
			dialog.dismiss();
		}
		if (playlistDialog != null) {
			playlistDialog.dismiss();
		}
	}
}
