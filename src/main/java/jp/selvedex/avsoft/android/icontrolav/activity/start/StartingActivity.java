/*
 * Entry screen that decides which screen the app opens at start-up. onCreate loads saved state,
 * clears temporary files, seeds the movie list cache and starts update checks. It then either
 * probes the saved devices or shows a panel for picking AVR and BDP. Every readiness callback used
 * here ends in handleCheckResult, which routes to a device screen, to product selection, or to a
 * three-button error dialog built by showErrorDialog. Dialog buttons come back through
 * onViewAction keyed by request codes 0 to 3, and demo choices return through onConfirm and
 * onCancel with a Boolean payload.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.start;

import android.app.ActivityManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.DialogManager;
import jp.selvedex.avsoft.android.icontrolav.activity.StackRootActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.bdp.BdpCursorKeyActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.bdp.BdpPlayKeyActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.SettingActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.products.SelectProductActivity;
import jp.selvedex.avsoft.android.icontrolav.common.Common;
import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.connection.DeviceInfo;
import jp.selvedex.avsoft.android.icontrolav.connection.DeviceRecord;
import jp.selvedex.avsoft.android.icontrolav.download.CheckVersionUp;
import jp.selvedex.avsoft.android.icontrolav.download.FirmwareInfoList;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NriInfo;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Start activity.
 */
public class StartingActivity extends BaseActivity {
	
	/**
	 * Asset name of the bundled movie list. It is copied into the cache only while no cached XML
	 * exists.
	 */
	private static final String YOUTUBE_LIST_ASSETS = "FY14MovieList.xml";
	
	private Handler handler;
	/**
	 * Static, so it outlives the activity instance. It marks that this process has already created
	 * the start screen once, which lets onCreate recognise a repeated launch.
	 */
	private static boolean launched = false;
	
	
	/**
	 * Fields without private access are read and written by the listener and runnable classes of
	 * this package.
	 */
	ViewGroup progressLayout;
	
	private ViewGroup panelLayout;
	private TextView avrLabel;
	CheckBox avrCheck;
	private TextView bdpLabel;
	CheckBox bdpCheck;
	ImageButton okButton;
	private TextView okLabel;
	ImageButton demoButton;
	private TextView demoLabel;
	
    /**
     * Records from getCategory(0) and getCategory(1), loaded in onCreate. If either is missing,
     * start-up ends at goToRoot.
     */
    DeviceRecord avrSetting = null;
    DeviceRecord bdpSetting = null;
    
    /**
     * Record of the device that failed while the other passed. onViewAction marks it busy when the
     * user continues with the connected device only.
     */
    DeviceRecord selectedSetting = null;
    
    /**
     * Model name for the store button of the request-code-2 dialog. It is reset to null each time
     * a failed check is evaluated.
     */
    String pendingTarget = null;
	
	
	/**
	 * Deletes depth-first and stops at the first child that cannot be deleted, returning false and
	 * leaving the rest in place. A null argument counts as success. A directory whose listing
	 * fails is deleted directly, which fails if it still has entries.
	 */
	private static boolean deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory == null) {
			return true;
		}
		if (fileOrDirectory.isDirectory()) {
			String[] children = fileOrDirectory.list();
			if (children == null) {
				return fileOrDirectory.delete();
			}
			
			for (String child : children) {
				if (!deleteRecursive(new File(fileOrDirectory, child))) {
					return false;
				}
			}
		}
		return fileOrDirectory.delete();
	}
	
	/**
	 * Reads the target device handed over by a provider and removes it there.
	 * @return the device, or null if none is ready
	 */
	private DeviceInfo readTargetDevice() {
		// Only one cursor is open at a time; the finally block closes whichever one is still open
		// when an exception cuts the reads short.
		Cursor cursor = null;
		try {
			Uri uri = Uri.parse("content://jp.selvedex.avsoft.android.initnavi.provider/target_device");
			cursor = getContentResolver().query(uri, DeviceColumn.columnNames, null, null, null);
			cursor.moveToNext();
			DeviceInfo device = DeviceColumn.createDeviceInfo(cursor);
			// If the first provider's row has no MAC address, the second provider becomes the
			// source. uri is reassigned, so the delete below targets the provider the device came
			// from.
			if (device.getMacAddress() == null) {
				// fall back to the second provider
				cursor.close();
				uri = Uri.parse("content://com.onkyo.jp.newremote.provider/target_device");
				cursor = getContentResolver().query(uri, DeviceColumn.columnNames, null, null, null);
				cursor.moveToNext();
				device = DeviceColumn.createDeviceInfo(cursor);
			}
			cursor.close();
			// Only a device whose remote-ready flag is non-zero is returned, and its provider
			// entry is deleted first.
			if (device.getIpRemoteReady() != 0) {
				
				getContentResolver().delete(uri, null, null);

				return device;
			}
		}
		catch (Exception e) {
			// Any exception on the way makes the method return null.
			e.printStackTrace();
		}
		finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return null;
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		Log2.debug("TMP", "StartingActivity onCreate");
		
		// This covers a repeat creation in the same process that is not a reopen. The activity
		// finishes at once if the top running task already holds two or more activities. With
		// fewer, start-up proceeds as on a first launch.
		if (launched && !isReopened()) {
			boolean started = false;
			ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
			// Only the most recent task is requested, and an empty list leaves started false.
			List<ActivityManager.RunningTaskInfo> infolist = am.getRunningTasks(1);
			if (!infolist.isEmpty()) {
				ActivityManager.RunningTaskInfo info = infolist.get(0);
				Log2.debug("TMP", String.format("act(%s) run(%s)", info.numActivities, info.numRunning));
				started = (info.numActivities >= 2);
			}
			if (started) {
				Log2.debug("TMP", "StartingActivity Finish (by already started)");
				Log2.debug("TMP", String.format("op=%s tr=%s", launched, isReopened()));
				finish();
				return;
			}
		}
		launched = true;
		// Start-up begins online. goToRoot switches to offline mode when start-up is abandoned.
		setOfflineMode(false);
		setContentView(R.layout.layout_starting);
		
		handler = new Handler();

		// get ui components for displaying/hiding.
		progressLayout = (ViewGroup)findViewById(R.id.LinearLytOpeningProgress);
		
		panelLayout = (ViewGroup)findViewById(R.id.FrameLytSelStartPanel);
		avrLabel = (TextView)findViewById(R.id.TextAVR);
		avrCheck = (CheckBox)findViewById(R.id.CheckBoxAVR);
		bdpLabel = (TextView)findViewById(R.id.TextBDP);
		bdpCheck = (CheckBox)findViewById(R.id.CheckBoxBDP);
		okButton = (ImageButton)findViewById(R.id.ButtonSelectOK);
		okLabel = (TextView)findViewById(R.id.TextSelectOK);
		demoButton = (ImageButton)findViewById(R.id.ButtonSelectDemo);
		demoLabel = (TextView)findViewById(R.id.TextSelectDemo);
		
		// The progress view and the select panel both start hidden, and later steps reveal the one
		// the chosen path needs.
		progressLayout.setVisibility(View.INVISIBLE);
		panelLayout.setVisibility(View.INVISIBLE);

		getCategoryManager().setMessageListener(new PushConServiceController(getApplication()));
		
		// Loads the saved state that the category lookups below read from.
		setupApplication(getApplicationContext());
		
		// Removes the TMP folder under the files directory on every start. A failed delete is
		// ignored.
		String dire = getFilesDir().getAbsolutePath() + "/TMP";
		deleteRecursive(new File(dire));
		
		if (CheckVersionUp.getInstance().getYouTubeXmlInfo().getYouTubeXml() == null) {
			// アセットからのデータをキャッシュXMLに格納する
			cacheMovieList();
		}
		
		avrSetting = getCategoryManager().getCategory(0);
		bdpSetting = getCategoryManager().getCategory(1);
		// Without both device records there is nothing to probe, so the app goes straight to the
		// root screen.
		if (avrSetting == null || bdpSetting == null) {
			goToRoot();
			return;
		}
		
		// check update
		CheckVersionUp.getInstance().setListener(this);
		FirmwareInfoList.checkUpdates(this);
		CheckVersionUp.getInstance().checkForBasicInfoUpdate(getApplicationContext());
		CheckVersionUp.getInstance().checkForYouTubeUpdate();
		
		// A device handed over by a provider takes priority over the saved check states. It
		// becomes the AVR's secondary target with automatic IP addressing, is saved, and is probed
		// at once.
		DeviceInfo device = readTargetDevice();
		if (device != null) {
			
			avrSetting.enabled = true;
			avrSetting.ipSetting = Common.eSettingIpAddress.IP_ADDRESS_AUTO;
			avrSetting.setSecondary(device);
			getCategoryManager().saveCategories(getApplicationContext());
			
			startProbe();
			
		}
		else if (avrSetting.enabled || bdpSetting.enabled) {
			
			// At least one device was chosen earlier, so the panel is skipped and probing starts.
			startProbe();
			
		}
		else {
			
			// No device is chosen yet, so the selection panel is wired up and slid in. The
			// checked-change listeners are attached after setChecked, so restoring the saved state
			// does not trigger a save.
			avrLabel.setOnClickListener(new AvrCheckToggleClickListener(this));
			avrCheck.setChecked(avrSetting.enabled);
			avrCheck.setClickable(true);
			avrCheck.setOnCheckedChangeListener(new AvrCheckedChangeListener(this));
			
			bdpLabel.setOnClickListener(new BdpCheckToggleClickListener(this));
			bdpCheck.setChecked(bdpSetting.enabled);
			bdpCheck.setClickable(true);
			bdpCheck.setOnCheckedChangeListener(new BdpCheckedChangeListener(this));
			
			// Sets the OK button from the restored check boxes before the user touches them.
			updateOkButton();
			okButton.setOnClickListener(buttonListener);
			
			demoButton.setEnabled(true);
			demoButton.setClickable(true);
			demoButton.setOnClickListener(buttonListener);
			demoLabel.setTextColor(Color.rgb(0xff, 0xff, 0xff));
			
			Animation open = AnimationUtils.loadAnimation(this, R.anim.start_panel_open);
			panelLayout.setVisibility(View.VISIBLE);
			panelLayout.setAnimation(open);
			
		}
		
	}
	
	/**
	 * The start screen is where the saved state is loaded (setupApplication), so it is not sent
	 * back to itself.
	 */
	@Override
	protected void checkMemoryReleased() {
	}
	
	/**
	 * OK is enabled only while at least one device is checked. The grey label colour marks the
	 * disabled state.
	 */
	final void updateOkButton() {
		if (avrCheck.isChecked() || bdpCheck.isChecked()) {
			okButton.setEnabled(true);
			okButton.setClickable(true);
			okLabel.setTextColor(Color.rgb(0xff, 0xff, 0xff));
		}
		else {
			okButton.setEnabled(false);
			okButton.setClickable(false);
			okLabel.setTextColor(Color.rgb(0x7a, 0x7a, 0x7a));
		}
	}
	
	/**
	 * Also serves the retry buttons. The connection result arrives in handleCheckResult through
	 * ResumeAfterSyncCallback.
	 */
	final void startProbe() {
		progressLayout.setVisibility(View.VISIBLE);
		getCategoryManager().connectWithCallback(new ResumeAfterSyncCallback(this));
	}
	
	/**
	 * Reads the whole asset byte by byte into memory and stores it as the cached YouTube XML,
	 * decoded with the platform default charset. The cache is updated only after a complete read,
	 * so any failure leaves it unchanged.
	 */
	private void cacheMovieList() {
	    InputStream inputStream = null;
	    try {
	        inputStream = new BufferedInputStream(getResources().getAssets().open(YOUTUBE_LIST_ASSETS));
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			int size;
			while( (size = inputStream.read()) >= 0 ){
				outputStream.write(size);
			}
			String buf = outputStream.toString();
	    	CheckVersionUp.getInstance().getYouTubeXmlInfo().updateYouTubeXml(buf);
	    	
	    } catch (Exception e) {
	        e.printStackTrace();

	    } finally {
	        if (inputStream != null) {
	            try {
	            	inputStream.close();
	            } catch (IOException ex) {
	            }
	        }
	    }
	}
	
    /**
     * Gives up on start-up: it stops any connection, switches to offline mode and replaces this
     * screen with the root screen.
     */
    private void goToRoot() {
		getCategoryManager().stopConnection();
        setOfflineMode(true);
	    goToAndFinish(StackRootActivity.class);
    }
	
	/**
	 * Picks the first active record. An active AVR opens the portal (target 3). Otherwise an
	 * active BDP opens the cursor-key screen when the key mode is 1 (target 5), or else the
	 * play-key screen (target 4). With neither active, the app falls back to the root.
	 */
	final void routeAfterCheck() {
		if (avrSetting.isActive()) {
			launchTarget(3);
		}
		else if (bdpSetting.isActive()) {
			if (1 == getBdpKeyMode()) {
				launchTarget(5);
			}
			else {
				launchTarget(4);
			}
		}
		else {
			goToRoot();
		}
	}
	
	final void launchTarget(int which) {

		// The stack is reset to the root screen before anything else, and each target is pushed on
		// top with transition type 2. The codes are 5 cursor keys, 4 play keys, 3 portal, 2
		// settings plus product selection, and 1 settings alone. Code 0 and unknown values stop at
		// the root.
		goToAndFinish(StackRootActivity.class);
		setTransitionType(2);
		
		switch (which) {
		case 5:
			goTo(BdpCursorKeyActivity.class);
			break;
		case 4:
			goTo(BdpPlayKeyActivity.class);
			break;
		case 3:
			goTo(PortalActivity.class);
			break;
		case 2:
			goTo(SettingActivity.class);
			// Product selection is prepared before it opens: no update request, with the command
			// manager's default category as the target.
			SelectProductActivity.setUpdateRequested(false);
			SelectProductActivity.selectTarget(CommandManager.getInstance().getDefaultCategory());
			goTo(SelectProductActivity.class);
			break;
		case 1:
			goTo(SettingActivity.class);
			break;
		case 0:
			// root
		default:			
			break;
		}
		
	}
	
	final void hideSelectPanel() {
		
		// Every panel control is detached before the closing animation, so no tap or check change
		// reaches a listener while the panel closes. setFillAfter keeps the final frame.
		avrCheck.setClickable(false);
		avrCheck.setOnCheckedChangeListener(null);
		bdpCheck.setClickable(false);
		bdpCheck.setOnCheckedChangeListener(null);
		okButton.setClickable(false);
		okButton.setOnClickListener(null);
		demoButton.setClickable(false);
		demoButton.setOnClickListener(null);
		
		Animation close = AnimationUtils.loadAnimation(this, R.anim.start_panel_close);
		close.setFillAfter(true);
		panelLayout.setAnimation(close);
		panelLayout.setVisibility(View.INVISIBLE);
		
	}

	// Decides where to go once the connection check of both devices has finished.
	final void handleCheckResult() {
		DeviceRecord failedSetting = null;
		// Raw status codes for categories 0 and 1 are folded by classifyState: codes 0 and 7
		// become 0, code 3 becomes 2, and anything else becomes -1.
		int result1 = getCategoryManager().getStatusByNumber(0);
		int result2 = getCategoryManager().getStatusByNumber(1);
		int state1 = classifyState(result1);
		int state2 = classifyState(result2);
		NriInfo info = CommandManager.getInstance().getAvrState().info.getNriInfo();
		// The AVR's reported model year is checked before any status. Above 2016, the unsupported
		// dialog is shown and its callback opens product selection.
		if (info != null && info.getModelYear() > 2016) {
			showUnsupportedDialog(new SelectProductCallback(this));
		}
		else if (state1 == 0 && state2 == 0) {
			// Both sides are in state 0. Models from 2016 in series 100 or above get the update
			// notice before routing; all others are routed at once.
			if (info != null && info.getModelYear() == 2016 && info.getModelSeries() >= 100) {
				showUpdateNoticeDialog(new ResumeStartCallback(this));
			}
			else {
				routeAfterCheck();
			}
		}
		else if (state1 != 2 && state2 != 2) {
			// Neither side is in state 2, so at least one side is -1 and an error dialog follows.
			pendingTarget = null;
			selectedSetting = null;
			int mode;
			// Mode 1 needs both devices enabled with one in state 0. Example: state1 -1 and state2
			// 0 makes the AVR record the failed one with mode 1. Both at -1 gives mode 0 with no
			// failed record.
			if (avrSetting.enabled && bdpSetting.enabled && (state1 == 0 || state2 == 0)) {
				if (state1 != 0) {
					failedSetting = avrSetting;
				}
				else if (state2 != 0) {
					failedSetting = bdpSetting;
				}
				selectedSetting = failedSetting;
				mode = 1;
			}
			else {
				mode = 0;
			}
			// AVR-specific handling applies only when a selected AVR's device string has no '?'.
			// Otherwise the plain error dialog for the mode is shown.
			if (avrSetting.getSelected() != null && avrSetting.getSelected().getDevice().indexOf("?") < 0) {
				switch (result1) {
				// AVR status 8 or 9 shows the store dialog (mode 2) when the command manager has a
				// model name. Without one it shows mode 3, which builds and behaves like mode 0.
				case 8:
				case 9:
					if (avrSetting != null) {
						pendingTarget = CommandManager.getInstance().getModelName();
						if (pendingTarget != null) {
							showErrorDialog(2);
							break;
						}
					}
					showErrorDialog(3);
					break;
				default:
					// For a 2016 model of series 100 or above, any other AVR status shows the
					// update notice instead. Its callback routes onward with no error dialog.
					if (info != null && info.getModelYear() == 2016 && info.getModelSeries() >= 100) {
						showUpdateNoticeDialog(new DefaultStartCallback(this));
						break;
					}
					showErrorDialog(mode);
					break;
				}
			}
			else {
				showErrorDialog(mode);
			}
		}
		else {
			// A state 2 on either side, meaning raw code 3, sends the user straight to product
			// selection.
			launchTarget(2);
		}
	}

    static int classifyState(int state) {
        // Only codes 0, 7 and 3 are named. Every other code, including 8 and 9, falls through to
        // -1.
        switch (state) {
        case 0:
        case 7:
            return 0;
        case 3:
            return 2;
        }
        return -1;
    }
	
	final void showErrorDialog(int mode) {
        // Posted through the handler created in onCreate, so the progress view is hidden on that
        // thread even when this runs from a connection callback.
        handler.post(new HideProgressRunnable(this));
		
		// One status line per device; the manager receives both the OK and error texts to choose
		// from.
		String av1 = getCategoryManager().getDisplayLabel(0, getString(R.string.ok), getString(R.string.error));
		String av2 = getCategoryManager().getDisplayLabel(1, getString(R.string.ok), getString(R.string.error));
		String powerLabel = getString(R.string.conection_status) + "\n" + av1 + "\n" + av2;
		String short_message;
		String full_message;
		switch (mode) {
		case 0:
        case 3:
			short_message = "";
			// The manager's connection state chooses between the Wi-Fi message and the
			// communication message. Blank lines then separate the status lines and the error
			// text.
			if (!getCategoryManager().isConnected()) {
				short_message += getString(R.string.wifi_error_message);
			}
			else {
				short_message += getString(R.string.communication_error_message);
			}

			// add connection satus
			short_message += "\n\n";
			short_message += powerLabel;
			
			// add error code
			short_message += "\n\n";
			short_message += getCategoryManager().getErrorText();
            break;
        case 1:
        	// Control only Dialog.
			short_message = getString(R.string.communication_error_message);

			// add connection satus
			short_message += "\n\n";
			short_message += powerLabel;
			
			// add error code
			short_message += "\n";
			short_message += getCategoryManager().getErrorText();
            break;
        case 2:
			short_message = getString(R.string.target_not_controllable_message);
			short_message += "\n\n";
			short_message += getString(R.string.target_not_controllable_device);
			// Mode 2 names the selected AVR's model prefix as the device that cannot be
			// controlled.
			short_message += "\n" + "AVR:" + avrSetting.getSelected().getModelPrefix();
            break;
        default:
        	short_message = null;
        }
		// Modes 0 and 3 share the default dialog, 1 gets the control-only dialog and 2 the store
		// dialog. Any other mode shows nothing, although the progress view was still hidden.
		switch (mode) {
		case 0:
        case 3:
            full_message = short_message;
            runOnUiThread(new NetworkErrorDefaultRunnable(this, full_message));
            break;
        case 1:
            full_message = short_message;
            runOnUiThread(new ControlOnlyErrorRunnable(this, full_message));
            break;
        case 2:
            full_message = short_message;
            runOnUiThread(new MarketErrorRunnable(this, full_message));
            break;
        default:
        }
		
	}
	
	@Override
	protected final void onViewAction(View v, int requestCode) {
		
		// In every code the middle button requests demo mode with true. The bottom button retries
		// the probe, except in code 2, where it opens the store for pendingTarget.
		switch (requestCode) {
		case 1:
			
			if (dialogManager.isThreeButtonTop(v)) {
				
				// Before routing, the failed record is marked busy. selectedSetting is null when
				// both devices failed.
				if (selectedSetting != null) {
					selectedSetting.busy = true;
				}
				routeAfterCheck();
				
			}
			else if (dialogManager.isThreeButtonMiddle(v)) {
				
				requestDemoMode(true);
				
			}
			else if (dialogManager.isThreeButtonBottom(v)) {
				
				startProbe();
				
			}
			break;
		case 2:
			
			if (dialogManager.isThreeButtonTop(v)) {
				
				launchTarget(2);

			}
			else if (dialogManager.isThreeButtonMiddle(v)) {
				
				requestDemoMode(true);
				
			}
			else if (dialogManager.isThreeButtonBottom(v)) {
				
				super.openStore(pendingTarget);
				
			}
			break;
		case 0:
        case 3:
        	
			if (dialogManager.isThreeButtonTop(v)) {
				
				launchTarget(2);

			}
			else if (dialogManager.isThreeButtonMiddle(v)) {
				
				requestDemoMode(true);
				
			}
			else if (dialogManager.isThreeButtonBottom(v)) {
				
				startProbe();
				
			}
			
            break;
		}
		
	}

	@Override
	protected final boolean onDialogKey(DialogManager dialog, int keyCode, KeyEvent event) {
        boolean handled = true;
		// Back in any dialog closes it and abandons start-up for the root screen. Search is
		// swallowed, and other keys go to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			dialog.dismiss();
 	        goToRoot();
 	        
		}
		else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			
			// ignore.
			
		}
		else {
			handled = super.onDialogKey(dialog, keyCode, event);
		}
		return handled;
	}

	@Override
	protected final void onConfirm(Object payload) {
		
		// With true, demo mode is entered before connecting. With false, the panel is closed after
		// the connect call. Both paths show progress and end in handleCheckResult.
		boolean enumerate = ((Boolean)payload).booleanValue();
		progressLayout.setVisibility(View.VISIBLE);
        if (enumerate) {
        	enterDemoMode();
        }
        getCategoryManager().startConnect(true, true, new ProbeResultCallback(this));
        if (!enumerate) {
        	hideSelectPanel();
        }
        
	}

	@Override
	protected final void onIdle() {
		// ignore.
	}

	@Override
	protected final void onEmpty() {
		// ignore.
	}

	@Override
	protected final void onCancel(Object payload) {
		
		// With true, demo mode is entered and a connection is started, and the callback leaves
		// demo mode after checking the result. With false, demo mode is simply left.
		boolean enumerate = ((Boolean)payload).booleanValue();
		if (enumerate) {
			progressLayout.setVisibility(View.VISIBLE);
			enterDemoMode();
			getCategoryManager().startConnect(true, true, new StartWithFallbackCallback(this));
		}
		else {
			leaveDemoMode();
		}
		
	}

	
	/**
	 * One instance serves both the OK and demo buttons.
	 */
	private View.OnClickListener buttonListener = new StartPanelClickListener(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back on the start screen abandons start-up for the root screen and reports the key as
		// handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
 	        goToRoot();
		}
		else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	
	@Override
	protected void onDestroy() {

		Log2.debug("TMP", "StartActivity onDestroy");
		
		// Any dialog still showing is dismissed before the device records and handler are dropped.
		dialogManager.dismiss();
		
		avrSetting = null;
		bdpSetting = null;
		handler = null;
		
		super.onDestroy();
		
	}

}
