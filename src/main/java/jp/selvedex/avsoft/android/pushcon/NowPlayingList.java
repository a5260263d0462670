/*
 * Screen listing the now-playing songs, with a dialog for adding them to a stored playlist.
 * onCreate starts LoadSongsTask and builds a playlist-name adapter from the media store. onResume
 * registers a receiver for the app's playback broadcasts and re-reads the playing song from
 * PushConActivity.service. onPause dismisses dialogs and unregisters that receiver, so the two
 * must stay paired. The static activeInstance lets other code finish the screen, restartOnStop
 * makes onStop replace the instance unless back was pressed, and shared preferences record the
 * last activity and kill markers.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NowPlayingList extends Activity {
	
    /**
     * loadSelectedSongs reads it by consecutive int keys from 0, each value an Integer media id.
     */
    public HashMap selectedSongIds;
    public int position = -1;
    ListAdapter adapter;
    NowPlayingListPlaylistAdapter playlistAdapter;
    private BroadcastReceiver receiver;
    /**
     * SongEntry rows appended by loadSelectedSongs; nothing here clears it, so a second call
     * appends the same songs again.
     */
    ArrayList songs = new ArrayList();
    final Uri contentUri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;
    String killPreference;
    ProgressDialog progressDialog;
    AlertDialog dialog;
    HashMap playlistCache;
    /**
     * Playing song id and queue index, re-read in onResume; both stay -1 until a service is
     * present.
     */
    long playingId = -1;
    int playingIndex = -1;
    AlertDialog currentDialog = null;
    Context hostContext;

    /**
     * Every name seen by generateUniquePlaylistName, added once per scan pass, so it may hold
     * duplicates; playlistNameExists searches it.
     */
    ArrayList playlistNames = new ArrayList();

    String trackTitle = "";
    String trackDuration = "";
    String trackArtist = "";
    String trackAlbum = "";
    String trackId = "";

    ImageButton backButton;
    ImageButton controlButton;
    
    /**
     * Set in each onCreate, so it refers to the newest instance.
     */
    static Activity activeInstance;
    
    /**
     * Cleared only by onBackPressed, and set back to true at the end of every onStop.
     */
    static boolean restartOnStop = true;
    
    public static void finishActivity() {
    	if(activeInstance!=null){
            activeInstance.finish();
      }
    }
    
	/**
	 * Reports this screen's lifecycle to the package's own receivers, adding the component of the
	 * top activity in the current task; getRunningTasks(1) returns at most one entry, and get(0)
	 * needs that entry to exist.
	 */
	private void broadcastStatus(String status) {
        Intent statusIntent = new Intent();
        statusIntent.setAction("jp.selvedex.avsoft.android.pushcon.ACTIVITY_STATUS");
        statusIntent.putExtra("EXTRA_STATUS", status);
        
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        
        statusIntent.putExtra("EXTRA_COMPONENT", taskInfo.get(0).topActivity.toString());
        statusIntent.setPackage(getPackageName());
        sendBroadcast(statusIntent);
	}

    boolean playlistNameExists(String name) {
        boolean exists = false;
        for (int i = 0; i < playlistNames.size(); i++) {
            // Compares the trimmed argument case-insensitively, so " mix 01 " matches "Mix 01";
            // the list is empty until generateUniquePlaylistName has run.
            if (((String) playlistNames.get(i)).equalsIgnoreCase(name.trim())) {
                Log.d("NowPlayingList", "Same Playlist Name already present ");
                exists = true;
                break;
            }
        }
        return exists;
    }

    // Reads the details of every selected song into the song list
    void loadSelectedSongs() {
        for (int i = 0; i < selectedSongIds.size(); i++) {
            int songId = (Integer) selectedSongIds.get(i);
            // Runs one media-store query per id; managedQuery ties the cursor to this activity.
            Cursor cursor = managedQuery(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songId),
                    new String[] { "_id", "title", "artist", "album", "track", "duration" }, null, null, null);
            // A failed query ends the whole loop, while an id with no row is only skipped.
            if (cursor == null) {
                break;
            }
            if (!cursor.moveToFirst()) {
                cursor.close();
                continue;
            }
            trackId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
            trackTitle = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            cursor.getColumnIndexOrThrow("track");
            trackArtist = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
            trackAlbum = cursor.getString(cursor.getColumnIndexOrThrow("album"));
            trackDuration = cursor.getString(cursor.getColumnIndexOrThrow("duration"));
            // The id stays only in trackId; each entry gets the title, artist, album and duration.
            songs.add(new SongEntry(this, trackTitle, trackArtist, trackAlbum, trackDuration));
            cursor.close();
        }
    }
    
    /**
     * Finds the first "<prefix> NN" name, counting up from 01, that no stored playlist uses
     * (ignoring case), or returns null when the query fails. Each pass over the sorted names bumps
     * the counter on a match, and another pass follows until one finds none. With "P 01" and "P
     * 02" stored, the first pass moves to P 02 and then P 03, and the second pass finds no match,
     * so P 03 is returned. %02d pads only to two digits, so 100 gives "P 100".
     */
    final String generateUniquePlaylistName() {
    	String prefix = getString(jp.selvedex.avsoft.android.R.string.playlist_name_prefix);
        String[] fields = new String[] { MediaStore.Audio.PlaylistsColumns.NAME };
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, fields,
                                                   MediaStore.Audio.Playlists.NAME + " != ''", null,
                                                   MediaStore.Audio.Playlists.NAME);
        if (cursor == null) {
            return null;
        } else {
        	int cnt = 1;
        	String pn = String.format("%02d", cnt);
        	String tempName = prefix + " " + pn;
        	boolean isUnique = false;
        	while(!isUnique) {
        		cursor.moveToFirst();
        		isUnique = true;
        		while(!cursor.isAfterLast()) {
        			String name = cursor.getString(0);
        			playlistNames.add(name);
        			if(name.compareToIgnoreCase(tempName) == 0) {
        				cnt++;
        				pn = String.format("%02d", cnt);
        				tempName = prefix + " " + pn;
        				isUnique = false;
        			}
        			cursor.moveToNext();
        		}
        	}
            cursor.close();
        	return tempName;
        }
    }
	
    @Override
    public void onBackPressed()
    {
    	// Keeps onStop from replacing this instance when back leaves the screen.
    	restartOnStop = false;
    	
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        // onStop reads this value and overwrites it with another one.
        editor.putString("pushcon_kill", "playinglist");
        editor.commit();    	
    	
    	finish();
    	overridePendingTransition(jp.selvedex.avsoft.android.R.anim.back_transition, jp.selvedex.avsoft.android.R.anim.back_transition);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(jp.selvedex.avsoft.android.R.layout.now_playing_list);
        
        activeInstance = this;
        
        Log.d("NowPlayingList", "onCreate");

        // hostContext is the parent activity when this screen is embedded in one, otherwise the
        // screen itself.
        if (getParent() != null)
          hostContext = getParent();
        else
          hostContext = this;
        
        TextView titleView = (TextView) findViewById(jp.selvedex.avsoft.android.R.id.title_text);
        titleView.setText(jp.selvedex.avsoft.android.R.string.now_playing_title);
        
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(NowPlayingList.this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pushcon_killtasks", "nowplayinglist");  
        editor.commit();
        
        new LoadSongsTask(this, this).execute();
    	
    	ContentResolver resolver = getApplicationContext().getContentResolver();
    	playlistCache = new HashMap();
    	
    	String[] projection = MediaUtils.genreNameProjection;
    	String filter = null;
    	String sortOrder = "name COLLATE NOCASE ASC";
    	
    	// Playlists sorted by name ignoring case, wrapped as the adapter field.
    	Cursor cursor = managedQuery(contentUri, projection, filter, null, sortOrder);
    	adapter = new NowPlayingListPlaylistAdapter(this, this, cursor, 
                MediaUtils.nameOnlyProjection,
                MediaUtils.nameViewIds);
    }        
        
    @Override
    public void onDestroy() {
        	super.onDestroy();
        	// Dismisses the progress dialog so it does not outlive the window.
        	if(progressDialog!=null) {
        		progressDialog.dismiss();
        	}
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	broadcastStatus("ONPAUSE");
    	Log.d("NowPlayingList", "onPause");

    	// Dialogs are dismissed on pause so none stays attached to a window that is going away.
    	if(currentDialog!=null) {
    		currentDialog.dismiss();
    		currentDialog=null;
    	}
    	if(dialog!=null) {
    		dialog.dismiss();
    		dialog=null;
    	}
    	// Matches the registration in onResume; unregistering a receiver that was never registered
    	// throws IllegalArgumentException.
    	unregisterReceiver(receiver);
    }
    
    @Override
    protected void onResume() {
    	broadcastStatus("ONRESUME");
    	super.onResume();
    	Log.d("NowPlayingList", "onResume");
    	
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pushcon_last_activity", this.getClass().getSimpleName());
        editor.commit();
        
        IntentFilter i = new IntentFilter();
        i.addAction("jp.selvedex.avsoft.android.pushcon.PLAY_NEXT");
        i.addAction("jp.selvedex.avsoft.android.pushcon.STOP_PLAYBACK");
        i.addAction("jp.selvedex.avsoft.android.pushcon.USB_MODE_UPDATE");
        i.addAction("jp.selvedex.avsoft.android.pushcon.PLAY_NEXT_onDMR");
        i.addAction("jp.selvedex.avsoft.android.pushcon.NOTIFICATIONSEND");
        i.addAction("jp.selvedex.avsoft.android.pushcon.ACTION_TIMEOUT");
        // A new receiver is registered on every resume and dropped in onPause.
        receiver = new NowPlayingListReceiver(this);
        registerReceiver(receiver, i);        
        
        // Without a service, the previous values are kept.
        if(PushConActivity.service != null) {
   		 	playingId = PushConActivity.service.getCurrentSongId();
   		 	playingIndex = PushConActivity.service.playingIndex;
        }
        
        if(playlistAdapter != null) {
        	playlistAdapter.notifyDataSetChanged();
        }

    }

    @Override
	public void onStop() {
    	super.onStop();
    	
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
	    // "zzzz" is only the default for an unset key; only "playinglist", written by
	    // onBackPressed, gets reset.
	    killPreference = settings.getString("pushcon_kill", "zzzz");
	    if(killPreference.equals("playinglist")==true) {
	      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		  	SharedPreferences.Editor editor = prefs.edit();
		   	editor.putString("pushcon_kill", "Pioneer");
		   	editor.commit();
	    }
	    // A normal stop finishes this instance and starts a new one; after back, the flag skips
	    // that once and is restored below.
	    if(restartOnStop) {
	    	finish();
	    	startActivity(new Intent(getApplicationContext(), NowPlayingList.class));
	    }
	    restartOnStop = true;
    }    
    
    /**
     * Builds the add-to-playlist dialog: a create-playlist entry plus the playlist list over the
     * given adapter, with item clicks bound to idMap and playlistId. When quit is true, a yes/no
     * exit prompt is added. The local dialog hides the field of the same name, so onPause reaches
     * it only through currentDialog.
     */
    public final void showListDialog(final Context context,Boolean quit,String action,final ListAdapter adapter,final int playlistId, final HashMap idMap) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(action);        
        LayoutInflater factory = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View listView = factory.inflate(jp.selvedex.avsoft.android.R.layout.add_to_playlist_dialog, null);
        TextView createPlaylist = (TextView) listView.findViewById(jp.selvedex.avsoft.android.R.id.create_playlist);
        createPlaylist.setOnClickListener(new CreatePlaylistClickListener(this, factory, context));
        ListView createPlaylistAndList = (ListView) listView.findViewById(jp.selvedex.avsoft.android.R.id.playlist_list);
        createPlaylistAndList.setAdapter(adapter);
        createPlaylistAndList.setOnItemClickListener(new PlaylistItemClickListener(this, context, idMap, playlistId));
        if (quit == true) {
            builder.setMessage("Click yes to exit!")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new NoOpDialogListener(this))
                    .setNegativeButton("No", new DialogCancelListener2(this));
        }
        AlertDialog dialog = builder.create();
        currentDialog = dialog;
        // The view is set after create, with zero spacing around it.
        dialog.setView(listView, 0, 0, 0, 0);
        dialog.show();
    }    
}
