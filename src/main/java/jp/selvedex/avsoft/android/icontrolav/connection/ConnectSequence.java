/*
 * Drives a per-category connection run: categories are queued at construction, and start() resets
 * them and takes them one at a time through nextPending, handing each to the subclass's
 * startConnect or, offline, straight to connectDevice. Results come back through static entry
 * points, some invoked by tasks that SequenceCallback posts, and processResult decides whether to
 * move on, fall back to a device search, wait for a description, or stop. finishOrNext ends each
 * category's turn: it reports analytics, then starts the next pending category or, through
 * finishSequence, clears cached search results and notifies the ReadyListener. The flags
 * sequenceActive, connectStarted, resultReceived and judged describe the current category and are
 * reset by nextPending.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import jp.selvedex.avsoft.android.device.DeviceSettings;
import jp.selvedex.avsoft.android.icontrolav.common.Common.eFlgStatus;
import jp.selvedex.avsoft.android.icontrolav.common.Common.eSettingIpAddress;
import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav.common.ShareModule;
import jp.selvedex.avsoft.android.icontrolav.download.BasicSubInfoDownloader;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.AvrInfo2;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AvrStatus;
import jp.selvedex.avsoft.android.icontrolav2014.R;

abstract class ConnectSequence {

    final CategoryManager manager;
    /**
     * True while a connectDevice call started by startConnectSequence awaits its result;
     * processResult and nextPending clear it, and onDescriptionReceived uses it to pick its
     * branch.
     */
    boolean sequenceActive;
    /**
     * Set when a ThumbnailLoader was found and started for the category; processResult needs it
     * before treating a manual-IP code 2 or 3 as awaiting a description.
     */
    boolean connectStarted;
    /**
     * Set once a description arrives; from then on onDeviceConnected no longer starts the loader
     * for this category.
     */
    boolean resultReceived;
    /**
     * Set when processResult defers a manual-IP failure to a later description;
     * onDescriptionReceived reads and clears it.
     */
    boolean judged;
    /**
     * Last value produced by setError through the category's offsetPort; getTargetAddress turns it
     * into the status string that sendAnalytics reads.
     */
    private int errorCode;
    /**
     * Categories not yet run, in queue order; nextPending removes each as it is taken, and
     * disabled or busy ones stay but are never picked.
     */
    private final ArrayList<DeviceRecord> pending;
    public boolean forceReconnect;
    /**
     * One-shot permission to fall back to startSearch after a failed result or a missing
     * selection; each use clears it.
     */
    protected boolean pendingRetry;
    /**
     * Set once searchDevices runs; it chooses error 10 over 9 for failure codes without their own
     * case.
     */
    protected boolean searching;
    /**
     * One-shot: the first search that yields a confirmed device goes straight into
     * startConnectSequence, later searches move on.
     */
    protected boolean firstAttempt;
    protected boolean autoMatch;
    protected boolean searchedBefore;
    /**
     * Handed to connectDevice in startConnectSequence; it posts device events as tasks that call
     * back into this sequence.
     */
    final SequenceListener statusListener;
    /**
     * Used instead for connections made by start() in offline mode and by connectNext.
     */
    private final SequenceListener searchListener;
    private final ReadyListener callback;

    protected ConnectSequence(final CategoryManager manager,
                              final ReadyListener callback) {
        this.manager = manager;
        this.sequenceActive = false;
        this.connectStarted = false;
        this.resultReceived = false;
        this.judged = false;
        this.errorCode = 0;
        this.pending = new ArrayList<>();
        this.forceReconnect = false;
        this.statusListener = new SequenceCallback(this);
        this.searchListener = new EventCallback(this);
        this.callback = callback;
        // Every category in the manager is queued, so start() works through all of them in
        // iteration order.
        for (DeviceRecord category : (Iterable<DeviceRecord>) manager.categorySet) {
            this.pending.add(category);
        }
    }

    protected ConnectSequence(final CategoryManager manager,
                              final DeviceRecord category,
                              final ReadyListener callback) {
        this.manager = manager;
        this.sequenceActive = false;
        this.connectStarted = false;
        this.resultReceived = false;
        this.judged = false;
        this.errorCode = 0;
        this.pending = new ArrayList<>();
        this.forceReconnect = false;
        this.statusListener = new SequenceCallback(this);
        this.searchListener = new EventCallback(this);
        this.callback = callback;
        // Only this one category is queued.
        this.pending.add(category);
    }

    /**
     * Joins entries as key=value pairs separated by '&' in HashMap iteration order: each pair is
     * prefixed with '&' and the first character is cut at the end, so {a=100, e=0A} can give
     * "a=100&e=0A". The map must hold at least one entry, as substring(1, 0) on an empty result
     * throws.
     */
    private static String toQueryString(final HashMap params) {
        String rst = "";
        for (String key : (Set<String>) params.keySet()) {
            rst = String.format("%s&%s", rst, String.format("%s=%s", key, (String) params.get(key)));
        }
        return rst.substring(1, rst.length());
    }

    /**
     * Returns the first entry of available whose MAC address equals the target's, ignoring case,
     * and null when the list, the target or its MAC address is null or nothing matches.
     */
    private static DeviceInfo findMatchingDevice(final DeviceInfo target,
                                                 final ArrayList available) {
        String mac;
        if (available == null) {
            mac = null;
        } else {
            mac = null;
            if (target != null) {
                mac = target.getMacAddress();
            }
        }
        DeviceInfo item;
        if (mac == null) {
            item = null;
        } else {
            for (Iterator iterator2 = available.iterator(); iterator2.hasNext(); ) {
                DeviceInfo candidate = (DeviceInfo) iterator2.next();
                if (mac.equalsIgnoreCase(candidate.getMacAddress())) {
                    return candidate;
                }
            }
            item = null;
        }
        return item;
    }

    /**
     * Starts the category's ThumbnailLoader with a ResultCallback; connectStarted is set only when
     * a loader exists, otherwise nothing happens and the flag keeps its value.
     */
    private void startConnection(final int category,
                                 final boolean reconnect) {
        ThumbnailLoader slot = CategoryManager.findLoader(this.manager, category);
        if (slot != null) {
            this.connectStarted = true;
            slot.load(reconnect, new ResultCallback(this));
        }
    }

    /**
     * A null category ends the sequence. Otherwise code 0 marks all four status flags YES and
     * moves to the next pending category; any other code releases the category, marks the flag its
     * code maps to as NO, records an error, then falls back once to a search, waits for a
     * description, or moves on.
     */
    private void processResult(final DeviceRecord category,
                               final int statusCode) {
        boolean handled = true;
        if (category == null) {
            finishOrNext(null, true);
        } else {
            int type = category.type;
            this.sequenceActive = false;
            // Stop is checked before the code, so even a success ends the whole sequence once the
            // manager is stopped.
            if (this.manager.stopped) {
                CategoryManager.release(this.manager, category);
                this.manager.resetURLs(category);
                finishOrNext(category, true);
            } else if (statusCode == 0) {
                category.remoteStatus = eFlgStatus.YES;
                category.upnpStatus = eFlgStatus.YES;
                category.ssdpStatus = eFlgStatus.YES;
                category.eventStatus = eFlgStatus.YES;
                // In online automatic-IP mode the selected device is also kept as the secondary
                // one.
                if (!this.manager.isOffline() && eSettingIpAddress.IP_ADDRESS_AUTO == category.ipSetting && category.getSelected() != null) {
                    category.setSecondary(category.getSelected());
                }
                // Only the category whose type equals CategoryManager.counter publishes its
                // address, whose description pushcon then gets. URL index 2 is used for ISCP
                // (Onkyo) models, otherwise 0.
                if (CategoryManager.counter == type && category.getSelected() != null && category.url != null) {
                    int urlIndex = category.getSelected().isOnkyoModel() ? 2 : 0;
                    category.url = (String) category.descriptionUrls.get(urlIndex);
                    this.manager.dispatchConnectionStatus(String.valueOf(category.getSelected().getIpAddress()) + category.url);
                }
                // category is non-null here, so the second argument is false and the run moves to
                // the next pending category.
                finishOrNext(category, category != null ? false : true);
            } else {
                CategoryManager.release(this.manager, category);
                this.manager.resetURLs(category);
                switch (statusCode) {
                    case 2:
                        category.upnpStatus = eFlgStatus.NO;
                        setError(category, 16);
                        break;
                    case 3:
                        category.ssdpStatus = eFlgStatus.NO;
                        setError(category, 17);
                        break;
                    case 4:
                        category.eventStatus = eFlgStatus.NO;
                        setError(category, 15);
                        break;
                    case 5:
                        category.eventStatus = eFlgStatus.NO;
                        setError(category, 13);
                        break;
                    case 6:
                        setError(category, 18);
                        break;
                    default:
                        if (!this.searching) {
                            setError(category, 9);
                        } else {
                            setError(category, 10);
                        }
                        break;
                }
                // Code 5 never falls back to a search; any other failure does while pendingRetry
                // is set, e.g. code 3 with pendingRetry true clears the flag and calls
                // startSearch.
                boolean fallback = statusCode != 5;
                if (!this.pendingRetry || !fallback) {
                    // A manual-IP failure with code 2 or 3 after the loader started is left open:
                    // judged is set and the method returns without moving on, so
                    // onDescriptionReceived settles it.
                    if (category.ipSetting == eSettingIpAddress.IP_ADDRESS_MANUAL && this.connectStarted && (statusCode == 2 || statusCode == 3)) {
                        this.judged = true;
                        Log2.info("Communication", "Connect Judge By Description");
                    }
                    if (!this.judged) {
                        Log2.warn("Communication", "Connect Result Error");
                        finishOrNext(category, category != null ? false : handled);
                        return;
                    }
                    // With judged set, whether just now or by an earlier result, the category's
                    // turn stays open for onDescriptionReceived.
                    return;
                }
                this.pendingRetry = false;
                startSearch(category);
            }
        }
    }

    /**
     * Rebuilds the category's device list from search messages and derives manualStatus and an
     * error code from what it finds.
     */
    private void buildDeviceList(final DeviceRecord category,
                                 final ArrayList messages) {
        DeviceSettings message;
        category.devices.clear();
        // The for update clause adds each message after the body has read it, so every message is
        // added once, in list order.
        for (Iterator iterator = messages.iterator(); iterator.hasNext(); category.addFromMessage(message)) {
            message = (DeviceSettings) iterator.next();
        }
        DeviceInfo target = category.getSelected();
        // A selected device with hasBcFlag2 that the search did not return is rebuilt from its
        // stored fields and added, so it stays in the list.
        if (target != null && target.hasBcFlag2() && target.getMacAddress() != null && findMatchingDevice(target, category.devices) == null) {
            message = new DeviceSettings();
            message.model = target.getModelName();
            message.macAddress = target.getMacAddress();
            message.ip = target.getIpAddress();
            message.name = target.getFriendlyName();
            // identifier derived from the device and its MAC address
            message.deviceId = "5f9ec1b3-ed59-79" + target.getDevice() + "-453" + target.getSubDeviceId() + "-" + target.getMacAddress().replaceAll(":", "");
            message.port = target.getPort();
            message.sessionKey = target.getPresentationUrl();
            message.token = target.getSubDeviceId();
            if (target.isOnkyoModel()) {
                message.markConnected();
            }
            category.addFromMessage(message);
        }
        // An empty result gives error 2; a non-automatic IP setting gives error 4 with
        // manualStatus NO even when devices were found.
        if (category.devices.isEmpty()) {
            Log2.warn("Communication", "Discoverd Device is None!!");
            category.manualStatus = eFlgStatus.NO;
            setError(category, 2);
        } else if (category.ipSetting != eSettingIpAddress.IP_ADDRESS_AUTO) {
            category.manualStatus = eFlgStatus.NO;
            setError(category, 4);
        } else {
            // The selection is replaced by the discovered entry with the same MAC address; no
            // selection gives error 4, a selection without a match gives error 3, and only a match
            // leaves manualStatus YES with no error set here.
            DeviceInfo match = findMatchingDevice(category.getSelected(), category.devices);
            if (match != null) {
                category.setSelected(match);
            }
            category.manualStatus = match != null ? eFlgStatus.YES : eFlgStatus.NO;
            if (category.getSelected() == null) {
                setError(category, 4);
            } else if (category.manualStatus == eFlgStatus.NO) {
                setError(category, 3);
            }
        }
    }

    /**
     * Analytics are sent for the category first; then stop or an empty queue finishes the
     * sequence, otherwise the next enabled, non-busy category is released and passed to the
     * subclass's startConnect.
     */
    private void finishOrNext(final DeviceRecord category,
                              final boolean stop) {
        sendAnalytics(category);
        if (stop) {
            finishSequence();
            return;
        }
        DeviceRecord target = nextPending();
        if (target == null) {
            finishSequence();
            return;
        }
        CategoryManager.release(this.manager, target);
        startConnect(target);
    }

    static void requestConnectNext(ConnectSequence sequence) {
        sequence.connectNext();
    }

    /**
     * Checks a description against the category with applyCode and against the selected device's
     * IP and MAC addresses. A mismatch becomes code 2 while a sequence connection is active or a
     * result was deferred; a deferred result with unchanged address moves on; a matching
     * description goes through RestartHandler. A mismatch with no active connection and nothing
     * deferred is ignored.
     */
    static void onDescriptionReceived(ConnectSequence sequence, int type, DeviceInfo description) {
        boolean defaultStop = true;
        DeviceRecord category = sequence.manager.getCategory(type);
        if (category == null)
            return;
        boolean wasJudged = sequence.judged;
        // judged is consumed here, so each deferred result is settled by at most one description.
        sequence.judged = false;
        // resultReceived stays true until nextPending, which stops onDeviceConnected from starting
        // the loader again for this category.
        sequence.resultReceived = defaultStop;
        boolean mismatch;
        if (!sequence.manager.applyCode(type, description))
            mismatch = true;
        else
            mismatch = false;
        boolean addressChanged;
        // A null description or selection counts as unchanged; a different IP or MAC address,
        // ignoring case, counts as changed.
        if (description == null || category.getSelected() == null || category.getSelected().getIpAddress().equalsIgnoreCase(description.getIpAddress()) && category.getSelected().getMacAddress().equalsIgnoreCase(description.getMacAddress()))
            addressChanged = false;
        else
            addressChanged = true;
        if (mismatch && description != null)
            Log2.info("Communication", "Description info is not match target ID.");
        if (mismatch && sequence.sequenceActive)
        {
            Log2.info("Communication", "Different Category Error (In Sequence)");
            // Only the in-sequence case resets URLs before reporting code 2.
            sequence.manager.resetURLs(category);
            sequence.processResult(category, 2);
        } else
        if (mismatch && wasJudged)
        {
            Log2.info("Communication", "Different Category Error (After Sequence)");
            sequence.processResult(category, 2);
        } else
        if (wasJudged && !addressChanged)
        {
            Log2.warn("Communication", "Connect Result Error");
            boolean stop;
            if (category != null)
                stop = false;
            else
                stop = defaultStop;
            sequence.finishOrNext(category, stop);
        } else
        if (!mismatch)
        {
            if (addressChanged && sequence.sequenceActive)
                sequence.manager.resetURLs(category);
            final ThumbnailLoader slot = CategoryManager.findLoader(sequence.manager, type);
            if (slot != null)
            {
                // A restart is asked for only when the address moved while a connection was active
                // or a result was deferred.
                boolean restart = addressChanged && (sequence.sequenceActive || wasJudged);
                Action action = new RestartHandler(sequence, restart, category);
                DeviceRecord target = CommandManager.getInstance().getCategories().getCategory(slot.position);
                // With no CommandManager category at the loader's position the action runs at once
                // on this thread; otherwise DeviceListUpdater is posted to the main looper with a
                // Handler bound to the current thread, which therefore needs a Looper.
                if (target == null) {
                    int position = slot.position;
                    action.execute();
                } else {
                    Handler delay = new Handler();
                    (new Handler(Looper.getMainLooper())).post(new DeviceListUpdater(slot, target, description, action, delay));
                }
            }
        }
    }

    /**
     * Starts the loader in reconnect mode for a found category unless a description already
     * arrived for it.
     */
    static void onDeviceConnected(ConnectSequence sequence, DeviceRecord category) {
        if (category != null && !sequence.resultReceived) {
            sequence.startConnection(category.type, true);
        }

    }

    static void onConnectResult(ConnectSequence sequence, DeviceRecord category, int i) {
        sequence.processResult(category, i);
    }

    /**
     * A null category leaves the stored code untouched; otherwise the reason is stored as
     * converted by the category's offsetPort.
     */
    final void setError(final DeviceRecord category, final int reason) {
        if (category != null) {
            this.errorCode = category.offsetPort(reason);
        }
    }

    /**
     * Status 0 marks the remote link up and starts the loader without reconnect; any other value
     * records error 11 and marks it down. notifyConnected runs on any change of remoteStatus, in
     * either direction, and notifyDisconnected also runs whenever it ends NO, even if unchanged.
     */
    static void onConnectionStatus(ConnectSequence sequence, DeviceRecord category, int i) {
        if (category != null) {
            int cateType = category.type;
            eFlgStatus prevConnectState = category.remoteStatus;
            if (i == 0) {
                category.remoteStatus = eFlgStatus.YES;
                sequence.startConnection(cateType, false);
            } else {
                Log2.warn("Communication", "Notify disconnection from Driver(Category:" + cateType + ")");
                sequence.setError(category, 11);
                category.remoteStatus = eFlgStatus.NO;
            }

            if (category.remoteStatus != prevConnectState) {
                CategoryManager.notifyConnected(sequence.manager);
            }

            if (category.remoteStatus == eFlgStatus.NO) {
                CategoryManager.notifyDisconnected(sequence.manager);
            }

            sequence.sendAnalytics(category);
        }

    }

    static void clearConnectStarted(ConnectSequence sequence) {
        sequence.connectStarted = false;
    }

    /**
     * Categories without a selected device are taken off the queue and skipped; the first with a
     * selection is connected through searchListener, and an empty queue finishes the sequence.
     */
    private void connectNext() {
        DeviceRecord target;
        do {
            target = nextPending();
            if (target == null) {
                finishOrNext(null, true);
                return;
            }
        } while (target.getSelected() == null);

        CategoryManager.connectDevice(this.manager, target, target.getSelected(), this.searchListener, false);
    }

    /**
     * Dropping the cached search results makes the next sequence search again; then the
     * ReadyListener is told the manager is ready.
     */
    private void finishSequence() {
        this.manager.pending = null;
        CategoryManager.notifyReady(this.manager, this.callback);
    }

    /**
     * Resets the per-category flags, then removes and returns the first enabled, non-busy queued
     * category, or null when there is none.
     */
    private DeviceRecord nextPending() {
        this.sequenceActive = false;
        this.connectStarted = false;
        this.resultReceived = false;
        this.judged = false;
        DeviceRecord target = null;
        for (DeviceRecord category : this.pending) {
            if (category.enabled && !category.busy) {
                target = category;
                break;
            }
        }
        if (target != null) {
            this.pending.remove(target);
        }
        return target;
    }

    private void searchDevices(DeviceRecord category) {
        if (this.manager.stopped) {
            finishOrNext(category, true);
            return;
        }
        this.searching = true;
        // The search list is copied from the callbacks once and reused by later categories until
        // finishSequence or ResetRunnable clears it.
        if (this.manager.pending == null) {
            this.manager.pending = new ArrayList(this.manager.callbacks.getDevices());
        }
        buildDeviceList(category, this.manager.pending);
        // After an earlier search, a lone discovered device is selected and confirmed when nothing
        // was selected.
        if (this.searchedBefore && category.getSelected() == null && category.devices.size() == 1) {
            category.setSelected(category.devices.get(0));
            category.manualStatus = eFlgStatus.YES;
            Log2.debug("Communication", "Already executed search");
        }
        // Only the first confirmed search connects straight away; clearing firstAttempt keeps
        // later categories from taking this path.
        if (this.firstAttempt && category.manualStatus == eFlgStatus.YES) {
            this.firstAttempt = false;
            startConnectSequence(category);
            return;
        }
        // category is non-null here, so this moves to the next pending category.
        finishOrNext(category, category == null);
    }

    /**
     * Returns the manager's status string for the stored error code; sendAnalytics reads one
     * character of it per device kind.
     */
    final String getTargetAddress() {
        return this.manager.buildStatusCode(this.errorCode);
    }

    /**
     * Builds parameters for AVR and BDP sequences and sends them only for user type 0. An AVR
     * reads the status character at index 1, a BDP index 2; "0" gives user type 0, "4" or "5"
     * gives 1, anything else stays 2.
     */
    final void sendAnalytics(DeviceRecord category) {
        int userType = 2;
        boolean disConnect = false;
        if (category != null) {
            HashMap params = new HashMap();
            CommandSequence dev = CategoryManager.getSequence(category);
            if (dev instanceof AvrSequence) {
                params = new HashMap();
                String type = getTargetAddress().substring(1, 2);
                if (type.equals("0")) {
                    userType = 0;
                } else if (type.equals("4") || type.equals("5")) {
                    userType = 1;
                }
                // Dots are removed from the version name, so "1.2.3" is sent as "123".
                String appVersion = ShareModule.getInstance().getApplicationContext().getString(R.string.app_version_name).replace(".", "");
                String deviceType = String.valueOf(type) + "A";
                String src = "";
                if (category.ipSetting == eSettingIpAddress.IP_ADDRESS_AUTO) {
                    src = "a";
                } else {
                    src = "m";
                }
                params.put("a", appVersion);
                params.put("e", deviceType);
                params.put("i", src);
                // The model name is added, upper-cased, for user types 0 and 1, and left out when
                // it contains '?'.
                if (userType <= 1 && category.getSelected() != null) {
                    String modelname = category.getSelected().getDevice().toUpperCase();
                    if (!modelname.contains("?")) {
                        params.put("d", modelname);
                    }
                }
                // Only user type 0 on an AVR adds the input source code and the MAC address.
                if (userType == 0) {
                    CommandManager session = CommandManager.getInstance();
                    AvrInfo2 avrInfo = session.getAvrState().info;
                    // The selected device's MAC address, sent without its ':' separators.
                    String macAddress = "";
                    if (category.getSelected().getMacAddress() != null) {
                        macAddress = category.getSelected().getMacAddress().replace(":", "");
                    }
                    params.put("g", avrInfo.getInputSourceType().getCode());
                    params.put("f", macAddress);
                }
            } else if (dev instanceof BdpSequence) {
                params = new HashMap();
                String type = getTargetAddress().substring(2, 3);
                if (type.equals("0")) {
                    userType = 0;
                } else if (type.equals("4") || type.equals("5")) {
                    userType = 1;
                }
                String appVersion = ShareModule.getInstance().getApplicationContext().getString(R.string.app_version_name).replace(".", "");
                String deviceType = String.valueOf(type) + "B";
                String src = "";
                if (category.ipSetting == eSettingIpAddress.IP_ADDRESS_AUTO) {
                    src = "a";
                } else {
                    src = "m";
                }
                params.put("a", appVersion);
                params.put("e", deviceType);
                params.put("i", src);
                if (userType <= 1 && category.getSelected() != null) {
                    String modelname = category.getSelected().getDevice().toUpperCase();
                    if (!modelname.contains("?")) {
                        params.put("d", modelname);
                    }
                }
            }
            BasicSubInfoDownloader instance = BasicSubInfoDownloader.getInstance();
            // "e" begins with the status character, so only type "0" results are requested, e.g.
            // "0A" is sent and "4B" is not; the disConnect argument passed is therefore always
            // false.
            if (!((String) params.get("e")).substring(0, 1).equals("0")) {
                disConnect = true;
            }
            if (!disConnect) {
                instance.request(toQueryString(params), disConnect);
            }
        }
    }

    /**
     * Hook run by start() after the stop flag and published status are cleared, before any
     * category is reset.
     */
    abstract void prepare();

    /**
     * Begins connecting one category, taken from the queue by start() in online mode or by
     * finishOrNext.
     */
    abstract void startConnect(DeviceRecord category);

    /**
     * Falls back to device discovery: a stopped manager ends the sequence, a missing network gives
     * error 0 and ends it, cached results are reused, and otherwise the search is restarted and
     * waited on before searchDevices evaluates it. A search that fails to start gives error 1 and
     * ends the sequence.
     */
    protected final void startSearch(DeviceRecord category) {
        if (this.manager.stopped) {
            finishOrNext(category, true);
        } else if (!this.manager.isConnected()) {
            Log2.warn("Communication", "Wifi Error!!");
            setError(category, 0);
            finishOrNext(category, true);
        } else if (this.manager.pending != null) {
            Log2.debug("Communication", "Already executed search");
            searchDevices(category);
        } else {
            this.manager.callbacks.stop();
            Log2.debug("Communication", "Make PioCtrlPoint");
            if (this.manager.callbacks.start()) {
                Log2.debug("Communication", "Device Search Start");
                this.manager.callbacks.refresh();
                // wait up to 3 seconds for search results
                for (int count = 0; count < 30L && !this.manager.stopped; count++) {
                    try {
                        Thread.sleep(100);
                    } catch (Exception e) {
                    }
                }
                Log2.debug("Communication", "Device Search End");
                searchDevices(category);
            } else {
                Log2.warn("Communication", "Fail Start PioCtrlPoint.");
                setError(category, 1);
                finishOrNext(category, true);
            }
        }
    }

    /**
     * Subclasses may return false to skip the short wait before an offline connection in start().
     */
    boolean shouldWaitForDevices() {
        return true;
    }

    /**
     * Each enabled, non-busy queued category has its URLs reset and is passed to onTargetEnd when
     * offline, or has its five status flags set to UNKNOWN and passed to onTargetStart. The first
     * such category is then taken: offline it is connected through searchListener after up to 500
     * ms (5 × 100 ms) unless stopped, online it goes to startConnect.
     */
    public final void start() {
        this.errorCode = 0;
        CategoryManager.clearStopped(this.manager);
        this.manager.dispatchConnectionStatus(null);
        prepare();
        Iterator iterator = this.pending.iterator();
        while (iterator.hasNext()) {
            DeviceRecord deviceRecord = (DeviceRecord) iterator.next();
            if (deviceRecord.enabled && !deviceRecord.busy) {
                this.manager.resetURLs(deviceRecord);
                if (this.manager.isOffline()) {
                    onTargetEnd(deviceRecord);
                } else {
                    deviceRecord.manualStatus = eFlgStatus.UNKNOWN;
                    deviceRecord.remoteStatus = eFlgStatus.UNKNOWN;
                    deviceRecord.upnpStatus = eFlgStatus.UNKNOWN;
                    deviceRecord.ssdpStatus = eFlgStatus.UNKNOWN;
                    deviceRecord.eventStatus = eFlgStatus.UNKNOWN;
                    onTargetStart(deviceRecord);
                }
            }
        }
        DeviceRecord target = nextPending();
        if (target == null) {
            finishOrNext(null, true);
        } else if (this.manager.isOffline()) {
            if (shouldWaitForDevices()) {
                for (int idx = 0; !this.manager.stopped && idx < 5L; idx++) {
                    try {
                        Thread.sleep(100);
                    } catch (Exception exception) {
                    }
                }
            }
            // The target has already been taken off the queue, so connectNext continues with the
            // categories after it.
            if (target.getSelected() == null) {
                connectNext();
            } else {
                CategoryManager.connectDevice(this.manager, target, target.getSelected(), this.searchListener, false);
            }
        } else {
            startConnect(target);
        }
    }
    
    /**
     * Connects the selected device through statusListener, honouring forceReconnect; with no
     * selection it searches once if pendingRetry allows, else records error 5 and moves on. Stop
     * and a missing network end the whole sequence first.
     */
    protected final void startConnectSequence(DeviceRecord category)
    {
    	boolean value = false;

        if(manager.stopped)
        {
            finishOrNext(null, true);
            return;
        }
        if(!manager.isConnected())
        {
        	Log2.warn("Communication", "Wifi Error!!");
            setError(category, 0);
            finishOrNext(category, true);
            return;
        }
        
        if(category.getSelected() != null) {
        	// With autoMatch in automatic-IP mode, the selected device is appended to the list
        	// when no listed device shares its MAC address, ignoring case.
        	if (autoMatch && category.ipSetting == eSettingIpAddress.IP_ADDRESS_AUTO) {
                boolean matched = false;
                Iterator iterator = category.devices.iterator();
                do
                {
                    if(!iterator.hasNext())
                        break;
                    if(!(((DeviceInfo)iterator.next()).getMacAddress().equalsIgnoreCase(category.getSelected().getMacAddress())))
                        continue;
                    matched = true;
                    break;
                } while(true);
                if(!matched)
                    category.devices.add(category.getSelected());
            }
        	
        	Log2.debug("Communication", "Start Connect Sequence");
            sequenceActive = true;
            CategoryManager.connectDevice(manager, category, category.getSelected(), statusListener, forceReconnect);
        	return;
        } else if(pendingRetry) {
        	pendingRetry = false;
            startSearch(category);
            return;
        } else {
        	setError(category, 5);
        	if (category == null) {
        		value = true;
        	}
        	finishOrNext(category, value);
            return;
        }
        
    }
    
    /**
     * Per-category hooks called by start(): onTargetStart online after the flags are reset,
     * onTargetEnd offline; both do nothing here.
     */
    void onTargetStart(DeviceRecord category) {}
    
    void onTargetEnd(DeviceRecord category) {}
}
