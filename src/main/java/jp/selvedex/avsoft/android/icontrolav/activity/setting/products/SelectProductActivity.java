/*
 * Lets the user choose which discovered device serves one category, switching between AVR and BDP
 * through two tabs. onCreate takes the category record from the static sharedTarget, and viewMode
 * (0 idle, 1 searching, 2 connecting) decides in updateViews which of the list, progress overlay,
 * hints and update button show, rebuilding the list whenever it is visible. The static flags
 * connectionChanged, updateRequested and listRefreshPending outlive the instance and are read and
 * cleared in onResume, so a value set while the screen is away takes effect on the next resume.
 * Search and refresh results return through onSearchCompleted and onRefreshCompleted, which go
 * back to mode 0 and send error status to showErrorDialog.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.common.Common;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.connection.DeviceInfo;
import jp.selvedex.avsoft.android.icontrolav.connection.DeviceRecord;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NriInfo;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public class SelectProductActivity extends BaseActivity {
    /**
     * Resource ids of the ON and OFF radio items, copied from radioItemIds in onCreate;
     * updateViews checks one of them according to target.enabled.
     */
    int onButtonId;
    int offButtonId;
    private TextView categoryNameText;
    private TextView deviceNotFoundText;
    private TextView selectProductText;
    private TextView demoModeText;
    private RadioGroup enableGroup;
    private ListView deviceList;
    private ViewGroup progressLayout;
    private Button updateButton;
    private SelectProductListAdapter adapter;
    /**
     * Copied from listRefreshPending in onResume and consumed by reloadList, which scrolls to
     * selectedPosition once and then clears it.
     */
    private boolean scrollToSelection;
    // 0 while idle, 1 while searching for devices
    int viewMode;
    /**
     * The category record shown and edited here; copied from sharedTarget in onCreate and set to
     * null in onDestroy, so several methods check it for null first.
     */
    DeviceRecord target = null;
    /**
     * Index in items of the first row whose device matches the target's selected device on both
     * MAC and IP; 0 when no row matches.
     */
    private int selectedPosition = 0;
    private final int[] radioItemIds = {R.id.radioitem_0, R.id.radioitem_1};
    /**
     * Tab types 0 and 1 are compared with target.type in updateViews, so only the matching tab is
     * drawn selected.
     */
    final CategoryTab[] tabs = {
            new CategoryTab(this, 0, R.id.bottom_tab2_left, R.id.bottom_tab2_left_text, "AVR"),
            new CategoryTab(this, 1, R.id.bottom_tab2_right, R.id.bottom_tab2_right_text, "BDP")
    };
    /**
     * Rows of SelectProductItem rebuilt by buildItems; after a build with a target, the last row
     * is the selected device with the manual flag set.
     */
    final ArrayList items = new ArrayList();
    /**
     * Check-mark views currently shown; setVisibleMark keeps at most one entry here.
     */
    private final HashSet<View> markViews = new HashSet<>();
    /**
     * Static handoff of the category record: selectTarget fills it, onCreate copies it into target
     * and openDeviceDetail passes it on to the detail screen.
     */
    static DeviceRecord sharedTarget = null;
    /**
     * Set by connection and status callbacks while online; while status is 0 it is what makes the
     * select-product hint visible, and onResume clears the mark when it is set and then resets it.
     */
    private static boolean connectionChanged = false;
    /**
     * When true at onResume and a target exists, the screen starts a connection in mode 1 instead
     * of a plain redraw; onResume always clears it.
     */
    private static boolean updateRequested = false;
    /**
     * Starts true; when set at onResume the list is rebuilt through reloadList and scrolled to the
     * connected row. Cleared by reloadList and onCreate, set again when a search or connection
     * starts.
     */
    static boolean listRefreshPending = true;
    /**
     * Store link fetched for a type-0 target whose status is 8 or 9; opened by onViewAction when
     * dialog 5 is confirmed.
     */
    String marketUrl = null;
    private final View.OnClickListener updateClickListener = new SelectProductClickListener(this);
    private final RadioGroup.OnCheckedChangeListener enableChangeListener = new SelectProductRadioListener(this);
    private final View.OnClickListener tabClickListener = new SelectProductTabClickListener(this);
    private final AdapterView.OnItemClickListener itemClickListener = new SelectProductItemClickListener(this);

    // Prefers the friendly name, then the model name.
    static String getDisplayName(DeviceInfo device) {
        String name;
        if (device == null) {
            // Returns "????" when the device is null or both names are null or empty; a friendly
            // name "" with model name "X" gives "X".
            name = "????";
        } else {
            if (device.getFriendlyName() != null && device.getFriendlyName().length() > 0) {
                name = device.getFriendlyName();
            } else {
                name = device.getModelName();
            }
            if (name == null || name.length() == 0) {
                name = "????";
            }
        }
        return name;
    }

    /**
     * Keeps at most one mark visible. Every earlier mark is hidden with INVISIBLE, which keeps
     * its layout space, before the new view is shown with VISIBLE. Passing null only clears.
     */
    private void setVisibleMark(View view) {
        for (View next : this.markViews) {
            next.setVisibility(View.INVISIBLE);
        }
        this.markViews.clear();
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            this.markViews.add(view);
        }
    }

    static void startSearch(SelectProductActivity activity) {
        // Mode 1 is set before updateViews so the progress overlay shows, the update button hides
        // and the list stays visible during the search; listRefreshPending makes the next resume
        // reload and scroll the list.
        activity.viewMode = 1;
        activity.updateViews(false);
        listRefreshPending = true;
        getCategoryManager().startManualConnect(activity.target, new SelectProductUiCallback(activity));
    }

    static void setVisibleMark(SelectProductActivity activity, View view) {
        activity.setVisibleMark(view);
    }

    static void openDeviceDetail(SelectProductActivity activity, SelectProductItem item) {
        // Ignored unless idle, so rows tapped during a search or connection do nothing. The
        // device, its manual flag and sharedTarget go through DeviceDetailActivity statics before
        // navigating with transition type 4.
        if (activity.viewMode == 0) {
            DeviceDetailActivity.setSharedDevice(item.device);
            DeviceDetailActivity.setSharedManualMode(item.manual);
            DeviceDetailActivity.setSharedTarget(sharedTarget);
            setTransitionType(4);
            activity.goTo(DeviceDetailActivity.class);
        }
    }

    static void updateViews(SelectProductActivity activity, boolean reload) {
        activity.updateViews(reload);
    }

    static boolean isConnectedDevice(SelectProductActivity activity, DeviceInfo device) {
        return activity.isConnectedDevice(device);
    }

    static boolean shouldReconnect(SelectProductActivity activity, DeviceInfo device, boolean manual) {
        // True only for the device connected now, outside a search, when the row kind fits the IP
        // mode: AUTO with manual false, or MANUAL with manual true. With AUTO a manual row gives
        // false, and any other setting gives false. Offline mode reads ipSettingAlt instead of
        // ipSetting.
        if (device != null && activity.viewMode != 1 && activity.isConnectedDevice(device)) {
            Common.eSettingIpAddress setting = isOfflineMode() ? activity.target.ipSettingAlt : activity.target.ipSetting;
            switch (setting) {
                case IP_ADDRESS_AUTO:
                    if (!manual) {
                        return true;
                    }
                    break;
                case IP_ADDRESS_MANUAL:
                    return manual;
                default:
                    break;
            }
        }
        return false;
    }

    // Returns false if the setting was changed, true if it was already set.
    static boolean applyIpSetting(SelectProductActivity activity, Common.eSettingIpAddress setting) {
        // Offline mode keeps its IP mode in ipSettingAlt and online mode in ipSetting; only the
        // slot for the current mode is compared and written.
        if (isOfflineMode()) {
            if (setting != activity.target.ipSettingAlt) {
                activity.target.ipSettingAlt = setting;
                return false;
            }
        } else if (setting != activity.target.ipSetting) {
            activity.target.ipSetting = setting;
            return false;
        }
        return true;
    }

    private boolean isConnectedDevice(DeviceInfo device) {
        // Needs a selected device, status 0 for the target and a case-insensitive MAC match;
        // unlike buildItems, the IP address is not compared.
        return device != null && this.target != null && (this.target.getSelected() != null && getCategoryManager().getStatus(this.target) == 0 && this.target.getSelected().getMacAddress().equalsIgnoreCase(device.getMacAddress()));
    }

    static void requestListRefresh() {
        listRefreshPending = true;
    }

    static void markConnectionChanged() {
        connectionChanged = true;
    }

    public static void clearSharedTarget() {
        sharedTarget = null;
    }

    private void reloadList() {
        // The pending flag is cleared first, and markViews is emptied without hiding its views
        // because the rows are rebuilt; the scroll to selectedPosition happens at most once per
        // resume.
        listRefreshPending = false;
        buildItems();
        this.markViews.clear();
        this.adapter.notifyDataSetChanged();
        if (this.scrollToSelection) {
            this.scrollToSelection = false;
            this.deviceList.setSelection(this.selectedPosition);
        }
    }

    /**
     * Shows the progress overlay while a device switch connects; updateViews sets it again from
     * viewMode.
     */
    final void showProgress() {
        this.progressLayout.setVisibility(View.VISIBLE);
    }

    private boolean isBusy() {
        // Any mode other than 0 counts as busy, including 2, which disables the left button and
        // swallows Back.
        return this.viewMode != 0;
    }

    private boolean isTargetEnabled() {
        return this.target != null && this.target.enabled;
    }

    /**
     * Lists every target device except the selected one, then appends the selected device with the
     * manual flag set, even when it is null. A device with the selected MAC is left out when
     * offline or when its IP also matches; online with a different IP it stays. Example: devices
     * A, B, C with B selected at the same IP online give rows A, C, selected.
     */
    private void buildItems() {
        this.items.clear();
        if (this.target != null) {
            DeviceInfo selected = getSelectedDevice();
            String macAddress = selected == null ? null : selected.getMacAddress();
            String ipAddress = selected == null ? null : selected.getIpAddress();
            for (DeviceInfo next : this.target.devices) {
                boolean sameDevice = macAddress != null && macAddress.equalsIgnoreCase(next.getMacAddress());
                if (!sameDevice || (!isOfflineMode() && !ipAddress.equals(next.getIpAddress()))) {
                    this.items.add(new SelectProductItem(this, next, false));
                }
            }
            this.items.add(new SelectProductItem(this, selected, true));
            this.selectedPosition = 0;
            // The first row matching target.getSelected() on MAC and IP becomes selectedPosition;
            // the search stops there.
            for (int index = 0; index < this.items.size(); index++) {
                DeviceInfo device = ((SelectProductItem) this.items.get(index)).device;
                boolean connected = device != null && this.target != null && (this.target.getSelected() != null && this.target.getSelected().getMacAddress().equalsIgnoreCase(device.getMacAddress()) && this.target.getSelected().getIpAddress().equals(device.getIpAddress()));
                if (connected) {
                    this.selectedPosition = index;
                    this.adapter.notifyDataSetChanged();
                    return;
                }
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    final DeviceInfo getSelectedDevice() {
        // Asks the target for its device in the current mode, so target must not be null when this
        // is called.
        return this.target.getDeviceFor(isOfflineMode());
    }

    public static void setUpdateRequested(boolean requested) {
        updateRequested = requested;
    }

    static void setConnectingMode(SelectProductActivity activity) {
        // Mode 2 shows the progress overlay and hides the list, while updateViews leaves the
        // update button as it was.
        activity.viewMode = 2;
    }

    private void updateViews(boolean reload) {
        // The radio group is checked with its listener detached, so the programmatic check does
        // not fire enableChangeListener. The list shows when idle and enabled, always in mode 1
        // and never in mode 2, and is rebuilt only when visible, through reloadList when reload is
        // true.
        setLeftButtonEnabled(!isBusy());
        if (this.target != null) {
            // target.name is looked up at runtime as the name of a string resource in this
            // package.
            this.categoryNameText.setText(getResources().getIdentifier(this.target.name, "string", getPackageName()));
        } else {
            this.categoryNameText.setText("");
        }
        if (this.target != null) {
            for (int index = 0; index < this.tabs.length; index++) {
                this.tabs[index].setSelected(this.tabs[index].type == this.target.type);
            }
        }
        RadioButton onButton = (RadioButton) this.enableGroup.findViewById(this.onButtonId);
        RadioButton offButton = (RadioButton) this.enableGroup.findViewById(this.offButtonId);
        if (onButton != null && offButton != null) {
            int checkedId = isTargetEnabled() ? this.onButtonId : this.offButtonId;
            this.enableGroup.setOnCheckedChangeListener(null);
            this.enableGroup.check(checkedId);
            this.enableGroup.setOnCheckedChangeListener(this.enableChangeListener);
        }
        // While status is 0 the hint depends only on connectionChanged; otherwise it shows when
        // the items from the previous build are not empty.
        boolean showSelect = isTargetEnabled() && (getCategoryManager().getStatus(this.target) == 0 ? connectionChanged : !this.items.isEmpty());
        this.selectProductText.setVisibility(showSelect ? View.VISIBLE : View.INVISIBLE);
        boolean enabled = isTargetEnabled();
        // The not-found text shows only when the target is enabled, has no discovered devices and
        // has no selected device.
        if (!enabled || !this.target.devices.isEmpty() || getSelectedDevice() != null) {
            this.deviceNotFoundText.setVisibility(View.INVISIBLE);
        } else {
            this.deviceNotFoundText.setVisibility(View.VISIBLE);
        }
        boolean idle = this.viewMode == 0;
        this.progressLayout.setVisibility(idle ? View.INVISIBLE : View.VISIBLE);
        boolean searching = this.viewMode == 1;
        this.deviceList.setVisibility((idle && enabled) || searching ? View.VISIBLE : View.INVISIBLE);
        if (idle) {
            this.updateButton.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        } else if (searching) {
            this.updateButton.setVisibility(View.INVISIBLE);
        }
        if (!idle) {
            this.selectProductText.setVisibility(View.INVISIBLE);
            this.deviceNotFoundText.setVisibility(View.INVISIBLE);
        }
        if (this.deviceList.getVisibility() == View.VISIBLE) {
            if (!reload) {
                buildItems();
            } else {
                reloadList();
            }
        }
    }

    static void clearMarketUrl(SelectProductActivity activity) {
        activity.marketUrl = null;
    }

    public static void selectTarget(int index) {
        // Takes the category at this index from the category manager into sharedTarget for the
        // next onCreate.
        sharedTarget = getCategoryManager().getCategory(index);
    }

    /**
     * Model year above 2016 shows the multiroom dialog. Year 2016 with model number of 100 or more
     * shows the multiroom request. Anything else, including no info, checks directly and clears
     * marks before showing a nonzero result.
     */
    static void onSearchCompleted(SelectProductActivity activity) {
        // Mode 0 and a full reload come first, so the list is current before any dialog or error
        // opens.
        activity.viewMode = 0;
        activity.updateViews(true);
        NriInfo info = CommandManager.getInstance().getAvrState().info.getNriInfo();
        if (info != null && info.getModelYear() > 2016) {
            activity.showMultiroomDialog(new SelectProductEmptyCallback(activity));
        } else if (info != null && info.getModelYear() == 2016 && info.getModelSeries() >= 100) {
            activity.showMultiroomRequest(new SelectProductNoOpCallback(activity));
        } else {
            int result = getCategoryManager().getStatus(activity.target);
            if (result != 0) {
                activity.setVisibleMark((View) null);
                activity.showErrorDialog(result);
            }
        }
    }

    static void onRefreshCompleted(SelectProductActivity activity) {
        activity.viewMode = 0;
        activity.updateViews(true);
        int result = getCategoryManager().getStatus(activity.target);
        // Status 0 and 3 show nothing and every other status goes to showErrorDialog; unlike
        // onSearchCompleted, no NRI model checks are made.
        switch (result) {
            case 0:
            case 3:
                break;
            default:
                activity.showErrorDialog(result);
                break;
        }
    }

    @Override
    protected final void onViewAction(View view, int dialogId) {
        // Only the right button of dialog 5 opens marketUrl; a null intent from createViewIntent
        // is skipped.
        if (dialogId == 5 && dialogManager.isTwoButtonRight(view)) {
            Intent intent = createViewIntent(this.marketUrl);
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    final void showErrorDialog(int result) {
        String deviceHeader;
        String deviceMessage;
        int dialogId;
        // Maps status to a dialog id: 1 and 2 keep their values, 8 and 9 give 5 for a type-0
        // target with a market URL and 4 otherwise, anything else gives 0. Status 9 on a BDP
        // target gives dialog 4 with the communication text.
        switch (result) {
            case 1:
                dialogId = 1;
                break;
            case 2:
                dialogId = 2;
                break;
            case 8:
            case 9:
                if (this.target != null && this.target.type == 0) {
                    // marketUrl is overwritten even when this returns null, and the null case
                    // falls through to dialog 4.
                    this.marketUrl = CommandManager.getInstance().getMarketUrl();
                    if (this.marketUrl != null) {
                        dialogId = 5;
                        break;
                    }
                }
                dialogId = 4;
                break;
            default:
                dialogId = 0;
                break;
        }
        String title = getString(R.string.network_error_title);
        String status0 = getCategoryManager().getDisplayLabel(0, getString(R.string.ok), getString(R.string.error));
        String status1 = getCategoryManager().getDisplayLabel(1, getString(R.string.ok), getString(R.string.error));
        // Status lines for categories 0 and 1, each built by the category manager from the OK and
        // error strings.
        String statusText = ((getString(R.string.conection_status) + "\n") + status0 + "\n") + status1;
        switch (dialogId) {
            case 5:
                String message = getString(R.string.target_not_controllable_message);
                if (this.target != null) {
                    String withDevice = (message + "\n\n") + getString(R.string.target_not_controllable_device);
                    switch (this.target.type) {
                        case 0:
                            deviceHeader = withDevice + "\nAVR:";
                            break;
                        case 1:
                            deviceHeader = withDevice + "\nBDP:";
                            break;
                        default:
                            deviceHeader = withDevice + "\n";
                            break;
                    }
                    deviceMessage = (deviceHeader + this.target.getSelected().getModelName()) + "\n\n";
                } else {
                    deviceMessage = message;
                }
                // The left button cancels; onViewAction treats the right one as going to the
                // market.
                dialogManager.showTwoButtons(5, title, (deviceMessage + getString(R.string.go_to_market_in_message)), getString(R.string.cancel), "OK");
                break;
            default:
                // Only dialog 1 uses the Wi-Fi message; dialogs 0, 2 and 4 use the communication
                // message, followed by the status lines and the manager's error text.
                String errorText = 1 == dialogId ? "" + getString(R.string.wifi_error_message) : "" + getString(R.string.communication_error_message);
                dialogManager.showOneButton(dialogId, title, ((errorText + "\n\n") + statusText) + "\n\n" + getCategoryManager().getErrorText(), "OK");
                break;
        }
    }

    @Override
    protected final void updateConnectionState() {
        super.updateConnectionState();
        // Connection changes only count while online; connectionChanged then makes the next resume
        // clear the mark.
        if (!isOfflineMode()) {
            connectionChanged = true;
        }
    }

    @Override
    protected final void onStatusStart() {
        super.onStatusStart();
        // Like updateConnectionState, a status start while online marks connectionChanged.
        if (!isOfflineMode()) {
            connectionChanged = true;
        }
    }

    @Override
    protected final void onPrimaryClick() {
        // Leaving is allowed only while idle, matching the Back handling in onKeyDown.
        if (this.viewMode == 0) {
            setTransitionType(5);
            finish();
            applyTransition();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // target is copied from sharedTarget, and listRefreshPending is cleared so the first
        // onResume does a plain build without scrolling.
        this.target = sharedTarget;
        setLayoutWithTitleRes(R.layout.layout_setting_select_device, R.string.select_product);
        setTopBarLeft(0);
        this.items.clear();
        this.markViews.clear();
        listRefreshPending = false;
        this.enableGroup = (RadioGroup) findViewById(R.id.LayoutSettingDeviceNameArea).findViewById(R.id.radiogroup);
        ((RadioButton) this.enableGroup.findViewById(this.radioItemIds[0])).setText("ON");
        this.onButtonId = this.radioItemIds[0];
        ((RadioButton) this.enableGroup.findViewById(this.radioItemIds[1])).setText("OFF");
        this.offButtonId = this.radioItemIds[1];
        applyRadioTextColors(this.enableGroup, this.radioItemIds);
        this.categoryNameText = (TextView) findViewById(R.id.TextViewCategoryName);
        this.deviceNotFoundText = (TextView) findViewById(R.id.TextViewDeviceNotFound);
        this.selectProductText = (TextView) findViewById(R.id.TextViewSelectProduct);
        this.demoModeText = (TextView) findViewById(R.id.TextViewDemoMode);
        this.deviceList = (ListView) findViewById(R.id.ListViewItemList);
        this.progressLayout = (ViewGroup) findViewById(R.id.RelativeLayoutProgress);
        this.updateButton = (Button) findViewById(R.id.ButtonSettingPselUpdate);
        this.adapter = new SelectProductListAdapter(this, this);
        this.deviceList.setAdapter(this.adapter);
        this.updateButton.setOnClickListener(this.updateClickListener);
        this.enableGroup.setOnCheckedChangeListener(this.enableChangeListener);
        this.deviceList.setOnItemClickListener(this.itemClickListener);
        // Each tab gets its label text and the shared tab click listener.
        for (CategoryTab tab : this.tabs) {
            ((TextView) tab.activity.findViewById(tab.textId)).setText(tab.label);
            tab.getTabView().setOnClickListener(tab.activity.tabClickListener);
        }
    }

    @Override
    protected void onDestroy() {
        // The connection is stopped before listeners and view references are dropped.
        getCategoryManager().stopConnection();
        this.updateButton.setOnClickListener(null);
        this.enableGroup.setOnCheckedChangeListener(null);
        this.deviceList.setOnItemClickListener(null);
        this.enableGroup = null;
        this.categoryNameText = null;
        this.deviceNotFoundText = null;
        this.selectProductText = null;
        this.demoModeText = null;
        this.deviceList = null;
        this.progressLayout = null;
        this.updateButton = null;
        this.markViews.clear();
        this.items.clear();
        this.target = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed in any mode other than 0.
        if (keyCode == KeyEvent.KEYCODE_BACK && isBusy()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause stops the category manager's connection; onResume then resets viewMode to 0,
        // so an interrupted search does not leave the screen busy.
        getCategoryManager().stopConnection();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.viewMode = 0;
        this.demoModeText.setVisibility(isOfflineMode() ? View.VISIBLE : View.INVISIBLE);
        this.scrollToSelection = listRefreshPending;
        this.selectedPosition = 0;
        // With updateRequested true and a target, the screen enters mode 1 and calls
        // connectWithCallback; otherwise it redraws, reloading and scrolling only if
        // listRefreshPending was set. Both static flags are cleared afterwards, so each request is
        // handled once.
        if (!updateRequested || this.target == null) {
            updateViews(this.scrollToSelection);
            if (connectionChanged) {
                setVisibleMark((View) null);
            }
        } else {
            this.viewMode = 1;
            updateViews(false);
            listRefreshPending = true;
            getCategoryManager().connectWithCallback(new SelectProductRefreshCallback(this));
        }
        connectionChanged = false;
        updateRequested = false;
    }

    @Override
    protected final void onListRefreshRequested() {
        // Rebuilds the list immediately, which also clears listRefreshPending.
        reloadList();
    }

    @Override
    protected final void onListCleared() {
    }
}
