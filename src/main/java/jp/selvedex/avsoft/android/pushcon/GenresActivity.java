package jp.selvedex.avsoft.android.pushcon;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.HashMap;

import jp.selvedex.avsoft.android.R;

/**
 * The genres with their song and album counts. A tap opens the genre's albums, or its songs when
 * it has one album (GenreItemClickListener); a long press adds the genre to a playlist.
 */
public class GenresActivity extends ListActivity {

	Context context;
	Cursor genreCursor;
	Cursor membersCursor;
	ContentResolver contentResolver;
	int audioId;
	int selectedPosition;

	/** Filled by GenresCursorAdapter as rows are bound, keyed by list position. */
	HashMap<Integer, String> genreIds = new HashMap<Integer, String>();
	HashMap<Integer, String> genreNames = new HashMap<Integer, String>();
	HashMap<Integer, Integer> albumCounts = new HashMap<Integer, Integer>();

	/** The playlists of the add-to-playlist dialog, and their ids by position. */
	ListAdapter playlists;
	HashMap playlistIds = new HashMap();

	AlertDialog optionsDialog;
	AlertDialog playlistDialog;

	String getDefaultPlaylistName() {
		return MediaUtil.uniquePlaylistName(this, getString(R.string.new_playlist));
	}

	/** Whether a playlist has this name already; then GenresAddConfirmListener creates none. */
	boolean addPlaylistNoCreate(String name) {
		return MediaUtil.playlistExists(this, name);
	}

	void onOptionsDialogDismissed() {
		optionsDialog = null;
	}

	/**
	 * Shows the playlists; a tap adds every song of the genre to it. With quit set the dialog also
	 * asks Yes/No and cannot be cancelled.
	 */
	final void showAddToPlaylistDialog(Context context, boolean quit, String title, ListAdapter adapter, String genreId, HashMap ids) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View body = inflater.inflate(R.layout.add_to_playlist_dialog, null);
		body.findViewById(R.id.create_playlist).setOnClickListener(new GenresAddClickListener(this, inflater, context));
		ListView list = (ListView) body.findViewById(R.id.playlist_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new GenresItemClickListener(this, context, genreId, ids));
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
		if (quit) {
			builder.setCancelable(false)
					.setPositiveButton(R.string.ok, new GenresNoOpListener(this))
					.setNegativeButton(R.string.cancel, new GenresDialogCancelListener(this));
		}
		optionsDialog = builder.create();
		optionsDialog.setView(body, 0, 0, 0, 0);
		optionsDialog.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.songs_list);
		context = getParent() != null ? getParent() : this;
		genreCursor = managedQuery(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, MediaUtils.nameProjection, null, null,
				MediaStore.Audio.Genres.NAME + " COLLATE NOCASE ASC");
		setListAdapter(new GenresCursorAdapter(this, this, R.layout.genres_list_item, genreCursor, new String[] {}, new int[] {}));
		getListView().setOnItemClickListener(new GenreItemClickListener(this, (byte) 0));
		getListView().setOnItemLongClickListener(new GenreItemLongClickListener(this, (byte) 0));
		Cursor playlistCursor = managedQuery(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, MediaUtils.nameProjection, null, null,
				MediaStore.Audio.Playlists.NAME + " COLLATE NOCASE ASC");
		playlists = new GenresPlaylistAdapter(this, this, playlistCursor, MediaUtils.nameOnlyProjection, MediaUtils.nameViewIds);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (optionsDialog != null) {
			optionsDialog.dismiss();
			optionsDialog = null;
		}
		if (playlistDialog != null) {
			playlistDialog.dismiss();
		}
	}
}
