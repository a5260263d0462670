/*
 * Screen listing one playlist's members, chosen by the id in the launching intent, with a reorder
 * button and an add-to-playlist dialog. onCreate queries the members twice: songsCursor (music
 * only) drives the list, and orderCursor holds each member's _id and play_order. When the activity
 * finishes in the done state with orderChanged set, onPause writes orderCursor's play_order values
 * back row by row and closes it; onResume reopens it if null. refreshPositions rebuilds the shared
 * MediaUtil.audioIdsByPosition map. Two receivers pair between onResume and onPause, and
 * PushConActivity.service and titleView must exist before onCreate.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class PlaylistSongsActivity extends Activity {
	/**
	 * Read from the intent, or MediaUtil.noPosition when the extra is absent.
	 */
	int playlistId;
    /**
     * Cursor index whose member _id equals highlightId, found by refreshPositions; -1 when none
     * matches.
     */
    int highlightPosition = -1;
    int highlightId = -1;
    /**
     * Set in onCreate; gates the last-activity write in onResume.
     */
    Boolean recordActivity = false;   
    Boolean isDirty = false;
    int lastPlayOrder = -1;
    long lastSongId = -1L;
    public static Activity activeInstance;
    final Uri contentUri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;
    
    public ListAdapter playlistsAdapter;
    long currentSongId = -1;
    int currentIndex = -1;    
    Cursor songsCursor = null;    
    private BroadcastReceiver eventReceiver;
    private BroadcastReceiver tabReceiver;
    private TextView titleView;
    ListView songListView;
    SimpleCursorAdapter songAdapter;
    Cursor cursor;
    
    public Context hostContext;
	AlertDialog currentDialog = null;
	Button reorderButton;
	ButtonStateEnum buttonState;
	AlertDialog dialog;
	AlertDialog pendingDialog;
	/**
	 * Member _id and play_order, ordered by play_order; closed and nulled when the activity
	 * finishes, and reopened in onResume.
	 */
	Cursor orderCursor = null;
	HashMap orderMap;
	/**
	 * Must be true, together with buttonState done, for the order to be saved; cleared each time
	 * the activity finishes.
	 */
	boolean orderChanged = false;
	/**
	 * When true, finishing leaves the shared title text as it is.
	 */
	boolean titleOverridden = false;
	/**
	 * False when the playlist has at most one song, as decided in onCreate.
	 */
	boolean reorderEnabled = true;
	
	public HashMap idMap;
	ImageView imageView;
	
	ArrayList playlistNames = new ArrayList();

	PositionMoveListener listener = new PlaylistSongReorderListener(this);
    
   /**
    * Needs onCreate to have run, since activeInstance is set there.
    */
   public static void finishActivity() {
	    activeInstance.finish();
   }

    /**
     * Case-insensitive match of the trimmed name against playlistNames, which stays empty until
     * generateUniquePlaylistName runs.
     */
    boolean playlistNameExists(String name) {
        boolean exists = false;
        for (int i = 0; i < playlistNames.size(); i++) {
            if (((String) playlistNames.get(i)).equalsIgnoreCase(name.trim())) {
                exists = true;
                break;
            }
        }
        return exists;
    }
	
    final void refreshPositions() {
    	
        // The cursor is re-queried only after the service has seen the library change.
        if(PushConActivity.service.isPausedByUser) {
        	songsCursor.requery();
        }
    	
		// The map is static and shared, so it is cleared before refilling.
		MediaUtil.audioIdsByPosition.clear();
		    	
	    highlightPosition = -1;

	    // Example: rows (_id 7, audio_id 101) and (_id 9, audio_id 205) with highlightId 9 give
	    // {0=101, 1=205} and highlightPosition 1. Keys follow the cursor from 0, not ListView
	    // positions, which the header shifts by one. An empty cursor leaves the map empty and the
	    // position at -1.
	    if (songsCursor.getCount() > 0) {
	        int i = 0;
	        songsCursor.moveToFirst();
	        do {
	    	   // Both ids are read as strings and parsed, so a null or non-numeric value throws
	    	   // NumberFormatException.
	    	   int id = Integer.parseInt(songsCursor.getString(songsCursor.getColumnIndex("audio_id")));
	    	   MediaUtil.audioIdsByPosition.put(i, id);
	    	   int curId = Integer.parseInt(songsCursor.getString(songsCursor.getColumnIndex("_id")));
	    	   if(curId==highlightId) {
	    		   highlightPosition = i;
	    	   }
	    	   i++;
	       } while(songsCursor.moveToNext());
	    }
	}    
	
	/**
	 * Same search as in NowPlayingList: the first unused "<prefix> NN" name from 01 up, or null if
	 * the query fails, adding to playlistNames on each pass.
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
	    
    /**
     * Same dialog as in NowPlayingList, with this screen's own listeners; the local dialog hides
     * the field and is kept in currentDialog for onPause.
     */
    public final void showListDialog(final Context context,Boolean quit,String action,final ListAdapter adapter,final int playlistId, final HashMap idMap) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(action);        
        LayoutInflater factory = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View listView = factory.inflate(jp.selvedex.avsoft.android.R.layout.add_to_playlist_dialog, null);
        TextView createPlaylist = (TextView) listView.findViewById(jp.selvedex.avsoft.android.R.id.create_playlist);
        createPlaylist.setOnClickListener(new NewPlaylistClickListener(this, factory, context));
        ListView createPlaylistAndList = (ListView) listView.findViewById(jp.selvedex.avsoft.android.R.id.playlist_list);
        createPlaylistAndList.setAdapter(adapter);
        createPlaylistAndList.setOnItemClickListener(new AddToPlaylistItemClickListener(this, context, idMap, playlistId));
        if (quit == true) {
            builder.setMessage("Click yes to exit!")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new EmptyDialogClickListener(this))
                    .setNegativeButton("No", new DialogCancelListener(this));
        }
        AlertDialog dialog = builder.create();
        dialog.setView(listView, 0, 0, 0, 0);
        currentDialog = dialog;
        dialog.show();
    }    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState); 
    	setContentView(jp.selvedex.avsoft.android.R.layout.playlist_songs);
        activeInstance = this;
        
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pushcon_killtasks", "playlist");  
        editor.commit();    	
    	
    	ContentResolver resolver = getApplicationContext().getContentResolver();
    	
    	playlistId = getIntent().getIntExtra(MediaUtil.keyPlaylistId, MediaUtil.noPosition);
    	   	
		String[] projection = new String[] {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM, "play_order", MediaStore.Audio.Media.DURATION, "audio_id" };
		// The list shows music members only, while orderCursor has no such filter, so the two
		// cursors can differ in count.
		String where = MediaStore.Audio.Media.IS_MUSIC + " = 1";
		Uri membersUri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
		// Sorted by play_order, so the cursor index is the display order.
		songsCursor = managedQuery(membersUri, projection, where, null, "play_order");
		
		recordActivity = true;
        
		// Shared title view from PushConActivity; it must be non-null here.
		titleView = PushConActivity.titleView;
		
		if(getIntent().hasExtra(MediaUtil.keyPlaylistTitle)) {
			String title = getIntent().getStringExtra(MediaUtil.keyPlaylistTitle);
			titleView.setText(title);
		} else {
			titleView.setText(getString(jp.selvedex.avsoft.android.R.string.playlist_default_title));
		}
		
		orderCursor = resolver.query(MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId), new String[] {
                android.provider.MediaStore.Audio.Playlists.Members._ID,
                android.provider.MediaStore.Audio.Playlists.Members.PLAY_ORDER}, null, null, 
                android.provider.MediaStore.Audio.Playlists.Members.PLAY_ORDER);
		
		idMap = new HashMap();
		orderMap = new HashMap();
		
		// Replaces the static map from any earlier screen before it may be filled.
		MediaUtil.audioIdsByPosition = new HashMap();
        
        // Fills the map only when the service's seekTarget is this playlist; the service must
        // already exist.
        if(PushConActivity.service.seekTarget == playlistId) {
        	refreshPositions();
        }        

        if(getParent()!=null) {
        	hostContext = getParent();
        } else {
        	hostContext = this;
        }
        
        songListView = (ListView) findViewById(jp.selvedex.avsoft.android.R.id.song_list);
        ((TouchInterceptor)songListView).setContext(hostContext);
        View header = getLayoutInflater().inflate(jp.selvedex.avsoft.android.R.layout.playlist_songs_header, null, false);
        
        // The header is added before setAdapter, which older ListView versions require.
        songListView.addHeaderView(header);
        	
    	final String[] fieldsV = MediaUtils.songDetailProjection;
    	final int[] songItemViewIds = MediaUtils.songDetailViewIds;
        
        songAdapter = new SongsCursorAdapter(this, this, songsCursor,
                fieldsV,
               songItemViewIds);
        songListView.setAdapter(songAdapter);
        songListView.setOnItemLongClickListener(new SongLongClickListener(this, (byte) 0));
        songListView.setOnItemClickListener(new SongClickListener(this, (byte) 0));
        
    	String[] projection2 = MediaUtils.genreNameProjection;
    	String filter = null;
    	String sortOrder = "name COLLATE NOCASE ASC";
    	Cursor cursor = managedQuery(contentUri, projection2, filter, null, sortOrder);
    	String[] fieldsV2 = MediaUtils.nameOnlyProjection;
    	int[] recentItemViewIds = MediaUtils.nameViewIds;
    	// Adapter over the playlist names, sorted ignoring case.
    	playlistsAdapter = new PlaylistSongsPlaylistAdapter(this, this, cursor, 
                fieldsV2,
                recentItemViewIds);        
        
        reorderButton = (Button) findViewById(jp.selvedex.avsoft.android.R.id.reorder_button);
        
        // Starts in the reorder state; the save in onPause needs done.
        buttonState = ButtonStateEnum.reorder;
        
        	// With zero or one song there is nothing to reorder, so the button is disabled and
        	// greyed but still shown.
        	if(songsCursor.getCount()<=1) {
        		reorderButton.setEnabled(false);
        		reorderButton.setTextColor(getResources().getColor(jp.selvedex.avsoft.android.R.color.button_label_disabled));
        		reorderEnabled = false;
        	}
        	reorderButton.setVisibility(View.VISIBLE);
        reorderButton.setOnClickListener(new ReorderToggleClickListener(this));            	

		songListView.setOverScrollMode(View.OVER_SCROLL_NEVER);     
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	
    	// Dialogs are dismissed so none outlives the paused window.
    	if(currentDialog!=null) {
    		currentDialog.dismiss();
    		currentDialog=null;
    	}
    	if(pendingDialog!=null) {
    		pendingDialog.dismiss();
    		pendingDialog=null;
    	}
    	
    	// Applies only when the activity is hosted in a parent activity.
    	if(this.getParent() != null) {
    		this.getParent().overridePendingTransition(jp.selvedex.avsoft.android.R.anim.playlist_enter, jp.selvedex.avsoft.android.R.anim.playlist_exit);
    	}
    	// Matches the two registrations in onResume; unregistering a receiver that was never
    	// registered throws.
    	unregisterReceiver(eventReceiver);
    	unregisterReceiver(tabReceiver);
    	
        // Dismissed but left set, unlike the two dialogs above.
        if (dialog!=null) {
        	dialog.dismiss();
        }
        
        // The order is saved and cleanup is run only when leaving for good, not on every pause.
        if(isFinishing()){
           // write the reordered play order back to the playlist
           if(buttonState == ButtonStateEnum.done && orderCursor != null && orderChanged) {
        			   	// Each row's play_order is written to the member with the same _id, so row
        			   	// (_id 12, play_order 3) sets play_order 3 where _id = 12. One
        			   	// ContentValues and one where array are reused for every row.
        			   	int count = orderCursor.getCount();
        			   	int dbIndex = orderCursor.getColumnIndexOrThrow("play_order");

        			   	final Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        			   	ContentValues values = new ContentValues();
           	    		String [] where = new String[1];
           	    		ContentResolver resolver = getContentResolver();        			   	
        			   	
        			   	for(int i=0; i<count; i++) {
        			    	orderCursor.moveToPosition(i);
        			    	values.put("play_order", orderCursor.getInt(dbIndex));
        			    	where[0] = orderCursor.getString(0);
        			    	resolver.update(uri, values, "_id=?", where);
        			   	}
           }
           orderChanged = false;
           if(orderCursor != null) {
        		   orderCursor.close();
        		   orderCursor = null;
           }
           
        	// Restores the playlists title on the shared view unless titleOverridden is set.
        	if(!titleOverridden) {
        		titleView = PushConActivity.titleView;
        		titleView.setText(jp.selvedex.avsoft.android.R.string.playlists_title);
        	}

        }
        
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	
		if(recordActivity) {
	        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
	        SharedPreferences.Editor editor = prefs.edit();
	        editor.putString("pushcon_last_activity", "PlaylistSongsActivity");
	        editor.commit();
		}
        
        // Receivers are created anew on each resume and dropped in onPause.
        IntentFilter i = new IntentFilter();
        i.addAction("jp.selvedex.avsoft.android.pushcon.PLAY_NEXT");
        i.addAction("jp.selvedex.avsoft.android.pushcon.USB_MODE_UPDATE");
        i.addAction("jp.selvedex.avsoft.android.pushcon.PLAY_NEXT_onDMR");
        i.addAction("jp.selvedex.avsoft.android.pushcon.NOTIFICATIONSEND");
        i.addAction("jp.selvedex.avsoft.android.pushcon.ACTION_TIMEOUT");
        eventReceiver = new PlaylistSongsReceiver(this);
        registerReceiver(eventReceiver, i);
        
        // register tab change receiver
        IntentFilter tabThisFilter = new IntentFilter("jp.selvedex.avsoft.android.pushcon.TAB_CHANGED");
        tabReceiver = new ExitReceiver(this);
        registerReceiver(tabReceiver, tabThisFilter);        
        
        // Without a service, the previous values stay.
        if(PushConActivity.service != null) {
   		 	currentSongId = PushConActivity.service.getCurrentSongId();
   		 	currentIndex = PushConActivity.service.playingIndex;
        }
        
        // Redraws the rows after the playing song has been re-read.
        songAdapter.notifyDataSetChanged();
        
        // onCreate's query covers the first resume; this reopens the cursor after onPause has
        // closed it.
        if(orderCursor == null) {
        	ContentResolver resolver = getApplicationContext().getContentResolver();
        	orderCursor = resolver.query(MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId), new String[] {
                    	    	android.provider.MediaStore.Audio.Playlists.Members._ID,
                    	    	android.provider.MediaStore.Audio.Playlists.Members.PLAY_ORDER
                        	}, null, null, 
                        		android.provider.MediaStore.Audio.Playlists.Members.PLAY_ORDER);	
        }
    }     
}
