/*
 * Plays songs from the device's MediaStore music library either locally through a MediaPlayer or
 * on a network renderer through the PushApp wrapper, with isRemoteDevice choosing the path.
 * onStart intents connect to, switch or drop a renderer, or finish the service, while bound
 * clients call the play, pause, skip and mode methods directly. The queue is songIds (position to
 * song id), or shuffledSongIds when shuffle is on; currentIndex is moved by computeNextSongId and
 * computePreviousSongId and fed to playTrack locally, or to loadTrackMetadata then startPlayback
 * remotely. State changes go out as broadcasts, and Wi-Fi and wake locks are held while the
 * renderer plays.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.io.IOException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;

import jp.selvedex.avsoft.android.R;

/**
 * Registered as the MediaPlayer error listener by playTrack, so playback errors arrive in onError.
 */
public class PushConService extends Service implements MediaPlayer.OnErrorListener {

  static {
    // Runs once when the class is first initialized, before any instance exists; if the library
    // cannot be found the class fails to load with UnsatisfiedLinkError.
    System.loadLibrary("pushcon_dlna");
  }

  public static String TAG = "PushConService";
  /**
   * The same binder is returned for every bind request, so all clients reach this one instance.
   */
  private final IBinder binder = new ServiceBinder(this);
  /**
   * Created eagerly but set to null by stopPlayback, by the finish action and by a renderer
   * disconnect; playSong, playTrack and resumePlayback create a new player when they find null.
   */
  public MediaPlayer mediaPlayer = new MediaPlayer();

  /**
   * Position in songIds, or in shuffledSongIds while shuffle is on; the compute methods step it by
   * one and wrap it at both ends.
   */
  public int currentIndex = 0;
  public int lastIndex = -1;
  public boolean isPlaying = false;
  public boolean isSuspended = false;
  public long currentSongId = 0;

  /**
   * Keys are Integer positions 0..n-1 and values are Integer song ids; every read casts with
   * (Integer), so a position with no entry unboxes null and throws NullPointerException.
   */
  public HashMap songIds;
  /**
   * Built by shuffleQueue with the current track at position 0; it stays null until shuffling
   * first runs.
   */
  public HashMap shuffledSongIds;
  /**
   * Keyed by cursor position from loadPlaylistNames, so hasPlaylist can walk keys 0..size-1.
   */
  public HashMap playlistNames = new HashMap();

  boolean isFirstRun = true;
  int retryLimit = 10;
  public int shuffleMode = 0;
  public int repeatMode = 0;

  public boolean isPaused = false;
  boolean isSeeking = false;
  boolean isPlayingLocal = false;
  public boolean isCompleted = false;
  boolean isPendingStop = false;
  public boolean isPausedLocal = false;
  public boolean isStopped = false;
  boolean isResuming = false;
  /**
   * Holds a song id, not a time offset: stopPlayback and suspendPlayback store the last song id
   * here and resumePlayback passes it back to playTrack as the id to play.
   */
  long resumePosition = 0;
  boolean isReady = false;
  public boolean isPausedByUser = false;
  public int seekTarget = -1;
  /**
   * -1 means no song is loaded; playTrack skips re-preparing when asked for the id already stored
   * here, and resumePlayback treats -1 as "start the queued song".
   */
  public long lastSongId = -1;

  public boolean isRemoteDevice = false;
  
  public boolean isFlagC  = false;
  
  public boolean isFlagD = false;
  
  public boolean isFlagE = false;
  
  PushApp pushApp = new PushApp();
  
  AppResponse appResponse = new AppResponse();
  
  /**
   * Static, so it is shared with other classes; startPlayback sets it to 1, while clearState and
   * the end-of-list branches of skipToNext set it to 0, and playOnRenderer restarts the track when
   * it reads 0.
   */
  public static int playState = 0;
  
  public static int pendingState = 0;
  
  public String statusText = "";
  
  public String detailText = "";
  
  public String networkInterfaceName;
  
  boolean isRunning = false;
  
  public int bufferCount = 0;
  
  public int []positionBuffer = new int[100]; 
  
  public boolean isOnHold = false;
  
  public boolean isNextSongDmr = false;
  
  public boolean isFlagQ = false;
  
  public boolean isFlagR = false;
  
  public boolean isFlagS = false;
  
  public boolean isFlagT = false;
  
  public boolean isFlagX = false;
  
  public boolean mediaFormatUnsupported = false;
  
  public boolean skipFormatUnsupported = false;
  
  public boolean actionTimeout = false;
  
  public boolean subscriptionTimeout = false;
  
  public boolean notValidDmr = false;
  
  public boolean hasPlaylistData = false;
  
  public boolean isWrapperError = false;
  
  public boolean isSkipping = false;
  
  public boolean isFlagAe = false;
  
  public boolean isStoppedByUser = false;
  
  /**
   * Static; only cleared in this class, by clearState and the finish action.
   */
  public static boolean isStarted = false;
  private WifiStateReceiver wifiStateReceiver = null;
  public boolean isSongChanged = false;
  
  public boolean isDmrMode = false;
  
  public boolean isSuspendedByWrapper = false;
  
  public boolean isFormatError = false;
  
  public boolean isReleased = false;
  
  public boolean isNotificationSent = false;
  
  public boolean isWrapperPlaying = false;
  
  public boolean isSubscribed = false;
  
  Context appContext;
  
  public boolean isFlagAw = false;
    
  public static boolean isTargetSet = false;
  
  public static String deviceUdn = null;
  
  public static String  deviceFriendlyName = null;
  
  public static String deviceModelName = null;
  
  public static String deviceIconUrl = null;
  
  /**
   * Static, so it outlives any single instance; set true after a device description is posted and
   * false whenever the renderer connection is torn down.
   */
  public static boolean isConnected = false;
  
  /**
   * Created once in onCreate; acquired only through acquireLocks.
   */
  WifiManager.WifiLock wifiLock = null; 
  
  private PowerManager.WakeLock wakeLock = null;
  
  private WifiManager.MulticastLock multicastLock = null;
  
  public boolean isShuffleActive = false;
  
  private BroadcastReceiver deviceReceiver;
  
  private BroadcastReceiver mediaMountReceiver;
  
  /**
   * Static; registered in onCreate only when the music query returns a cursor, and unregistered in
   * onDestroy.
   */
  private static ContentObserver mediaObserver;

  WifiManager wifiManager;
   
  AudioManager audioManager;
  ComponentName mediaButtonReceiver;
  /**
   * Passed to every requestAudioFocus call, so focus changes come back through this one listener.
   */
  AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioFocusListener(this);
  /**
   * Index of the track actually started, set by playTrack, startPlayback and startPlaybackAlt; -1
   * until the first start.
   */
  public int playingIndex = -1;
  String deviceTitle = null;
  
  Bitmap albumArt = null;
  
  public int initResult;
  
  /* Local song metadata */
  String trackTitle = "";
  String trackGenre = "";
  long albumId = -1;
  String trackPath = "";
  String trackDisplayName = "";
  String trackData = "";
  String trackSize = "";
  String trackArtist = "";
  String trackAlbum = "";
  String trackMimeType = "";
  String trackFlagS = "";
  String trackDuration = "";
  String trackComposer = "";
  String trackFileName = "";
  
  int dateAdded;
  int dateModified;
  
  int lastAlbumIndex = 0;
  
  /**
   * Target of the delayed messages scheduled below; onDestroy clears its queue and then sets it to
   * null.
   */
  private Handler messageHandler = new PlaybackHandler(this);
  
  Uri currentUri;
  
  /**
   * Static cursor over the music rows, opened in onCreate and closed in onDestroy.
   */
  static Cursor mediaCursor;
  
  static int mediaCount = 0;
  
  Bitmap albumArtLarge = null;
  
  String albumArtUrl = "";
  
  /**
   * Static; set by playSong and read by getCurrentSongId while repeatMode is 1.
   */
  static int lastRequestedIndex = -1;
  
  boolean isPlayRequested = false;
 
  boolean isPrevious = false;
  
  /**
   * Filled by loadTrackMetadata and handed to the wrapper by startPlayback and startPlaybackAlt,
   * so it must be loaded before either is called.
   */
  MetadataExtraction metadata = null;
  
  @SuppressWarnings("deprecation")
  private String getAppLabel() {
    PackageManager pkgmanager = getApplicationContext().getPackageManager();
    ApplicationInfo appInfo = null;

    try {
      appInfo = pkgmanager.getApplicationInfo(getPackageName(), 0);
    } catch (final PackageManager.NameNotFoundException e) {
      appInfo = null;
    }

    final CharSequence applicationLabel = (appInfo != null) ? pkgmanager
        .getApplicationLabel(appInfo) : "(unknown)";
    return (String) applicationLabel;
  }

  static Toast toast = null;

  @Override
  public void onCreate() {
    super.onCreate();

    /* Initialize the headset plug receiver */
    audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    mediaButtonReceiver = new ComponentName(this.getPackageName(),
        MediaButtonIntentReceiver.class.getName());
    audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);
    IntentFilter rcvrFilter = new IntentFilter();
    rcvrFilter.addAction(Intent.ACTION_HEADSET_PLUG);
    rcvrFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED);
    rcvrFilter.addAction(Intent.ACTION_DOCK_EVENT);
    // The Bluetooth ACL actions are given as literal action strings rather than constants.
    rcvrFilter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
    rcvrFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
    deviceReceiver = new HeadsetVolumeReceiver(this);
    registerReceiver(deviceReceiver, rcvrFilter);


    /* Initialize the media mount receiver */
    IntentFilter mountFilter = new IntentFilter();
    mountFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
    mountFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
    mountFilter.addAction(Intent.ACTION_MEDIA_SHARED);
    mountFilter.addAction(Intent.ACTION_MEDIA_EJECT);
    mountFilter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
    // Mount and eject intents carry a file: data Uri, and a filter with no data scheme matches
    // only intents without data, so without this scheme none of these actions would be received.
    mountFilter.addDataScheme("file");
    mediaMountReceiver = new MediaMountReceiver(this);
    registerReceiver(mediaMountReceiver, mountFilter);

    /* Get the content resolver (used for the media observer) */
    ContentResolver resolver =getApplicationContext().getContentResolver();
    // Only rows with IS_MUSIC = 1 are counted; a null cursor leaves mediaCount at 0 and skips the
    // observer.
    mediaCursor = resolver.query(
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaUtils.songProjection,
        MediaStore.Audio.Media.IS_MUSIC + " = 1", null, null);

    if (mediaCursor != null) {
      mediaCount = mediaCursor.getCount();
      // appContext is only set here, so onDestroy uses a non-null appContext as the sign that the
      // observer was registered.
      appContext = getApplicationContext();
      mediaObserver = new MediaStoreObserver(this);
      resolver.registerContentObserver(
          MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, false, mediaObserver);
    }

    songIds = new HashMap();
    if (wifiLock == null) {
      wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

      // WIFI_MODE_FULL_HIGH_PERF exists only from API 12 (HONEYCOMB_MR1); older devices fall back
      // to WIFI_MODE_FULL.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "LockTag");
      } else {
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "LockTag");
      }
    }
    if (wakeLock == null) {
      PowerManager pm = (PowerManager) getApplicationContext()
          .getSystemService(Context.POWER_SERVICE);
      // A partial wake lock keeps the CPU running with the screen off; it is only acquired while
      // the renderer is driven.
      wakeLock = pm.newWakeLock(android.os.PowerManager.PARTIAL_WAKE_LOCK,
          "MyWakeLock");
    }
    
    if (multicastLock == null) {
      WifiManager wifi = (WifiManager) getSystemService(android.content.Context.WIFI_SERVICE);
      // Unlike the other locks this one is acquired at once and held for the service's whole life,
      // letting Wi-Fi pass multicast packets to the app; only onDestroy releases it.
      multicastLock = wifi.createMulticastLock("PUMcast");
      
      if (multicastLock != null && !multicastLock.isHeld()) {
        multicastLock.acquire();
      }
    }
    
    // Register for Wifi state changed broadcasts
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
    if (wifiStateReceiver == null) {
      wifiStateReceiver = new WifiStateReceiver();
    }
    // The receiver object is created once and reused if it already exists; only Wi-Fi state
    // changes are delivered to it.
    registerReceiver(wifiStateReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));

    loadPlaylistNames();
  }

  @Override
  public void onDestroy() {
    // Receivers are unregistered first, then the wrapper is unsubscribed and uninitialized, but
    // only if a subscription exists.
    super.onDestroy();
    audioManager.unregisterMediaButtonEventReceiver(mediaButtonReceiver);
    unregisterReceiver(deviceReceiver);
    unregisterReceiver(mediaMountReceiver);
    unregisterReceiver(wifiStateReceiver);
    if (isSubscribed) {
      pushApp.wrapperUnSubscribe();
      pushApp.wrapperUnint();
    }
    isConnected = false;
    // Drops every pending message and callback so none runs after the service is gone.
    messageHandler.removeCallbacksAndMessages(null);
    messageHandler = null;
    if (appContext != null) {
      appContext.getContentResolver().unregisterContentObserver(mediaObserver);
    }
    if (mediaCursor != null) {
      mediaCursor.close();
    }
    releaseLocks();
    // releaseLocks does not touch the multicast lock, so it is released separately here.
    if (multicastLock != null && multicastLock.isHeld()) {
      multicastLock.release();
    }
  }

  @SuppressWarnings({ "deprecation", "unchecked", "null" })
  @Override
  public void onStart(Intent intent, int startId) {
    String ALBUMART_ROOT_SIZE1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/pioneer/";
    
    // loadTrackMetadata later reports this path as the art URL whenever a track has album art.
    MediaUtil.artPath = ALBUMART_ROOT_SIZE1 + "pioneer2" + ".jpg";
    if ( intent != null ) {
      final String action = intent.getAction();
      if ( action != null ) {
        if ( action.equals( "jp.selvedex.avsoft.android.pushcon.CHANGE_TERGET_DEVICE" ) ) {
          // Any running playback is stopped before the target changes, so local and remote
          // playback never run together.
          if ( mediaPlayer != null && ( mediaPlayer.isPlaying() || isRunning == true) ) {
            stopPlayback();
          }
          
          String deviceDescrip = intent.getStringExtra("EXTRA_DESCRIPTION");
          // A missing description means "no renderer": a subscribed remote session is fully torn
          // down, otherwise only local mode is selected.
          if (deviceDescrip == null) {
            if (isRemoteDevice && (isSubscribed == true)) {
              stopPlayback();
              isRunning = false;
              isSubscribed = false;
              mediaPlayer = null;
              pushApp.wrapperUnSubscribe();
              pushApp.wrapperUnint();
              isConnected = false;
              clearState();
            } else {
              isRemoteDevice = false;
            }
          } else if (deviceDescrip != null) {
            // An existing session, or one paused by the user, is unsubscribed and uninitialized
            // before a new device is taken on, so the wrapper always starts fresh.
            if (isConnected || isStoppedByUser) {
              pushApp.wrapperUnSubscribe();
              pushApp.wrapperUnint();
              isConnected = false;
              clearState();
            }
            
            lastSongId = -1;
            isSubscribed = true;
            System.out.println(" deviceDescrip is  else afterrrrrr"+isSubscribed);
            // isConnected is false here in every case, so each new description rescans the
            // interfaces and reinitializes the wrapper.
            if (!isConnected) {
              Enumeration en = null;
              try {
                en = NetworkInterface.getNetworkInterfaces();
              } catch (SocketException e) {
                e.printStackTrace();
              }
              // Keeps the display name of the last interface whose name contains "wlan" or "eth0";
              // loopback and others are ignored, and if none matches the previous value (null at
              // first) is passed to wrapperInit.
              while(en != null && en.hasMoreElements()){
                NetworkInterface ni = (NetworkInterface) en.nextElement();
                if(ni.getName().contains("wlan") || ni.getName().contains("eth0"))
                {
                  networkInterfaceName = ni.getDisplayName();
                }
                else if(ni.getName().contains("lo"))
                {
                }
                else
                {
                }
              }
              
              DlnaSelectThread dlna = new DlnaSelectThread();
              // A non-zero result only shows a toast; the discovery thread still starts and the
              // description is still posted below.
              initResult = pushApp.wrapperInit(networkInterfaceName);
              if (initResult != 0) {
                
                Toast.makeText(getApplicationContext(),
                    getString(R.string.WRAPPER_INIT_FAIL), Toast.LENGTH_SHORT)
                    .show();
              }
              
              dlna.start();
            }
            // The description goes to the wrapper with action code 1, and its result overwrites
            // the init result.
            initResult = pushApp.wrapperPostAction(1, deviceDescrip);
            isConnected = true;
            
            isRemoteDevice = true;
            isTargetSet = true;
            isStopped = false;
          }
        } else if (action.equals( "jp.selvedex.avsoft.android.pushcon.FINISH_SERVICE" ) ) {
          // Does nothing unless a renderer is subscribed or the local player is playing; in that
          // case the service keeps running.
          if ( isSubscribed || ( mediaPlayer != null && mediaPlayer.isPlaying() ) ) {
            stopPlayback();
            if (isSubscribed) {
              pushApp.wrapperUnSubscribe();
              pushApp.wrapperUnint();
            }

            isConnected = false;
            clearState();
            isStarted = false;
            isReleased = false;
            isRunning = false;
            isPlayingLocal = false;
            isPlaying = false;
            isPausedByUser = false;
            isPausedLocal = false;
            isStopped = false;
            lastSongId = -1;
            mediaPlayer = null;
            releaseLocks();
            
            // Every flag above is reset and the locks released before the service stops itself.
            this.stopSelf();
          }
        }
      }
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    mp.reset();

    if (!isWrapperError) {
      messageHandler.removeMessages(102);
      messageHandler.sendEmptyMessage(102);
    
      // The song id at currentIndex in the unshuffled queue becomes the id that resumePlayback
      // will replay.
      resumePosition = (Integer) songIds.get(currentIndex);
      lastSongId = -1;
      mediaPlayer.setOnCompletionListener(null);
      mediaPlayer.stop();
      isPlayingLocal = false;
      isPlaying = false;
      isPausedByUser = false;
      isPausedLocal = false;
      isStopped = false;
    }
    return true;
  }

  public final void suspendPlayback() {
    // Local playback stops and remembers the song id with isStopped set, so resumePlayback replays
    // it from the start. Remote playback posts action code 3, the same code stopPlayback posts,
    // and marks the song changed, so the next resume sends the track again through
    // startPlaybackAlt.
    isSuspendedByWrapper = true;
    if (!isRemoteDevice) {
      resumePosition = lastSongId;
      mediaPlayer.stop();
      isPlaying = false;
      isStopped = true;
      isPausedLocal = false;
    } else {
      pushApp.wrapperPostAction(3, null);
      isSongChanged = true;
      isRunning = false;

    }
  }

  public final void syncPositionIndex() {
    // With shuffle off the id is reread from the plain queue and message 111 is rescheduled 100 ms
    // out, replacing any pending copy.
    if (shuffleMode == 0) {
      isShuffleActive = false;
      currentSongId = (Integer) songIds.get(currentIndex);

      messageHandler.removeMessages(111);
      messageHandler.sendEmptyMessageDelayed(111, 100);
    }
    if ( repeatMode == 0 ) {
      currentSongId = (Integer) songIds.get(currentIndex);
    }
  }

  public final void scheduleProgressUpdate() {
    // Only while shuffle is on: message 110 is rescheduled 100 ms out, replacing any pending one.
    if (shuffleMode == 1) {
      messageHandler.removeMessages(110);
      messageHandler.sendEmptyMessageDelayed(110, 100);
    }
  }

  /**
   * Puts the current track at position 0 and the rest of the queue in random order after it, then
   * resets currentIndex to 0. With songIds {0:11, 1:22, 2:33} and currentIndex 1, key 1 is removed
   * from the copy, [11, 33] is shuffled to, say, [33, 11], and the result is {0:22, 1:33, 2:11}.
   */
  public final void shuffleQueue() {
    // Reorganize the song queue
    if (shuffleMode == 1) {
      isShuffleActive = true;
      shuffledSongIds = new HashMap();
      HashMap songIdsCopy = new HashMap();
      songIdsCopy.putAll(songIds);

      // Remove the current track from the clone set
      if (currentIndex >= 0 && currentIndex < songIds.size()) {
        // The int is autoboxed to an Integer key, which matches the Integer keys of songIds.
        songIdsCopy.remove(currentIndex);
      }
      
      LinkedList linkedList = new LinkedList(songIdsCopy.values());
      Collections.shuffle(linkedList);
      // Build the new queue from the shuffled elements, current track first
      int count = 0;
      // The bound is <= because the current track takes one extra slot: n-1 shuffled songs plus
      // the current one fill positions 0..n-1. currentSongId is left at the last id placed, not at
      // the current track.
      for (int index = 0; index <= linkedList.size(); index++) {
        if (index == 0 && currentIndex >= 0 && currentIndex < songIds.size()) {
          shuffledSongIds.put(index, (Integer) songIds.get(currentIndex));
          currentIndex = 0;
          index++;
        }
        shuffledSongIds.put(index, (Integer) linkedList.get(count));
        currentSongId = (Integer) shuffledSongIds.get(index);
        count++;
      }
    }
  }

  public final void setRepeatMode(int repeatMode) {
    this.repeatMode = repeatMode;
  }

  public final void setShuffleMode(int shuffleMode) {
    this.shuffleMode = shuffleMode;
  }

  /* Setter method for setting song id */
  public final void setSongIds(HashMap ids) {
    // A null or empty map is ignored and the old queue kept; otherwise the entries are copied into
    // a new map, so later changes to the caller's map do not reach the queue.
    if (ids != null && ids.size()>0) {
      hasPlaylistData = true;
      songIds = new HashMap();
      songIds.putAll(ids);
    }
  }

  /**
   * Records the requested position, reshuffles if needed (moving currentIndex to 0), then plays
   * the given id locally or on the renderer. Returns playTrack's status locally (1 means the track
   * failed to load); the remote path always returns 0.
   */
  public final int playSong(long id, int index) {
    if (mediaPlayer == null) {
      mediaPlayer = new MediaPlayer();
    }
    currentIndex = index;
    lastIndex = currentIndex;
    lastRequestedIndex = index;

    if (shuffleMode == 1) {
      shuffleQueue();
    }
    int playStatus;
    if (isRemoteDevice == false) {
    playStatus = playTrack(id, index);
    isPlayRequested = true;
    isPrevious = false;
    if (playStatus == 1) {
      Toast.makeText(getApplicationContext(),
          getString(R.string.PLAYERROR), Toast.LENGTH_SHORT)
          .show();
      // On failure any pending message 100 is dropped so it does not run for the failed track.
      messageHandler.removeMessages(100);
    }
   }
    else {
      loadTrackMetadata(id);
      startPlayback(id, index);
      playStatus = 0;
    }
    return playStatus;
  }

  /**
   * Starts the song with the given MediaStore id on the local player. It prepares the song again
   * only when the id differs from lastSongId, repeat-one is on, or playback was suspended or
   * stopped; otherwise it only refreshes flags, the position broadcast and the listeners. Returns
   * 1 on IOException and 0 otherwise, including when audio focus is refused.
   */
  public final int playTrack(long id, int index) {
    if (mediaPlayer == null) {
      mediaPlayer = new MediaPlayer();
    }
    
    isSkipping = false;
    currentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);

    try {
      if (id != lastSongId || repeatMode == 1 || isSuspended ||isStopped) {
        int result = audioManager.requestAudioFocus(audioFocusListener,
            AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        // Focus refusal returns 0 without playing and without changing state.
        if (result != AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
          audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);

          mediaPlayer.reset();
          mediaPlayer.setDataSource(this,currentUri);
          // prepare is synchronous, so the call blocks until the source is ready; only IOException
          // is caught below, and runtime exceptions from the player reach the caller.
          mediaPlayer.prepare();
          mediaPlayer.start();
      
          playingIndex = index;
          isPlayingLocal = true;
          isPausedByUser = false;
          isPausedLocal = false;
          isStopped = false;
          isSongChanged = false;
          isPlayRequested = false;
          
          // Reloads the title and album id for currentUri so the notification shows the new track.
          queryTrackInfo();
          updateNotification(trackTitle,albumId);
        } else {
          return 0;
        }
      }
      isPlaying = true;
      isCompleted = false;
      lastSongId = id;
      Intent i = new Intent();
      // Tells listeners the queue position now playing, even when the song was not restarted.
      i.setAction("jp.selvedex.avsoft.android.pushcon.POSITION");
      i.putExtra("currentPosition", currentIndex);
      sendBroadcast(i);
      mediaPlayer
          .setOnCompletionListener(new PlaybackCompletionListener(this));
      mediaPlayer.setOnErrorListener(this);
    } catch (IOException e) {
      e.printStackTrace();
      resumePosition = (Integer) songIds.get(currentIndex);
      lastSongId = -1;
      mediaPlayer.setOnCompletionListener(null);
      mediaPlayer.stop();
      isPlayingLocal = false;
      isPlaying = false;
      isPausedByUser = false;
      isPausedLocal = false;
      isStopped = false;

      return 1;
    }
    return 0;
  }

  /**
   * Local: a stopped player replays resumePosition from the start, a refused focus returns 1, no
   * loaded song starts the queued one, and otherwise the paused player simply continues. Remote:
   * the queued id is sent again through startPlaybackAlt when the song changed, else through
   * startPlayback.
   */
  public final int resumePlayback() throws IOException {
    int result = 1;
    if (!isRemoteDevice) {
      isSkipping = false;
      if (isStopped == true) {
        if (mediaPlayer == null) {
          mediaPlayer = new MediaPlayer();
        }
        
        // playTrack's status is ignored here and 0 is returned; isStopped is still true, which
        // forces playTrack to prepare the song again.
        playTrack(resumePosition, currentIndex);
        isPlayRequested = true;
        isPrevious = false;
        return 0;
      }
      if (audioManager.requestAudioFocus(audioFocusListener,
          AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
        return result;
      }
      audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);

      if (lastSongId == -1) {
        if (currentIndex >= 0 && songIds.size() > 0) {
          // With shuffle on and a shuffled queue present, the id comes from the shuffled order;
          // otherwise from the plain queue.
          Object queuedId = (1 == shuffleMode && shuffledSongIds != null)
              ? shuffledSongIds.get(currentIndex) : songIds.get(currentIndex);
          result = playTrack((Integer) queuedId, currentIndex);
          isPlayRequested = true;
          isPrevious = false;
        } else {
          result = 1;
        }
        return result;
      }
      mediaPlayer.start();
      isPlaying = true;
      isPausedLocal = false;
      isStopped = false;
      updateNotification(trackTitle,albumId);
    } else {
      int songId;
      if(1 == shuffleMode){
          songId = (Integer) shuffledSongIds.get(currentIndex);
      }else{
          songId = (Integer) songIds.get(currentIndex);
      }
      
      if (isSongChanged)
      {
        loadTrackMetadata(songId);
        startPlaybackAlt(songId, currentIndex);
      }
      else
      {
        loadTrackMetadata(songId);
      startPlayback(songId, currentIndex);
      }
    }
    return 0;
  }

  /**
   * Advances to the next song and plays it, except at the end of the list: with repeat off, when
   * the next id equals the id at lastAlbumIndex (0 unless changed) and currentIndex has wrapped to
   * 0, playback stops and resumePosition is parked on the first song. With songIds {0:11, 1:22,
   * 2:33}, currentIndex 2 and both modes 0, the next id is 11 at index 0, so playback stops and
   * resumePosition is 11.
   */
  public final long skipToNext() {
    currentSongId = computeNextSongId();
    if (1 == shuffleMode && currentSongId == (Integer) shuffledSongIds.get(lastAlbumIndex)&& 0 == currentIndex && 0 == repeatMode) {
      stopPlayback();
      resumePosition = (Integer) shuffledSongIds.get(0);
      currentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,(Integer) shuffledSongIds.get(0));
    } else if (0 == repeatMode && currentSongId == (Integer) songIds.get(lastAlbumIndex)&& 0 == currentIndex) {
      stopPlayback();
      resumePosition = (Integer) songIds.get(0);
      currentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,(Integer) songIds.get(0));
      if (isRemoteDevice == true) {
        // Remote playback releases the locks here because the renderer has nothing more to play.
        releaseLocks();
      }
    } else {
      int playStatus = playOrResume(currentSongId);
      if (playStatus == 1) {
        Toast.makeText(getApplicationContext(),
            getString(R.string.SKIP_UNSUPPORTED), Toast.LENGTH_SHORT)
            .show();
        messageHandler.removeMessages(100);
        // After a failed start, message 100 is sent again 800 ms later, replacing any pending one.
        messageHandler.sendEmptyMessageDelayed(100, 800);
      }
      return currentSongId;
    }
    // Reached only by the two end-of-list branches; the renderer then counts as holding nothing.
    playState = 0;      
    return currentSongId;
  }

  public final void skipToNextSelection() {
    // Unlike skipToNext there is no end-of-list stop: the queue always wraps and playback
    // continues.
    currentSongId = computeNextSongId();
    if (!isRemoteDevice) {
      int playStatus = playOrResume(currentSongId);
      if (playStatus == 1) {
        Toast.makeText(getApplicationContext(),
            getString(R.string.SKIP_UNSUPPORTED), Toast.LENGTH_SHORT)
            .show();
        messageHandler.removeMessages(100);
        messageHandler.sendEmptyMessageDelayed(100, 800);
      }
    } else {
      playOrResume(currentSongId);
    }

  }
  
  public final void skipToPreviousSelection() {
    currentSongId = computePreviousSongId();
    // Set after computing, because computePreviousSongId, unlike computeNextSongId, does not touch
    // isPrevious.
    isPrevious = true;
    if (!isRemoteDevice) {
      int playStatus = playOrResume(currentSongId);
      if (playStatus == 1) {
        Toast.makeText(getApplicationContext(),
            getString(R.string.SKIP_UNSUPPORTED), Toast.LENGTH_SHORT)
            .show();
        messageHandler.removeMessages(101);
        // Uses message 101, where the forward skips use 100.
        messageHandler.sendEmptyMessageDelayed(101, 800);
      }
    } else {
      playOrResume(currentSongId);
    }

  }
  
  /**
   * Plays the id at currentIndex on whichever output is active; the remote path always reports 0.
   */
  private int playOrResume(long id) {
    int playStatus = 0;
    if (!isRemoteDevice) {
      playStatus = playTrack(id, currentIndex);
    } else {
      loadTrackMetadata(id);
      startPlayback(id, currentIndex);
    }
    return playStatus;
  }

  /**
   * Returns the next song id and moves currentIndex. repeatMode 1 returns lastSongId and leaves
   * the index alone. Otherwise the index goes up by one and wraps to 0, reading from
   * shuffledSongIds when shuffle is on, else from songIds. With 3 songs and currentIndex 2 the
   * index becomes 3, wraps to 0, and the song at 0 is returned.
   */
  public final long computeNextSongId() {
    long nextIndex = 0L;
    isPrevious = false;
    if (repeatMode == 1) {
      if (isShuffleActive) {
        nextIndex = lastSongId;
      } else {
        nextIndex = lastSongId;
      }
    } else {
      if (repeatMode == 2 & shuffleMode == 0) {
        if (++currentIndex < songIds.size()) {
          nextIndex = (Integer) songIds.get(currentIndex);
          return nextIndex;
        } else {
          // Falls through to the read of position 0 at the end of the method.
          currentIndex = 0;
        }
      } else if (repeatMode == 2 & shuffleMode == 1) {
        if (++currentIndex < shuffledSongIds.size()) {
          return (Integer) shuffledSongIds.get(currentIndex);
        } else {
          currentIndex = 0;       
          return (Integer) shuffledSongIds.get(currentIndex);
        }
      } else if (shuffledSongIds != null & shuffleMode == 1) {
        if (++currentIndex < shuffledSongIds.size() ) {
          return (Integer) shuffledSongIds.get(currentIndex);
        } else {
          currentIndex = 0;     
          return (Integer) shuffledSongIds.get(currentIndex);
        }
      } else {
        if (++currentIndex >= songIds.size()) {
          currentIndex = 0;
        }
      }
      nextIndex = (Integer) songIds.get(currentIndex);
    }
    return nextIndex;
  }

  /**
   * Mirror of computeNextSongId: repeatMode 1 returns lastSongId, and otherwise currentIndex drops
   * by one and wraps to the last position. With 3 songs and currentIndex 0 the index becomes -1,
   * then 2, and the id at 2 is returned.
   */
  public final long computePreviousSongId() {
    long prevIndex = 0;
    if (repeatMode == 1) {
      if (isShuffleActive) {
        prevIndex = lastSongId;
      } else {
        prevIndex = lastSongId;
      }
    } else if (repeatMode == 2 & shuffleMode == 0) {
      if (--currentIndex < 0) {
        currentIndex = songIds.size() - 1;
        prevIndex =
            (Integer) songIds.get(currentIndex);
      } else {
        prevIndex =
            (Integer) songIds.get(currentIndex);
      }
    } else if (repeatMode == 2 & shuffleMode == 1) {
      if (--currentIndex < 0) {
        currentIndex = shuffledSongIds.size() - 1;
        prevIndex = (Integer) shuffledSongIds.get(currentIndex);
      } else {
        prevIndex = (Integer) shuffledSongIds.get(currentIndex);
      }
    }else if (shuffledSongIds != null & shuffleMode == 1) {
      if ( --currentIndex <= shuffledSongIds.size() && currentIndex >= 0) { 
        prevIndex = (Integer) shuffledSongIds.get(currentIndex);
      }else if(currentIndex < 0)
      {
    currentIndex = shuffledSongIds.size()-1;
        prevIndex = (Integer) shuffledSongIds.get(currentIndex);
    }
      else
      {
        prevIndex = (Integer) shuffledSongIds.get(currentIndex);
      }
    } else {
      if (--currentIndex < 0) {
        currentIndex = songIds.size() - 1;
        prevIndex =
            (Integer) songIds.get(currentIndex);
      } else {
      prevIndex =
          (Integer) songIds.get(currentIndex);
      }
    }
    return prevIndex;
  }

  /* Getter method for the last song played id */
  public final long getLastSongId() {
    return lastSongId;
  }

  /* Stop playback */
  public final void stopPlayback() {
    // Cleans up all playback control objects. Will need to initiate a new mediaplayer
    if (!isRemoteDevice) {
      if(lastSongId != -1){
        resumePosition = lastSongId;
      }
      // A null player is replaced first so the stop call has an object to act on; it is released a
      // few lines later.
      if ( mediaPlayer == null ) {
        mediaPlayer = new MediaPlayer();
      }
      
      mediaPlayer.stop();
      System.out.println(" Invoke the Local method");
      stopForeground(true);
      isPlaying = false;
      isStopped = true;
      isPausedLocal = false;
      isSongChanged = true;
      isRunning = false;
      isReleased = true;
      if (mediaPlayer != null) {
        mediaPlayer.release();
        mediaPlayer=null;
        
     }
      
    } else {
      System.out.println(" Invoke the stop wrapper method");
      pushApp.wrapperPostAction(3, null);
      isRunning = false;
      isSongChanged = true;
      isReleased = true;
      isStopped = true;
     
      if (mediaPlayer != null) {
         mediaPlayer.release();
         mediaPlayer=null;
         
      }
     
      stopForeground(true);
    
    } 

  }

  /**
   * Play on the receiver, as the play/pause button does (NowPlaying's and the media button's):
   * the track starts again through resumePlayback when the renderer holds none (play state 0) or
   * the song changed, and otherwise goes on where it paused. isRunning is set at once, so the
   * next press pauses.
   */
  public final void playOnRenderer() throws IOException {
    if (playState == 0 || isSongChanged) {
      resumePlayback();
    } else {
      requestWrapperPlay();
    }
    isRunning = true;
  }

  /** Pause on the receiver, as the play/pause button does; the locks go after the request. */
  public final void pauseOnRenderer() {
    pausePlayback();
    releaseLocks();
  }

  /* Pause playback */
  public final void pausePlayback() {
    // Local pause only acts on an existing player. Remote pause posts action code 7 and sets
    // isStoppedByUser, which later makes a Wi-Fi change show a toast and makes a new target tear
    // down this session first.
    if (!isRemoteDevice) {
      if (mediaPlayer != null) {
        mediaPlayer.pause();
      isPausedLocal = true;
      isPlaying = false;
      }

    } else {
      pushApp.wrapperPostAction(7, null);
      isStoppedByUser = true;
      isRunning = false;
    }
  }
  
   /* Getter method for repeat mode */
  public final int getRepeatMode() {
    return repeatMode;
  }

  /* Getter method for shuffle mode */
  public final int getShuffleMode() {
    return shuffleMode;
  }

  /* Load the playlist names into a HashMap */
  public final void loadPlaylistNames() {
    // Names are sorted case-insensitively, and each is stored under its cursor position, so the
    // keys run 0..n-1 in that order.
    String[] projections = { MediaStore.Audio.Playlists.NAME, };

    Uri playlistUri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;
    String order = MediaStore.Audio.Playlists.NAME + " COLLATE NOCASE ASC";
    Cursor result = MediaUtil.queryMedia(this,playlistUri, projections, order);
    if(result != null)
    {
if (result.moveToFirst()) {
      do {

        String name = result.getString(result.getColumnIndex(MediaStore.Audio.Playlists.NAME));
        playlistNames.put(result.getPosition(), name);
      } while (result.moveToNext());
    }
    }
  }

  /* This method determines whether or not a playlist name exists in the playlist HashMap */
  public final boolean hasPlaylist(String playlistName) {
    // Check the HashMap and see if a playlist matches the name
    boolean contains = false;
    // The input is trimmed and compared ignoring case, but stored names are not trimmed: " rock "
    // matches "Rock", while a stored "Rock " would not match "rock".
    for (int index = 0; index < playlistNames.size(); index++) {
      if ( ( (String) playlistNames.get(index) ).equalsIgnoreCase(playlistName.trim()) ) {
        contains = true;
        break;
      }
    }
    return contains;
  }

  private void clearState() {
    // Resets the renderer connection flags and zeroes PushApp's shared position, remaining and
    // duration counters; the target-change and finish paths call it after unsubscribing.
    System.out.println("Calling Clear Var IN ");
    isRunning = false;
    isSubscribed = false;
    isRemoteDevice = false;
    isFlagAw = false;
    isWrapperPlaying = false;
    playState = 0;
    isNotificationSent = false;
    isDmrMode = false;
    isStarted = false;
    isReleased = false;
    isSongChanged = false; 
    PushApp.positionSeconds = 0;
    PushApp.remainingSeconds = 0;
    PushApp.durationSeconds = 0;
  }

  @SuppressWarnings("deprecation")
  private void updateNotification(String title,long albumId) {
    
    if (albumArt != null) {
      albumArt.recycle();
      albumArt = null;
    }
    Notification notification;
    PendingIntent contentIntent;  
    RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification);
    albumArt = MediaUtil.loadAlbumArt(this, albumId, 175, 175);
    if (albumArt == null) {
      contentView.setImageViewResource(R.id.source_image, R.drawable.album_art_no_image);
    } else {
      contentView.setImageViewBitmap(R.id.source_image, albumArt);
    }
    if (isRemoteDevice) {
      deviceTitle = getAppLabel();
      // On a renderer the source line reads as the app label, " / ", then PushApp.lastInfo.
      String lastDeviceFriendlyName = PushApp.lastInfo;
      String sourceName = deviceTitle + " / "+ lastDeviceFriendlyName;
      contentView.setTextViewText(R.id.SourceName, sourceName);
       notification = new Notification();
          notification.contentView = contentView;
          notification.flags |= Notification.FLAG_ONGOING_EVENT;
          notification.icon = R.drawable.ic_shorcut;
          notification.tickerText = deviceTitle;
          contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, NowPlaying.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 0);
          notification.contentIntent = contentIntent; 
          // This notification is replaced by the one posted below under the same id 1.
          startForeground(1, notification);
    }
    else { 
    deviceTitle = getAppLabel();
    contentView.setTextViewText(R.id.SourceName, deviceTitle);
    }
    contentView.setTextViewText(R.id.timestamp, title);
     notification = new Notification();
        notification.contentView = contentView;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.icon = R.drawable.ic_shorcut;
        notification.tickerText = deviceTitle;
        // FLAG_UPDATE_CURRENT makes an existing PendingIntent take the new from_notification extra
        // instead of keeping the old one.
        contentIntent = PendingIntent.getActivity(
          this,
          0,
          new Intent(this, NowPlaying.class).addFlags(
              Intent.FLAG_ACTIVITY_NEW_TASK)
              .putExtra("from_notification", "true"),PendingIntent.FLAG_UPDATE_CURRENT);
      notification.contentIntent = contentIntent;
      startForeground(1, notification);

  }
  
  /**
   * Builds the MetadataExtraction object that startPlayback sends to the renderer. The art is
   * loaded at 340x340 only to decide the image URL: "imageurlnotfound" when there is none,
   * otherwise MediaUtil.artPath.
   */
  private void loadTrackMetadata(long id) {
    currentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
    currentUri.toString().replaceAll("content:/", "");
    queryTrackInfo();
    albumArtLarge = MediaUtil.loadAlbumArt(this, albumId, 340, 340);
   if (albumArtLarge == null) {
      albumArtUrl = "imageurlnotfound";

    } else {
      albumArtUrl = MediaUtil.artPath;
    }
   // DURATION is in milliseconds, so "215000" becomes 215 seconds.
   int trackTimeInSeconds = Integer.parseInt(trackDuration) / 1000;
   
   MetadataExtraction entries = new MetadataExtraction();
   entries.infoData = trackData;
   entries.infoDuration = trackTimeInSeconds;
   entries.infoSize = trackSize;
   entries.infoMimeType = trackMimeType;
   entries.infoDateAdded = dateAdded;
   entries.infoDateMod = dateModified;
   entries.infoAlbumName =trackAlbum;
   // A null artist is replaced in the field itself, so later readers of trackArtist also see
   // "NoName".
   if(trackArtist == null)
   {
     trackArtist = "NoName";
   }
   entries.infoArtistName = trackArtist;
   entries.infoTrackName =  trackTitle;
   entries.infoImgUrl = albumArtUrl;
   entries.sizealbumart=MediaUtil.artSize;
  // Covers a null MediaUtil.artPath when art exists.
  if (entries.infoImgUrl == null) {
    entries.infoImgUrl = "imageurlnotfound";
  }
   metadata = entries;
  }

  /**
   * Reads the MediaStore row for currentUri into the track fields. With no cursor or no row it
   * returns early and the fields keep the previous track's values. A missing column makes
   * getColumnIndexOrThrow throw IllegalArgumentException.
   */
  private void queryTrackInfo() {
    String[] projections = { 
        MediaStore.Audio.Media.TITLE,
        MediaStore.Audio.Media.ARTIST,
        MediaStore.Audio.Media.ALBUM,
        MediaStore.Audio.Media.TRACK,
        MediaStore.Audio.Media.ALBUM_ID,
        MediaStore.Audio.Media.MIME_TYPE,
        MediaStore.Audio.Media.ARTIST_ID,
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.SIZE,
        MediaStore.Audio.Media.DATE_ADDED,
        MediaStore.Audio.Media.DATE_MODIFIED,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.AudioColumns.COMPOSER,
        MediaStore.Audio.Media.DISPLAY_NAME,
    };
    
    Cursor result = MediaUtil.queryMedia(this, currentUri,
        projections, MediaStore.Audio.Media.TITLE + " ASC");
    
    if (result == null) {
      return;
    }
    if (!result.moveToFirst()) {
      result.close();
      return;
    }
    // The URI names a single item, so normally one row is read; if several came back, the last
    // one's values would win.
    do {     
      trackTitle = result.getString(result.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
      trackArtist = result.getString(result.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
      trackAlbum = result.getString(result.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
      albumId = Integer.parseInt(result.getString(result.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)));
      trackData = result.getString(result.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
      trackSize = result.getString(result.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
      dateAdded = Integer.parseInt(result.getString(result.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)));
      dateModified = Integer.parseInt(result.getString(result.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)));
      trackMimeType = result.getString(result.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));
      trackDuration = result.getString(result.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
      trackComposer = result.getString(result.getColumnIndexOrThrow(MediaStore.Audio.Media.COMPOSER));
      trackFileName = result.getString(result.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
    }  
    while (result.moveToNext());   
    result.close();
  }

  public final void requestWrapperPlay() {
    // Locks are taken before the request so the CPU and Wi-Fi stay awake while the renderer plays.
    acquireLocks();
        pushApp.wrapperPostAction(2, null);
  }
  
  /**
   * Sends the already loaded metadata to the renderer with action code 20 and marks the song as
   * running. Each caller here runs loadTrackMetadata first, because the metadata field is what
   * gets sent. A renderer already playing is stopped first, which also releases any local player.
   */
  private void startPlayback(long id, int index) {   
    acquireLocks();
    if (isWrapperPlaying == true) {
      stopPlayback();
    }
    pushApp.wrapperPostActionSeturi(20, metadata);
    playingIndex = index;
    isFlagAw = false;
    playState = 1;
    lastSongId = id;
    isRunning = true;
    isSongChanged = false;
    isStopped = false;
    isNotificationSent = false;
    actionTimeout = false;
    
     // Update the service notification
    updateNotification(trackTitle,albumId);
  }
  
  /**
   * Like startPlayback, but it rereads the track fields for the id so the notification shows the
   * right title, and it does not stop a playing renderer first; resumePlayback calls it only when
   * the song changed.
   */
  private void startPlaybackAlt(long id, int index) {   
    acquireLocks();
    currentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
    currentUri.toString().replaceAll("content:/", "");
    queryTrackInfo(); 
    pushApp.wrapperPostActionSeturi(20, metadata);
    isFlagAw = false;
    playState = 1;
    lastSongId = id;
    playingIndex = index;
    isRunning = true;
    isNotificationSent = false;
    actionTimeout = false;
    isSongChanged = false;
    isStopped = false;
    
     // Update the service notification
    updateNotification(trackTitle,albumId);
  }
  
  public final void updateCurrentSongId() {
    // Always reads the unshuffled queue, even while shuffle is on.
    currentSongId = (Integer) songIds.get(currentIndex);
  }
  
  public final long getCurrentSongId() {
    // With repeatMode 1 the answer is the song at the position last passed to playSong, read from
    // the unshuffled queue.
    if (repeatMode == 1) {
      currentSongId = (Integer) songIds.get(lastRequestedIndex);
    }
    return currentSongId;
  }
  
  public final void notifyNextSongDmr(){
      // Only in DMR mode: skipToNext advances the queue and plays or stops, then the id it returns
      // is stored and broadcast with the flag.
      if ( isDmrMode == true ) {
        long presentId = skipToNext();
        isNextSongDmr = true;
        lastSongId = presentId;
        Intent i = new Intent();
        i.setAction("jp.selvedex.avsoft.android.pushcon.PLAY_NEXT_onDMR");
        i.putExtra("sid", presentId);
        i.putExtra("isNextSongDMR", isNextSongDmr);
        sendBroadcast(i);
      } 
  }
  
  public final void notifyNotValidDmr(){
      // The flag is true only while the broadcast is built and is cleared right after.
      notValidDmr = true;
        Intent i = new Intent();
        i.setAction("jp.selvedex.avsoft.android.pushcon.NOTVALID_DMR");
        i.putExtra("notvalidDMR", notValidDmr);
        sendBroadcast(i);
        notValidDmr = false;
  }
 
  public final void notifyActionTimeout(){
      // Stops through the instance held in PushConActivity.service, posts action code 8 and leaves
      // the foreground; actionTimeout stays true until startPlayback or startPlaybackAlt clears
      // it.
      actionTimeout = true;
      PushConActivity.service.stopPlayback();
      pushApp.wrapperPostAction(8,null);
      stopForeground(true);
        Intent i = new Intent();
        i.setAction("jp.selvedex.avsoft.android.pushcon.ACTION_TIMEOUT");
        i.putExtra("actionTimeout", actionTimeout);
        sendBroadcast(i);
  }
  
  public final void notifySubscriptionTimeout(){
      // Same transient pattern as notifyNotValidDmr: the flag is true only for the broadcast.
      subscriptionTimeout = true;
        Intent i = new Intent();
        i.setAction("jp.selvedex.avsoft.android.pushcon.SUBSCRIPTION_TIMEOUT");
        i.putExtra("subTimeout", subscriptionTimeout);
        sendBroadcast(i);
        subscriptionTimeout = false;
  }
  
  public final void notifyMediaUnsupported(){
      // isFormatError picks the extra: "mediaFormat" when set, "skipFormat" otherwise. Both flags
      // are set here and not cleared in this class.
      if(isFormatError){
        mediaFormatUnsupported = true;
          Intent i = new Intent();
          i.setAction("jp.selvedex.avsoft.android.pushcon.MEDIA_UNSUPPORTED");
          i.putExtra("mediaFormat", mediaFormatUnsupported);
          sendBroadcast(i);
          stopForeground(true);
      }
      else{
        skipFormatUnsupported = true;
        Intent i = new Intent();
        i.setAction("jp.selvedex.avsoft.android.pushcon.MEDIA_UNSUPPORTED");
        i.putExtra("skipFormat", skipFormatUnsupported);
        sendBroadcast(i);
        stopForeground(true);
      }
  }
  
  public final void notifyWifiStateChanged(){
    // The toast appears only while the renderer is running or paused by the user; the broadcast is
    // always sent.
    if(isRunning || isStoppedByUser){
      Toast.makeText(getApplicationContext(), getString(R.string.WIFI_STATE), Toast.LENGTH_SHORT).show();
    }
    Intent i = new Intent();
    i.setAction("jp.selvedex.avsoft.android.pushcon.WIFI_STATE_IS_CHANGE");
    sendBroadcast(i);
  }
  
  public final void notifyNotification(){
      // Same sequence as notifyActionTimeout, but flags isNotificationSent, which startPlayback,
      // startPlaybackAlt or clearState later reset.
      isNotificationSent = true;
      PushConActivity.service.stopPlayback();
      pushApp.wrapperPostAction(8,null);
      stopForeground(true);
        Intent i = new Intent();
        i.setAction("jp.selvedex.avsoft.android.pushcon.NOTIFICATIONSEND");
        i.putExtra("notify", isNotificationSent);
        sendBroadcast(i);
    }

  /* Acquire playback locks */
  private synchronized void acquireLocks() {
    // Both locks count references by default; acquiring only when not held keeps the count at one,
    // so the single release in releaseLocks frees them. synchronized keeps the check-then-acquire
    // from interleaving with releaseLocks.
    if (wifiLock != null && !wifiLock.isHeld()) {
      wifiLock.acquire();
    }  
    if (wakeLock != null && !wakeLock.isHeld()) {
      wakeLock.acquire();
      if(!wakeLock.isHeld())
      {
        // Only logged; the caller goes on without the CPU lock.
        Log.d(TAG, "CPU: wakeLock aquire fail");
      }
    }
  }

  /* Release playback locks */
  public final synchronized void releaseLocks() {
    // Each lock is released only if held, so repeated calls are harmless; the multicast lock is
    // left to onDestroy.
    if (wifiLock != null && wifiLock.isHeld()) {
      wifiLock.release();      
    }
    if (wakeLock != null && wakeLock.isHeld()) {
      wakeLock.release();
    }
  }
}
