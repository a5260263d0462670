/*
 * Base class for the app's screens. It keeps app-wide static state: app status, current source,
 * the pending screen transition, lazily loaded status objects and shared asset caches. Each
 * screen's lifecycle attaches this screen's listeners to the CommandManager and the category
 * manager on resume and detaches them on pause. When a pause leaves the app's task, the app is
 * marked as in the background, its connections are released and its state is saved through
 * saveFlash. The firmware update flow keeps SharedPreferences keyed by the master device's MAC
 * address, recording the version last offered and the version an update in progress should reach.
 * The many empty protected hooks are left for subclasses to override.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import jp.selvedex.avsoft.android.icontrolav.connection.CategoryManager;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.connection.DeviceInfo;
import jp.selvedex.avsoft.android.icontrolav.connection.StatusListener;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;
import jp.selvedex.avsoft.android.icontrolav.input.controller.ModeHolder;
import jp.selvedex.avsoft.android.icontrolav.input.controller.ModeSelector;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.SettingActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.products.SelectProductActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.start.StartingActivity;
import jp.selvedex.avsoft.android.icontrolav.common.AssetCache;
import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.common.Common;
import jp.selvedex.avsoft.android.icontrolav.common.DialogHelper;
import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav.common.Toggle;
import jp.selvedex.avsoft.android.icontrolav.common.ZoneCode;
import jp.selvedex.avsoft.android.icontrolav.download.CheckVersionUp;
import jp.selvedex.avsoft.android.icontrolav.download.CompletionListener;
import jp.selvedex.avsoft.android.icontrolav.download.ExternalProperties;
import jp.selvedex.avsoft.android.icontrolav.download.FirmwareInfoList;
import jp.selvedex.avsoft.android.icontrolav.download.VersionInfo;
import jp.selvedex.avsoft.android.icontrolav.memory.MemoryStore;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.AvrMemory;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.AvrInfo;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.ModelDataTable;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionFilter;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionTable;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.BalanceStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.FingerEqStatus;
import jp.selvedex.avsoft.android.icontrolav.onkyo.IconResolver;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.SharedResourceLoader;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Implements CompletionListener so that CheckVersionUp can report finished downloads to
 * onComplete; onResume registers the screen as that listener after a return from the background.
 */
public class BaseActivity extends Activity implements CompletionListener {

    /**
     * Shared by every screen. It becomes ACTIVE in onResume and updateAppStatus, BACKGROUND in
     * onBackgroundEnter and updateAppStatus, and SLEEP only in onSleep; isSleeping, isAppActive
     * and getAppStatus read it.
     */
    static Common.eAppStatus appStatus;
    /**
     * Set by onPause when the top task's base activity is outside this package. It is cleared by
     * the next onResume, which then disconnects everything and re-registers the version listener.
     */
    private static boolean inBackground;
    /**
     * Starts at 3 in the static block. nextRequestCode returns the value and then increments it,
     * so the first codes handed out are 3, 4 and 5.
     */
    private static int requestCounter;
    /**
     * Set by openStore just before leaving for the store redirect; other screens read it through
     * isMarketLaunch.
     */
    private static boolean marketLaunch;
    /**
     * Set when the connection error dialog's bottom button leads back to the portal.
     */
    static boolean returnToPortal;
    /**
     * Lazily read from the private file "BalanceStatus" by getBalanceStatus and written back by
     * saveFlash; it stays null until first requested.
     */
    private static BalanceStatus balanceStatus;
    /**
     * Starts as Sources.NONE_STATE, so the isCurrentSource and getCurrentZone helpers have an
     * object to call until setCurrentSource replaces it.
     */
    private static SourceState currentSource;
    private static FingerEqStatus fingerEqStatus;
    /**
     * One-shot animation selector. Callers set it before navigating, and applyTransition consumes
     * it and resets it to -1; -1 and any unmatched value give the default animation.
     */
    static int transitionType;
    private static int releaseCount;
    /**
     * Only loadFlash sets this to true. If the process is restarted directly on an inner screen,
     * the static value is false again and checkMemoryReleased sends the user back to
     * StartingActivity.
     */
    private static boolean memoryLoaded;
    /**
     * Loaded on first use by getMapStore and saved by saveFlash only while not offline.
     */
    private static InputFunctionMapStore inputMapStore;
    /**
     * Created in onCreate, so it is null when code runs before that.
     */
    public DialogManager dialogManager;
    /**
     * Registered in onStart and unregistered in onStop with screenFilter, so it only hears events
     * while the screen is visible.
     */
    private BroadcastReceiver screenReceiver;
    private static final IntentFilter screenFilter;
    /**
     * Removed from the handler in onStop, so that a delayed check never runs on a stopped screen.
     */
    final Runnable pendingRunnable;
    /**
     * Added to the CommandManager by startSoftwareUpdate so that the update's progress events
     * reach this screen.
     */
    final AvrListener avrListener;
    /**
     * Shown by checkUpdates to offer a newer firmware.
     */
    private final DialogHelper updateChecker;
    final DialogHelper portalCallback;
    final DialogHelper connectCallback;
    /**
     * Shown by checkSoftwareVersion when the receiver reports the version recorded at the start of
     * an update and no newer one exists.
     */
    private final DialogHelper versionCheckCallback;
    /**
     * The multiroom dialogs get their callback assigned just before each show, so each show runs
     * the latest caller's callback.
     */
    private final DialogBase multiroomDialog;
    private final DialogBase multiroomRequest;
    /**
     * Installed on the category manager in onResume and removed in onPause.
     */
    private final StatusListener avrStatusListener;
    /**
     * Set as the CommandManager listener in onResume and cleared in onPause; registerObserver and
     * unregisterObserver also add and remove it.
     */
    private final AvrListener connectionListener;
    /**
     * Hosts custom dialogs such as the confirm dialog and the demo warning through showCustom.
     */
    final DialogHelper loadingCallback;
    /**
     * Created on first use by getHandler. It is a Handler built on the calling thread's looper,
     * and onCreate resets it to null.
     */
    private Handler handler;
    /**
     * Posted by startSoftwareUpdate; dismissUpdateProgress removes it once the update has started.
     */
    private Runnable updateTimeout;
    /**
     * 1 opens the BD cursor keys when only a BDP is connected; any other value opens the play keys.
     */
    private static int bdpKeyMode = 1;
    /**
     * Cached result of getCategoryManager. Any screen's onDestroy clears it, so the next call
     * fetches it from the CommandManager again.
     */
    private static CategoryManager avrSession = null;
    /**
     * These caches are static and shared by all screens. Each loads an asset once per key and
     * keeps it: listening modes by id, input functions by file path, model data by file and areas
     * by file.
     */
    private static final AssetCache listeningModeCache = ListeningModeTable.createSource();
    private static final AssetCache inputFunctionCache = InputFunctionTable.createProvider();
    private static final AssetCache modelDataCache = ModelDataTable.getProvider();

    private static final AssetCache areaCache = MemoryStore.getProvider();
    /**
     * Decides which input entries refreshInputFunctions passes to the CommandManager.
     */
    protected static final InputFunctionFilter defaultFilter = new InputItemFilter();

    protected static void updateEqualizer() {
    }

    protected static void updateStandingWave() {
    }

    protected static void updateDialogEnhancement() {
    }

    protected static void updateLoudness() {
    }

    protected static void updateToneBypass() {
    }

    protected static void updateVirtualSpeaker() {
    }

    protected static void updateVirtualHeight() {
    }

    protected static void updateCinemaFilter() {
    }

    protected static void updateMidnight() {
    }

    protected static void updateCenterWidth() {
    }

    protected static void updateHdmiAudio() {
    }

    protected void updateInput() {
    }

    /**
     * Returns a copy of the intent aimed at the exact activity that would handle it, or null when
     * nothing can. Callers can therefore test availability before startActivity instead of
     * catching the failure.
     */
    private final Intent resolveIntent(Intent intent) {
        ComponentName cn = intent.resolveActivity(getPackageManager());
        if (cn == null) {
            return null;
        } else {
            Intent compIntent = new Intent(intent);
            compIntent.setComponent(cn);
            return compIntent;
        }
    }

    /**
     * Lets the selector choose its mode for whatever source is current at call time.
     */
    public static ModeHolder selectMode(ModeSelector selector) {
        return selector.selectByTarget(currentSource);
    }

    protected void updateListeningMode() {
    }

    protected void updateTone() {
    }

    protected void updateBass() {
    }

    protected void updateTreble() {
    }

    protected void updateConnectionState() {
    }

    /**
     * Looks up the default locale's country code in Area.json, which is loaded once through
     * areaCache. For example, a locale with country "FR" returns the entry for "FR" if there is
     * one; a missing entry, or an empty country code, falls back to the entry stored under "JP".
     */
    static String resolveArea(Context context) {
        String countryCode = Locale.getDefault().getCountry();
        MemoryStore store = (MemoryStore) areaCache.get(context, "shared_area/Area.json");
        String area = store.getValue(countryCode);
        if (area != null) {
            return area;
        } else {
            return store.getValue("JP");
        }
    }

    protected void updateVolume() {
    }

    protected void updateMute() {
    }

    protected void updateSpeaker() {
    }

    protected void updateHdmiOutput() {
    }

    protected void updateSleepTimer() {
    }

    protected void updateDimmer() {
    }

    protected void updateMcacc() {
    }

    protected void updatePhaseControl() {
    }

    protected void updateSoundRetriever() {
    }

    /**
     * Runs two checks. It reports an update that has finished, using the required version stored
     * when the update started. Otherwise it offers a newer firmware unless that same version was
     * already offered for this device.
     */
    protected final void checkSoftwareVersion() {
        String latestVersion = null;
        String deviceKey = getDeviceKey();
        String lastRequired = null;
        if (deviceKey != null) {
            lastRequired = getVersionPrefs().getString((new StringBuilder(String.valueOf(deviceKey))).append("#SUFFIX_LASTREQUIRED_VERSION").toString(), "");
        }
        boolean lastWasRequired = false;
        // True only when the version recorded by saveRequiredVersion equals the version string the
        // receiver now reports, meaning that the update reached its target.
        if (lastRequired != null && !lastRequired.isEmpty()) {
            lastWasRequired = lastRequired.equals(CommandManager.getInstance().getAvrState().status.ssiText);
        }
        deviceKey = getDeviceKey();
        if (deviceKey != null) {
            // The marker is removed whatever the outcome, so the finished-update dialog appears at
            // most once for each recorded update.
            getVersionPrefs().edit().remove((new StringBuilder(String.valueOf(deviceKey))).append("#SUFFIX_LASTREQUIRED_VERSION").toString()).commit();
        }
        // A still-available newer firmware takes priority over the finished-update dialog.
        if ( isUpdateAvailable()) {
            String lastNotified = null;
            deviceKey = getDeviceKey();
            if (deviceKey != null) {
                lastNotified = getVersionPrefs().getString((new StringBuilder(String.valueOf(deviceKey))).append("#SUFFIX_LASTNOTIFIED_VERSION").toString(), "");
            }
            boolean lastWasNotified = false;
            if (lastNotified != null && !lastNotified.isEmpty()) {
                latestVersion = getLatestVersion();
                if (latestVersion != null) {
                    // If the version last offered equals the latest one in the firmware list, the
                    // offer is skipped, so a declined version is not offered again.
                    lastWasNotified = lastNotified.equals(latestVersion);
                }
            }
            if (!lastWasNotified) {
                checkUpdates();
            }
        } else if (lastWasRequired) {
            versionCheckCallback.show(this);
        }
    }

    protected void updateAutoDelay() {
    }

    protected void updatePanorama() {
    }

    protected void updateDimension() {
    }

    protected void updateCenterImage() {
    }

    protected void updateEffectLevel() {
    }

    protected void updateSurroundBack() {
    }

    protected void updateXCurve() {
    }

    protected void updateAudioDelay() {
    }

    protected void updateIpodPlayback() {
    }

    protected void updateDisplay() {
    }

    protected void updateInputName() {
    }

    protected void updateZoneName() {
    }

    protected void updateModelName() {
    }

    protected void updateZone2Tone() {
    }

    protected void updateZone2Bass() {
    }

    protected void updateZone2Treble() {
    }

    protected static void updatePqls() {
    }

    protected static void updateTunerFrequency() {
    }

    protected static void updateTunerPreset() {
    }

    protected static void updateRds() {
    }

    protected static void updateNetworkPlayback() {
    }

    protected static void updateUsbPlayback() {
    }

    protected void updateOperationMode() {
    }

    protected static void updateOperationResult() {
    }

    protected static void onStaticHookLowerD() {
    }

    protected static void onStaticHookLowerT() {
    }

    protected void updateZone3Bass() {
    }

    protected void updateZone3Treble() {
    }

    protected void updateSystemInfo() {
    }

    protected void updateSignalInfo() {
    }

    protected void updateAudioInfo() {
    }

    protected void updateVideoInfo() {
    }

    protected void handleCommandError(char command, int cv, String errcd) {
    }

    protected void onViewAction(View view, int i) {
    }

    /**
     * The versionDate of the firmware entry is both the value stored in the preferences and the
     * value compared against the receiver's reported version.
     */
    private final String getLatestVersion() {
        VersionInfo info = findLatestFirmware();
        return info != null ? info.versionDate : null;
    }

    private final VersionInfo findLatestFirmware() {
        // The firmware list is read from "FY16AVR.xml" on each call; category 0 holds the selected
        // master device.
        FirmwareInfoList firmwareList = FirmwareInfoList.load(this, "FY16AVR.xml");
        DeviceInfo device = getCategoryManager().getCategory(0).getSelected();
        if (device != null && device.getModelName() != null) {
            // keep only the part before the first '/'
            String code = device.getModelName().replaceAll("^([^/]*)/.*$", "$1");
            return firmwareList.findByName(code);
        } else {
            return null;
        }
    }

    /**
     * The master device's MAC address keys every version and multiroom preference; it is null when
     * no master is selected.
     */
    private static String getDeviceKey() {
        String deviceKey;
        DeviceInfo master = getCategoryManager().getCategory(0).getSelected();
        if (master == null) {
            deviceKey = null;
        } else {
            deviceKey = master.getMacAddress();
        }
        return deviceKey;
    }

    /**
     * Stores the firmware version an update is expected to reach. It does nothing when there is no
     * master device or no matching firmware entry.
     */
    static void saveRequiredVersion(BaseActivity activity) {
        String deviceKey = getDeviceKey();
        if (deviceKey != null) {
            String latestVersion = activity.getLatestVersion();
            if (latestVersion != null) {
                activity.getVersionPrefs().edit()
                        .putString((new StringBuilder(String.valueOf(deviceKey))).append("#SUFFIX_LASTREQUIRED_VERSION")
                        .toString(), latestVersion).commit();
            }
        }
    }

    /**
     * Stores the version just offered so that checkSoftwareVersion does not offer it again; it is
     * skipped in the same cases as saveRequiredVersion.
     */
    static void saveNotifiedVersion(BaseActivity activity) {
        String deviceKey = getDeviceKey();
        if (deviceKey != null) {
            String latestVersion = activity.getLatestVersion();
            if (latestVersion != null) {
                activity.getVersionPrefs().edit()
                        .putString((new StringBuilder(String.valueOf(deviceKey))).append("#SUFFIX_LASTNOTIFIED_VERSION")
                        .toString(), latestVersion).commit();
            }
        }
    }

    static boolean isSleeping() {
        return appStatus == Common.eAppStatus.APL_STATUS_SLEEP;
    }

    static void handleErrorDialogButton(BaseActivity activity, View view) {
        // The pressed button's type is read before dismiss, which may reset the dialog manager's
        // state.
        int dialogType = activity.dialogManager.selectedButton;
        activity.dialogManager.dismiss();
        // -2 is the connection error dialog shown by showConnectionError()
        if (dialogType == -2) {
            // Resumes the command traffic that showConnectionError suspended.
            CommandManager.getInstance().setSuspended(false);
            if (activity.dialogManager.isThreeButtonTop(view)) {
                // Settings is opened first, so backing out of product selection lands on the
                // settings screen; transitionType 3 fades only the first of the two screen
                // changes, because applyTransition resets it.
                transitionType = 3;
                activity.goTo(SettingActivity.class);
                SelectProductActivity.setUpdateRequested(false);
                SelectProductActivity.selectTarget(CommandManager.getInstance().getDefaultCategory());
                activity.goTo(SelectProductActivity.class);
            } else if (activity.dialogManager.isThreeButtonMiddle(view)) {
                activity.loadingCallback.showCustom(activity, new DemoWarningDialog(activity));
            } else if (activity.dialogManager.isThreeButtonBottom(view) && getCategoryManager().isReady(0)) {
                returnToPortal = true;
                transitionType = 3;
                activity.goToAndFinish(PortalActivity.class);
            }
        }
    }

    static void startSoftwareUpdate(BaseActivity activity) {
        // The listener is added before the update starts so that none of its early events are
        // missed.
        CommandManager.getInstance().addListener(activity.avrListener);
        CommandManager.getInstance().startSoftwareUpdate();
        CommandManager.getInstance().sendZoneCode(ZoneCode.ZERO);
        // 60000 ms gives the update 60 s before the timeout task runs on this activity's handler;
        // dismissUpdateProgress cancels it once the update reports that it started.
        activity.updateTimeout = new DeferredUpdateTask(activity);
        activity.getHandler().postDelayed(activity.updateTimeout, 60000L);
    }

    /**
     * Fades to the portal and closes this screen.
     */
    static void goToPortal(BaseActivity activity) {
        transitionType = 3;
        activity.goToAndFinish(PortalActivity.class);
    }

    static void saveAndReconnect(BaseActivity activity) {
        // Saving first keeps the current devices on disk before the connection replaces them.
        activity.saveFlash();
        getCategoryManager().startConnect(true, true, new ActivityCallback(activity));
    }

    /**
     * Mode 0 shows back, 1 to-portal, 2 an icon, 3 the text "Input" and 4 cancel; any other value
     * clears both image and text. Resource 0 removes the background image.
     */
    protected final void setTopBarLeft(int i) {
        View arrow = findViewById(R.id.ImgTopBarLeft);
        TextView label = (TextView) findViewById(R.id.TxtTopBarLeft);
        switch (i) {
            case 0:
                arrow.setBackgroundResource(R.drawable.common_back);
                label.setText("");
                break;

            case 1:
                arrow.setBackgroundResource(R.drawable.common_to_portal);
                label.setText("");
                break;

            case 2:
                arrow.setBackgroundResource(R.drawable.avr13_32k_ip_co_1344);
                label.setText("");
                break;

            case 3:
                arrow.setBackgroundResource(0);
                label.setText("Input");
                break;

            case 4:
                arrow.setBackgroundResource(0);
                label.setText(R.string.cancel);
                break;

            default:
                arrow.setBackgroundResource(0);
                label.setText("");
                break;
        }
    }

    /**
     * Mode 0 shows the settings icon, 1 the recorder text and 2 done; any other value clears the
     * button.
     */
    protected final void setTopBarRight(int i) {
        View angle = findViewById(R.id.ImgTopBarRight);
        TextView label = (TextView) findViewById(R.id.TxtTopBarRight);
        switch (i) {
            default:
                angle.setBackgroundResource(0);
                label.setText("");
                break;

            case 0:
                angle.setBackgroundResource(R.drawable.common_settings);
                label.setText("");
                break;

            case 1:
                angle.setBackgroundResource(0);
                label.setText(R.string.recorder);
                break;

            case 2:
                angle.setBackgroundResource(0);
                label.setText(R.string.done);
                break;
        }
    }

    protected final void setLeftButtonEnabled(boolean enabled) {
        findViewById(R.id.BtnTopBarLeft).setEnabled(enabled);
        // The cover hides the left button only while it is disabled.
        findViewById(R.id.ImageLeftCover).setVisibility((enabled ? View.INVISIBLE : View.VISIBLE));
    }

    /**
     * Fetches the title string from the resources and passes it to setLayoutWithTitle.
     */
    protected final void setLayoutWithTitleRes(int resource, int string) {
        setLayoutWithTitle(resource, getResources().getString(string));
    }

    /**
     * Installs the shared title-bar layout and inflates the screen's own layout into its
     * container. The top-bar helpers find their views in this layout, so it must run before them.
     */
    protected final void setLayoutWithTitle(int resource, String title) {
        setContentView(R.layout.layout_has_titlebar);
        ((TextView) findViewById(R.id.TextViewTitle)).setText(title);
        findViewById(R.id.BtnTopBarLeft).setOnClickListener(new PrimaryClickListener(this));
        findViewById(R.id.BtnTopBarRight).setOnClickListener(new SecondaryClickListener(this));
        ViewGroup layout = (ViewGroup) findViewById(R.id.container_with_titlebar);
        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(resource, layout);
    }

    /**
     * A null object is a no-op. MODE_PRIVATE overwrites an existing file. Any
     * write error is printed and swallowed, so callers cannot tell if the save failed.
     */
    protected final void saveObject(Serializable obj, String path) {
        if (obj != null) {
            FileOutputStream out = null;
            try {
                // MODE_PRIVATE keeps the file readable only by this app.
                out = openFileOutput(path, MODE_PRIVATE);
                ObjectOutputStream objStream = new ObjectOutputStream(out);
                objStream.writeObject(obj);
                objStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception e1) {
                    }
                }
            }
        }
    }

    /**
     * Returns null when the file is missing, unreadable or holds an object of an incompatible
     * class; the status getters then fall back to new objects.
     */
    protected final Serializable loadObject(String path) {
        FileInputStream in = null;
        Serializable serializable = null;
        try {
            in = openFileInput(path);
            ObjectInputStream objStream = new ObjectInputStream(in);
            serializable = (Serializable) objStream.readObject();
            objStream.close();
        } catch (Exception exception) {
            exception.printStackTrace();
            serializable = null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e3) {
                }
            }
        }
        return serializable;
    }

    /**
     * Holds the "#SUFFIX_LASTREQUIRED_VERSION" and "#SUFFIX_LASTNOTIFIED_VERSION" entries per
     * device.
     */
    private final SharedPreferences getVersionPrefs() {
        return getSharedPreferences("LastNotifiedAvrSoftwareVersion", MODE_PRIVATE);
    }

    /**
     * Holds "1" per device once the multiroom dialog has been shown.
     */
    private final SharedPreferences getMultiroomPrefs() {
        return getSharedPreferences("NotifiedAvrMultiroom", MODE_PRIVATE);
    }

    /**
     * Loaded on the first call and then shared by all screens until the process ends.
     */
    static InputFunctionMapStore getMapStore(Context context) {
        if (inputMapStore == null) {
            inputMapStore = InputFunctionMapStore.load(context);
        }
        return inputMapStore;
    }

    protected static void loadFlash(Context context) {
        // The version state is loaded before the categories; memoryLoaded is set last, so an
        // exception during loading leaves it false.
        Log2.info("Memory", "Load Flash Start");
        CheckVersionUp.getInstance().loadState(context);
        getCategoryManager().loadCategories(context);
        Log2.info("Memory", "Load Flash End");
        memoryLoaded = true;
    }

    protected final void saveFlash() {
        Context context = getApplicationContext();
        // The version state is saved even offline; categories and the input map are saved only
        // online, so the offline devices never overwrite the saved ones.
        CheckVersionUp.getInstance().saveState(context);
        if (!getCategoryManager().isOffline()) {
            Log2.info("Memory", "Save Flash : Start");
            getCategoryManager().saveCategories(context);
            Log2.info("Memory", "Save Flash : End");
            if (inputMapStore != null) {
                inputMapStore.save(context);
            }
        }
        // Null statuses are skipped by saveObject, so statuses that were never requested keep
        // their earlier files.
        saveObject(balanceStatus, "BalanceStatus");
        saveObject(fingerEqStatus, "FingerEqStatus");
    }

    /**
     * Loads the status from its file once, or creates a new one when there is no file, and keeps
     * the result statically for all screens.
     */
    public final BalanceStatus getBalanceStatus() {
        if (balanceStatus == null) {
            BalanceStatus status = (BalanceStatus) loadObject("BalanceStatus");
            balanceStatus = status == null ? new BalanceStatus() : status;
        }
        return balanceStatus;
    }

    /**
     * Same lazy load as getBalanceStatus, using the "FingerEqStatus" file.
     */
    public final FingerEqStatus getFingerEqStatus() {
        if (fingerEqStatus == null) {
            FingerEqStatus status = (FingerEqStatus) loadObject("FingerEqStatus");
            fingerEqStatus = status == null ? new FingerEqStatus() : status;
        }
        return fingerEqStatus;
    }

    public static void setTransitionType(int type) {
        transitionType = type;
    }

    /**
     * Pushes a new instance on the back stack. applyTransition runs right after startActivity so
     * that its pending transition applies to this change.
     */
    public final void goTo(Class dstClass) {
        Intent intent = new Intent();
        intent.setClass(this, dstClass);
        startActivity(intent);
        applyTransition();
    }

    /**
     * With pipe set, this screen also finishes, so it leaves the back stack as well.
     */
    public final void goTo(Class dstClass, boolean pipe) {
        Intent intent = new Intent();
        intent.setClass(this, dstClass);
        // An existing instance is reused and the screens above it are removed.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        applyTransition();
        if (pipe) {
            finish();
        }
    }

    public final void goToAndFinish(Class dstClass) {
        Intent intent = new Intent();
        intent.setClass(this, dstClass);
        // FLAG_ACTIVITY_CLEAR_TOP alone, so a matching instance is recreated rather than reused.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        applyTransition();
        finish();
    }

    /**
     * The object travels with the dialog and is handed back to onConfirm or onCancel.
     */
    public final void showConfirm(Object obj) {
        loadingCallback.showCustom(this, new ConfirmDialog(this, obj));
    }

    protected void onConfirm(Object obj) {
    }

    /**
     * By default, declining opens the demo details page.
     */
    protected void onCancel(Object obj) {
        openDemoDetails();
    }

    protected final void openStore(String packageName) {
        if (packageName != null) {
            String url = (new StringBuilder("market://search?q=pname:")).append(packageName).toString();
            StackRootActivity.setRedirectUrl(url);
            marketLaunch = true;
            goToAndFinish(StackRootActivity.class);
        }
    }

    /**
     * Returns a table only if it is already in the cache, whereas loadListeningModeTable reads it
     * from the assets when needed.
     */
    static ListeningModeTable getListeningModeTable(String id) {
        return (ListeningModeTable) listeningModeCache.getCached(id);
    }

    static ListeningModeTable loadListeningModeTable(Context context, String id) {
        return (ListeningModeTable) listeningModeCache.get(context, id);
    }

    static InputFunctionTable loadInputFunctionTable(Context context, String id) {
        // For example, id "A" gives "shared_resources/InputFunctionA.json", which is loaded once
        // and then served from the cache.
        String path = String.format("shared_resources/InputFunction%s.json", new Object[]{
            id
        });
        return (InputFunctionTable) inputFunctionCache.get(context, path);
    }

    /**
     * Searches only the model tables already in the cache, such as the one that onCreate loads.
     * The first table that knows the key wins, and null means that none does.
     */
    static AvrInfo findModelInfo(String key) {
        AvrInfo info;
        for (String id : (Set<String>) modelDataCache.keys()) {
            info = ((ModelDataTable) modelDataCache.getCached(id)).getModel(key);
            if (info != null) {
                return info;
            }
        }

        info = null;
        return info;
    }

    public final void showMultiroomDialog(DialogCallback callback) {
        String key = getDeviceKey();
        // The flag is stored before the dialog is shown. Each device therefore sees the dialog
        // once, and later calls go straight to the callback until clearMultiroomPrefs resets every
        // device.
        String prev = getMultiroomPrefs().getString(key, "");
        if (prev != null && prev.equals("1")) {
            callback.call();
        } else {
            getMultiroomPrefs().edit().putString(key, "1").commit();
            multiroomDialog.callback = callback;
            multiroomDialog.show(this);
        }
    }

    public final void showMultiroomRequest(DialogCallback callback) {
        multiroomRequest.callback = callback;
        multiroomRequest.show(this);
    }

    protected final void clearMultiroomPrefs() {
        getMultiroomPrefs().edit().clear().commit();
    }

    protected static boolean isMarketLaunch() {
        return marketLaunch;
    }

    protected static void setMarketLaunch(boolean spread) {
        marketLaunch = spread;
    }

    protected static boolean isReturnToPortal() {
        return returnToPortal;
    }

    protected static void setReturnToPortal(boolean spread) {
        returnToPortal = spread;
    }

    public static SourceState getCurrentSource() {
        return currentSource;
    }

    /**
     * The zone that the screens control, as the tuner code reads it: zoneIndex is the current
     * source's code, which counts from 0 for the main zone like ZoneId's index.
     */
    public static final class CurrentZone {
        public final int zoneIndex;

        CurrentZone(int zoneIndex) {
            this.zoneIndex = zoneIndex;
        }
    }

    /**
     * Builds a new object each call from the current source's code.
     */
    public static CurrentZone getCurrentZone() {
        return new CurrentZone(currentSource.code);
    }

    protected static void setCurrentSource(SourceState state) {
        currentSource = state;
    }

    protected void onSourceSelected(SourceState soure) {
    }

    protected void onSourceDeselected(SourceState soure) {
    }

    protected final boolean isNetworkConnected() {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        ConnectivityManager manager = (ConnectivityManager) getSystemService("connectivity");
        // Only a connected Wi-Fi network counts, not mobile data.
        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (info != null && info.isConnected());
    }

    protected final boolean isScreenOn() {
        // "power" is the value of Context.POWER_SERVICE; isScreenOn reports whether the screen is
        // on.
        PowerManager manager = (PowerManager) getSystemService("power");
        return manager.isScreenOn();
    }

    public static int getReleaseCount() {
        return releaseCount;
    }

    protected static void setReleaseCount(int releaseCount) {
        BaseActivity.releaseCount = releaseCount;
    }

    protected static void resetReleaseCount() {
        releaseCount = 0;
    }

    public static boolean isAppActive() {
        return appStatus == Common.eAppStatus.APL_STATUS_ACTIVE;
    }

    public static Common.eAppStatus getAppStatus() {
        return appStatus;
    }

    protected static AvrMemory getAvrMemory() {
        return CommandManager.getInstance().getAvrState();
    }

    /**
     * Fetches the category manager from the CommandManager once and reuses it until a screen's
     * onDestroy clears the cache.
     */
    public static CategoryManager getCategoryManager() {
        if (avrSession != null) {
            return avrSession;
        } else {
            avrSession = CommandManager.getInstance().getCategories();
            return avrSession;
        }
    }

    protected static CommandManager getCommandManager() {
        return CommandManager.getInstance();
    }

    protected static final boolean canSelectSource(SourceState source) {
        // A disconnected receiver never allows a source; otherwise the receiver's input list must
        // contain a match for the source.
        if (!CommandManager.getInstance().isConnected()) {
            return false;
        } else {
            return CommandManager.getInstance().getAvrState().info.getInputController().hasMatch(new RemoconInputFilter(source));
        }
    }

    public static boolean isCurrentSourceA() {
        return currentSource.isAvailable();
    }

    public static boolean isCurrentSourceB() {
        return currentSource.isSecondaryAvailable();
    }

    public static boolean isOfflineMode() {
        return getCategoryManager().isOffline();
    }

    public static boolean isInputSupported(int key) {
        return currentSource.isFunctionEnabled(key);
    }

    public static String getListeningModeName() {
        int mode = CommandManager.getInstance().getAvrState().status.listeningMode;
        int subMode = CommandManager.getInstance().getAvrState().status.listeningModeStatus.subMode;
        byte effectMode = CommandManager.getInstance().getAvrState().info.effectMode;
        boolean limit2ch = CommandManager.getInstance().getAvrState().info.limit2ch;
        boolean extVsx = CommandManager.getInstance().getAvrState().info.extVsx;
        boolean extRequest = CommandManager.getInstance().getAvrState().info.extRequest;
        String displayName;
        // Receivers driven by AvrController2 report the display name directly, and a missing name
        // becomes "". Other receivers look it up in the listening mode table from the mode, the
        // sub mode, the effect mode and the two flags.
        if (CommandManager.getInstance().isCurrentCommand(AvrController2.class)) {
            displayName = CommandManager.getInstance().getAvrState().status.listeningModeStatus.displayName;
            if (displayName == null) {
                displayName = "";
            }

        } else {

            displayName = CommandManager.getInstance().getListeningModeTable()
                    .displayName(mode, subMode, effectMode, limit2ch, extVsx);
        }

        return displayName;
    }

    public static InputFunctionDefinition getCurrentInputDefinition() {
        int inputNumber = currentSource.getInputIndex();
        InputFunctionDefinition info = InputSources.getInputAt(inputNumber);
        // When the current source maps this input to the default source, the input code reported
        // by the receiver decides instead, unless that code resolves to no input.
        if (currentSource.getSourceFor(info) == InputSources.defaultSource) {
            InputFunctionDefinition resolved = InputSources.getInputAt(CommandManager.getInstance().getAvrState().status.inputCode);
            if (!resolved.isNone()) {
                info = resolved;
            }
        }
        return info;
    }

    protected boolean onDialogKey(DialogManager dialog, int id, KeyEvent event) {
        return false;
    }

    protected static void refreshInputFunctions() {
        // The input order is reset to its default and committed before filtering, so the entries
        // are collected in default order.
        CommandManager.getInstance().getAvrState().info.getInputController().createReorderer().reset().commit();
        ArrayList<InputFunctionEntry> items = new ArrayList<InputFunctionEntry>();
        CommandManager.getInstance().getAvrState().info.getInputController().addFiltered(items, defaultFilter);
        for (InputFunctionEntry item : items) {
            // Entries that cannot be expressed as a code are skipped; every other entry passing
            // defaultFilter is sent to the CommandManager as an input.
            item = item.asCode();
            if (item != null) {
                CommandManager.getInstance().addInput(item.getCode());
            }
        }
    }

    public final Handler getHandler() {
        // Created on the thread of the first caller, normally the UI thread.
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    public final Intent getSpotifyMarketIntent() {
        // The package name comes from the downloaded external properties; the result is null when
        // no store app can open the page.
        ExternalProperties properties = CheckVersionUp.getInstance().getExternalProperties();
        String packageName = properties.getProperty("SpotifyPackageName");
        Intent intent = new Intent("android.intent.action.VIEW", Uri
                .parse((new StringBuilder("market://details?id=")).append(packageName).toString()));
        return resolveIntent(intent);
    }

    public final Intent getSpotifyIntent() {
        ExternalProperties properties = CheckVersionUp.getInstance().getExternalProperties();
        String packageName = properties.getProperty("SpotifyPackageName");
        String uri = properties.getProperty("SpotifyUri");
        String action = properties.getProperty("SpotifyAction");
        // Without a configured action there is no intent. The package and data are each optional
        // and are only set when they are non-empty.
        if (action == null || action.length() == 0) {
            return null;
        }
        Intent intent = new Intent(action);
        if (packageName != null && packageName.length() > 0) {
            intent.setPackage(packageName);
        }
        if (uri != null && uri.length() > 0) {
            intent.setData(Uri.parse(uri));
        }
        return resolveIntent(intent);
    }

    public final boolean hasSpotifyIntent() {
        return getSpotifyIntent() != null;
    }

    public final Intent getYouTubeIntent(String uri) {
        // The intent is limited to the YouTube package, so the result is null when YouTube cannot
        // open the URI.
        if (uri == null) {
            return null;
        } else {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
            intent.setPackage("com.google.android.youtube");
            return resolveIntent(intent);
        }
    }

    public final Intent getRemoteMarketIntent() {
        String packageName = "com.onkyo.pioneer.pioneerremote";
        Intent intent = new Intent("android.intent.action.VIEW", Uri
                .parse((new StringBuilder("market://details?id=")).append(packageName).toString()));
        return resolveIntent(intent);
    }

    public final Intent getRemoteLaunchIntent() {
        String packageName = "com.onkyo.pioneer.pioneerremote";
        // getLaunchIntentForPackage returns null when the package is not installed, which
        // isRemoteInstalled relies on.
        return getPackageManager().getLaunchIntentForPackage(packageName);
    }

    public final boolean isRemoteInstalled() {
        return getRemoteLaunchIntent() != null;
    }

    public final void openYouTube() {
        Intent intent;
        String packageName = "com.google.android.youtube";
        intent = null;
        try {
            // A missing package raises NameNotFoundException and falls back to the store page.
            // Failures to start either intent are printed and ignored.
            ApplicationInfo info = getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (info != null) {
                intent = getPackageManager().getLaunchIntentForPackage(packageName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            intent = new Intent("android.intent.action.VIEW", Uri
                    .parse((new StringBuilder("market://details?id=")).append(packageName).toString()));
        }

        try {
            startActivity(intent);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public final void openDemoDetails() {
        Intent intent = createViewIntent(getResources().getString(R.string.demo_warning_details_uri));
        // Nothing happens when the details URI is missing or no app can view it.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Null when no address was found (a help entry the downloaded list lacks) or nothing can view it.
     */
    protected final Intent createViewIntent(String uriString) {
        if (uriString == null) {
            return null;
        }
        Intent request = new Intent("android.intent.action.VIEW", Uri.parse(uriString));
        return resolveIntent(request);
    }

    public static void setRadioTextDisabled(RadioGroup group, int btnIds[]) {
        if (group != null && btnIds != null) {
            // Gray, rgb(190, 190, 190), marks disabled choices; ids not found in the group are
            // skipped.
            int gray = Color.rgb(190, 190, 190);
            for (int id : btnIds) {
                RadioButton b = (RadioButton) group.findViewById(id);
                if (b != null) {
                    b.setTextColor(gray);
                }
            }
        }
    }

    public static void setRadioTextSelected(RadioGroup group, int btnIds[], int selectedId) {
        if (group != null && btnIds != null) {
            // The button whose id equals selectedId turns white and the others gray. If no id
            // matches, every button is gray.
            int white = Color.rgb(255, 255, 255);
            int gray = Color.rgb(190, 190, 190);
            for (int id : btnIds) {
                RadioButton b = (RadioButton) group.findViewById(id);
                if (b != null) {
                    b.setTextColor(id == selectedId ? white : gray);
                }
            }
        }
    }

    protected final void applyRadioTextColors(RadioGroup group, int btnIds[]) {
        if (group != null && btnIds != null) {
            // The color state list lets each button's own checked and enabled state pick its text
            // color.
            ColorStateList textColor = getResources().getColorStateList(R.color.radiogroup_default_text);
            if (textColor != null) {
                int i = 0;
                for (int len = btnIds.length; i < len; i++) {
                    RadioButton b = (RadioButton) group.findViewById(btnIds[i]);
                    if (b != null) {
                        b.setTextColor(textColor);
                    }
                }

            }
        }
    }

    protected final boolean isUpdateAvailable() {
        boolean updateAvailable = false;
        // An update is only offered while the main zone is powered on and the receiver is online,
        // and only when the firmware list's entry is newer than the version the receiver reports.
        if (Sources.MAIN_STATE.isPoweredOn() && CommandManager.getInstance().isReceiverOnline()) {
            VersionInfo latestVersion = findLatestFirmware();
            if (latestVersion != null && latestVersion.isNewerThan(CommandManager.getInstance().getAvrState().status.ssiText)) {
                updateAvailable = true;
            }
        }
        return updateAvailable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IconResolver.init(this);
        SharedResourceLoader.getInstance().init(this);
        // Loads the model table into the static cache, so findModelInfo can find models from then
        // on.
        modelDataCache.get(this, "shared_resources/ModelDataFy11.json");
        handler = null;
        // The dialog manager exists before checkMemoryReleased can redirect, so later callbacks on
        // this screen find it set.
        dialogManager = new DialogManager(this, (byte) 0);
        // Each new screen gives the CommandManager a network environment bound to itself and to a
        // new main-thread handler.
        CommandManager.getInstance().setRemoteConnection(new NetworkEnvironment(this, new Handler()));
        checkMemoryReleased();
    }

    protected void checkMemoryReleased() {
        if (!memoryLoaded) {
            // A false flag means that the static state was lost while the process restarted; the
            // app starts over at StartingActivity.
            Log.i("AvControl", (new StringBuilder(String.valueOf(getString(R.string.app_name)))).append(" reboot because memory released.").toString());
            goToAndFinish(StartingActivity.class);
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Passing false updates the status without disconnecting the BDP.
        updateAppStatus(false);
        registerReceiver(screenReceiver, screenFilter);
    }

    protected void finishActivity() {
        finish();
    }

    @Override
    protected void onStop() {
        // Unregistered before super.onStop, pairing with the registration in onStart.
        unregisterReceiver(screenReceiver);
        getHandler().removeCallbacks(pendingRunnable);
        updateAppStatus(false);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared cache so the next getCategoryManager call fetches a fresh instance.
        avrSession = null;
        super.onDestroy();
    }

    protected static void updateAppStatus(boolean onResume) {
        if (inBackground) {
            appStatus = Common.eAppStatus.APL_STATUS_BACKGROUND;
        } else {
            appStatus = Common.eAppStatus.APL_STATUS_ACTIVE;
            // Only a resume while active disconnects the BDP; a call while in the background just
            // records the status.
            if (onResume) {
                CommandManager.getInstance().disconnectBdp();
            }
        }
    }

    protected void onIdle() {
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        if (dialogManager == null) {
            dialog = null;
        } else if (dialogManager.selectedButton == -1) {
            dialog = null;
        } else {
            DialogState entry = (DialogState) dialogManager.dialogs.get(id);
            if (entry == null) {
                dialog = null;
            } else {
                entry.show();
                dialog = entry.dialog;
            }
        }
        return dialog;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This screen's listeners replace those of the screen that paused before it.
        getCategoryManager().setConnectionListener(avrStatusListener);
        CommandManager.getInstance().setListener(connectionListener);
        // Commands stay suspended while a dialog of this screen is showing, such as the connection
        // error dialog.
        CommandManager.getInstance().setSuspended(dialogManager.getCurrentDialog() != null && dialogManager.getCurrentDialog().isShowing());
        if (inBackground) {
            inBackground = false;
            Log2.info("AppStatus", "FOREGROUND");
            appStatus = Common.eAppStatus.APL_STATUS_ACTIVE;
            // After a return from the background, all connections are dropped so they can be set
            // up again. The version listener is then pointed at this screen.
            CommandManager.getInstance().disconnectAll();
            CheckVersionUp.getInstance().setListener(this);
        }
        onResumed();
    }

    @Override
    protected void onPause() {
        // The listeners are cleared first, so a paused screen receives no more callbacks.
        getCategoryManager().setConnectionListener((StatusListener) null);
        CommandManager.getInstance().setListener((AvrListener) null);
        ActivityManager am = (ActivityManager) getSystemService("activity");
        // The base activity of the top running task is compared with this app's package name.
        String activityName = am.getRunningTasks(1).get(0).baseActivity.toString();
        String pkgName = getPackageName();
        // the top task no longer belongs to this app, so it went to the background
        if (!activityName.contains(pkgName)) {
            inBackground = true;
            onBackgroundEnter();
        }
        super.onPause();
    }

    /**
     * Connections are released before saving, and saveFlash stores the devices unless offline.
     */
    protected void onBackgroundEnter() {
        Log2.info("AppStatus", "BACKGROUND");
        appStatus = Common.eAppStatus.APL_STATUS_BACKGROUND;
        getCategoryManager().releaseAll();
        saveFlash();
    }

    protected final void hideRightButton() {
        // INVISIBLE, so the button keeps its space in the title bar layout.
        findViewById(R.id.BtnTopBarRight).setVisibility(View.INVISIBLE);
    }

    protected void onEffectivenessChanged(AvrConst.Effectiveness effect) {
    }

    protected void onMuteChanged(boolean isMute) {
    }

    /**
     * 5 slides in from the left, 4 from the right, 7 from the top and 8 from the bottom. 2 fades
     * in, 3 fades in and out, 6 fades out, 0 zooms in, 1 zooms out and -2 has no animation. Every
     * path leaves the value at -1, so the choice applies to one screen change only.
     */
    public final void applyTransition() {
        switch (transitionType) {
            default:
                transitionType = -1;
                return;

            case -2:
                overridePendingTransition(0, 0);
                transitionType = -1;
                return;

            case 5:
                overridePendingTransition(R.anim.screen_slide_in_left, R.anim.screen_slide_out_right);
                transitionType = -1;
                break;

            case 4:
                overridePendingTransition(R.anim.screen_slide_in_right, R.anim.screen_slide_out_left);
                transitionType = -1;
                return;

            case 7:
                overridePendingTransition(R.anim.screen_slide_in_top, 0);
                transitionType = -1;
                return;

            case 8:
                overridePendingTransition(R.anim.screen_slide_in_bottom, 0);
                transitionType = -1;
                return;

            case 2:
                overridePendingTransition(R.anim.screen_fade_in, 0);
                transitionType = -1;
                return;

            case 3:
                overridePendingTransition(R.anim.screen_fade_in, R.anim.screen_fade_out);
                transitionType = -1;
                return;

            case 6:
                overridePendingTransition(0, R.anim.screen_fade_out);
                transitionType = -1;
                return;

            case 0:
                overridePendingTransition(R.anim.screen_zoom_enter, 0);
                transitionType = -1;
                return;

            case 1:
                overridePendingTransition(0, R.anim.screen_zoom_exit);
                break;
        }
        transitionType = -1;
    }

    protected void onEmpty() {
    }

    protected void onHookK() {
    }

    protected void onPowerChanged(boolean power) {
    }

    protected void onZoneChanged(int zoneCode) {
    }

    protected void onSleepOff() {
        Log2.info("AppStatus", "SLEEP OFF");
    }

    protected void onSleep() {
        // Sleep releases every connection but, unlike the background path, saves nothing.
        Log2.info("AppStatus", "SLEEP ON");
        appStatus = Common.eAppStatus.APL_STATUS_SLEEP;
        getCategoryManager().releaseAll();
    }

    protected void onStatusChanged(int eDiff) {
    }

    protected void onSourceReady(SourceState source) {
    }

    protected void onSourceOff(SourceState source) {
    }

    protected void onSourceRemoved(SourceState source) {
    }

    protected void onSourceChanged(SourceState source) {
    }

    protected void onModeChanged(int mode) {
    }

    protected void onIndexChanged(int index, int subIndex) {
    }

    protected void onToggleChanged(Toggle toggle) {
    }

    protected void onInputChanged(int code) {
    }

    protected void showConnectionError() {
        // Commands are suspended first, and the dialog is not stacked on one that is already
        // showing.
        CommandManager.getInstance().setSuspended(true);
        if ((dialogManager.getCurrentDialog() != null && dialogManager.getCurrentDialog()
                .isShowing()) || (dialogManager.getCurrentDialog() != null
                && dialogManager.getCurrentDialog().isShowing())) {
            return;
        }
        // The status labels of categories 0 and 1 read as OK or error and are listed under the
        // connection status heading.
        String masterDeviceStatus = getCategoryManager().getDisplayLabel(0, getString(R.string.ok), getString(R.string.error));
        String zone2DeviceStatus = getCategoryManager().getDisplayLabel(1, getString(R.string.ok), getString(R.string.error));
        String deviceStatusMessage = (new StringBuilder(String.valueOf(getString(R.string.conection_status)))).append("\n").append(masterDeviceStatus).append("\n").append(zone2DeviceStatus).toString();
        String title = getString(R.string.network_error_title);
        String errorMessage = "";

        // A busy category manager gets the communication error text; otherwise the Wi-Fi error
        // text is shown. The manager's own error text is appended last.
        if (getCategoryManager().isBusy()) {

            errorMessage = (new StringBuilder(String.valueOf(errorMessage))).append(getString(R.string.communication_error_message)).toString();
        } else {

            errorMessage = (new StringBuilder(String.valueOf(errorMessage))).append(getString(R.string.wifi_error_message)).toString();
        }

        String message = (new StringBuilder(String.valueOf(errorMessage))).append("\n\n").append(deviceStatusMessage).toString();

        message = (new StringBuilder(String.valueOf(message))).append("\n\n").append(getCategoryManager().getErrorText()).toString();

        String selectProductButton = getString(R.string.select_product);
        String demoModeButton = getString(R.string.demo_mode);
        String okButton = getString(R.string.ok);
        // The id -2 is what handleErrorDialogButton checks. The buttons run top to bottom: select
        // product, demo mode, OK.
        dialogManager.showThreeButtons(-2, title, message, selectProductButton, demoModeButton, okButton);
    }

    public final void checkUpdates() {
        // Shows the firmware offer through updateChecker.
        updateChecker.show(this);
    }

    static {
        // Every screen starts from these defaults: active, in the foreground, no pending
        // transition, no source and memory not yet loaded.
        appStatus = Common.eAppStatus.APL_STATUS_ACTIVE;
        inBackground = false;
        requestCounter = 3;
        marketLaunch = false;
        returnToPortal = false;
        transitionType = -1;
        balanceStatus = null;
        fingerEqStatus = null;
        currentSource = Sources.NONE_STATE;
        releaseCount = 0;
        memoryLoaded = false;
        inputMapStore = null;
        // Screen on and off, shutdown and Wi-Fi state changes reach screenReceiver while the
        // screen is started.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.SCREEN_ON");
        filter.addAction("android.intent.action.ACTION_SHUTDOWN");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        screenFilter = filter;
    }

    public BaseActivity() {
        // Each helper is built with a reference to this screen so it can reach its members; they
        // exist before onCreate runs.
        screenReceiver = new ScreenEventReceiver(this);
        pendingRunnable = new DelayedCheckTask(this);
        avrListener = new SoftwareUpdateEventHandler(this);
        updateChecker = new SoftwareUpdateConfirmDialog(this);
        portalCallback = new SoftwareUpdateStartedDialog(this);
        connectCallback = new SoftwareUpdateErrorDialog(this);
        versionCheckCallback = new SoftwareUpdateDoneDialog(this);
        multiroomDialog = new MultiroomDialog(this, this);
        multiroomRequest = new NoOperationDialog(this, this);
        avrStatusListener = new BaseActivityCallbacks(this);
        connectionListener = new ActivityCallbacks(this);
        loadingCallback = new DemoModeDialog(this);
    }

    public static int nextRequestCode() {
        return requestCounter++;
    }

    /**
     * True when another screen of this app started the start screen again, rather than the
     * launcher.
     */
    protected final boolean isReopened() {
        // The launcher starts the app with ACTION_MAIN. An intent built by goTo has no action, so
        // a screen opened that way counts as reopened.
        return !Intent.ACTION_MAIN.equals(getIntent().getAction());
    }

    /**
     * Loads the saved state that every screen needs; checkMemoryReleased then lets screens run.
     */
    protected static void setupApplication(Context context) {
        // Must run before any screen's onCreate, or checkMemoryReleased redirects to the start
        // screen.
        loadFlash(context);
    }

    protected static void setOfflineMode(boolean offline) {
        getCategoryManager().setOfflineMode(offline);
    }

    protected static int getBdpKeyMode() {
        return bdpKeyMode;
    }

    /**
     * Asks before demo mode; the answer comes back to onConfirm or onCancel with the flag.
     */
    public final void requestDemoMode(boolean fromError) {
        // The flag is boxed so it can travel as the confirm dialog's object.
        showConfirm(Boolean.valueOf(fromError));
    }

    /**
     * Demo mode is the offline mode, in which the demo devices answer locally.
     */
    public final void enterDemoMode() {
        setOfflineMode(true);
    }

    /**
     * Back online with the saved devices, which the demo devices had replaced.
     */
    public final void leaveDemoMode() {
        // The offline flag is cleared before the saved devices are loaded, so the load replaces
        // the demo devices.
        setOfflineMode(false);
        getCategoryManager().loadCategories(this);
    }

    /**
     * The connected model is not supported by this app; OK calls the callback.
     */
    protected final void showUnsupportedDialog(DialogCallback callback) {
        showNotice(R.string.alert_unsupported_model_title, R.string.alert_unsupported_model_message, callback);
    }

    /**
     * The connected model needs a newer app or firmware; OK calls the callback.
     */
    protected final void showUpdateNoticeDialog(DialogCallback callback) {
        showNotice(R.string.alert_update_notice_title, R.string.alert_update_notice_message, callback);
    }

    private void showNotice(int title, int message, final DialogCallback callback) {
        // The dialog cannot be cancelled, so OK is the only way out and the callback runs each
        // time it closes.
        new android.app.AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.ok, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        callback.call();
                    }
                }).show();
    }

    /**
     * OK on the demo warning: the devices are saved and the demo devices connected in their place.
     */
    protected void onAlertOk() {
        // The devices are saved before the new connection starts.
        saveAndReconnect(this);
    }

    /**
     * Called by ActivityCallback once the connection started by onAlertOk is ready.
     */
    protected void onConnectionReady() {
        // Fades to the portal and closes this screen.
        goToPortal(this);
    }

    /**
     * The title bar's left button; by default it closes the screen.
     */
    protected void onPrimaryClick() {
        // Subclasses override this to add work before the screen closes.
        finishActivity();
    }

    /**
     * The title bar's right button, the settings button of most screens.
     */
    protected void onSettingsRequested() {
    }

    /**
     * The update has started: its timeout is dropped and the version it installs is recorded, so
     * checkSoftwareVersion can report the end of the update.
     */
    final void dismissUpdateProgress() {
        // Removing the timeout keeps the deferred task from running once the update has begun.
        getHandler().removeCallbacks(updateTimeout);
        saveRequiredVersion(this);
    }

    /**
     * The update was declined or ended; this version is not offered again.
     */
    final void closeSoftwareUpdate() {
        // Records the latest firmware version as already offered.
        saveNotifiedVersion(this);
    }

    /**
     * Connects again, so the AVR's state is read afresh after a software update.
     */
    protected void reloadStatus() {
        // Reconnects with no callback, so nothing is notified when the connection finishes.
        getCategoryManager().connectWithCallback(null);
    }

    /**
     * Called when the movie list or the app information has been downloaded.
     */
    @Override
    public void onComplete() {
    }

    /**
     * The hooks below are called by ActivityCallbacks when the AVR reports what they name.
     */
    /**
     * A category was connected.
     */
    protected void onStatusStart() {
    }

    /**
     * A category lost its connection; the connection error is shown.
     */
    protected void onStatusStop() {
        // The connection error dialog suspends commands until one of its buttons is pressed.
        showConnectionError();
    }

    protected void updateZonePower(SourceState zone) {
    }

    protected void updateZoneVolume(SourceState zone) {
    }

    protected void updateZoneMute(SourceState zone) {
    }

    /** A zone's input report: the screens without their own handling hear of it as the zone's source change. */
    protected void updateZoneInput(SourceState zone) {
        // Only subclasses that override this method handle a zone input separately.
        onSourceChanged(zone);
    }

    protected void updateZoneSource(SourceState zone) {
    }

    protected void onZoneStatusChanged() {
    }

    protected void updateAvrDeviceId(int id) {
    }

    protected void updatePollingInterval(int poll, int idle) {
    }

    protected void updateRemotePower(int remotePower) {
    }

    protected void updatePacTime(int pacTime) {
    }

    protected void updateZoneCount(int zoneCount) {
    }

    protected void handleConnectResult(boolean success) {
    }

    protected void updateMaster(boolean isMaster) {
    }

    /**
     * The source that the AVR now reports becomes the current one before onSourceChanged hears of
     * it.
     */
    protected void updateCurrentSource(SourceState source) {
        // The static source is updated first, so code run from onSourceChanged already sees the
        // new source.
        setCurrentSource(source);
        onSourceChanged(source);
    }

    // Members the everyday screens call
    protected void onBalanceReceived() {
    }

    protected void onVolumeTick() {
    }

    protected void onSourceTick() {
    }

    protected void onResumed() {
    }

    protected void onActivityEnter() {
    }

    protected void onActivityLeave() {
    }

    protected void onZone2Value(int value) {
    }

    protected void onZone3Value(int value) {
    }

    protected void updateInputEditVisibility() {
    }

    protected void onListRefreshRequested() {
    }

    protected void onListCleared() {
    }

    protected void onOptionChanged() {
    }

    protected void onRefreshComplete() {
    }

    protected void onReleaseComplete() {
    }

    protected void onResumeComplete() {
    }

    protected void onPowerOnRequest() {
    }

    protected void onPowerOnComplete() {
    }

    protected void onBarButtonClick(View view, int id) {
    }

    // Members the input and key screens call

    /** Entry indices of the input screens left below the current one; 0 is input selection. */
    private static final ArrayList<Integer> transitionStack = new ArrayList<Integer>();

    public static ArrayList<Integer> getTransitionStack() {
        // Returns the live list, so callers' changes are shared by every screen.
        return transitionStack;
    }

    /**
     * A back transition slides the way back (type 5) and leaves no input screen below.
     */
    public static void setBackTransition(boolean back) {
        // Only a back transition changes anything; false leaves the type and the stack as they
        // are.
        if (back) {
            transitionType = 5;
            transitionStack.clear();
        }
    }

    /**
     * Records the BDP key screen that the bar's BDP button opens: 1 the cursor keys, any other
     * value the play keys.
     */
    protected static void selectBarItem(int mode) {
        // Read back through getBdpKeyMode when the BDP button opens its screen.
        bdpKeyMode = mode;
    }

    // Members the sound-feature screens call
    protected void onDialogControlReceived() {
    }

    protected void onFingerEqReceived() {
    }

    protected void onHdmiSetupReceived() {
    }

    protected void onHdmiCecReceived() {
    }

    protected void onHdmiArcReceived() {
    }

    protected void onPqlsModeReceived() {
    }

    protected void onNetworkStandbyReceived() {
    }

    protected void onEcoModeReceived() {
    }

    protected void onAutoPowerDownReceived(int zone) {
    }

    // Members the video screens call
    /** Called when the receiver reports which video mode items are valid (the VTA reply). */
    protected void onValidityUnknown() {
    }

    /** Called with the number of the video parameter whose value arrived (VTB to VTQ). */
    protected void onVideoSetupUpdated(int setupId) {
    }

    /** Called when the receiver reports its Hi-Bit (HBT) or up-sampling (UPS) setting. */
    protected void updateAudioSelection() {
    }

    /** Called when the receiver reports its digital filter (DGF). */
    protected void updateVideoSelection() {
    }

    /** Lets this screen's callbacks hear the receiver's events. */
    protected final void registerObserver() {
        CommandManager.getInstance().addListener(connectionListener);
    }

    /** Stops that before the screen is left, and sets the transition of that screen change. */
    protected final void unregisterObserver(int transition) {
        // The listener is removed before the transition is set, so the next goTo or goToAndFinish
        // call applies it.
        CommandManager.getInstance().removeListener(connectionListener);
        setTransitionType(transition);
    }
}
