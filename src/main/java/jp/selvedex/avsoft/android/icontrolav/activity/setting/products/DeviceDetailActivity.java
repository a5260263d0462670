/*
 * Shows the details of one device kind's device and, in manual mode, lets the user type an IPv4
 * address into four octet fields to look up a device. The calling screen fills the static setters
 * first, because onCreate copies those values into instance fields. Submitting an address sets
 * state to 1 and then either starts a DescriptionLoader download with a DownloadCompleteListener
 * or, offline, posts retryDiscovery instead. applyDevice stores a result (or a placeholder) in the
 * category manager, sets state 2 and posts SetManualIpRunnable. resetState and onResume return
 * state to 0, and refreshView redraws rows, ip fields, left button and progress overlay from state
 * and device.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.DialogManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy16Receiver;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.RegionCode;
import jp.selvedex.avsoft.android.icontrolav.common.Common;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.connection.DeviceInfo;
import jp.selvedex.avsoft.android.icontrolav.connection.DeviceInfoBuilder;
import jp.selvedex.avsoft.android.icontrolav.connection.DeviceRecord;
import jp.selvedex.avsoft.android.icontrolav.download.DescriptionLoader;
import jp.selvedex.avsoft.android.icontrolav2014.R;
import org.calmelin.util.ObjectArray;

public class DeviceDetailActivity extends BaseActivity {

	/**
	 * These statics are not tied to an instance, so each new activity reads whatever the last
	 * setter call stored, and the value stays until it is overwritten.
	 */
	private static DeviceRecord sharedTarget = null;
	private static boolean activityModeManualIp = false;
	private static DeviceInfo sharedInitialDevice = null;

	/**
	 * Storage to exchange device information between activities
	 */
	static void setSharedTarget(DeviceRecord kind) {
		DeviceDetailActivity.sharedTarget = kind;
	}

	public static void setSharedDevice(DeviceInfo device) {
		DeviceDetailActivity.sharedInitialDevice = device;
	}

	/**
	 * Map a failure reason to the kind of error dialog to show
	 */
	int classifyError(int reason) {
		// Reasons 8 and 9 give 3 only for a type 0 target whose market URL is non-null, and 2
		// otherwise; every other reason gives 0. For example, reason 9 with a type 1 target
		// returns 2. currentIp is overwritten even when the URL comes back null.
		switch (reason) {
		case 8:
		case 9:
			if (this.target != null && this.target.type == 0) {
				// The returned value is kept in currentIp because onViewAction passes currentIp to
				// openUrl when the dialog for reason 3 is confirmed.
				this.currentIp = CommandManager.getInstance().getMarketUrl();
				if (this.currentIp != null) {
					return 3;
				}
			}
			return 2;
		default:
			return 0;
		}
	}

	/**
	 * Show the progress overlay; the next refreshView sets it again from the state
	 */
	void showProgress() {
		this.progressLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Drop the title and message of the last error once the device checks out
	 */
	static void clearErrorDetail(DeviceDetailActivity activity) {
		activity.errorTitle = null;
		activity.errorMessage = null;
	}

	/**
	 * Show the keyboard for the first ip edit field while in foreground
	 */
	void showKeyboard() {
		// inputMethodManager is set only in manual mode, so in normal mode this does nothing; the
		// resumed check stops it after onPause.
		if (this.resumed && this.inputMethodManager != null) {
			this.inputMethodManager.showSoftInput(this.ipEditFields[0], 0);
		}
	}

	/**
	 * Set device to refresh with downloaded data
	 */
	void applyDevice(DeviceInfo device) {
		// The loader is released and cleared, so the next submitIpAddress creates a new one
		// instead of cancelling this one.
		if (downloader != null) {
			downloader.release();
			downloader = null;
		}

		// Display something even if we failed to contact the device
		if (device != null) {
			this.device = device;
		} else {
			// Placeholder used when no device came back, so the rows still show the typed address
			// with port 8102 and remote-ready -1.
			DeviceInfoBuilder builder = new DeviceInfoBuilder();
			builder.modelName = "????";
			builder.friendlyName = "????";
			builder.ipAddress = this.ipInput;
			builder.macAddress = "????";
			builder.device = "????";
			builder.productName = "????";
			builder.port = 8102;
			builder.ipRemoteReady = -1;
			this.device = builder.build();
		}

		// The stored device for this kind is cleared before the new one is written, and the list
		// screen is told to redraw.
		getCategoryManager().clearDevice(target.type);
		getCategoryManager().updateSetting(target.type, this.device);
		SelectProductActivity.requestListRefresh();

		// A non-zero state keeps the back key consumed in onKeyDown and the left button disabled
		// on the next refreshView, until something sets state back to 0.
		this.state = 2;
		this.handler.post(new SetManualIpRunnable(this));
	}

	/**
	 * Build a demo device for the current target kind and apply it
	 */
	void applyDemoDevice() {
		// For target types other than 0 and 1 this stays null, so applyDevice builds its "????"
		// placeholder instead.
		DeviceInfo demoDevice = null;
		// alternate is true only when a selected device exists and reports this model family; it
		// switches the company name, the port (60128 instead of 8102) and which factory supplies
		// the demo key.
		boolean alternate = (this.target.getSelected() != null) && this.target.getSelected().isOnkyoModel();
		switch (this.target.type) {
		case 0: {
			DeviceInfoBuilder builder = new DeviceInfoBuilder();
			builder.ipAddress = new String(this.ipInput);
			builder.modelName = "VSX-XXXXX/DEMO3";
			builder.friendlyName = "VSX-XXXXX";
			builder.macAddress = "00:00:00:00:00:03";
			builder.device = "BB";
			builder.companyName = alternate ? "Sample & Acme Ltd" : "ACME";
			builder.port = alternate ? 60128 : 8102;
			builder.ipRemoteReady = 1;
			// Each setter returns a builder, and the chain goes on with the returned builders; the
			// last one is the one that is built.
			DeviceInfoBuilder protocolBuilder = builder.setOnkyoModel(alternate);
			protocolBuilder.demoRgdKey = alternate ? AvrController2.factory.getRecord() : Fy16Receiver.FACTORY2.getRecord();
			DeviceInfoBuilder featureBuilder = protocolBuilder.setListeningMode(RegionCode.JAPAN);
			featureBuilder.flags = 1;
			demoDevice = featureBuilder.build();
			break;
		}
		case 1: {
			DeviceInfoBuilder builder = new DeviceInfoBuilder();
			builder.ipAddress = new String(this.ipInput);
			builder.modelName = "BDP-XXXXX/DEMO2";
			builder.friendlyName = "BDP-XXXXX";
			builder.macAddress = "00:00:00:00:01:02";
			builder.device = "BC";
			builder.companyName = "ACME";
			builder.port = 8102;
			builder.ipRemoteReady = 1;
			demoDevice = builder.build();
			break;
		}
		default:
			break;
		}
		applyDevice(demoDevice);
	}

	/**
	 * Build the error title and message for the given reason and show them
	 */
	void showNetworkError(int reason) {
		// The title is set for every reason, including the default branch, which shows no dialog.
		this.errorTitle = getString(R.string.network_error_title);
		switch (reason) {
		case 0:
		case 1:
		case 2: {
			// Only reason 1 picks the wifi text. The message is that text, a blank line, the
			// status heading, one label line each for categories 0 and 1 (ok or error text), a
			// blank line, and the manager's error text.
			boolean wifiError = reason == 1;
			String firstStatus = getCategoryManager().getDisplayLabel(0, getString(R.string.ok), getString(R.string.error));
			String secondStatus = getCategoryManager().getDisplayLabel(1, getString(R.string.ok), getString(R.string.error));
			String status = getString(R.string.conection_status) + "\n" + firstStatus + "\n" + secondStatus;
			String message = getString(wifiError ? R.string.wifi_error_message : R.string.communication_error_message);
			message = message + "\n\n" + status;
			this.errorMessage = message + "\n\n" + getCategoryManager().getErrorText();
			this.dialogManager.showOneButton(reason, this.errorTitle, this.errorMessage, "OK");
			break;
		}
		case 3: {
			String message = getString(R.string.target_not_controllable_message);
			// With no target, the message has no device lines and goes straight to the market
			// prompt.
			if (this.target != null) {
				String withDevice = message + "\n\n" + getString(R.string.target_not_controllable_device);
				String withKind;
				switch (this.target.type) {
				case 0:
					withKind = withDevice + "\nAVR:";
					break;
				case 1:
					withKind = withDevice + "\nBDP:";
					break;
				default:
					withKind = withDevice + "\n";
					break;
				}
				// For example, a type 1 target gives the base message, the device heading, then
				// "BDP:" followed by the selected device's display name and a blank line.
				message = withKind + SelectProductActivity.getDisplayName(this.target.getSelected()) + "\n\n";
			}
			this.errorMessage = message + getString(R.string.go_to_market_in_message);
			// Reason 3 is the only confirm dialog. Its right button leads onViewAction to open
			// currentIp.
			this.dialogManager.showTwoButtons(reason, this.errorTitle, this.errorMessage, getString(R.string.cancel), "OK");
			break;
		}
		default:
			// Unknown reasons leave errorMessage empty and show nothing.
			this.errorMessage = "";
			break;
		}
	}

	/**
	 * Finish this activity unless a download is in progress
	 */
	final void finishSetting() {
		// Only state 0 finishes, so while loading (1) or after a device is applied (2) the primary
		// button does nothing.
		if (0 == state) {
			setTransitionType(5);
			finish();
			applyTransition();
		}
	}

	/**
	 * Update device display
	 */
	final void refreshView() {
		// These placeholders stay in the device row when no target matches through applyCode.
		String deviceName = "????";
		String modelName = "????";
		String friendlyName = "????";
		Integer port = -1;
		String macAddress = "????";

		if (0 == this.state) {
			this.setLeftButtonEnabled(true);
			this.progressLayout.setVisibility(View.INVISIBLE);
		} else {
			this.setLeftButtonEnabled(false);
			this.progressLayout.setVisibility(View.VISIBLE);
		}

		// While loading, the fields keep showing the typed ipInput and every row shows dashes.
		if (1 == this.state) {
			if (this.manualIpMode) {
				fillIpFields(this.ipInput);
			}
			clearRows();
		} else if (null == this.device) {
			if (this.manualIpMode) {
				fillIpFields((String)null);
				focusFirstIp();
			}
			clearRows();
		} else {
			if (this.manualIpMode) {
				fillIpFields(this.device.getIpAddress());
				if (0 == this.state) {
					// resetPending is cleared only when applyCode returns false, so the refocus
					// happens at most once after each reset for a device that does not fit the
					// target.
					if (this.resetPending && null != target) {
						if (!getCategoryManager().applyCode(target.type, this.device)) {
							this.resetPending = false;
							focusFirstIp();
						}
					}
				}
			}

			if ((null != target)
					&& getCategoryManager().applyCode(target.type, this.device)) {
				// The device row text is a string resource looked up by the target's name, and
				// only when applyCode accepts the device.
				int deviceResId = getResources().getIdentifier(target.name, "string", this.getPackageName());
				deviceName = getString(deviceResId);
			}
			// Only the part before the first slash is shown, so "VSX-XXXXX/DEMO3" becomes
			// "VSX-XXXXX".
			modelName = this.device.getModelName().split("/")[0];
			friendlyName = this.device.getFriendlyName();
			port = this.device.getPort();
			macAddress = this.device.getMacAddress();

			ipAddressRow.setText(this.device.getIpAddress());
			deviceTypeRow.setText(deviceName);
			modelNameRow.setText(modelName);
			friendlyNameRow.setText(friendlyName);
			macAddressRow.setText(macAddress);
			portRow.setText(port.toString());
			firmwareRow.setText(CommandManager.getInstance().getAvrState().status.firmwareName);

			// The firmware row is visible only for a type 0 target whose selected device has this
			// device's MAC while the receiver is online.
			if ((null != target)
					&& (0 == target.type)
					&& (target.getSelected() != null)
					&& (this.device.getMacAddress().equals(target.getSelected().getMacAddress()))
					&& CommandManager.getInstance().isReceiverOnline()) {
				firmwareRow.findView().setVisibility(View.VISIBLE);
			} else {
				firmwareRow.findView().setVisibility(View.GONE);
			}
		}
	}

	private void clearRows() {
		// Every row in rowGroup, the firmware row included, gets the dash text.
		for (DeviceDetailTextRow row : (Iterable<DeviceDetailTextRow>) rowGroup) {
			row.setText("-----");
		}

		return;
	}

	/**
	 * Move focus of keyboard to first ip edit field
	 */
	private void focusFirstIp() {
		// The delayed focusFirstField is removed again in onPause.
		if (this.ipEditFields[0].isFocusable()) {
			this.ipEditFields[0].requestFocus();
			this.handler.postDelayed(this.focusFirstField, 500);
		}
	}

	/**
	 * Reset view to non-download state
	 */
	void resetState() {
		// Setting resetPending before refreshView lets that refresh run the one-time refocus
		// check.
		this.resetPending = true;

		this.state = 0;
		this.refreshView();
		SelectProductActivity.requestListRefresh();
	}

	/**
	 * Apply the ip typed into the edit fields; "0.0.0.0" clears the setting,
	 * anything else starts loading the device description
	 */
	void submitIpAddress() {
		if (this.target != null) {
			this.ipInput = "";
			for (int i = 0; i < 3; i++) {
				this.ipInput = this.ipInput + this.ipEditFields[i].getText().toString() + ".";
			}
			this.ipInput = this.ipInput + this.ipEditFields[3].getText().toString();

			// An all-zero address clears the setting instead of starting a lookup; the manual
			// address itself is removed only when the target uses manual IP.
			if ("0.0.0.0".equals(this.ipInput)) {
				if (this.device != null) {
					DeviceInfoBuilder builder = new DeviceInfoBuilder(this.device);
					builder.ipAddress = this.ipInput;
					this.device = builder.build();
				}
				if (Common.eSettingIpAddress.IP_ADDRESS_MANUAL == this.target.ipSetting) {
					getCategoryManager().disconnectCategory(this.target.type);
					getCategoryManager().clearManualAddress(this.target.type);
					getCategoryManager().saveCategories(this);
					this.target.resetSetting(false);
				}
				getCategoryManager().clearDevice(this.target.type);
				this.refreshView();
				SelectProductActivity.requestListRefresh();
				this.finishSetting();
				return;
			}

			// State 1 is set before refreshView so the overlay shows and the fields keep the typed
			// text during the load.
			this.state = 1;
			this.refreshView();
			getCategoryManager().disconnectCategory(this.target.type);
			getCategoryManager().saveCategories(this);

			// In demo mode a fake device is applied instead of downloading
			if (isOfflineMode()) {
				// Removing the callback first keeps a single pending run even when the user
				// submits several times within 600 ms.
				this.handler.removeCallbacks(this.retryDiscovery);
				this.handler.postDelayed(this.retryDiscovery, 600);
				return;
			}

			// An existing loader is cancelled and reused for the new load; otherwise a new one is
			// created.
			if (this.downloader != null) {
				this.downloader.cancel();
			} else {
				this.downloader = new DescriptionLoader();
			}
			this.downloader.load(this.ipInput, this.target.descriptionUrls, new DownloadCompleteListener(this));
		}
	}

	/**
	 * Fill editFields with split string of ip separated by '.'
	 * @param ip separated by '.'
	 */
	private void fillIpFields(String ip) {
		// Any input that does not split into exactly four parts falls back to zeros, so "10.0.0"
		// shows 0.0.0.0.
		final String[] defaults = { "0", "0", "0", "0" };
		String[] ips2;
		if (null == ip) {
			ips2 = defaults;
		} else {
			ips2 = ip.split("\\.");
		}

		if (ips2.length != defaults.length) {
			ips2 = defaults;
		}
		for (int i = 0; i < defaults.length; i++) {
			// lockFilter replaces digitFilter while the text is set in code, because a TextView
			// applies its filters to setText too; digitFilter is restored afterwards for typing.
			this.ipEditFields[i].setFilters(new InputFilter[] {this.lockFilter});
			this.ipEditFields[i].setText(ips2[i]);
			this.ipEditFields[i].setFilters(new InputFilter[] {this.digitFilter});
		}
		return;
	}

	static void setSharedManualMode(boolean useManualMode) {
		DeviceDetailActivity.activityModeManualIp = useManualMode;
		return;
	}

	/*
	 * Handlers
	 */

	@Override
	protected final void onViewAction(View v, int action) {
		// Every dialog action resets state first. Only action 3 with the right button then opens
		// currentIp, and a null intent is skipped.
		resetState();

		if ((3 == action) && this.dialogManager.isTwoButtonRight(v)) {
			Intent intent = createViewIntent(this.currentIp);
			if (intent != null) {
				startActivity(intent);
			}
		}

		return;
	}

	/**
	 * Capture and consume KEYCODE_BACK
	 * @param manager dialog manager
	 * @param keyCode key event to handle
	 * @param event which contain information on repeat count and so on
	 * @return true when event is consumed
	 */
	@Override
	protected final boolean onDialogKey(DialogManager manager, int keyCode,
			KeyEvent event) {
		// Back in a dialog dismisses it and resets; other keys go to the base handling.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			manager.dismiss();
			resetState();	// revert dialog/activity to initial state
		} else {
			return super.onDialogKey(manager, keyCode, event);
		}

		return true;
	}

	/**
	 * Post an update task to the handler
	 */
	public final void scheduleRefresh() {
		this.handler.post(new AutoIpRunnable(this));
		return;
	}

	@Override
	protected final void onStatusStart() {
		super.onStatusStart();

		// Connection changes are reported to the list screen only when not in offline mode.
		if (!isOfflineMode()) {
			SelectProductActivity.markConnectionChanged();
		}
	}

	@Override
	protected final void onBackgroundEnter() {
		super.onBackgroundEnter();

		if (!isOfflineMode()) {
			SelectProductActivity.markConnectionChanged();
		}
	}

	@Override
	protected final void onSettingsRequested() {
		// Settings requests are ignored on this screen.
		return;
	}

	@Override
	protected final void onPrimaryClick() {
		this.finishSetting();
		return;
	}

	private ViewGroup progressLayout;
	/**
	 * Each row's extraId is its title and its extraValue its first visibility, both applied in
	 * onCreate; friendly name and firmware start hidden.
	 */
	private final DeviceDetailTextRow ipAddressRow = new DeviceDetailTextRow(this, R.id.LayoutDetailNormalIpAddress, R.string.str_ip_address, View.VISIBLE);
	private final DeviceDetailTextRow deviceTypeRow = new DeviceDetailTextRow(this, R.id.LayoutDetailDeviceType, R.string.str_device, View.VISIBLE);
	private final DeviceDetailTextRow modelNameRow = new DeviceDetailTextRow(this, R.id.LayoutDetailModelName, R.string.str_model, View.VISIBLE);
	private final DeviceDetailTextRow friendlyNameRow = new DeviceDetailTextRow(this, R.id.LayoutDetailFriendlyName, R.string.str_friendlyname, View.GONE);
	private final DeviceDetailTextRow macAddressRow = new DeviceDetailTextRow(this, R.id.LayoutDetailMacAddress, R.string.str_mac_address, View.VISIBLE);
	private final DeviceDetailTextRow portRow = new DeviceDetailTextRow(this, R.id.LayoutDetailPortNumber, R.string.str_port, View.VISIBLE);
	private final DeviceDetailTextRow firmwareRow = new DeviceDetailTextRow(this, R.id.LayoutDetailFirmwareVersion, R.string.str_firmware_version, View.GONE);
	/**
	 * The order here is the order used by clearRows and the row setup in onCreate.
	 */
	private final ObjectArray rowGroup = ObjectArray.of(new DeviceDetailTextRow[] {
			this.ipAddressRow,
			this.deviceTypeRow,
			this.modelNameRow,
			this.friendlyNameRow,
			this.macAddressRow,
			this.portRow,
			this.firmwareRow});

	/**
	 * Stays null unless manual mode is on and the manual ip layout is found.
	 */
	EditText[] ipEditFields;
	InputMethodManager inputMethodManager;
	/**
	 * Holds the market URL from classifyError, not a device address.
	 */
	String currentIp = null;
	/**
	 * 0 means idle (finish and back key allowed, overlay hidden); 1 is set while loading and 2
	 * after applyDevice, both showing the overlay.
	 */
	int state;
	Toast toast = null;
	Handler handler;

	private boolean manualIpMode = false;
	DeviceRecord target = null;
	private DeviceInfo initialDevice = null;
	DescriptionLoader downloader = null;

	/**
	 * Content to display
	 */
	DeviceInfo device = null;

	/**
	 * string filled by user input
	 */
	String ipInput = null;

	private boolean resetPending = false;

	/**
	 * flag that current activity is running foreground
	 */
	boolean resumed = false;

	/**
	 * error information on failure
	 */
	String errorTitle = null;
	String errorMessage = null;

	/*
	 * Runnables
	 */
	private final Runnable focusFirstField = new ReloadDeviceRunnable(this);
	/**
	 * Package-visible so other classes can post or remove it; onPause removes it.
	 */
	final Runnable retryDiscovery = new UpdateDeviceRunnable(this);

	/**
	 * Called on create view
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setLayoutWithTitleRes(R.layout.layout_setting_device_detail, R.string.setting_detail);

		// Set to hide input method automatically
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		this.setTopBarLeft(0);

		final Context context = this;

		/*
		 * Load data from static storage
		 */
		this.target = DeviceDetailActivity.sharedTarget;
		this.initialDevice = DeviceDetailActivity.sharedInitialDevice;
		this.manualIpMode = DeviceDetailActivity.activityModeManualIp;

		/*
		 * Initialize Rows
		 */
		for (DeviceDetailTextRow row : (Iterable<DeviceDetailTextRow>) this.rowGroup) {
			final View titleView = row.findView();
			TextView title = null;
			if (null != titleView) {
				title = (TextView)titleView.findViewById(R.id.DetailTitle);
			}
			if (null != title) {
				title.setText(row.extraId);
			}

			final View groupView = row.findView();
			if (null != groupView) {
				groupView.setVisibility(row.extraValue);
			}
		}

		/*
		 * Initialize manual ip
		 */
		this.ipEditFields = null;
		// This runs after the row loop, so in manual mode the ip row is hidden even though its
		// extraValue is VISIBLE.
		if (!this.manualIpMode) {
			this.findViewById(R.id.LayoutDetailManualIpAddress).setVisibility(View.GONE);
			this.findViewById(R.id.LayoutDetailNormalIpAddress).setVisibility(View.VISIBLE);
		} else {
			this.findViewById(R.id.LayoutDetailManualIpAddress).setVisibility(View.VISIBLE);
			this.findViewById(R.id.LayoutDetailNormalIpAddress).setVisibility(View.GONE);

			final View ipView = this.findViewById(R.id.LayoutDetailManualIpAddress);
			if (null != ipView) {
				this.ipEditFields = new EditText[4];
				this.ipEditFields[0] = (EditText)ipView.findViewById(R.id.EditTextSettingManualIP01);
				this.ipEditFields[1] = (EditText)ipView.findViewById(R.id.EditTextSettingManualIP02);
				this.ipEditFields[2] = (EditText)ipView.findViewById(R.id.EditTextSettingManualIP03);
				this.ipEditFields[3] = (EditText)ipView.findViewById(R.id.EditTextSettingManualIP04);

				for (int i = 0; i < 4; i++) {
					this.ipEditFields[i].setFocusable(true);
					this.ipEditFields[i].setFocusableInTouchMode(true);
					// keyListener is a field initializer, so it already exists when onCreate runs.
					this.ipEditFields[i].setOnKeyListener(this.keyListener);
				}
			}
		}

		/*
		 * Get progress field
		 */
		this.progressLayout = (ViewGroup)this.findViewById(R.id.relativeLayoutSettingPselProgress);

		/*
		 * Prepare toast
		 */
		this.toast = Toast.makeText(context, R.string.str_number_input_toast, Toast.LENGTH_SHORT);
		this.toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);

		/*
		 * Get input method manager
		 */
		this.inputMethodManager = (this.manualIpMode
				? (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE)
				: null);

		/*
		 * Initialize state
		 */
		this.handler = new Handler();
		// Shows the device passed in until a lookup replaces it; resetPending lets the first
		// refresh run the refocus check.
		this.device = this.initialDevice;
		this.resetPending = true;
	}

	/**
	 * Releases all member variables that refers other object without managing ref/unref
	 * manually, to delegate deletion to garbage collector.
	 */
	@Override
	protected void onDestroy() {
		// The toast is cancelled before being dropped so it is not shown after the screen closes.
		if (null != this.toast) {
			this.toast.cancel();
			this.toast = null;
		}

		if (null != this.inputMethodManager) {
			this.inputMethodManager.hideSoftInputFromWindow(
					this.ipEditFields[0].getWindowToken(),
					0);
			this.inputMethodManager = null;
		}

		this.ipEditFields = null;

		this.ipInput = null;
		this.device = null;
		this.initialDevice = null;
		this.target = null;

		this.errorTitle = null;
		this.errorMessage = null;
		this.handler = null;
		this.downloader = null;

		super.onDestroy();

		return;
	}

	/**
	 * Capture and consume KEYCODE_BACK while retrieving
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While loading or after a device is applied, back is consumed so the activity cannot
		// close mid-operation.
		if (0 != this.state) {
			if (KeyEvent.KEYCODE_BACK == keyCode) {
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Called on pause
	 */
	@Override
	protected void onPause() {
		super.onPause();
		this.resumed = false;

		// A load in progress is stopped and its loader released; with onResume setting state to 0,
		// the screen comes back idle.
		getCategoryManager().stopConnection();
		this.handler.removeCallbacks(this.focusFirstField);
		this.handler.removeCallbacks(this.retryDiscovery);

		if (null != this.downloader) {
			this.downloader.release();
			this.downloader = null;
		}

		if (null != this.toast) {
			this.toast.cancel();
		}

		if (null != this.inputMethodManager) {
			this.inputMethodManager.hideSoftInputFromWindow(
					this.ipEditFields[0].getWindowToken(),
					0);
		}

		return;
	}

	/**
	 * Called on resume
	 */
	@Override
	protected void onResume() {
		super.onResume();
		this.resumed = true;

		// Any state left from before the pause is dropped, so the overlay is hidden and the left
		// button enabled again.
		this.state = 0;
		this.refreshView();

		return;
	}

	/**
	 * Detect state change for keyboard
	 */
	private View.OnKeyListener keyListener = new EditTextKeyListener(this);

	/**
	 * Restrict valid character by inputting
	 */
	InputFilter digitFilter = new IpOctetInputFilter(this);
	/**
	 * Used only for a moment in fillIpFields while the text is set in code.
	 */
	InputFilter lockFilter = new PassThroughInputFilter(this);
}
