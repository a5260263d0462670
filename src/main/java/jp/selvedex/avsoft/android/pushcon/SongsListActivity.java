/*
 * Shows a list of music tracks from the device media store, chosen by the extras of the launching
 * intent. The list can be a genre, an artist, an album, a genre or artist narrowed to one album,
 * or every track. queryFromIntent builds the query, sets the source and mode flags and writes the
 * shared title view. onCreate wraps the resulting cursor in the list adapter and loads the
 * playlist names into a second adapter. onResume records which list was last shown and registers
 * the broadcast receiver that onPause removes, while onStart and onStop pair the tab-change
 * receiver. On finishing, onPause puts the title back to the parent list's label.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.AsyncQueryHandler;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import jp.selvedex.avsoft.android.R;

public class SongsListActivity extends ListActivity {
	
	/**
	 * Set only by the album-only branch of queryFromIntent; a finishing onPause then restores the
	 * title to the albums label.
	 */
	Boolean albumSource = false;
	Boolean genreFlag = false;
	Boolean selectedFlag = false;
	int position = -1;
	long mediaId = -1;
	private TextView statusView;
	private BroadcastReceiver receiver;
	final Uri playlistsUri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;
	/**
	 * Static and replaced with an empty map on every onCreate, so it belongs to the most recently
	 * created instance.
	 */
	public static HashMap idMap;
	
	HashMap albumMap;
	public HashMap songMap;
	long albumId = -1;	
	
	int pageIndex = 0;
	int sortMode = -1;
	Context parentContext;
	private String albumIdText = null;
	/**
	 * Position-to-media-id table filled by refreshIdIndex; static and recreated in each onCreate
	 * before the query runs.
	 */
	public static HashMap idIndex = null;
	/**
	 * Last song id reported by the service, captured on each onResume when the service exists.
	 */
	static long savedPlayerId = -1;
	
	boolean artistSource = false;
	String sortOrder = "";
	String selection = "";
	
	boolean genreSource = false;
	
	Cursor cursor;
	AlertDialog dialog;
	AlertDialog popupDialog = null;
	SongsListAdapter cursorAdapter;
	ListAdapter playlistAdapter;
	
	/**
	 * Most recently created instance, set in onCreate and used by finishInstance.
	 */
	public static Activity instance;
	
	private BroadcastReceiver tabReceiver = null;
	
	/**
	 * When set, the next finishing onPause clears it and leaves the shared title unchanged.
	 */
	boolean skipPause = false;
	private boolean singleAlbum = false;
	/**
	 * Filled by nextPlaylistName and searched by playlistNameExists; it starts empty, so names are
	 * found only after nextPlaylistName has run.
	 */
	ArrayList playlistNames = new ArrayList();
	
	/**
	 * Mode flags set in queryFromIntent; onResume tests them in the order genre, album, artist to
	 * pick the name it stores.
	 */
	boolean genreMode = false;
	boolean albumMode = false;
	boolean artistMode = false;
	
	int lastIndex = -1;
	
	public static AsyncQueryHandler queryHandler;
	
	/**
	 * Compares without case against the trimmed argument, so " rock " matches a stored "Rock";
	 * stored names are not trimmed, and a null name throws NullPointerException at trim.
	 */
	boolean playlistNameExists(String name) {
		boolean found = false;
		for (int n = 0; n < playlistNames.size(); n++) {
			if (((String) playlistNames.get(n)).equalsIgnoreCase(name.trim())) {
				found = true;
				break;
			}
		}
		return found;
	}
	
	/**
	 * Does nothing if no instance has been created yet.
	 */
	public static void finishInstance() {
		if(instance != null) {
			instance.finish();
		}
	}
	
	/**
	 * A genre extra wins over an artist extra, which wins over an album extra; every branch limits
	 * rows to IS_MUSIC = 1 and stores the cursor in the field as well as returning it.
	 * managedQuery ties the cursor to this activity's lifecycle.
	 */
	final Cursor queryFromIntent() {
		
		Bundle bundle = getIntent().getExtras();
		
		if (getIntent().hasExtra(MediaUtil.keyGenreId)) {					
			if(getIntent().hasExtra(MediaUtil.keyAlbumId)) {

				// Both album-narrowed branches, genre and artist, store the same
				// "pushcon_killtasks" value before querying; commit writes synchronously.
				SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
				SharedPreferences.Editor edit = pref.edit();

				edit.putString("pushcon_killtasks", "artSngalbumonly");
				edit.commit();

				genreMode = true;
				
				// Read as longs, so a value put under these keys as another type comes back as 0.
				long genreId = bundle.getLong(MediaUtil.keyGenreId);

				long albumId =  bundle.getLong(MediaUtil.keyAlbumId);
				
				String[] selArgs =  {
						Long.toString(albumId)
				};

				// A single album is listed in track order; whole-genre and whole-artist lists sort
				// by title ignoring case.
				sortOrder = android.provider.MediaStore.Audio.Media.TRACK;
				
				// The genre members URI already limits rows to the genre, so only the album id is
				// bound to the one placeholder.
				selection = MediaStore.Audio.Media.ALBUM_ID +
						"=? AND " + 
		    	        MediaStore.Audio.Media.IS_MUSIC + " = 1";

				cursor = managedQuery(
						MediaStore.Audio.Genres.Members.getContentUri("external", genreId),
						MediaUtils.songProjection, 
						selection, 
						selArgs, 
						sortOrder);
				
				TextView titleView = PushConActivity.titleView;
				
				// A raw "<unknown>" or "<Unknown>" album name is shown as the localized unknown
				// string; equals matches the whole name, so replaceAll swaps all of it. Any other
				// name is shown as is.
				if (getIntent().getStringExtra(MediaUtil.keyAlbumName) != null)	{
					String albumName = getIntent().getStringExtra(MediaUtil.keyAlbumName);
					titleView.setText(albumName);
					if(albumName.equals("<unknown>"))	{
						albumName = albumName.replaceAll("<unknown>", getString(R.string.unknown));
						titleView.setText(albumName);
					}
					else if(albumName.equals("<Unknown>"))	{
						albumName = albumName.replaceAll("<Unknown>", getString(R.string.unknown));
						titleView.setText(albumName);
					}
					else {
						titleView.setText(albumName);
					}
				}				
			}
			else {
				genreMode = true;

				long genreId = bundle.getLong(MediaUtil.keyGenreId);

				sortOrder = android.provider.MediaStore.Audio.Media.TITLE + " COLLATE NOCASE ASC";
				
				String where = MediaStore.Audio.Media.IS_MUSIC + " = 1";

				cursor = managedQuery(
						MediaStore.Audio.Genres.Members.getContentUri("external", genreId),
						MediaUtils.songProjection, 
						where, 
						null, 
						sortOrder);
				if(getIntent().hasExtra(MediaUtil.keyGenreName)) {
					
					TextView titleView = PushConActivity.titleView;
					
					String genreName = getIntent().getStringExtra(MediaUtil.keyGenreName);
					if(genreName != null)
						titleView.setText(genreName);
				}
			}		
			// Set after either genre branch; with the Single_album extra the title becomes the
			// genre name, and a finishing onPause later restores the genres label.
			genreSource = true;
			if(getIntent().hasExtra("Single_album"))	{
				singleAlbum = true;
				
				genreMode = true;
				if(getIntent().hasExtra(MediaUtil.keyGenreName)) {
					TextView titleView = PushConActivity.titleView;
					
					String genreName = getIntent().getStringExtra(MediaUtil.keyGenreName);
					if(genreName != null)
						titleView.setText(genreName);
				}
			}
		} 
		else if (getIntent().hasExtra(MediaUtil.keyArtistId)) {
			if(getIntent().hasExtra(MediaUtil.keyAlbumId)) {					

				SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
				SharedPreferences.Editor edit = pref.edit();

				edit.putString("pushcon_killtasks", "artSngalbumonly");
				edit.commit();

				artistMode = true;
				
				long artistId = bundle.getLong(MediaUtil.keyArtistId);
				long albumId =  bundle.getLong(MediaUtil.keyAlbumId);

				// Bound in order to the two placeholders, e.g. artist 5 and album 9 give selArgs
				// {"5", "9"}.
				String[] selArgs =  {
						Long.toString(artistId),
						Long.toString(albumId)
				};

				sortOrder = android.provider.MediaStore.Audio.Media.TRACK;	
				
				selection = MediaStore.Audio.Media.ARTIST_ID +
						"=? AND " + 
						MediaStore.Audio.Media.ALBUM_ID + 
						"=? AND " + 
		    	        MediaStore.Audio.Media.IS_MUSIC + " = 1";

				cursor = managedQuery(
						MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
						MediaUtils.songProjection,
						selection,
						selArgs, 
						sortOrder);
				
				TextView titleView = PushConActivity.titleView;
				
				if (getIntent().getStringExtra(MediaUtil.keyAlbumName) != null)	{
					String albumName = getIntent().getStringExtra(MediaUtil.keyAlbumName);
					titleView.setText(albumName);
					if(albumName.equals("<unknown>"))	{
						albumName = albumName.replaceAll("<unknown>", getString(R.string.unknown));
						titleView.setText(albumName);
					}
					else if(albumName.equals("<Unknown>"))	{
						albumName = albumName.replaceAll("<Unknown>", getString(R.string.unknown));
						titleView.setText(albumName);
					}
					else {
						titleView.setText(albumName);
					}
				}
			}
			
			else {
				artistMode = true;
				long artistId = bundle.getLong(MediaUtil.keyArtistId);
				
				String[] selArgs =  {
						Long.toString(artistId)
				};

				sortOrder = android.provider.MediaStore.Audio.Media.TITLE + " COLLATE NOCASE ASC";	
				
				selection = MediaStore.Audio.Media.ARTIST_ID +
						"=? AND " + 
		    	        MediaStore.Audio.Media.IS_MUSIC + " = 1";

				cursor = managedQuery(
						MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 
						MediaUtils.songProjection, 
						selection, 
						selArgs, 
						sortOrder);
				
				if(getIntent().hasExtra(MediaUtil.keyArtistName)) {
					
					TextView titleView = PushConActivity.titleView;
					
					String artistName = getIntent().getStringExtra(MediaUtil.keyArtistName);
					if(artistName != null)
						titleView.setText(artistName);
				}
			}
			
			artistSource = true;
			if(getIntent().hasExtra("Single_album")){
				singleAlbum = true;
				if(getIntent().hasExtra(MediaUtil.keyArtistName)) {
					
					TextView titleView = PushConActivity.titleView;
					
					String artistName = getIntent().getStringExtra(MediaUtil.keyArtistName);
					if(artistName != null)
						titleView.setText(artistName);
				}
			}
		}
		else {
			String[] selArgs;
			
			if(getIntent().hasExtra(MediaUtil.keyAlbumId)) {
				Intent i = getIntent();

				// Unlike the genre and artist branches, the album id here is read as a string
				// extra and passed straight as the selection argument.
				albumIdText = i.getStringExtra(MediaUtil.keyAlbumId);

				String where =
						MediaStore.Audio.Media.IS_MUSIC + " = 1" + " AND " + 	        	
						android.provider.MediaStore.Audio.Media.ALBUM_ID +
						" =? ";

				selArgs = new String[] {albumIdText};
				
				albumSource = true;
				
				sortOrder = android.provider.MediaStore.Audio.Media.TRACK;
				albumMode = true;
				cursor =
						managedQuery(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
								MediaUtils.songProjection,
								where,
								selArgs,
								sortOrder);
				
				TextView titleView = PushConActivity.titleView;
				if (i.getStringExtra(MediaUtil.keyAlbumName) != null)	{
					String albumName = getIntent().getStringExtra(MediaUtil.keyAlbumName);
					titleView.setText(albumName);
					if(albumName.equals("<unknown>"))	{
						albumName = albumName.replaceAll("<unknown>", getString(R.string.unknown));
						titleView.setText(albumName);
					}
					else if(albumName.equals("<Unknown>"))	{
						albumName = albumName.replaceAll("<Unknown>", getString(R.string.unknown));
						titleView.setText(albumName);
					}
					else {
						titleView.setText(albumName);
					}
				}
			}	

			else {
				// With none of the extras, every music track is queried in the media store's
				// title-key order.
				sortOrder = android.provider.MediaStore.Audio.Media.TITLE_KEY;
				
				String where = MediaStore.Audio.Media.IS_MUSIC + " = 1";

				cursor = managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
						MediaUtils.songProjection, 
						where, 
						null,
						sortOrder);
				genreMode = false;
				albumMode = false;
				artistMode = true;
			}
		}
		
		return cursor;
	}
	
	/*
	 * Requeries the songs and maps each list position to its media id.
	 */
	void refreshIdIndex() {
		// requery reruns the query on the same cursor, and the table is rebuilt from scratch. Rows
		// with _id 12, 7 and 30 give {0=12, 1=7, 2=30}; an empty result leaves the map empty.
		// idIndex must already exist, which onCreate ensures.
		cursor.requery();
		idIndex.clear();
		if (cursor.getCount() > 0) {
			int n = 0;
			cursor.moveToFirst();
			do {
				idIndex.put(n, Integer.parseInt(cursor.getString(cursor.getColumnIndex("_id"))));
				n++;
			} while (cursor.moveToNext());
		}
	}
	
	/**
	 * Builds the new-playlist label plus a number starting at 01 and raises the number until no
	 * existing playlist name matches it, ignoring case. Returns null if the playlist query returns
	 * null. Every pass appends each name it reads to playlistNames.
	 */
	final String nextPlaylistName() {
		String[] cols = new String[] {
				"name"
		};
		
		String name = null;
		String base = getString(R.string.new_playlist);
		int num = 1;
		String whereclause = "name != ''";
		
		Cursor cursor = getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, cols,
				whereclause, null, MediaStore.Audio.Playlists.NAME);
		if (cursor == null) {
			return name;
		}
		
		// %02d pads to two digits; from 100 on, the number takes three.
		name = base + " " + String.format("%02d", num);
		int i = 2;
		boolean done = false;
		while (! done) {
			// rescan the playlists until no existing name equals the candidate
			cursor.moveToFirst();
			done = true;
			
			while (! cursor.isAfterLast()) {
				String playName = cursor.getString(0);
				playlistNames.add(playName);
				if (playName.compareToIgnoreCase(name) == 0) {
					name = base + " " + String.format("%02d", i);
					i++;
					done = false;
				}
				cursor.moveToNext();
			}
		}
		cursor.close();
	    
		return name;
	}
	
	/**
	 * Builds the popup from the context_menu layout: the cancel view and the list each get a
	 * listener built with this activity and context. Item clicks also receive dicId and position.
	 * Keeping the dialog in popupDialog lets onPause dismiss it.
	 */
	public final void showChooser(
			final Context context, 
			Boolean addSep, 
			final String title, 
			final ListAdapter adapter, 
			final int position,
			final HashMap dicId) {
			
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			
			alertDialogBuilder.setTitle(title);
						
			LayoutInflater inflater = (LayoutInflater) 
					context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			
			View body =  inflater.inflate(R.layout.context_menu, null);
			
			TextView showcancel = (TextView)body.findViewById(R.id.cancel); 
			showcancel.setOnClickListener(new SongsListCreatePlaylistClickListener(this, inflater, context));
			
			ListView listView = (ListView) body.findViewById(R.id.list);
			listView.setAdapter(adapter);
			
			listView.setOnItemClickListener(new SongsListPlaylistClickListener(this, context, dicId, position));
			
			// Only when addSep is true does the dialog become non-cancelable and gain the fixed
			// message with Yes and No buttons.
			if(addSep == true)	{				
				alertDialogBuilder
					.setMessage("Click yes to exit!")
					.setCancelable(false)
					.setPositiveButton("Yes", new NoOpDialogListener(this))
					.setNegativeButton("No", new DialogCancelListener2(this));
			}
			
			AlertDialog dialog = alertDialogBuilder.create();
			popupDialog = dialog;
			// Zero spacing on every side so the inflated body fills the dialog.
			dialog.setView(
					body, 0, 0, 0, 0); 
			dialog.show();
	}
	
	/**
	 * Does nothing before onCreate has created the adapter.
	 */
	public final void updateCursor(Cursor cursor) {
		if (cursorAdapter != null) {
			cursorAdapter.changeCursor(cursor);
		}
	}
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		setContentView(R.layout.songs_list);
		
		instance = this;

		getIntent().getExtras();
		
		ContentResolver resolver = getApplicationContext().getContentResolver();
		
		// When hosted inside a group the parent activity serves as the context; standalone, the
		// activity itself does.
		if (getParent() != null) {
			parentContext = getParent();
		}
		else {
			parentContext = this;						
		}
		
		// Created before the query so refreshIdIndex has a map to fill; idMap, albumMap and
		// songMap are likewise reset on every create.
		idIndex = new HashMap();
		
		ListView listView = getListView();
		
		cursor = queryFromIntent();
		
		idMap = new HashMap();
		albumMap = new HashMap();
		songMap = new HashMap();
		
		// Empty from and to arrays bind no columns automatically, so filling each row is left to
		// the adapter.
		cursorAdapter = new SongsListAdapter(
				getApplication(), 
				this,
				R.layout.album_songs_list_item,
				cursor,
				new String[] { },
				new int[] { });

		setListAdapter(cursorAdapter);
		
		listView.setFastScrollEnabled(true);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.setOnItemLongClickListener(new SongsListLongClickListener(this, (byte) 0));
		listView.setOnItemClickListener(new SongItemClickListener(this, (byte) 0));

		/*
		 * Add playlist contents in a dialog box
		 */
		 Cursor cursorT = resolver.query(
					playlistsUri, MediaUtils.nameProjection,
					null, null,
					MediaStore.Audio.Playlists.NAME + " COLLATE NOCASE ASC");	

		 // Playlist names, sorted ignoring case, back playlistAdapter.
		 playlistAdapter = new SongsListPlaylistAdapter(
				this,
				this, 
				cursorT, 
				MediaUtils.nameOnlyProjection, 
				MediaUtils.nameViewIds);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Open dialogs are dismissed so no window outlives the paused activity.
		if (popupDialog != null) {
			popupDialog.dismiss();
			popupDialog = null;
		}
		
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		
		// Pairs with registerReceiver in onResume, which creates a new receiver each time.
		unregisterReceiver(receiver);
		
		// The title is reset only when finishing: album lists always go back to the albums label,
		// while genre and artist lists do so only when opened with Single_album.
		if(this.isFinishing()) {
			if(skipPause) {
				skipPause = false;
			}
			else {
				if (genreSource || albumSource || artistSource) {
										
					if (albumSource) {
						
						statusView = PushConActivity.titleView;
						statusView.setText(R.string.albums);
					}
					
					else if (genreSource && singleAlbum) {
						statusView = PushConActivity.titleView;
						statusView.setText(R.string.genres);
					}
					else if (artistSource && singleAlbum) {
						statusView = PushConActivity.titleView;
						statusView.setText(R.string.artists);
					}
				}
			}
		}

		// The helper's saved state is cleared on every pause in which it is set.
		if (PushConHelper.state != null) {
			PushConHelper.clearState();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
				
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor edit = pref.edit();
		
		// Stores which kind of list was shown last, falling back to the class's simple name when
		// no mode flag is set.
		if(genreMode) {
			edit.putString("pushcon_last_activity", "GenreSongsList");
		}
		else if(albumMode) {
			edit.putString("pushcon_last_activity", "AlbumSongsList");
		}
		else if(artistMode) {
			edit.putString("pushcon_last_activity", "ArtistSongsList");
		}
		else {
			edit.putString("pushcon_last_activity", this.getClass().getSimpleName());
		}
		edit.commit();
		
		IntentFilter f = new IntentFilter();
		f.addAction("jp.selvedex.avsoft.android.pushcon.PLAY_NEXT");
		f.addAction("jp.selvedex.avsoft.android.pushcon.USB_MODE_UPDATE");
		f.addAction("jp.selvedex.avsoft.android.pushcon.PLAY_NEXT_onDMR");
		f.addAction("jp.selvedex.avsoft.android.pushcon.NOTIFICATIONSEND");
		f.addAction("jp.selvedex.avsoft.android.pushcon.ACTION_TIMEOUT");
		
		receiver = new SongsListReceiver(this);
		
		registerReceiver(receiver, f);
		
		// Without a service the previous savedPlayerId stays.
		if (PushConActivity.service != null) {
			savedPlayerId = PushConActivity.service.getLastSongId();
		}
		cursorAdapter.notifyDataSetChanged(); 
		
		// Status is sent only when the service exists and reports a connection.
		if( (PushConActivity.service != null) && PushConService.isConnected)	{
			PushConHelper.sendActivityStatus(this, "");
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		cursorAdapter.notifyDataSetChanged(); 
		
		// Only lists opened for a genre, album or artist listen for tab changes; onStop
		// unregisters and nulls the receiver so the next onStart can register again.
		if(genreSource || albumSource || artistSource){
			IntentFilter f = new IntentFilter("jp.selvedex.avsoft.android.pushcon.TAB_CHANGED");
			tabReceiver = new FinishReceiver(this);
			registerReceiver(tabReceiver,f);
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		if(tabReceiver!= null)	{
			unregisterReceiver(tabReceiver);
			tabReceiver = null;
		}
	}
}
