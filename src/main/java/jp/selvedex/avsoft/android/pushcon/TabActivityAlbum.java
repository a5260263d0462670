/*
 * Albums tab: starts the album list as the root child and, when paused unless opened from now
 * playing, unwinds the child stack back to that root and resets the title to the albums label. On
 * resume it records its own simple class name as the last activity.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.TextView;

import jp.selvedex.avsoft.android.R;

public class TabActivityAlbum extends TabGroupMainActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	startTab("AlbumbsListActivity", new Intent(this, AlbumsListActivity.class));
    }
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// With history [root, A, B], size is 2: B is destroyed and A shown, then A destroyed and
		// root shown, ending at size 0 with only the root left.
		if(!MediaUtil.openedFromNowPlaying)	{
			int size = history.size() - 1; 
			if (size > 0 ) {
				LocalActivityManager mgr = getLocalActivityManager();
				do {
					mgr.destroyActivity((String) history.get(size), true);
					history.remove(size);
					--size;
					String id = (String) history.get(size);
					Window w = mgr.startActivity(id, mgr.getActivity(id).getIntent());
					setContentView(w.getDecorView());
				} while (size > 0);
				TextView titleView = PushConActivity.titleView;
				
				titleView.setText(R.string.albums);
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor edit = pref.edit();
		
		edit.putString("pushcon_last_activity", this.getClass().getSimpleName());
		edit.commit();
	}
	
}
