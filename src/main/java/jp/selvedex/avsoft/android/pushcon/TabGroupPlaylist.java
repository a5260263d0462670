package jp.selvedex.avsoft.android.pushcon;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;

import jp.selvedex.avsoft.android.R;

/**
 * Tab Group for Playlist category
 */
public class TabGroupPlaylist extends TabGroupMainActivity {

    /** 
     * 
     * Called when the activity is first created. 
     */  
    @Override  
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
        // Opens the playlists list as the root of this tab. onPause unwinds the tab back to this
        // entry.
        startTab("PlaylistsActivity", new Intent(this, PlaylistsActivity.class));
    }
    
    /**
     * Handle when the Activity is pausing
     */
    @Override
    protected void onPause() {
    	super.onPause();
    	// history holds the ids of the activities started in this tab, with the root at index 0.
    	// More than one entry means a child screen is showing.
    	if (!MediaUtil.openedFromNowPlaying && history.size() - 1 > 0) { //Only return to the top level of the tab if not opened from Now Playing dialog
	    	LocalActivityManager mlam = getLocalActivityManager();
	    	// Pops from the top down and stops above index 0. Each pass destroys the top entry and
	    	// redisplays the one beneath it, so the content view always matches the top. Example:
	    	// 3 entries gives destroy 2, show 1, destroy 1, show 0.
	    	for (int index = history.size() - 1; index > 0; index--) {
	    		 mlam.destroyActivity((String) history.get(index), true);
	    		 history.remove(index);
	    		 String lastId = (String) history.get(index - 1);
	    		 Window w = mlam.startActivity(lastId, mlam.getActivity(lastId).getIntent());
	    		 setContentView(w.getDecorView());
	    	}
	    	// The tab is back at its root, so the title is set to match.
	    	PushConActivity.titleView.setText(R.string.playlistsTitle);
    	}
    }
    

    
    @Override
    public void onResume() {
    	super.onResume();
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    	SharedPreferences.Editor ed = prefs.edit();
    	// Records this class's simple name as the last shown screen. commit() writes before
    	// returning.
    	ed.putString("pushcon_last_activity", this.getClass().getSimpleName());
    	ed.commit();
    }
    
}
