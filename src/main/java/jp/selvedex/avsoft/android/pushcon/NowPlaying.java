/*
 * Shows the track the shared playback service (PushConActivity.service) is on and lets the user
 * control it, either locally or on a remote renderer, depending on the service's isRemoteDevice
 * flag. onCreate builds the song id maps, hands a list to the service, may start playback through
 * playSong, and wires the buttons. onResume registers one of two broadcast receivers, reloads the
 * track from MediaStore and refreshes the mode icons; onPause unregisters that receiver. Repeat
 * and shuffle changes write to the service first and then redraw icons from its values. Unless
 * back was pressed, onStop finishes this activity and, according to a stored preference, other
 * list activities.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.HashMap;

import jp.selvedex.avsoft.android.R;

/**
 * Activity showing the current playing song
 */
public class NowPlaying extends Activity implements View.OnClickListener, View.OnKeyListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

	public MediaPlayer mediaPlayer = new MediaPlayer();

	/**
	 * Static, so the count is shared by every instance and by both volume directions; volumeUp and
	 * volumeDown treat 0 as the first press and use the count to pick the throttle interval.
	 */
	public static int pressCount = 0;
	public static int sessionCount = 0;
	Handler handler = new Handler();
	TimeFormatUtil songHelper = new TimeFormatUtil();
	long lastSongId = -1;
	/**
	 * Maps sequential keys 0..n-1 to MediaStore audio ids in title order; onCreate fills it, and
	 * its size gates the mode toggles, the icon updates and progress scheduling.
	 */
	HashMap songIds = new HashMap();
	String tag = "NowPlaying";
	long playlistId = 1;
	/**
	 * The id map given to the service's setSongIds; onCreate picks it from
	 * MediaUtil.audioIdsByPosition or SongsListActivity.idIndex, depending on the service's
	 * seekTarget.
	 */
	HashMap albumSongIds = new HashMap();
	private ImageButton playModeButton;
	int startPosition = -1;

	private ImageButton previousButton;
	private ImageButton nextButton;

	ImageButton repeatButton;

	ImageButton playPauseButton;

	ImageButton shuffleButton;

	ImageButton stopButton;

	private ImageButton repeatModeButton;

	TextView blinkText;

	TextView timeText;
	
	private ImageButton volumeUpButton;

	private ImageButton volumeDownButton;

	SeekBar seekBar;

	long lastSelectedId = -1;

	private TextView titleText;

	private TextView artistText;

	private TextView albumText;

	/**
	 * Set true in onCreate once the play/pause button is wired.
	 */
	public boolean active = false;
	
	private BroadcastReceiver statusReceiver;
	
	/**
	 * Parsed from the MediaStore DURATION column (milliseconds) of the current track in
	 * loadCurrentSongInfo.
	 */
	int trackDuration = 0;
	
	public int state = 0;

	/**
	 * Time of the last volume action that was actually sent; the throttle in volumeUp and
	 * volumeDown measures from it.
	 */
	public long lastClickTime;

	PushApp pushApp = new PushApp();

	ImageView albumArtView;

	/**
	 * Set by the back key in onKeyDown; when true, onStop skips finishing this activity and the
	 * other list activities.
	 */
	boolean backPressed = false;

	public long pauseTime = 0;

	/**
	 * Attached to playModeButton in onCreate.
	 */
	private View.OnClickListener playModeListener = new NowPlayingTrackClickListener(this);

	/**
	 * Attached to repeatModeButton in onCreate.
	 */
	private View.OnClickListener repeatModeListener = new NowPlayingPlayClickListener(this);

	String songTitle = "";

	String trackNumber = "";

	long albumId = -1;

	String mimeType = "";

	String artistId = "";

	String filePath = "";

	String artistName = "";

	String albumName = "";

	int position = -1;

	private Bitmap albumArt = null;

	private Bitmap blurredArt = null;

	/**
	 * Posted 100 ms later by scheduleProgressUpdate; onDestroy removes pending posts before
	 * nulling it.
	 */
	private Runnable progressUpdater = new ProgressUpdater(this);

	/**
	 * Set true when onClick pauses local playback and false when the user resumes it.
	 */
	boolean pausedByUser = false;

	/**
	 * Set true when onClick pauses the remote renderer and false when it resumes.
	 */
	boolean pausedByRemote = false;
	
	ProgressDialog progressDialog;

	/**
	 * Tab index read in onCreate; onStop uses values 0 to 4 to pick the title shown in
	 * PushConActivity.titleView.
	 */
	int currentTab;

	/**
	 * Default "zzzz" matches none of the modes onStop compares against, so with no stored value no
	 * other activity is finished.
	 */
	String killTasksMode;

	/**
	 * Only the value "pushcon_power" counts as power mode in onStop; the default "pPower" does
	 * not.
	 */
	String killTasksPlayMode;
	
	ImageButton closeButton;
	
	
	/**
	 * Set true on ACTION_DOWN and false on ACTION_UP of a volume button in onTouch; other actions
	 * such as cancel or move leave it unchanged.
	 */
	boolean keyHeld = false;

	/**
	 * Load all song ids from the cursor to iterate later
	 * 
	 * @param cur
	 */
	private void loadSongIds(Cursor cur) {

		// An empty cursor adds nothing. Keys start at 0 and follow cursor order, so with rows
		// whose ids are 12, 5 and 40 the map becomes {0:12, 1:5, 2:40}. The map is not cleared
		// here; onCreate replaces songIds with a new map before calling.
		if (cur.moveToFirst()) {
			int i = 0;
			do {
				int id = Integer.parseInt(cur.getString(cur
						.getColumnIndex(MediaStore.Audio.Media._ID)));
				songIds.put(i, id);
				i++;
			} while (cur.moveToNext());
		}
	}

	/**
	 * Recuraively discards views and properties to save memory
	 * 
	 * @param v
	 *            view to be destroyed
	 */
	private void releaseViews(View v) {
		// Detaching the drawable's callback means the background no longer holds a reference back
		// to its view.
		if (v.getBackground() != null)
			v.getBackground().setCallback(null);

		// Depth-first: each child subtree is released before the group drops all its children.
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				releaseViews(((ViewGroup) v).getChildAt(i));
			}
			((ViewGroup) v).removeAllViews();
		}
	}

	/***
	 * Broadcast the status of this activity together with the top activity
	 * of the current task
	 * 
	 * @param string
	 *            string representing the status
	 */
	private void sendStatusBroadcast(String string) {
		// The intent carries the status string and the component of the top activity in the top
		// running task; setPackage keeps delivery inside this app's package.
		Intent intent = new Intent();
		intent.setAction("jp.selvedex.avsoft.android.pushcon.ACTIVITY_STATUS");
		intent.putExtra("EXTRA_STATUS", string);

		ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		String name = mActivityManager.getRunningTasks(1).get(0).topActivity
				.toString();

		intent.putExtra("EXTRA_COMPONENT", name);
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
	}

	/**
	 * Switch to the next repeat mode and update the icons
	 */
	final void cyclePlayMode() {
		// Cycles repeat modes 0 to 2 to 1 and back to 0, and does nothing when the service is null
		// or songIds is empty. Any exception is swallowed, which also skips the icon update.
		// Example: mode 2 becomes 1, the ordered list is used as the play order and shuffle is
		// forced off.
		if (PushConActivity.service != null) {
			int size = songIds.size();
			try {
				if (size > 0) {
					int repeatMode = PushConActivity.service.getRepeatMode();
					if (repeatMode == 0) {
						PushConActivity.service.setRepeatMode(2);
						PushConActivity.service.updateCurrentSongId();
					} else if (repeatMode == 2) {
						PushConActivity.service.setRepeatMode(1);
						// Assigns the service's ordered id map as its shuffled map, so after this
						// the play order follows the ordered list.
						PushConActivity.service.shuffledSongIds = PushConActivity.service.songIds;
						PushConActivity.service.syncPositionIndex();
						// Entering mode 1 turns shuffle off; toggleShuffleMode does the reverse
						// and moves mode 1 to 2 when shuffle turns on, so these two methods never
						// leave mode 1 and shuffle on together.
						if (PushConActivity.service.getShuffleMode() != 0) {
							PushConActivity.service.setShuffleMode(0);
							updateRepeatIcon();
						}
					} else {
						PushConActivity.service.setRepeatMode(0);
						PushConActivity.service.syncPositionIndex();
					}
					updatePlayModeIcon();
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Toggle the shuffle mode and update the icons
	 */
	final void toggleShuffleMode() {
		// Shuffle 0 becomes 1 and 1 becomes 0; any other value is left as it is, but the icon is
		// still redrawn. Exceptions are swallowed, and nothing happens with a null service or an
		// empty songIds.
		if (PushConActivity.service != null) {
			int size = songIds.size();
			try {
				if (size > 0) {
					int shuffleMode = PushConActivity.service.getShuffleMode();
					if (shuffleMode == 0) {
						PushConActivity.service.setShuffleMode(1);
						PushConActivity.service.scheduleProgressUpdate();
						if (PushConActivity.service.getRepeatMode() == 1) {
							PushConActivity.service.setRepeatMode(2);
							updatePlayModeIcon();
						}
					} else if (shuffleMode == 1) {
						PushConActivity.service.setShuffleMode(0);
						PushConActivity.service.syncPositionIndex();
					}
					updateRepeatIcon();
				}
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Change the repeat mode button icon based on the current shuffle mode and change the value accordingly
	 */

	final void updateRepeatIcon() {
		// Drives repeatModeButton from the shuffle mode and mirrors it into the service's
		// isShuffleActive. Values other than 0 and 1 leave both the icon and the flag untouched.
		if (PushConActivity.service != null && songIds.size() > 0) {
			int shuffleMode;
			try {
				shuffleMode = PushConActivity.service.getShuffleMode();
					switch (shuffleMode) {
	
					case 0:
						PushConActivity.service.isShuffleActive = false;
						repeatModeButton.setImageResource(R.drawable.shuffle_off);
						break;
					case 1:
						PushConActivity.service.isShuffleActive = true;
						repeatModeButton.setImageResource(R.drawable.shuffle_on);
						break;
					default:
						break;
					}
	
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Change the play mode icon based on the current repeat mode
	 */
	final void updatePlayModeIcon() {
		// Every branch sets isShuffleActive to false, so when both icon methods run, the one
		// called last decides the flag. toggleShuffleMode calls updateRepeatIcon last, so there
		// the flag follows the shuffle mode.
		if (PushConActivity.service != null && songIds.size() > 0) {
			int repeatMode;
			try {

				repeatMode = PushConActivity.service.getRepeatMode();
				switch (repeatMode) {

				case 1:
					PushConActivity.service.isShuffleActive = false;
					playModeButton.setImageResource(R.drawable.repeat_all);
					break;
				case 2:

					PushConActivity.service.isShuffleActive = false;
					playModeButton.setImageResource(R.drawable.repeat_one);
					break;
				default:

					PushConActivity.service.isShuffleActive = false;
					playModeButton.setImageResource(R.drawable.repeat_off);
					break;
				}

			} catch (Exception e) {
			}
		}
	}

	/**
	 * Load information about the current playing track and display it
	 */
	final void loadCurrentSongInfo() {
		// Queries MediaStore for the service's currentUri and fills the track fields, art,
		// background and text views. A null Uri or an empty result leaves the display unchanged.
		Uri uri = PushConActivity.service.currentUri;
		if (uri != null) {
			String[] cursor_cols = { MediaStore.Audio.Media.TITLE,
					MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM,
					MediaStore.Audio.Media.TRACK,
					MediaStore.Audio.Media.ALBUM_ID,
					MediaStore.Audio.Media.MIME_TYPE,
					MediaStore.Audio.Media.ARTIST_ID,
					MediaStore.Audio.Media.DATA,
					MediaStore.Audio.Media.DURATION };

			Cursor cursor = managedQuery(uri, cursor_cols, null, null, null);
			if (cursor != null) {
				String artist;
				// moveToFirst runs before the count check; on an empty cursor it returns false and
				// the count check then skips everything.
				cursor.moveToFirst();
				if (cursor != null && cursor.getCount() > 0) {
					// The duration comes from the first row only; the loop below overwrites the
					// other fields, so with several rows the last row's values remain.
					trackDuration = Integer.parseInt(cursor.getString
							(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)));
					do {
						songTitle = cursor
								.getString(cursor
										.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
						trackNumber = cursor
								.getString(cursor
										.getColumnIndexOrThrow(MediaStore.Audio.Media.TRACK));
						albumId = Integer
								.parseInt(cursor
										.getString(cursor
												.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)));
						mimeType = cursor
								.getString(cursor
										.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));
						artistId = cursor
								.getString(cursor
										.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID));
						filePath = cursor
								.getString(cursor
										.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
						artistName = cursor
								.getString(cursor
										.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
						albumName = cursor
								.getString(cursor
										.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
					} while (cursor.moveToNext());

					long artId = albumId;

					// The previous bitmaps are recycled before new ones are loaded so their pixel
					// memory is freed; onDestroy does the same.
					if (albumArt != null) {
						albumArt.recycle();
						albumArt = null;
					}

					if (blurredArt != null) {
						blurredArt.recycle();
						blurredArt = null;
					}
					WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
					Display display = wm.getDefaultDisplay();
					// Display width and height are used only for their ratio, which sets the width
					// of the background crop.
					int width = display.getWidth(); // deprecated
					int height = display.getHeight(); // deprecated

					// 360 by 360 is the requested size; the code below reads the real size from
					// the returned bitmap.
					albumArt = MediaUtil.loadAlbumArt(NowPlaying.this, artId,
							360, 360);

					LinearLayout scrollView = (LinearLayout) findViewById(R.id.now_playing_layout);

					if (albumArt != null) {
						int bWidth = albumArt.getWidth();
						int bHeight = albumArt.getHeight();

						// The crop width is the art width scaled by screen width over height and
						// capped at the art width; startPt centres the crop. Example: a 720x1280
						// screen with 360x360 art gives 720/1280*360 = 202.5, cast to 202, and
						// startPt (360-202)/2 = 79. A 1280x720 screen gives 640, capped to 360, so
						// startPt is 0 and the whole image is used.
						int blurredW = Math.min(bWidth, (int) (((float) width) / height * bWidth));
						int startPt = (bWidth - blurredW) / 2;

						blurredArt = Bitmap.createBitmap(albumArt, startPt, 0,
								blurredW, bHeight);
					}
					// createBitmap either returns a bitmap or throws, so the else branch is
					// reached when no art was loaded and the background drawable wraps a null
					// bitmap.
					if (albumArt != null && blurredArt != null) {
						albumArtView.setImageBitmap(albumArt);

						BitmapDrawable blurredDrawable = new BitmapDrawable(
								blurredArt);
						// Alpha is on a 0 to 255 scale, so 60 keeps the background faint behind
						// the controls.
						blurredDrawable.setAlpha(60);
						scrollView.setBackgroundDrawable(blurredDrawable);
					} else {
						albumArtView.setImageResource(R.drawable.default_album_art);

						BitmapDrawable blurredDrawable = new BitmapDrawable(
								albumArt);
						blurredDrawable.setAlpha(10);
						scrollView.setBackgroundDrawable(blurredDrawable);
					}

					titleText.setText(songTitle);
					artist = artistName;
					// Null, empty and placeholder artist values are all shown as the localized
					// unknown string; the same rule is applied to the album below.
					if (artist == null || artist.equals("<unknown>")
							|| artist.equals("<Unknown>")
							|| artist.equals("<unknown>")
							|| artist.equals("Unknown")
							|| artist.equals("unknown") || artist.length() == 0)
						artist = getString(R.string.unknown);
					String album = albumName;
					if (album == null || album.equals("<unknown>")
							|| album.equals("<Unknown>")
							|| album.equals("<unknown>")
							|| album.equals("Unknown")
							|| album.equals("unknown") || album.length() == 0)
						album = getString(R.string.unknown);

					artistText.setText(artist);
					albumText.setText(album);

					// A MARQUEE TextView scrolls only while it is selected; a repeat limit of -1
					// keeps it scrolling forever.
					titleText.setSelected(true);
					titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
					titleText.setMarqueeRepeatLimit(-1);

					// The artist scrolls only when its string is longer than the title's text, and
					// the album only when it is longer than the artist. Example: title "Intro" (5)
					// and artist "Some Band" (9) make the artist scroll.
					if (artist.length() > titleText.length()) {
						artistText.setSelected(true);
						artistText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
						artistText.setMarqueeRepeatLimit(-1);

					}
					if (album.length() > artist.length()) {
						albumText.setSelected(true);
						albumText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
						albumText.setMarqueeRepeatLimit(-1);

					}
					// A stopped service or a changed song leaves the button offering play.
					if(PushConActivity.service.isStopped || PushConActivity.service.isSongChanged)
						playPauseButton.setImageResource(R.drawable.play);
					
				}
			}
		}
	}

	/**
	 * schedules progress bar updates
	 */
	private void scheduleProgressUpdate() {
		// No update is posted while there are no songs.
		if (songIds.size() > 0)
			handler.postDelayed(progressUpdater, 100);
	}
	/**
	 * show blinking animation on a textview
	 */
	public final void startBlink(){
		// Fades the text from invisible to opaque over 200 ms after a 200 ms offset, then
		// reverses, repeating without end; stopBlink removes it.
		Animation anim = new AlphaAnimation(0.0f, 1.0f);
		anim.setDuration(200); //You can manage the time of the blink with this parameter
		anim.setStartOffset(200);
		anim.setRepeatMode(Animation.REVERSE);
		anim.setRepeatCount(Animation.INFINITE);
		blinkText.startAnimation(anim);
	}
    /**
     * stops the blinking animation on a textview
     */
	public final void stopBlink(){
		blinkText.setAnimation(null);
	}
	
	/**
	 * sends a volume up action to the remote DMR, throttling repeated presses
	 */
	public final void volumeUp(){

		// The first press sends at once. The second needs more than 1000 ms since the last sent
		// action, and later ones need at least 600 ms; presses inside the window are dropped, not
		// queued. Example: t=0 sends (count 1), t=800 is dropped, t=1100 sends (count 2), t=1500
		// is dropped, t=1700 sends.
		if (NowPlaying.pressCount==0){
			lastClickTime = System.currentTimeMillis();
			long clickTime = System.currentTimeMillis();
			pushApp.wrapperPostAction(4,"UP");
			NowPlaying.pressCount++;

			lastClickTime = System.currentTimeMillis();
		}
		else
		{
			long currentTime = System.currentTimeMillis();
			long time = currentTime - lastClickTime;
			if (time>1000 && NowPlaying.pressCount==1)
			{
				pushApp.wrapperPostAction(4,"UP");
				NowPlaying.pressCount++;
				lastClickTime = System.currentTimeMillis();

			}
			else if (time>=600 && NowPlaying.pressCount>1)
			{
				pushApp.wrapperPostAction(4,"UP");

				NowPlaying.pressCount++;
				lastClickTime = System.currentTimeMillis();
			}

		}

	}
	
	/**
	 * sends a volume down action to the remote DMR, throttling repeated presses
	 */
	public final void volumeDown(){


		// Same throttle as volumeUp with "DOWN"; it shares pressCount and lastClickTime, so
		// alternating directions share one window.
		if (NowPlaying.pressCount==0){
			lastClickTime = System.currentTimeMillis();
			long clickTime = System.currentTimeMillis();
			pushApp.wrapperPostAction(4,"DOWN");
			NowPlaying.pressCount++;

			lastClickTime = System.currentTimeMillis();
		}
		else
		{
			long currentTime = System.currentTimeMillis();
			long time = currentTime - lastClickTime;
			if (time>1000 && NowPlaying.pressCount==1)
			{
				pushApp.wrapperPostAction(4,"DOWN");
				NowPlaying.pressCount++;
				lastClickTime = System.currentTimeMillis();

			}
			else if (time>=600 && NowPlaying.pressCount>1)
			{
				pushApp.wrapperPostAction(4,"DOWN");

				NowPlaying.pressCount++;
				lastClickTime = System.currentTimeMillis();
			}
		}	
	}
	

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onActivityResult(int, int,
	 * android.content.Intent)
	 */
	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		// Only applies the custom transition; the request code, result code and data are not read.
		overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
	}

	/**
	 * Handles the play/pause button. The listeners set later in onCreate replace this one on
	 * previousButton and nextButton, since a view holds one click listener. Local mode uses
	 * isPlaying, resumePlayback and pausePlayback; remote mode uses isRunning, playOnRenderer and
	 * pauseOnRenderer. A wrapper error only shows a toast.
	 */
	@Override
	public void onClick(View view) {

		if (!PushConActivity.service.isRemoteDevice) {

			if (PushConActivity.service.isWrapperError) {
				Toast.makeText(getApplicationContext(),
						NowPlaying.this.getString(R.string.wrapper_error), Toast.LENGTH_SHORT)
						.show();
			} else {
				System.out.println("PushConActivity.mServ.isPlaying"+PushConActivity.service.isPlaying);
				if (!PushConActivity.service.isPlaying) {
					pausedByUser = false;
					try {
						System.out.println("songsInfo.size()"+songIds.size());
						// With no songs it returns without playing; pausedByUser has already been
						// cleared.
						if (songIds.size() <= 0)
						{
							System.out.println("return......");
							return;
							}
						else 
						{
						System.out.println("songsInfo.size()222222222222"+songIds.size());
						// A result of 1 is treated as failure and keeps the play icon; otherwise
						// the info is reloaded, progress updates are restarted and the paused
						// blink stops.
						if (PushConActivity.service.resumePlayback() == 1) {
							Toast.makeText(getApplicationContext(),
									NowPlaying.this.getString(R.string.resume_failed),
									Toast.LENGTH_SHORT).show();
							playPauseButton.setImageResource(R.drawable.play);
						} else {
							playPauseButton.setImageResource(R.drawable.pause);
							loadCurrentSongInfo();
							scheduleProgressUpdate();
							stopBlink();
						}
						}
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

				} else {
					// The icon changes to play before pausing, and the blink then marks the paused
					// state.
					if (PushConActivity.service.isPlaying) {
						playPauseButton.setImageResource(R.drawable.play);
						if (PushConActivity.service.isPlaying) {
							PushConActivity.service.pausePlayback();
							startBlink();
							pausedByUser = true;
						}
					}
				}
			}

		} else {
			if (PushConActivity.service.isWrapperError) {
				Toast.makeText(getApplicationContext(),
						NowPlaying.this.getString(R.string.wrapper_error), Toast.LENGTH_SHORT)
						.show();
			} else {
				// Nothing happens remotely when songIds is empty; the catch blocks only print the
				// error.
				if (!PushConActivity.service.isRunning) {
					pausedByRemote = false;
					try {
						if (songIds.size() > 0) {
							PushConActivity.service.playOnRenderer();
							playPauseButton.setImageResource(R.drawable.pause);

							loadCurrentSongInfo();
							scheduleProgressUpdate();
							stopBlink();
						}
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

				} else {
					if (PushConActivity.service.isRunning) {
						playPauseButton.setImageResource(R.drawable.play);
						if (PushConActivity.service.isRunning) {
							PushConActivity.service.pauseOnRenderer();
							startBlink();
							pausedByRemote = true;
						}
					}
				}
			}
		}
	}

	/**
	 * On activity creation initialize the views and fill in the required data
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// The layout must be set before any findViewById below. The launch intent is passed to
		// onNewIntent by hand, because the system calls it only for later intents.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.now_playing);
		 
		
		onNewIntent(this.getIntent());
		
		SharedPreferences settingSP = PreferenceManager.getDefaultSharedPreferences(this);
		// These preferences are read once here and used by onStop.
		currentTab = settingSP.getInt("pushcon_current_tab",0);
		killTasksMode = settingSP.getString("pushcon_killtasks", "zzzz");
		killTasksPlayMode = settingSP.getString("pushcon_killtasksPlay", "pPower");
		
		shuffleButton = (ImageButton) findViewById(R.id.shuffle_button);
		playPauseButton = (ImageButton) findViewById(R.id.play_pause_button);
		playPauseButton.setOnClickListener(this);
		active = true;
		seekBar = (SeekBar) findViewById(R.id.seek_bar);
		blinkText = (TextView) findViewById(R.id.blink_text);
		timeText = (TextView) findViewById(R.id.time_text);
		titleText = (TextView) findViewById(R.id.title_text);
		artistText = (TextView) findViewById(R.id.artist_text);
		albumText = (TextView) findViewById(R.id.album_text);
		albumArtView = (ImageView) findViewById(R.id.album_art);
		previousButton = (ImageButton) findViewById(R.id.previous_button);
		nextButton = (ImageButton) findViewById(R.id.next_button);
		stopButton = (ImageButton) findViewById(R.id.stop_button);
		
		/** initializing and setting the views for play mode and repeat mode */
		playModeButton = (ImageButton) findViewById(R.id.play_mode_button);
		playModeButton.setOnClickListener(playModeListener);
		repeatModeButton = (ImageButton) findViewById(R.id.repeat_mode_button);
		repeatModeButton.setOnClickListener(repeatModeListener);
		previousButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		closeButton = (ImageButton) findViewById(R.id.close_button);
		volumeUpButton = (ImageButton) findViewById(R.id.volume_up_button);
		// onKey and onTouch both return false, so the buttons' normal handling still runs after
		// the listeners.
		volumeUpButton.setOnKeyListener(this);
		volumeUpButton.setOnTouchListener(this);
		volumeDownButton = (ImageButton) findViewById(R.id.volume_down_button);
		volumeDownButton.setOnKeyListener(this);
		volumeDownButton.setOnTouchListener(this);
		
		seekBar.setOnSeekBarChangeListener(this);
		

		albumSongIds = new HashMap();
		String[] cursor_cols = { "_id", "title", "artist",
                "album", "track" };
		// Every external audio item, sorted by title, becomes songIds, whose size gates most
		// actions in this activity.
		Cursor aCur = MediaUtil.queryMedia(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                cursor_cols,"title ASC");
		songIds = new HashMap();
		if (aCur != null) {
			loadSongIds(aCur);
			aCur.close();
		}

		Intent i = getIntent();

		// Defaults to -1 when absent; together with "position" it decides below whether playback
		// starts.
		playlistId = i.getLongExtra("posid",-1);
			
		seekBar.setOnTouchListener(new TouchConsumeListener(this));
		// A seekTarget other than -1 selects the position-based id list, otherwise the songs list
		// index is used.
		if(PushConActivity.service.seekTarget != -1) {
			albumSongIds = MediaUtil.audioIdsByPosition;
		}else {
			albumSongIds = SongsListActivity.idIndex;
		}
		
		if (albumSongIds != null) {
			PushConActivity.service.setSongIds(albumSongIds);
		}
		// without playlist data, fall back to all songs sorted by title
		if(!PushConActivity.service.hasPlaylistData){			
			ContentResolver resolver = getApplicationContext().getContentResolver();
	    	if(resolver != null) {
			Cursor audioCursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
			        MediaUtils.songProjection,
				null, 
				null, 
			            MediaStore.Audio.Media.TITLE + " COLLATE NOCASE ASC");
			SongsListActivity.idIndex.clear();
			if(audioCursor != null && audioCursor.getCount()>0) {
				audioCursor.moveToFirst();
				int m = 0;
				do{
					int id = Integer.parseInt(audioCursor.getString(
							audioCursor.getColumnIndex(MediaStore.Audio.Media._ID)));
					SongsListActivity.idIndex.put(m, id);
					m++;
				}while(audioCursor.moveToNext());
			}
	    	if (albumSongIds != null) {
				albumSongIds=SongsListActivity.idIndex;
				if(albumSongIds.size()>0)
				{
				PushConActivity.service.currentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
						(Integer)albumSongIds.get(0));
				PushConActivity.service.setSongIds(albumSongIds);
				}
				}
			if(audioCursor != null)
	    	audioCursor.close();					
			}
							
		}
		
		// Defaults to -1; when both this and playlistId are negative, no playback is started and
		// only the existing state is shown.
		position = i.getIntExtra("position", -1);
		if(PushConActivity.service.currentUri != null)
			loadCurrentSongInfo();
		
		if (position < 0 && playlistId < 0) {			
			if(PushConActivity.service.isPausedLocal){
				playPauseButton.setImageResource(R.drawable.play);				
			}else{
				if ((!PushConActivity.service.isPlaying || !PushConActivity.service.isRunning )&& (songIds.get(0)) != null && (PushConActivity.service.currentUri != null)) {					
					loadCurrentSongInfo();
					playPauseButton.setImageResource(R.drawable.play);				
				}
			}
		} else {
			
			int result = PushConActivity.service.playSong(
					playlistId, position);
			// Progress updates restart in shuffle mode when the playlist differs from the
			// service's last one, or when a seek target is set while the wrapper has suspended
			// playback.
			if(PushConActivity.service.getShuffleMode() == 1 && (playlistId != PushConActivity.service.lastSongId || (PushConActivity.service.seekTarget != -1 && PushConActivity.service.isSuspendedByWrapper)))
				PushConActivity.service.scheduleProgressUpdate();
			loadCurrentSongInfo();
			// A playSong result of 1 keeps the play icon.
			if (result == 1)				
				playPauseButton.setImageResource(R.drawable.play);
			
			
		}		
		
		// These two checks run last and override earlier icon choices; a missing currentUri wins
		// because it runs after the playing check.
		if(PushConActivity.service.isPlaying || PushConActivity.service.isRunning) {
			playPauseButton.setImageResource(R.drawable.pause);
		}
		
		if(PushConActivity.service.currentUri == null) {
			playPauseButton.setImageResource(R.drawable.play);
		}	
		// Progress is kept on a 0 to 100 scale.
		seekBar.setProgress(0);
		seekBar.setMax(100);
		scheduleProgressUpdate();
		// These replace the click listeners attached earlier to previousButton and nextButton.
		previousButton.setOnClickListener(new PrevTrackClickListener(this));
		repeatButton = (ImageButton) findViewById(R.id.repeat_button);
		repeatButton.setOnClickListener(new ReturnToViewClickListener(this));
		nextButton.setOnClickListener(new NextTrackClickListener(this));
		stopButton.setOnClickListener(new CloseClickListener(this));
		shuffleButton.setOnClickListener(new PlayPauseClickListener(this));
		closeButton.setOnClickListener(new NowPlayingListClickListener(this));
	}
    
	/**
	 *Clean up on Activity destruction
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();		
		
	    // Pending posts are removed before the handler is nulled, so no queued progressUpdater
	    // runs against released views.
	    handler.removeCallbacksAndMessages(null);
	    songHelper = null;
	    handler = null;
	    progressUpdater = null;
	    
	    // The whole layout tree is released before the bitmaps are recycled.
	    releaseViews(findViewById(R.id.now_playing_layout));

	    if (albumArt != null) {
	        albumArt.recycle();
	        albumArt = null;
	    }
	    if (blurredArt != null) {
	        blurredArt.recycle();
	        blurredArt = null;
	    }
	    
	    System.gc();
	}
	
	/**
	 * On key down we check the volume controls so that we display the correct icon
	 * 
	 * @see android.app.Activity#onKeyDown(int,
	 *      android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCoded, KeyEvent event) {
		// Canceled events go straight to the default handler. In local mode the music stream is
		// changed with the system volume UI and the event falls through to the default handler. In
		// remote mode the throttled remote action is sent and true is returned, so the system does
		// not handle the key further.
		if (event.isCanceled()) {
			return super.onKeyDown(keyCoded, event);
		}
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		switch (keyCoded) {
		case KeyEvent.KEYCODE_BACK:
			// Recorded so that onStop leaves this activity and the list activities alone.
			backPressed = true;
			break;
		case KeyEvent.KEYCODE_VOLUME_UP: {
			if (!PushConActivity.service.isRemoteDevice) {
				volumeUpButton.setImageResource(R.drawable.volume_up_pressed);
				volumeDownButton.setImageResource(R.drawable.volume_down_inactive);
				AudioManager audioManager1 = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				audioManager1.adjustStreamVolume(
						AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_RAISE,
						AudioManager.FLAG_SHOW_UI);
			} else {
				volumeUpButton.setImageResource(R.drawable.volume_up_pressed);
				volumeDownButton.setImageResource(R.drawable.volume_down_inactive);
				audioManager.adjustVolume(AudioManager.ADJUST_LOWER, 0);
				volumeUp();
				return true;
			}
		}
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN: {
			if (!PushConActivity.service.isRemoteDevice) {
				volumeDownButton.setImageResource(R.drawable.volume_down_pressed);
				volumeUpButton.setImageResource(R.drawable.volume_up_inactive);
				AudioManager audioManager1 = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				audioManager1.adjustStreamVolume(
						AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_LOWER,
						AudioManager.FLAG_SHOW_UI);
			} else {
				volumeDownButton.setImageResource(R.drawable.volume_down_pressed);
				volumeUpButton.setImageResource(R.drawable.volume_up_inactive);
				audioManager.adjustVolume(AudioManager.ADJUST_LOWER, 0);
				volumeDown();
				return true;
			}
		}
			break;
		}
		return super.onKeyDown(keyCoded, event);
	}

	/**
	 * On key up we need to reset the icons for volume up amd down based on controls
	 * @see android.app.Activity#onKeyUp(int,android.view.KeyEvent)
	 * @param keyCoded Key code of the key pressed
	 * @param event key event
	 * @return boolean value TRUE if event has been consumed
	 */
	@Override
	public boolean onKeyUp(int keyCoded, KeyEvent event) {
		// Releasing either volume key restores both icons; the event is still passed on.
		if (event.isCanceled()) {
			return super.onKeyUp(keyCoded, event);
		}
		switch (keyCoded) {
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			volumeUpButton.setImageResource(R.drawable.volume_up_normal);
			volumeDownButton.setImageResource(R.drawable.volume_down_normal);
			break;
		}
		return super.onKeyUp(keyCoded, event);
	}

	/**
	 * Unregisters the receiver registered in onResume, dismisses the helper overlay, clears
	 * openedFromNowPlaying and broadcasts the pause status.
	 */
	@Override
	/**
	 * On pause remove the receivers and dismiss the overlay
	 * @see android.app.Activity#onPause()
	 */
	public void onPause() {		
		super.onPause();
		unregisterReceiver(statusReceiver);
				
		if(PushConHelper.overlay != null){
			PushConHelper.dismiss();
		}
		
		MediaUtil.openedFromNowPlaying = false;
		sendStatusBroadcast("ONPAUSE");
	}

	/**
	 * On progress changed event handle the displayed message. Does nothing for now.
	 * 
	 * @see android.widget.SeekBar.OnSeekBarChangeListener#onProgressChanged(android.widget.SeekBar,
	 *      int, boolean)
	 */
	@Override
	public void onProgressChanged(final SeekBar seekbar,
			final int progress, final boolean fromTouch) {

	}

	/**
	 * Resume activity indicates the new current song and the duration of the song and also the update of
	 * the UI based on the connection type to the remote or Push mode.
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		// The resume status is broadcast before super.onResume; the simple class name is saved as
		// the last activity.
		sendStatusBroadcast("ONRESUME");
		super.onResume();
		SharedPreferences settingSP = PreferenceManager.getDefaultSharedPreferences(this);
		
		settingSP.edit().putString("pushcon_last_activity", (this.getClass().getSimpleName())).commit();
		
		loadCurrentSongInfo();
		// Local mode listens for media button, next, stop and USB mode actions. It shows the
		// overlay when the service is paused and a blinking paused icon when it was paused
		// locally.
		if (!PushConActivity.service.isRemoteDevice) {
			
			IntentFilter intentF = new IntentFilter();
			intentF.addAction("jp.selvedex.avsoft.android.pushcon.MEDIA_BUTTON_EVENT");
			intentF.addAction("jp.selvedex.avsoft.android.pushcon.PLAY_NEXT");
			intentF.addAction("jp.selvedex.avsoft.android.pushcon.STOP_PLAYBACK");
			intentF.addAction("jp.selvedex.avsoft.android.pushcon.USB_MODE_UPDATE");
			intentF.addCategory("android.intent.category.DEFAULT");
		    statusReceiver = new PlaybackActionReceiver(this);
		    registerReceiver(statusReceiver, intentF);
		    
			updateRepeatIcon();
			updatePlayModeIcon();
			if(PushConActivity.service.isPaused){
				PushConHelper.show(this, "");
			}
			if(PushConActivity.service != null && PushConActivity.service.isPausedLocal)
			{
				playPauseButton.setImageResource(R.drawable.play_paused);	
				startBlink();
			}				
		} else {
			// Remote mode listens for renderer and network events. Later checks win, so a running
			// renderer ends with the pause icon and no blink even if an earlier check set play.
			IntentFilter intentF = new IntentFilter();			    
		    intentF.addAction("jp.selvedex.avsoft.android.pushcon.PLAY_NEXT_onDMR");
		    intentF.addAction("jp.selvedex.avsoft.android.pushcon.WIFI_STATE_IS_CHANGE");
		    intentF.addAction("jp.selvedex.avsoft.android.pushcon.NOTVALID_DMR");
		    intentF.addAction("jp.selvedex.avsoft.android.pushcon.MEDIA_UNSUPPORTED");
		    intentF.addAction("jp.selvedex.avsoft.android.pushcon.PAUSE_UNSUPPORTED");
		    intentF.addAction("jp.selvedex.avsoft.android.pushcon.SUBSCRIPTION_TIMEOUT");
		    intentF.addAction("jp.selvedex.avsoft.android.pushcon.ACTION_TIMEOUT");
		    intentF.addAction("jp.selvedex.avsoft.android.pushcon.NOTIFICATIONSEND");
		    statusReceiver = new NotificationReceiver(this);
		    registerReceiver(statusReceiver, intentF);
			
			updateRepeatIcon();
			updatePlayModeIcon();
			if(PushConActivity.service != null && PushConActivity.service.isStoppedByUser)
					startBlink();
			if(PushConActivity.service.isNotificationSent)
					playPauseButton.setImageResource(R.drawable.play);
			if(PushConActivity.service.actionTimeout)
				playPauseButton.setImageResource(R.drawable.play);
			if(PushConActivity.service != null && PushConActivity.service.isRunning) {
				playPauseButton.setImageResource(R.drawable.pause);
				stopBlink();								
			}if(PushConActivity.service != null && PushConActivity.service.isSongChanged) {
				stopBlink();								
			}
		}
	}

	/**
	 * Does nothing when tracking of the seek bar starts.
	 * @see android.widget.SeekBar.OnSeekBarChangeListener#onStartTrackingTouch(android.widget.SeekBar)
	 */
	@Override
	public void onStartTrackingTouch(final SeekBar seekbar) {
		
	}

	/**
	 * On stop destroy the displayed activity and resets the pickcontent value.
	 * @see android.app.Activity#onStop()
	 */
	@Override
	public void onStop() {
		// Runs its cleanup only when back was not pressed. It finishes this activity, finishes
		// list activities according to killTasksMode, and resets that preference to "pushcon_h" so
		// the cleanup is not repeated.
		super.onStop();
		
		if(!backPressed){
			
			finish();
			
			if(killTasksMode.equals("playlist"))
			{
				PlaylistSongsActivity.finishActivity();
				SharedPreferences settingSP = PreferenceManager.getDefaultSharedPreferences(this);
				settingSP.edit().putString("pushcon_killtasks", "pushcon_h").commit();
			}
			
			boolean powerMode = killTasksPlayMode.equals("pushcon_power");
			// The non-short-circuit & evaluates both sides; with power mode, "single" finishes the
			// songs list and "multiple" also finishes the albums list.
			if((killTasksMode.equals("single") || killTasksMode.equals("multiple")) & powerMode)
			{	
				if(killTasksMode.equals("single"))
				{
					SongsListActivity.finishInstance();
					SharedPreferences settingSP = PreferenceManager.getDefaultSharedPreferences(this);
					settingSP.edit().putString("pushcon_killtasks", "pushcon_h").commit();
				}
				else if(killTasksMode.equals("multiple"))
				{
					SongsListActivity.finishInstance();
					AlbumsListActivity.finishInstance();
					SharedPreferences settingSP = PreferenceManager.getDefaultSharedPreferences(this);
					settingSP.edit().putString("pushcon_killtasks", "pushcon_h").commit();
				}
			}
			else if(killTasksMode.equals("single"))
			{
				SongsListActivity.finishInstance();
				SharedPreferences settingSP = PreferenceManager.getDefaultSharedPreferences(this);
				settingSP.edit().putString("pushcon_killtasks", "pushcon_h").commit();
			}
			else if(killTasksMode.equals("multiple"))
			{
				SongsListActivity.finishInstance();
				AlbumsListActivity.finishInstance();
				SharedPreferences settingSP = PreferenceManager.getDefaultSharedPreferences(this);
				settingSP.edit().putString("pushcon_killtasks", "pushcon_h").commit();
			}
			else if(killTasksMode.equals("albumonly"))
			{
				SongsListActivity.finishInstance();
				SharedPreferences settingSP = PreferenceManager.getDefaultSharedPreferences(this);
				settingSP.edit().putString("pushcon_killtasks", "pushcon_h").commit();
			}
			else if(killTasksMode.equals("artalbumonly") & killTasksPlayMode.equals("pushcon_power"))
			{
				AlbumsListActivity.finishInstance();
				SharedPreferences settingSP = PreferenceManager.getDefaultSharedPreferences(this);
				settingSP.edit().putString("pushcon_killtasks", "pushcon_h").commit();
			}
			else if(killTasksMode.equals("artSngalbumonly"))
			{
				SongsListActivity.finishInstance();
				AlbumsListActivity.finishInstance();
				SharedPreferences settingSP = PreferenceManager.getDefaultSharedPreferences(this);
				settingSP.edit().putString("pushcon_killtasks", "pushcon_h").commit();
			}						
			
			// Tab values outside 0 to 4 leave the title unchanged.
			TextView textTittle = PushConActivity.titleView;
			 		
			if(currentTab == 0)
			 {
			 	textTittle.setText(R.string.first_tab_title);
			 }
			 else if(currentTab == 1)
			 {
			 	textTittle.setText(R.string.second_tab_title);
			 }
			 else if(currentTab == 2)
			 {
			 	textTittle.setText(R.string.third_tab_title);
			 }
			 else if(currentTab == 3)
			 {
			 	textTittle.setText(R.string.fourth_tab_title);
			 }
			 else if(currentTab == 4)
			 {
			 	textTittle.setText(R.string.fifth_tab_title);
			 }			 
		}
	}

	/**
	 * Does nothing when tracking of the seek bar stops.
	 * @see android.widget.SeekBar.OnSeekBarChangeListener#onStopTrackingTouch(android.widget.SeekBar)
	 */
	@Override
	public void onStopTrackingTouch(final SeekBar seekbar) {
		
	}
	
	/**
	 * Handle the onTouch event for the volume up and down buttons
	 * Starts the volume threads while a volume button is held,
	 * depending on whether a remote device is used
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 * @param v Current view
	 * @param me Type of event
	 * @return false so the event is not consumed
	 */
	@Override
	public boolean onTouch(View v, MotionEvent me){
		// ACTION_DOWN sets keyHeld and starts a thread given this activity; which class is used
		// depends on the button and on remote mode. ACTION_UP clears keyHeld, and false is
		// returned so the event is not consumed.
		if (R.id.volume_up_button == v.getId()) {
			if (!PushConActivity.service.isRemoteDevice) {
				switch (me.getAction()) {
				case MotionEvent.ACTION_DOWN:
					keyHeld = true;
					new VolumeUpThread(NowPlaying.this).start();
					break;
				case MotionEvent.ACTION_UP:
					keyHeld = false;
				}
			} else {
				switch (me.getAction()) {
				case MotionEvent.ACTION_DOWN:
					keyHeld = true;
					new StatusUpdateThread(NowPlaying.this).start();
					break;
				case MotionEvent.ACTION_UP:
					keyHeld = false;
				}
			}
		}
		if (R.id.volume_down_button == v.getId()) {
			if (!PushConActivity.service.isRemoteDevice) {
				switch (me.getAction()) {
				case MotionEvent.ACTION_DOWN:
					keyHeld = true;
					new VolumeDownThread(NowPlaying.this).start();
					break;
				case MotionEvent.ACTION_UP:
					keyHeld = false;
				}
			} else {
				switch (me.getAction()) {
				case MotionEvent.ACTION_DOWN:
					keyHeld = true;
					new TimeUpdateThread(NowPlaying.this).start();
					break;
				case MotionEvent.ACTION_UP:
					keyHeld = false;
				}
			}
		}
		return false;
	}

	/** 
	 * Key events on the volume buttons are not consumed
	 */
	@Override
	public boolean onKey(View v, int key, KeyEvent event) {	
		// Returning false lets the default key handling run.
		return false;
	}
	
	/** 
	 * Close the now playing list when opened from the notification
	 */
	@Override
	public void onNewIntent(Intent intent) {
		// getExtras is null when the intent has no extras. setIntent is not called, so getIntent
		// elsewhere keeps returning the launch intent.
		Bundle bundle = intent.getExtras();
        if(bundle != null){
            if(bundle.containsKey("from_notification")){                
                NowPlayingList.restartOnStop = false;
                NowPlayingList.finishActivity();
            }
        }
                    
	}

}
