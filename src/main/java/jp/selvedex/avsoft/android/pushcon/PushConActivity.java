/*
 * Main screen: a title bar with left and right buttons over a TabHost. Its five tabs each run a
 * child activity inside this one through a LocalActivityManager and are added in a fixed order.
 * The selected tab is read from preferences at start. onResume records this activity's name as the
 * last one shown, and restoreLastActivity later maps a stored name to a tab index or reopens a
 * now-playing screen. A VIEW_PU launch saves the caller's return data and binds PushConService,
 * which onDestroy unbinds. Pause and resume are broadcast within this package together with the
 * top activity's name.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import jp.selvedex.avsoft.android.R;

///////////////////////////////////////////////////////////////////////////
//////////////<CLASS - Main Activity>/////////////////
////////////////////////////////////////////////////////////////////////////
public class PushConActivity extends Activity implements View.OnClickListener {

	/**
	 * Static, so other classes reach the title text through the class itself.
	 */
	public static TextView titleView;

	int currentTab;
	static String tabOneTag = "TAB_ONE_TAG";
	static String tabTwoTag = "TAB_TWO_TAG";
	static String tabThreeTag = "TAB_THREE_TAG";
	static String tabFourTag = "TAB_FOUR_TAG";
	static String tabFiveTag = "TAB_FIVE_TAG";
	ImageButton leftButton, rightButton;

	Intent launchIntent;
	String activityLabel = "MAIN ACTIVITY";
	int statusCode = 0;
	PushServiceConnection serviceConnection;

	private LocalActivityManager activityManager;
	private TabHost tabHost;
	/**
	 * Shared service reference. PushApp skips most events while it is null, and
	 * restoreLastActivity then returns 0.
	 */
	public static PushConService service;
	public static boolean active = false;
	boolean nowPlayingActive, nowPlayingListActive;
	int counter;

	// Returns the tab of the last shown list, or reopens the now playing screens
	static int restoreLastActivity(PushConActivity activity) {

		// Indices follow the addTab order in onCreate, 0 to 4. A stored name of a tab's root
		// activity or of its song list maps to that tab; the songs tab, empty names and unknown
		// names give 0.
		int tabIndex = 0;
		String lastActivity = PreferenceManager.getDefaultSharedPreferences(activity).getString("pushcon_last_activity", "");

		if (service != null) {
			if (lastActivity.equals(TabActivityAlbum.class.getSimpleName()) || lastActivity.equals("AlbumSongsList")) {
				tabIndex = 1;
			} else if (lastActivity.equals(TabActivityArtist.class.getSimpleName()) || lastActivity.equals("ArtistSongsList")) {
				tabIndex = 2;
			} else if (lastActivity.equals(TabActivityGenres.class.getSimpleName()) || lastActivity.equals("GenreSongsList")) {
				tabIndex = 3;
			} else if (lastActivity.equals(TabGroupPlaylist.class.getSimpleName()) || lastActivity.equals("PlaylistSongsActivity")) {
				tabIndex = 4;
			} else if (lastActivity.equals(SongsListActivity.class.getSimpleName()) || lastActivity.equals(PushConActivity.class.getSimpleName())) {
				// songs tab
			} else if (lastActivity.equals(NowPlayingList.class.getSimpleName())) {
				// A now-playing screen is reopened only when its flag is set. The flag is cleared
				// first so a later restore does not reopen it again; these cases return 0.
				activity.nowPlayingListActive = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pushcon_now_playing_list_active", false);
				if (activity.nowPlayingListActive) {
					SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
					editor.putBoolean("pushcon_now_playing_list_active", false);
					editor.commit();
					activity.launchIntent = new Intent(activity.getApplicationContext(), NowPlayingList.class);
					activity.startActivity(activity.launchIntent);
				}
			} else if (lastActivity.equals(NowPlaying.class.getSimpleName())) {
				activity.nowPlayingActive = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pushcon_now_playing_active", false);
				if (activity.nowPlayingActive) {
					SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
					editor.putBoolean("pushcon_now_playing_active", false);
					editor.commit();
					activity.launchIntent = new Intent(activity.getApplicationContext(), NowPlaying.class);
					activity.startActivity(activity.launchIntent);
					AlbumsListActivity.reset();
					ArtistsListActivity.reset();
				}
			}
		}
		return tabIndex;
	}

	private void addTab(Class<?> cls, int icon, String tag) {

		// Each tab's content is an Intent, so the TabHost starts that class as a child activity
		// through the manager given to setup.
		Intent intent = (new Intent()).setClass(this, cls);
		View tabView = createTabView(this, icon);
		TabHost.TabSpec spec = tabHost.newTabSpec(tag).setIndicator(tabView).setContent(intent);
		tabHost.addTab(spec);
	}

	private void broadcastActivityStatus(String status) {

		Intent intent = new Intent();
		intent.setAction("jp.selvedex.avsoft.android.pushcon.ACTIVITY_STATUS");
		intent.putExtra("EXTRA_STATUS", status);
		// getRunningTasks(1) gives the front task, and its top activity's component string goes
		// out with the status. setPackage limits delivery to this app.
		String runningActivity = (((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningTasks(1)).get(0).topActivity.toString();
		intent.putExtra("EXTRA_COMPONENT", runningActivity);
		intent.setPackage(this.getPackageName());
		sendBroadcast(intent);

	}

	private View createTabView(final Context context, int icon) {

		View view = LayoutInflater.from(context).inflate(R.layout.tab_indicator, null, false);
		ImageView tabIconView = (ImageView) view.findViewById(R.id.tab_icon);
		tabIconView.setImageResource(icon);
		return view;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		currentTab = preferences.getInt("pushcon_current_tab", 0);
		leftButton = (ImageButton) findViewById(R.id.left_button);
		rightButton = (ImageButton) findViewById(R.id.right_button);
		rightButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_text);

		// The manager gets the saved state before setup because the TabHost starts its intent tabs
		// through it. dispatchPause and dispatchResume below forward this activity's lifecycle to
		// those children.
		activityManager = new LocalActivityManager(this, false);
		tabHost = (TabHost) findViewById(R.id.tab_host);
		tabHost.setOnTabChangedListener(new TabChangeListener(this, (byte) 0));
		activityManager.dispatchCreate(savedInstanceState);
		tabHost.setup(activityManager);

		addTab(SongsListActivity.class, R.drawable.tab_songs, tabOneTag);
		addTab(TabActivityAlbum.class, R.drawable.tab_albums, tabTwoTag);
		addTab(TabActivityArtist.class, R.drawable.tab_artists, tabThreeTag);
		addTab(TabActivityGenres.class, R.drawable.tab_genres, tabFourTag);
		addTab(TabGroupPlaylist.class, R.drawable.tab_playlists, tabFiveTag);
		// This must follow the five addTab calls. The stored index is used as it is, so it must
		// lie in 0..4.
		tabHost.setCurrentTab(currentTab);

		Intent intent = getIntent();
		if (intent != null) {
			String intentAction = intent.getAction();

			// Only a VIEW_PU launch binds the service. The return component and flag are written
			// to a private preferences file named after the action, so they persist beyond this
			// instance.
			if (intentAction != null && intentAction.equals("jp.selvedex.avsoft.android.pushcon.VIEW_PU")) {

				int launchFlag = intent.getIntExtra("EXTRA_INTENTFLAG", 0);
				String returnComponent = intent.getStringExtra("EXTRA_RETURNCOMPOENENT");

				SharedPreferences preference = getSharedPreferences("jp.selvedex.avsoft.android.pushcon.VIEW_PU", MODE_PRIVATE);
				preference.edit().putString("EXTRA_RETURNCOMPOENENT", returnComponent).commit();
				preference.edit().putInt("EXTRA_INTENTFLAG", launchFlag).commit();

				serviceConnection = new PushServiceConnection(this);
				Intent bindIntent = new Intent();
				bindIntent.setClassName(this.getPackageName(), PushConService.class.getName());
				// The service is bound through the application context, so onDestroy must unbind
				// through the same context.
				getApplicationContext().bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);

			}
		}
		leftButton.setOnClickListener(new LeftButtonListener(this));
		rightButton.setOnClickListener(new RightButtonListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		broadcastActivityStatus("ONPAUSE");
		activityManager.dispatchPause(isFinishing());
	}

	@Override
	protected void onResume() {
		// The status broadcast is sent before super.onResume here, while onPause sends it after
		// super.onPause.
		broadcastActivityStatus("ONRESUME");
		super.onResume();
		activityManager.dispatchResume();

		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		// Stores PushConActivity as the last activity, which restoreLastActivity maps to tab 0.
		editor.putString("pushcon_last_activity", getClass().getSimpleName());
		editor.commit();
	}

	@Override
	protected void onDestroy() {
		// serviceConnection is set only by a VIEW_PU launch, so other launches skip the unbind.
		// Clearing it prevents a second unbind.
		if (serviceConnection != null) {
			getApplicationContext().unbindService(serviceConnection);
			serviceConnection = null;
		}
		super.onDestroy();
	}

}
