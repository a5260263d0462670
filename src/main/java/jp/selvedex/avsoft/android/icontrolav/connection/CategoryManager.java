/*
 * Holds the device records in an ObjectArray, with one ThumbnailLoader per record, and answers
 * lookups by record type, status codes and display labels from the records' fields. Connect,
 * disconnect and release requests are wrapped in small Runnable classes. These read the manager's
 * package fields (listeners, stopped, offlineMode, currentTask) and are passed to the TaskExecutor
 * given through setConnectionHandler; with no executor set, the requests are dropped. Record
 * settings are written to an XML string in the "CATEGORY" SharedPreferences and read back from it,
 * and saveCategories produces the layout that parseXml reads. shutdown sets stopped, clears the
 * executor and listeners, and closes the message listener.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;

import jp.selvedex.avsoft.android.icontrolav.common.Common;
import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav.download.DataFetcher;
import jp.selvedex.avsoft.android.icontrolav.download.FetchCallback;

import org.calmelin.util.ObjectArray;
import org.calmelin.util.TaggedLog;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public final class CategoryManager {
    static final TaggedLog communicationLog = new TaggedLog("Communication", true, (byte) 0);
    static int counter = 0;
    /**
     * The list is filled only in the constructor, one loader per record in categorySet order, so
     * it matches the records present at construction.
     */
    final ArrayList<ThumbnailLoader> categories = new ArrayList<ThumbnailLoader>();
    /**
     * Every lookup, status scan, save and load walks this collection; its elements are cast to
     * DeviceRecord, so any other element type throws ClassCastException.
     */
    final ObjectArray categorySet;
    final DeviceSearch callbacks = new DeviceSearch();
    /**
     * Set by the Start*Task classes when they run; while it is non-null, getErrorText shows its
     * target address in place of the status code.
     */
    ConnectSequence currentTask = null;
    /**
     * In offline mode disconnect only logs, computeStatus checks only the enabled flag, and the
     * flag is passed on to resetSetting and setDevice.
     */
    boolean offlineMode = false;
    ArrayList pending = null;
    /**
     * Volatile, like the listeners and stopped, so a value set on one thread is seen by queued
     * tasks and by the fetch callback on others; null makes isConnected false and drops requests.
     */
    volatile TaskExecutor connectionHandler = null;
    volatile StatusListener connectionListener = null;
    volatile MessageListener messageListener = null;
    /**
     * Checked by NotifyCallbackTask when it runs, so setting it suppresses ready callbacks already
     * queued; markStopped, stopConnection and shutdown set it, and clearStopped resets it.
     */
    volatile boolean stopped = false;

    /**
     * Each loader is given its record's type, and findLoader later compares type against the
     * loader's position field.
     */
    public CategoryManager(ObjectArray ca) {
        this.categorySet = ca;
        Iterator it = this.categorySet.iterator();
        while (it.hasNext()) {
            this.categories.add(new ThumbnailLoader(((DeviceRecord) it.next()).type));
        }
    }

    /**
     * Linear scan in which the first loader whose position equals type wins; null when none
     * matches.
     */
    static ThumbnailLoader findLoader(CategoryManager manager, int type) {
        Iterator it = manager.categories.iterator();
        while (it.hasNext()) {
            ThumbnailLoader loader = (ThumbnailLoader) it.next();
            if (loader.position == type) {
                return loader;
            }
        }
        return null;
    }

    /**
     * A negative number returns null without scanning, which is how parseXml's -1 for a
     * CategoryInfo without a number attribute matches no record; otherwise the first record of
     * that type is returned.
     */
    private static DeviceRecord findByNumber(int number, ObjectArray ca) {
        if (number < 0) {
            return null;
        }
        Iterator it = ca.iterator();
        while (it.hasNext()) {
            DeviceRecord current = (DeviceRecord) it.next();
            if (current.type == number) {
                return current;
            }
        }
        return null;
    }

    /**
     * Compares by reference, not equals; a null sequence matches the first record whose listener
     * is null.
     */
    static DeviceRecord findBySequence(CategoryManager manager, CommandSequence sequence) {
        Iterator it = manager.categorySet.iterator();
        while (it.hasNext()) {
            DeviceRecord current = (DeviceRecord) it.next();
            if (sequence == current.listener) {
                return current;
            }
        }
        return null;
    }

    /**
     * Static entry for other classes in the package to the private postToHandler.
     */
    static void post(CategoryManager manager, Runnable task) {
        manager.postToHandler(task);
    }

    static void notifyReady(CategoryManager manager, ReadyListener callback2) {
        manager.postQueued(new NotifyCallbackTask(manager, callback2));
    }

    static void disconnect(CategoryManager manager, DeviceRecord category) {
        Log2.debug("Communication", "Disconnect");
        // The log line is written on every call; offline, nothing else happens.
        if (!manager.offlineMode) {
            manager.postToHandler(new DisconnectTask(manager, category));
            // Set right away rather than when the DisconnectTask runs, so computeStatus reports 4
            // for this record from here on unless an earlier check in it applies.
            category.remoteStatus = Common.eFlgStatus.NO;
        }
    }

    /**
     * The reliable flag travels in the task and is set on the record's sequence just before its
     * connect call.
     */
    static void connectDevice(CategoryManager manager, DeviceRecord category, DeviceInfo info, SequenceListener listener, boolean reliable) {
        manager.postToHandler(new ConnectDeviceTask(manager, category, reliable, info, listener));
    }

    static CommandSequence getSequence(DeviceRecord category) {
        return category.listener;
    }

    static void clearStopped(CategoryManager manager) {
        manager.stopped = false;
    }

    static void schedule(CategoryManager manager, Runnable task) {
        if (manager.connectionHandler != null) {
            manager.connectionHandler.contains(task);
        }
    }

    static void release(CategoryManager manager, DeviceRecord category) {
        manager.releaseCategory(category);
    }

    /**
     * Stops the description download of the category's loader, if one is running.
     */
    final void resetURLs(DeviceRecord category) {
        ThumbnailLoader loader = findLoader(this, category.type);
        // A record whose type has no loader is ignored.
        if (loader != null) {
            loader.cancel();
        }
    }

    static void notifyConnected(CategoryManager manager) {
        manager.postQueued(new NotifyConnectedTask(manager));
    }

    static void notifyDisconnected(CategoryManager manager) {
        manager.postQueued(new NotifyDisconnectedTask(manager));
    }

    /**
     * Matches the record's type field, not its position in the set; unknown or negative numbers
     * give null.
     */
    public final DeviceRecord getCategory(int number) {
        return findByNumber(number, this.categorySet);
    }

    public final boolean isBusy() {
        // Offline mode counts as busy even when no executor is set.
        return this.offlineMode || isConnected();
    }

    public final boolean isConnected() {
        return this.connectionHandler != null && this.connectionHandler.isRunning();
    }

    public final boolean isOffline() {
        return this.offlineMode;
    }

    public final void clearManualAddress(int flags) {
        // Unknown numbers are ignored, here and in updateSetting.
        DeviceRecord category = getCategory(flags);
        if (category != null) {
            category.resetSetting(this.offlineMode);
        }
    }

    public final void startConnect(boolean restore, boolean autoConnect, ReadyListener callback2) {
        // The two flags and the callback travel in a ConnectRunnable; the request is dropped when
        // no executor is set.
        postToHandler(new ConnectRunnable(this, restore, autoConnect, callback2));
    }

    public final boolean applyCode(int number, DeviceInfo model) {
        DeviceRecord category = getCategory(number);
        // The null checks come first, so a missing record or model returns false before any model
        // method is called. After them the model must report ipRemoteReady 1, its device string
        // must be exactly two characters, and the record must accept that string as a service
        // type.
        return category != null && model != null && model.getIpRemoteReady() == 1 && model.getDevice().length() == 2 && category.hasServiceType(model.getDevice());
    }

    public final void updateSetting(int number, DeviceInfo model) {
        DeviceRecord category = getCategory(number);
        if (category != null) {
            category.setDevice(model, this.offlineMode);
        }
    }

    public final int getStatus(DeviceRecord category) {
        return computeStatus(category);
    }

    // Returns 0 when the category is ready, otherwise a code telling why it is not.
    private int computeStatus(DeviceRecord category) {
        // True when the address source has nothing to use: AUTO with an empty device list, MANUAL
        // with no primary device, or any other setting.
        boolean notManual;
        int resultStatus = 0;
        if (category == null) {
            // A missing record gives 6, the same code as the case where the upnp, remote and
            // manual statuses are all unknown.
            resultStatus = 6;
        } else if (this.offlineMode) {
            // Offline, only the enabled flag counts: 7 when disabled, else 0.
            if (!category.enabled) {
                resultStatus = 7;
            }
        } else {
            switch (category.ipSetting) {
                case IP_ADDRESS_AUTO:
                    if (category.devices.size() != 0) {
                        notManual = false;
                        break;
                    } else {
                        notManual = true;
                        break;
                    }
                case IP_ADDRESS_MANUAL:
                    if (category.getPrimary() != null) {
                        notManual = false;
                        break;
                    } else {
                        notManual = true;
                        break;
                    }
                default:
                    notManual = true;
                    break;
            }
            // Checks run in a fixed order and the first that matches wins: no connection 1, no
            // usable address 2, upnp NO 3, ssdp NO 8, event NO 9, manual NO 5, upnp, remote and
            // manual all UNKNOWN 6, remote not YES 4. Example: a connected record with an address,
            // upnp YES, ssdp, event and manual not NO, and remote UNKNOWN skips 6 because upnp is
            // YES, and gives 4.
            if (category.enabled && !category.busy) {
                if (!isConnected()) {
                    resultStatus = 1;
                } else if (notManual) {
                    resultStatus = 2;
                } else if (Common.eFlgStatus.NO == category.upnpStatus) {
                    resultStatus = 3;
                } else if (Common.eFlgStatus.NO == category.ssdpStatus) {
                    resultStatus = 8;
                } else if (Common.eFlgStatus.NO == category.eventStatus) {
                    resultStatus = 9;
                } else if (Common.eFlgStatus.NO == category.manualStatus) {
                    resultStatus = 5;
                } else if (Common.eFlgStatus.UNKNOWN == category.upnpStatus && Common.eFlgStatus.UNKNOWN == category.remoteStatus && Common.eFlgStatus.UNKNOWN == category.manualStatus) {
                    resultStatus = 6;
                } else if (Common.eFlgStatus.YES != category.remoteStatus) {
                    resultStatus = 4;
                }
            } else {
                // A disabled or busy record gives 7 whatever the connection state.
                resultStatus = 7;
            }
        }
        return resultStatus;
    }

    public final int getStatusByNumber(int category) {
        return computeStatus(getCategory(category));
    }

    public final void connectWithCallback(ReadyListener callback2) {
        postToHandler(new StartConnectTask(this, callback2));
    }

    public final void startSecureConnect(DeviceRecord category, ReadyListener callback2) {
        postToHandler(new StartSecureConnectTask(this, category, callback2));
    }

    public final void startAutoConnect(DeviceRecord category, ReadyListener callback2) {
        postToHandler(new StartAutoConnectTask(this, category, callback2));
    }

    public final void startManualConnect(DeviceRecord category, ReadyListener callback2) {
        postToHandler(new StartManualConnectTask(this, category, callback2));
    }

    private void postToHandler(Runnable task) {
        // Nothing happens without an executor, so requests made before setConnectionHandler or
        // after shutdown are lost.
        if (this.connectionHandler != null) {
            this.connectionHandler.cancel(task);
        }
    }

    private void postQueued(Runnable task) {
        // Used for listener notifications; the task goes to the executor's execute and is likewise
        // dropped when no executor is set.
        if (this.connectionHandler != null) {
            this.connectionHandler.execute(task);
        }
    }

    public final void shutdown() {
        // Set first, so ready callbacks still queued are skipped.
        this.stopped = true;
        // Handed over before the next line clears the executor; after that, postToHandler has
        // nothing to pass the task to.
        postToHandler(new ResetRunnable(this));
        this.connectionHandler = null;
        // NotifyConnectedTask and NotifyDisconnectedTask read this when they run, so any still
        // queued find null and do nothing.
        this.connectionListener = null;
        // The listener is detached before onClose, so anything sent through
        // dispatchConnectionStatus during onClose is dropped.
        MessageListener last = this.messageListener;
        this.messageListener = null;
        if (last != null) {
            last.onClose();
        }
    }

    public final void setConnectionHandler(TaskExecutor handler) {
        this.connectionHandler = handler;
    }

    public final void markStopped() {
        this.stopped = true;
    }

    /**
     * Ends the running sequence, whose callback is then skipped, and releases every connection.
     */
    public final void stopConnection() {
        markStopped();
        releaseAll();
    }

    public final void setOfflineMode(boolean offline) {
        this.offlineMode = offline;
    }

    public final void setConnectionListener(StatusListener listener) {
        this.connectionListener = listener;
    }

    public final void setMessageListener(MessageListener listener) {
        this.messageListener = listener;
    }

    /**
     * Tells the message listener (pushcon's PushConServiceController) which device is connected.
     * Null clears it, at once. An address, ip + the model's description URL suffix such as
     * "192.0.2.5:8888/upnp_descriptor_0", has the device's description fetched (DataFetcher, as
     * DescriptionLoader fetches descriptions), and its text is handed on from the fetch's thread.
     * A description that can't be had hands on nothing.
     */
    final void dispatchConnectionStatus(String address) {
        if (address == null) {
            MessageListener listener = this.messageListener;
            if (listener != null) {
                listener.onMessage(null);
            }
            return;
        }
        Log2.debug("Communication", "Description for the message listener : " + address);
        // The fetcher's thread ends after its answer (cancel).
        new DataFetcher().fetch("http://" + address, new FetchCallback() {
            @Override
            public void onFetched(DataFetcher fetcher) {
                String text = fetcher.getText();
                fetcher.cancel();
                // Read again when the answer arrives, so a listener that was replaced or cleared
                // by shutdown during the fetch is respected.
                MessageListener listener = messageListener;
                // A failed fetch is only logged; the listener is not told.
                if (text == null) {
                    Log2.warn("Communication", "No description at " + address);
                } else if (listener != null) {
                    listener.onMessage(text);
                }
            }
        });
    }

    public final void clearMessage() {
        postToHandler(new ClearMessageTask(this));
    }

    public final void loadCategories(Context context) {
        String xml = context.getSharedPreferences("CATEGORY", Context.MODE_PRIVATE).getString("CATEGORY_INFO_XML", null);
        // With no saved string the records stay as they are. Parse errors, including a non-numeric
        // number, Validity, PortNumber or OnkyoModel value, are printed and end the parse, but
        // records whose CategoryInfo end tag was already reached keep the values applied to them.
        if (xml != null) {
            StringReader reader = new StringReader(xml);
            try {
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);
                XmlPullParser parser = factory.newPullParser();
                parser.setInput(reader);
                parseXml(parser, this.categorySet);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Also reached after a caught parse error, because the catch does not return.
            reader.close();
        }
    }

    public final void saveCategories(Context context) {
        // The document is built in memory and stored only once it is complete, so any exception
        // leaves the saved string unchanged.
        StringWriter output = new StringWriter();
        XmlSerializer serializer = Xml.newSerializer();
        try {
            serializer.setOutput(output);
            serializer.startDocument("UTF-8", Boolean.TRUE);
            // Whitespace text nodes give the stored XML its indentation; parseXml sees them as
            // text but clears textValue at each start tag.
            serializer.text("\n");
            serializer.startTag("", "SaveCategoryInfo");
            Iterator it = this.categorySet.iterator();
            while (it.hasNext()) {
                DeviceRecord cat = (DeviceRecord) it.next();
                serializer.text("\n\t");
                serializer.startTag("", "CategoryInfo");
                // The record's type is stored as the number attribute, which parseXml matches back
                // through findByNumber.
                serializer.attribute("", "number", cat.type + "");
                serializer.text("\n\t\t");
                serializer.startTag("", "Validity");
                serializer.text((cat.enabled ? 1 : 0) + "");
                serializer.endTag("", "Validity");
                String settingText = "AUTO";
                // Only IP_ADDRESS_MANUAL is written as MANUAL; every other setting is saved as
                // AUTO, which is also parseXml's default.
                switch (cat.ipSetting) {
                    case IP_ADDRESS_MANUAL:
                        settingText = "MANUAL";
                        break;
                    case IP_ADDRESS_AUTO:
                        settingText = "AUTO";
                        break;
                }
                serializer.text("\n\t\t");
                serializer.startTag("", "SettingAddress");
                serializer.text(settingText);
                serializer.endTag("", "SettingAddress");
                // Two passes: ManualIp comes from the primary device and LastMemory from the
                // secondary. A missing device leaves its tag out, and parseXml then keeps the
                // record's current one.
                for (int i = 0; i < 2; i++) {
                    String tag = null;
                    DeviceInfo info = null;
                    switch (i) {
                        case 0:
                            tag = "ManualIp";
                            info = cat.getPrimary();
                            break;
                        case 1:
                            tag = "LastMemory";
                            info = cat.getSecondary();
                            break;
                    }
                    if (info != null) {
                        serializer.text("\n\t\t");
                        serializer.startTag("", tag);
                        serializer.text("\n");
                        writeElement(serializer, "ModelName", info.getModelName());
                        writeElement(serializer, "ProductName", info.getProductName());
                        writeElement(serializer, "CompanyName", info.getCompanyName());
                        writeElement(serializer, "IpAddress", info.getIpAddress());
                        writeElement(serializer, "MacAddress", info.getMacAddress());
                        writeElement(serializer, "Device", info.getDevice());
                        writeElement(serializer, "Manufacture", info.getManufacture());
                        writeElement(serializer, "FriendlyName", info.getFriendlyName());
                        writeElement(serializer, "PortNumber", info.getPort() + "");
                        writeElement(serializer, "SubDeviceId", info.getSubDeviceId() + "");
                        // The flag is written as 1 or 0, which parseXml reads back with parseInt.
                        if (info.isOnkyoModel()) {
                            writeElement(serializer, "OnkyoModel", "1");
                        } else {
                            writeElement(serializer, "OnkyoModel", "0");
                        }
                        serializer.text("\t\t");
                        serializer.endTag("", tag);
                    }
                }
                serializer.text("\n\t");
                serializer.endTag("", "CategoryInfo");
                serializer.text("\n");
            }
            serializer.text("\n");
            serializer.endTag("", "SaveCategoryInfo");
            serializer.endDocument();
            serializer.flush();
            SharedPreferences.Editor editor = context.getSharedPreferences("CATEGORY", Context.MODE_PRIVATE).edit();
            String xml = output.toString();
            // commit writes synchronously; its boolean result is ignored.
            editor.putString("CATEGORY_INFO_XML", xml).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isReady(int category) {
        DeviceRecord cat = getCategory(category);
        // Unknown numbers give false; otherwise the record's isActive decides.
        if (cat != null) {
            return cat.isActive();
        }
        return false;
    }

    public final void disconnectCategory(int category) {
        postToHandler(new DisconnectOneTask(this, category));
    }

    public final void releaseAll() {
        postToHandler(new DisconnectAllTask(this));
    }

    /**
     * Resets the category's sequence, so it holds no device until it connects again.
     */
    public final void clearDevice(int category) {
        // An unknown number passes null on to releaseCategory.
        releaseCategory(getCategory(category));
    }

    private void releaseCategory(DeviceRecord category) {
        postToHandler(new ReleaseTask(this, category));
    }

    public final boolean isSessionActive() {
        // Relies on the executor's isStopped, where isConnected uses isRunning; false when no
        // executor is set.
        return this.connectionHandler != null && this.connectionHandler.isStopped();
    }

    public final String getCategoryName(int category) {
        // Falls back from the selected device's friendly name to its model prefix; a missing
        // record, a missing device, or both names null or empty gives "????".
        DeviceRecord item = getCategory(category);
        if (item == null) {
            return "????";
        }
        DeviceInfo model = item.getSelected();
        if (model == null) {
            return "????";
        }
        String name = model.getFriendlyName();
        if (name == null || name.length() == 0) {
            name = model.getModelPrefix();
        }
        if (name == null || name.length() == 0) {
            return "????";
        }
        return name;
    }

    public final String getModelName() {
        // Always reads record type 0; returns null when that record is absent or has no selected
        // device.
        DeviceRecord category = getCategory(0);
        if (category == null || category.getSelected() == null) {
            return null;
        }
        return category.getSelected().getModelName();
    }

    public final String getDisplayLabel(int category, String readyText, String fallback) {
        // Builds the record's model followed by a colon, then "----" for a disabled record,
        // readyText when computeStatus gives 0, or fallback otherwise; an unknown number gives an
        // empty string. A disabled record shows "----" rather than fallback, although its status
        // code would be 7.
        DeviceRecord item = getCategory(category);
        if (item == null) {
            return "";
        }
        String prefix = item.model + ":";
        if (!item.enabled) {
            return prefix + "----";
        }
        if (computeStatus(item) == 0) {
            return prefix + readyText;
        }
        return prefix + fallback;
    }

    public final String buildStatusCode(int activeNumber) {
        // The result is B, then one digit per record in categorySet order, then activeNumber
        // zero-padded to at least three digits. Example: records with codes 0, 1 and 9 and
        // activeNumber 5 give "B014005"; an activeNumber of 1234 adds four digits instead of
        // three.
        String selector = String.format("%1$03d", Integer.valueOf(activeNumber));
        String result = "B";
        Iterator it = this.categorySet.iterator();
        while (it.hasNext()) {
            DeviceRecord category = (DeviceRecord) it.next();
            int status = computeStatus(category);
            if (status >= 8) {
                // Codes 8 and 9 fold into 4 so that every record adds exactly one digit.
                status = 4;
            }
            result = result + status;
        }
        return result + selector;
    }

    public final String getErrorText() {
        // Without a recorded connect sequence the code is built with activeNumber 0; two ready
        // records, for example, give "(Error Code : B00000)".
        String result = "(Error Code : " + (this.currentTask == null ? buildStatusCode(0) : this.currentTask.getTargetAddress());
        return result + ")";
    }

    /**
     * Record values are kept in locals and applied to the matching record only at the CategoryInfo
     * end tag.
     */
    private static void parseXml(XmlPullParser parser, ObjectArray ca) throws IOException, XmlPullParserException {
        boolean validity = false;
        Common.eSettingIpAddress addressSetting = Common.eSettingIpAddress.IP_ADDRESS_AUTO;
        DeviceInfoBuilder manualIp = null;
        DeviceInfoBuilder lastMemory = null;
        String textValue = null;
        DeviceInfoBuilder builder = null;
        int category = -1;
        // Pull-parser event codes: 2 is a start tag, 3 an end tag, 4 text, and the loop stops at
        // 1, the end of the document.
        for (int e = parser.getEventType(); e != 1; e = parser.next()) {
            switch (e) {
                case 2:
                    String name = parser.getName();
                    // Each CategoryInfo start clears the previous record's values. The number must
                    // be the first attribute; otherwise category stays -1 and the end tag matches
                    // no record.
                    if ("CategoryInfo".equals(name)) {
                        addressSetting = Common.eSettingIpAddress.IP_ADDRESS_AUTO;
                        if (parser.getAttributeCount() > 0 && parser.getAttributeName(0).equals("number")) {
                            String number = parser.getAttributeValue(0);
                            if (number != null) {
                                category = Integer.valueOf(Integer.parseInt(number)).intValue();
                                lastMemory = null;
                                manualIp = null;
                                builder = null;
                                textValue = null;
                                validity = false;
                                break;
                            } else {
                                category = -1;
                                lastMemory = null;
                                manualIp = null;
                                builder = null;
                                textValue = null;
                                validity = false;
                                break;
                            }
                        } else {
                            category = -1;
                            lastMemory = null;
                            manualIp = null;
                            builder = null;
                            textValue = null;
                            validity = false;
                            break;
                        }
                    } else if ("ManualIp".equals(name)) {
                        // Each ManualIp or LastMemory tag opens a new builder, marked
                        // ipRemoteReady 1, which receives the field elements until its end tag; a
                        // repeated tag replaces the earlier builder.
                        builder = new DeviceInfoBuilder();
                        builder.ipRemoteReady = 1;
                        manualIp = builder;
                        textValue = null;
                        break;
                    } else if ("LastMemory".equals(name)) {
                        builder = new DeviceInfoBuilder();
                        builder.ipRemoteReady = 1;
                        lastMemory = builder;
                        textValue = null;
                        break;
                    } else {
                        // Clearing at every start tag drops whitespace text left over from the
                        // previous element, so an empty element ends with empty text.
                        textValue = null;
                        break;
                    }
                case 3:
                    String endTagName = parser.getName();
                    if (textValue == null) {
                        // An element with no text event gets an empty string, so the length checks
                        // below never see null.
                        textValue = "";
                    }
                    if ("ManualIp".equals(endTagName)) {
                        builder = null;
                        break;
                    } else if ("LastMemory".equals(endTagName)) {
                        builder = null;
                        break;
                    } else if ("CategoryInfo".equals(endTagName)) {
                        // enabled and ipSetting are always overwritten, but primary and secondary
                        // are set only when their tag was present, so an absent tag keeps the
                        // record's earlier device.
                        DeviceRecord target = findByNumber(category, ca);
                        if (target != null) {
                            target.enabled = validity;
                            target.ipSetting = addressSetting;
                            if (manualIp != null) {
                                target.setPrimary(manualIp.build());
                            }
                            if (lastMemory != null) {
                                target.setSecondary(lastMemory.build());
                            }
                        }
                        break;
                    } else if ("Validity".equals(endTagName)) {
                        // Any positive integer enables the record; 0, a negative number or an
                        // empty value leaves validity false.
                        if (textValue.length() > 0 && Integer.valueOf(Integer.parseInt(textValue)).intValue() > 0) {
                            validity = true;
                        }
                        break;
                    } else if ("SettingAddress".equals(endTagName)) {
                        // Only an exact MANUAL switches the setting; anything else stays AUTO, as
                        // set at the CategoryInfo start.
                        if (textValue.equals("MANUAL")) {
                            addressSetting = Common.eSettingIpAddress.IP_ADDRESS_MANUAL;
                        }
                        break;
                    } else if (builder == null || textValue.length() <= 0) {
                        break;
                    } else if ("ModelName".equals(endTagName)) {
                        builder.modelName = textValue;
                        break;
                    } else if ("ProductName".equals(endTagName)) {
                        builder.productName = textValue;
                        break;
                    } else if ("CompanyName".equals(endTagName)) {
                        builder.companyName = textValue;
                        break;
                    } else if ("IpAddress".equals(endTagName)) {
                        builder.ipAddress = textValue;
                        break;
                    } else if ("MacAddress".equals(endTagName)) {
                        builder.macAddress = textValue;
                        break;
                    } else if ("Device".equals(endTagName)) {
                        builder.device = textValue;
                        break;
                    } else if ("Manufacture".equals(endTagName)) {
                        builder.manufacture = textValue;
                        break;
                    } else if ("FriendlyName".equals(endTagName)) {
                        builder.friendlyName = textValue;
                        break;
                    } else if ("PortNumber".equals(endTagName)) {
                        builder.port = Integer.valueOf(Integer.parseInt(textValue));
                        break;
                    } else if ("SubDeviceId".equals(endTagName)) {
                        builder.subDeviceId = textValue;
                        break;
                    } else if ("OnkyoModel".equals(endTagName)) {
                        // Any non-zero value marks the device as that model.
                        if (Integer.valueOf(Integer.parseInt(textValue)).intValue() != 0) {
                            builder.setOnkyoModel(true);
                            break;
                        } else {
                            builder.setOnkyoModel(false);
                            break;
                        }
                    } else {
                        break;
                    }
                case 4:
                    textValue = parser.getText();
                    break;
            }
        }
    }

    private static void writeElement(XmlSerializer serializer, String tag, String value) throws IOException {
        // Null values produce no element at all, so parseXml leaves that builder field at its
        // default.
        if (value != null) {
            serializer.text("\t\t\t");
            serializer.startTag("", tag);
            serializer.text(value);
            serializer.endTag("", tag);
            serializer.text("\n");
        }
    }
}
