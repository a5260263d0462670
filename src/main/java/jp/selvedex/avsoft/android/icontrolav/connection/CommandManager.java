/*
 * Routes the app's AVR and BDP requests to the command object each device sequence currently
 * holds, as one process-wide session. Most public methods fetch the current AVR command by type
 * through getCommand, or the BDP one through getBdpPlayer, and call it, sometimes falling back to
 * a second type; false means nothing suitable answered or the call returned false. Those lookups
 * need a ready sequence and an unsuspended session, while isCurrentCommand and the supports
 * methods test the type alone. Calls share the listeners, suspended flag, worker handler and AVR
 * state; getInstance starts a session, destroy ends it.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import jp.selvedex.avsoft.android.icontrolav.common.SpeakerType;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst.Effectiveness;
import jp.selvedex.avsoft.android.icontrolav.common.AvrConst.StandbyThrough;
import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.common.Toggle;
import jp.selvedex.avsoft.android.icontrolav.common.ZoneCode;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvScalerDevice;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrControl;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrDevice;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.BasicAvrProfile;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.BoolQuery;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Checkable;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.CommandSource;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.CommandSupport;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.DeviceLimits;
import jp.selvedex.avsoft.android.icontrolav.connection.avrcontrol.DiscInfo;
import jp.selvedex.avsoft.android.icontrolav.connection.avrcontrol.DiscInfoSource;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy13Avr;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy15Avr;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy16Receiver;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ItemSelector2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.MhlAvrProfile;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.RangeChecker;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Readiness;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.SelectionCheck;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusChecker;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.StringBoolQuery;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.SurroundModeList;
import jp.selvedex.avsoft.android.icontrolav.connection.avrcontrol.TunerInfo;
import jp.selvedex.avsoft.android.icontrolav.connection.avrcontrol.TunerInfoSource;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ValueChecker;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ValueListener;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.download.CheckVersionUp;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.AvrMemory;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.AvrInfo2;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AvrStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.BalanceStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.FingerEqStatus;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NetworkServiceInfo;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ZoneId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ZoneInfo;

import org.calmelin.util.ObjectArray;

/**
 * Held as one instance per process through the static instance field. The private constructor
 * forces every caller through getInstance, so all screens share the same listeners, suspended flag
 * and sequences.
 */
public final class CommandManager {

    /**
     * Volatile, so a reader on another thread sees the latest reference after getInstance or
     * destroy. Cleared by destroy, after which the next getInstance builds a new session with its
     * own worker thread, sequences and categories.
     */
    private static volatile CommandManager instance = null;

    /**
     * Registered AvrListener objects, in a copy-on-write list, so requestOperationMode iterates
     * over a snapshot and listeners may be added or removed while it runs. The list is raw, so
     * entries are cast to AvrListener where they are used.
     */
    final List listeners;
    /**
     * While true, getCommand, getBdpPlayer and isConnected treat both sequences as unavailable, so
     * every request and send method returns false without calling the device. isCurrentCommand and
     * the supports methods ignore it. beginEdit and releaseControl set it; endEdit and resume
     * clear it.
     */
    private volatile boolean suspended;
    /** Set while the music player started from the input select screen runs. */
    private volatile boolean pushConStarted;
    /**
     * The connection last given to setRemoteConnection; null until then, which isRemoteConnected
     * reports as not connected.
     */
    volatile AvrConnection remoteState;
    /**
     * The worker's handler; while it is null, postToHandler and postDelayed return false without
     * posting. Both read it once into a local, so the null check and the post use the same object
     * even if the field changes between them.
     */
    volatile Handler handler;
    /**
     * Shared by both sequences, which take it in their constructors, so it is created before them;
     * requestStatus also posts NotifyRefreshTask through it.
     */
    private final DeviceConnection connectionListener;
    /**
     * The AVR sequence. Its currentCommand is what getCommand and isCurrentCommand test, and its
     * memory is the receiver state that the zone, power and feature predicates read.
     */
    final AvrSequence avrController;
    /**
     * The BDP sequence, reached only through getBdpPlayer and the disconnect methods; no predicate
     * reads its state.
     */
    final BdpSequence bdpController;
    /**
     * Holds the AVR record at index 0 and the BDP record at index 1. getDefaultCategory,
     * getAvrPresentationUrl, getSelectedProduct and getCategoryName all depend on that order.
     */
    final CategoryManager categories;

    /**
     * Initialises the fields, starts the worker thread, then builds both sequences and the
     * categories. The worker is started before avrController, bdpController and categories are
     * assigned, and posting stays refused until the handler field is set.
     */
    private CommandManager() {
        this.listeners = new CopyOnWriteArrayList();
        this.suspended = false;
        this.remoteState = null;
        this.handler = null;
        this.connectionListener = new ControlPointAdapter(this);
        (new LooperThread(this, "CommandManager.Worker")).start();
        this.avrController = new AvrSequence(connectionListener);
        this.bdpController = new BdpSequence(connectionListener);
        // Each record takes an index, a name key, a label, a number and its sequence; the indexes
        // 0 and 1 are the ones getCategory is called with throughout this class.
        DeviceRecord[] records = new DeviceRecord[]{new DeviceRecord(0, "category_name_avr", "AVR", 100, avrController), new DeviceRecord(1, "category_name_bdp", "BDP", 200, bdpController)};
        this.categories = new CategoryManager(ObjectArray.of(records));
        this.categories.setConnectionHandler(new ConnectionWrapper(this, (byte) 0));
    }

    /**
     * Creates the session lazily: the first call, and the first call after destroy, pays for the
     * worker thread and both sequences; later calls return the same object.
     */
    public static CommandManager getInstance() {
        if (instance == null) {
            instance = new CommandManager();
        }
        return instance;
    }

    /**
     * Clears the current command's items only when the sequence exists, reports ready and has a
     * current command; a null sequence or one not yet ready is left alone. Unlike isReady it
     * ignores the suspended flag, so disconnectAll and reconnect still work during a suspension.
     */
    private static void disconnect(CommandSequence sequence) {
        if (sequence != null && sequence.isReady() && sequence.currentCommand != null) {
            sequence.currentCommand.clearItems();
        }
    }

    /**
     * Static bridge to postToHandler for helper classes that hold the session; false when the
     * worker's handler is not set yet.
     */
    static boolean post(CommandManager session, Runnable runnable) {
        return session.postToHandler(runnable);
    }

    /**
     * The result tells whether the runnable was queued, not whether it has run; it runs on the
     * worker thread later.
     */
    private boolean postToHandler(Runnable runnable) {
        Handler current = this.handler;
        boolean posted;
        if (current == null) {
            posted = false;
        } else {
            current.post(runnable);
            posted = true;
        }
        return posted;
    }

    /**
     * The readiness test behind getCommand, getBdpPlayer and isConnected: the sequence must be
     * non-null and ready, have a current command, and the session must not be suspended. Failing
     * any one of these makes every typed request return false.
     */
    private boolean isReady(CommandSequence sequence) {
        return sequence != null && sequence.isReady() && sequence.currentCommand != null && !this.suspended;
    }

    /**
     * The static field is cleared before the teardown, so a getInstance during or after this call
     * builds a new session instead of returning the one being shut down. The categories shut down
     * first; the quit task then goes through the worker's own queue, so runnables already posted
     * run before it. With no handler the quit is simply not posted.
     */
    public static void destroy() {
        CommandManager session = instance;
        instance = null;
        if (session != null) {
            session.categories.shutdown();
            session.postToHandler(new QuitLooperTask(session));
        }
    }

    /**
     * Same rule as getCommand but on the BDP sequence and fixed to StatusChecker. Null whenever
     * the player is not ready, the session is suspended, or the current BDP command is another
     * type, which makes every bdp, cursor and menu method below return false.
     */
    private StatusChecker getBdpPlayer() {
        CommandSequence sequence = this.bdpController;
        return this.isReady(sequence) && StatusChecker.class.isInstance(sequence.currentCommand)
                ? StatusChecker.class.cast(sequence.currentCommand) : null;
    }

    /**
     * Reads the volatile field once so the null check and isConnected see the same connection
     * object.
     */
    static boolean isRemoteConnected(CommandManager session) {
        AvrConnection connection = session.remoteState;
        return connection != null && connection.isConnected();
    }

    // Shortens the string until its UTF-8 form fits in 128 bytes.
    private static String trimToUtf8Length(String value) {
        try {
            // Two chars are cut per pass, so the result can end one char under the limit: 130
            // ASCII chars become 128, while 129 become 127. Multi-byte text shrinks by up to six
            // bytes per pass. An empty or short string returns unchanged.
            while (value.getBytes("UTF-8").length > 128) {
                value = value.substring(0, value.length() - 2);
            }
            return value;
        } catch (Exception e) {
            // getBytes with a charset name declares UnsupportedEncodingException; a null value
            // also throws inside the try. Either way the trace is printed and the value, as far as
            // it was shortened, is returned, which is null for a null input.
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns the session to its unconnected state: all listeners dropped, both sequences reset,
     * then the AVR status's tuners and cached art and lists released, and the version check reset
     * last. The memory is fetched after the sequence reset, so the fields cleared are those of the
     * memory the sequence holds after it.
     */
    static void resetState(CommandManager session) {
        session.listeners.clear();
        session.avrController.reset();
        session.bdpController.reset();
        AvrMemory memory = session.avrController.getAvrState();
        AvrInfo2 info = memory.info;
        AvrStatus status = memory.status;
        // The poller is stopped before its reference is dropped. This line expects the DAB tuner to
        // be set, so one must be assigned again before the next reset.
        status.dabTuner.stop();
        status.dabTuner = null;
        if (status.tuner != null) {
            status.tuner = null;
        }
        // The album art and the three lists are dropped together with the tuners, so nothing from
        // the previous connection remains in these status fields.
        status.albumArt = null;
        status.netUsbList = null;
        status.presetList = null;
        status.serviceList = null;
        CheckVersionUp.getInstance().reset();
    }

    /**
     * The simplest shape used throughout: one type is looked up and its call's result returned;
     * without a ready, unsuspended command of that type, the method returns false and nothing is
     * called.
     */
    public final boolean requestZone2Power() {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        return avrControl != null && avrControl.requestPower();
    }

    public final boolean sendVideoResolution(int value) {
        // The resolution is VTC on the receivers that take the video mode (VT*) commands.
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        // AvrDevice's answer is returned even when false; the scaler is tried only when no
        // AvrDevice answers.
        if (avrDevice != null) return avrDevice.setLevel(value);
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        return scaler != null && scaler.isAtSupported(value);
    }

    public final boolean requestDimmer() {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        // The paired shape used by most methods here: && binds tighter than ||, so the
        // AvrController2 call runs when AvrControl is not current or its call returned false. Both
        // variables come from the one current command, so both are non-null only when that object
        // implements both types.
        return avrControl != null && avrControl.queryStr() || controller2 != null && controller2.sendCommand(IscpCommand.DIM, "QSTN");
    }

    public final boolean sendToneBass(int value) {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        return avrDevice != null && avrDevice.checkFloat(value);
    }

    public final boolean requestZone3Power() {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        return avrControl != null && avrControl.queryBypass();
    }

    public final boolean sendToneTreble(int value) {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrDevice != null && avrDevice.checkLevel(value) || controller2 != null && controller2.setTreble(value);
    }

    public final boolean requestHdZonePower() {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        return avrControl != null && avrControl.queryRpz();
    }

    public final boolean sendLoudness(int value) {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        return avrDevice != null && avrDevice.setAtc(value);
    }

    /**
     * With a BasicAvrProfile, AvrControl or AvrController2 current, in that order of testing,
     * power is on only when status.powerState equals 1; any other command, or none, takes
     * info.powerOn. The type tests ignore readiness and suspension, so the answer comes from
     * stored state even while the receiver does not answer. Example: AvrControl current with
     * powerState 0 gives false.
     */
    public final boolean isPowerOn() {
        boolean powerOn = true;
        if (this.isCurrentCommand(BasicAvrProfile.class)) {
            if (this.avrController.getAvrState().status.powerState != 1) {
                powerOn = false;
            }
        } else if (this.isCurrentCommand(AvrControl.class)) {
            if (this.avrController.getAvrState().status.powerState != 1) {
                powerOn = false;
            }
        } else if (this.isCurrentCommand(AvrController2.class)) {
            if (this.avrController.getAvrState().status.powerState != 1) {
                powerOn = false;
            }
        } else {
            powerOn = this.avrController.getAvrState().info.powerOn;
        }
        return powerOn;
    }

    public final boolean sendDialogEnhance(int value) {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        return avrDevice != null && avrDevice.setAtd(value);
    }

    /**
     * The line dialect's speaker system is SSF, whose reply the status screen shows and walks.
     */
    public final boolean requestSpeakerSystem() {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrDevice != null && avrDevice.querySsf() || controller2 != null && controller2.querySpr();
    }

    public final boolean sendPhaseControl(int value) {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        return avrDevice != null && avrDevice.setAte(value);
    }

    /**
     * A type test only, not a readiness check: like every supports method here it answers true
     * while the session is suspended or before the sequence is ready.
     */
    public final boolean supportsZone2() {
        return this.isCurrentCommand(AvrControl.class);
    }

    public final boolean sendHdmiMode(int value) {
        Fy16Receiver receiver = this.getCommand(Fy16Receiver.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return receiver != null && receiver.parseVspValue(value) || controller2 != null && controller2.setHdo(value);
    }

    public final boolean requestHdmiOutput() {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        return avrControl != null && avrControl.queryHdo();
    }

    public final boolean sendTunerPreset(int value) {
        DeviceLimits limits = this.getCommand(DeviceLimits.class);
        // DeviceLimits takes precedence. Otherwise CommandSupport is called, and false is returned
        // when neither type is current. The same shape is used by the other tuner, video, EQ, SVL
        // and ATY senders below.
        CommandSupport support = this.getCommand(CommandSupport.class);
        return limits != null ? limits.requestInputSource(value) : support != null && support.setVl4(value);
    }

    /**
     * The AvrController group (input names, skip, function and assign) forwards one query each and
     * returns false when no AvrController answers; supportsInputRename tests the same type without
     * readiness.
     */
    public final boolean requestInputNames() {
        AvrController controller = this.getCommand(AvrController.class);
        return controller != null && controller.isPowerOn();
    }

    public final boolean sendTunerBand(int value) {
        DeviceLimits limits = this.getCommand(DeviceLimits.class);
        CommandSupport support = this.getCommand(CommandSupport.class);
        return limits != null ? limits.requestZone2Mute(value) : support != null && support.setMt4(value);
    }

    public final boolean requestInputSkip() {
        AvrController controller = this.getCommand(AvrController.class);
        return controller != null && controller.isMuted();
    }

    public final boolean sendTunerFrequency(int value) {
        DeviceLimits limits = this.getCommand(DeviceLimits.class);
        CommandSupport support = this.getCommand(CommandSupport.class);
        return limits != null ? limits.requestVolumeAdjust(value) : support != null && support.setZvl(value);
    }

    public final boolean supportsInputRename() {
        return this.isCurrentCommand(AvrController.class);
    }

    public final boolean sendTunerPresetName(int value) {
        CommandSupport support = this.getCommand(CommandSupport.class);
        // With DeviceLimits current nothing is sent and false comes back even if the object also
        // implements CommandSupport; only without DeviceLimits is setVl3 tried.
        return this.getCommand(DeviceLimits.class) != null ? false : support != null && support.setVl3(value);
    }

    public final boolean requestInputFunction() {
        AvrController controller = this.getCommand(AvrController.class);
        return controller != null && controller.isSourceRead();
    }

    public final boolean sendTunerStep(int value) {
        DeviceLimits limits = this.getCommand(DeviceLimits.class);
        CommandSupport support = this.getCommand(CommandSupport.class);
        return limits != null ? limits.requestZone2Power(value) : support != null && support.setZmt(value);
    }

    public final boolean requestInputAssign() {
        AvrController controller = this.getCommand(AvrController.class);
        return controller != null && controller.isVolumeLocked();
    }

    public final boolean sendMcaccMemory(int value) {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        return fy13 != null && fy13.sendZea(value);
    }

    public final boolean requestVideoConverter() {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return scaler != null && scaler.isStandby() || controller2 != null && controller2.queryRes();
    }

    public final boolean sendVideoConverter(int value) {
        // The video converter is VTB on the receivers that take the video mode (VT*) commands.
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        if (avrDevice != null) return avrDevice.setVtb(value);
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        CommandSupport support = this.getCommand(CommandSupport.class);
        // Without an AvrDevice, the scaler's answer is final when a scaler is current;
        // CommandSupport is reached only when neither answers.
        return scaler != null ? scaler.hasOption(value) : support != null && support.setSl4(value);
    }

    public final boolean supportsMcacc() {
        return this.isCurrentCommand(Fy13Avr.class);
    }

    public final boolean sendVideoPureCinema(int value) {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        CommandSupport support = this.getCommand(CommandSupport.class);
        return scaler != null ? scaler.isEnabledAt(value) : support != null && support.sendVideoPureCinema(value);
    }

    public final boolean requestMcaccData() {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        return fy13 != null && fy13.sendMc();
    }

    public final boolean sendVideoProgressiveMotion(int value) {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        CommandSupport support = this.getCommand(CommandSupport.class);
        return scaler != null ? scaler.isOptionSet(value) : support != null && support.queryZone4Balance(value);
    }

    public final boolean supportsDimmer() {
        return this.isCurrentCommand(AvrControl.class) || this.isCurrentCommand(AvrController2.class);
    }

    public final boolean sendVideoStreamSmoother(int value) {
        CommandSupport support = this.getCommand(CommandSupport.class);
        // Mirrors sendTunerPresetName: a current AvScalerDevice blocks the CommandSupport fallback
        // and the result is false.
        return this.getCommand(AvScalerDevice.class) != null
                ? false : support != null && support.setSlz(value);
    }

    public final boolean supportsSpeakerSystem() {
        return this.isCurrentCommand(AvrControl.class) || this.isCurrentCommand(AvrController2.class);
    }

    public final boolean sendVideoDetail(int value) {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        CommandSupport support = this.getCommand(CommandSupport.class);
        return scaler != null ? scaler.isFlagSet(value) : support != null && support.sendVideoDetail(value);
    }

    public final boolean supportsPqls() {
        return this.isCurrentCommand(AvrControl.class);
    }

    public final boolean sendEqMemory(int value) {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        CommandSupport support = this.getCommand(CommandSupport.class);
        // Fy13Avr's sendSst result is final when present, false included; requestEqStatus,
        // requestEqPreset and sendEqChannel follow the same choice.
        return fy13 != null ? fy13.sendSst(value) : support != null && support.setPw3(value);
    }

    public final boolean requestPqls() {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        return avrControl != null && avrControl.isReady2();
    }

    public final boolean sendEqChannel(int value) {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        CommandSupport support = this.getCommand(CommandSupport.class);
        return fy13 != null ? fy13.sendSsx(value) : support != null && support.setZpw(value);
    }

    public final boolean supportsVideoAdjust() {
        // Fy16Receiver is checked first and is decided by the lock flag alone. AvrController2
        // additionally needs the AV scaler, whose audio side its NRI sets (info.audioEnabled). For
        // any other command, support means the command is an AvScalerDevice.
        boolean supported = false;
        if (this.isCurrentCommand(Fy16Receiver.class)) {
            if (!this.avrController.getAvrState().info.locked) {
                supported = true;
            }
        } else if (this.isCurrentCommand(AvrController2.class)) {
            if (!this.avrController.getAvrState().info.locked && this.avrController.getAvrState().info.audioEnabled) {
                supported = true;
            }
        } else {
            supported = this.isCurrentCommand(AvScalerDevice.class);
        }
        return supported;
    }

    public final boolean sendSvlLevel(int value) {
        Fy15Avr fy15 = this.getCommand(Fy15Avr.class);
        // Fy15Avr sends through parseSvlLevel; the fallback is CommandSupport's setSl3.
        CommandSupport support = this.getCommand(CommandSupport.class);
        return fy15 != null ? fy15.parseSvlLevel(value) : support != null && support.setSl3(value);
    }

    public final boolean requestVideoBrightness() {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return scaler != null && scaler.isReady2() || controller2 != null && controller2.queryMot();
    }

    public final boolean sendSvzLevel(int value) {
        CommandSupport support = this.getCommand(CommandSupport.class);
        // With Fy15Avr current the answer is false and nothing is sent; otherwise CommandSupport's
        // queryZbl is called with the value.
        return this.getCommand(Fy15Avr.class) != null ? false : support != null && support.queryZbl(value);
    }

    public final boolean requestVideoContrast() {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return scaler != null && scaler.isSourceSet() || controller2 != null && controller2.queryDgf();
    }

    public final boolean sendAtyValue(int value) {
        Fy15Avr fy15 = this.getCommand(Fy15Avr.class);
        CommandSupport support = this.getCommand(CommandSupport.class);
        return fy15 != null ? fy15.parseAtyValue(value) : support != null && support.setMt3(value);
    }

    public final boolean supportsToneControl() {
        // With AvrController2 current the answer is the stored info.bluetoothEnabled flag, so it
        // follows the latest info rather than a query; any other command qualifies only if it is
        // an AvrDevice.
        return this.isCurrentCommand(AvrController2.class) ? this.avrController.getAvrState().info.bluetoothEnabled : this.isCurrentCommand(AvrDevice.class);
    }

    public final boolean isItemEnabled(int index) {
        BoolQuery query = this.getCommand(BoolQuery.class);
        return query != null && query.isEnabled(index);
    }

    public final boolean requestToneControl() {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        // requestToneBass and requestToneTreble send this same TFR query on AvrController2; only
        // the AvrDevice calls differ among the three.
        return avrDevice != null && avrDevice.isSourceSet() || controller2 != null && controller2.sendCommand(IscpCommand.TFR, "QSTN");
    }

    public final boolean isItemVisible(int index) {
        BoolQuery query = this.getCommand(BoolQuery.class);
        return query != null && query.isVisible(index);
    }

    public final boolean requestLoudness() {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrDevice != null && avrDevice.queryAtc() || controller2 != null && controller2.queryDce();
    }

    public final boolean selectListIndex(int index) {
        ValueListener valueListener = this.getCommand(ValueListener.class);
        return valueListener != null && valueListener.acceptIndex(index);
    }

    /**
     * The central lookup for every typed request: returns the AVR sequence's current command cast
     * to type when isReady holds and the command is an instance of type, else null. Example: with
     * an AvrController2 current, getCommand(AvrDevice.class) is null unless that object also
     * implements AvrDevice.
     */
    public final <T> T getCommand(Class<T> type) {
        CommandSequence sequence = this.avrController;
        return this.isReady(sequence) && type.isInstance(sequence.currentCommand) ? type.cast(sequence.currentCommand) : null;
    }

    /**
     * Replaces every listener with just this one; a null argument leaves the list empty, so
     * requestOperationMode then notifies nobody.
     */
    public final void setListener(AvrListener listener) {
        this.listeners.clear();
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    public final void setRemoteConnection(AvrConnection connection) {
        this.remoteState = connection;
    }

    /**
     * Does nothing when no AvrController2 answers, and the void result leaves the caller no way to
     * tell.
     */
    public final void setNetworkServiceInfo(NetworkServiceInfo info) {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        if (controller2 != null) {
            controller2.selectNetworkService(info);
        }
    }

    public final void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public final boolean sendInputRename(byte input, String name) {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return fy13 != null && fy13.sendSts(input, name) || controller2 != null && controller2.querySpd(input);
    }

    public final boolean setSharpnessLevel(float level) {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        // The float level goes to AvrController2's setTreble, the call sendToneTreble makes with
        // an int.
        return scaler != null && scaler.checkLevel(level) || controller2 != null && controller2.setTreble(level);
    }

    public final boolean sendScalerMode(int value) {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        return scaler != null && scaler.hasParam(value);
    }

    public final boolean setEqLevel(int band, float level) {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return fy13 != null && fy13.setEqLevel(band, level) || controller2 != null && controller2.setZbl(band, level);
    }

    public final boolean sendZoneInput(int zone, int input) {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        return avrControl != null && avrControl.setStateValue(zone, input);
    }

    public final boolean sendInputName(int input, String name) {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrDevice != null && avrDevice.sendInputName(input, name) || controller2 != null && controller2.setIrnCommand(input, name);
    }

    /**
     * Same null rule as postToHandler, with a fixed delay of 1500 ms before the worker runs the
     * task.
     */
    public final boolean postDelayed(Runnable runnable) {
        Handler current = this.handler;
        boolean posted;
        if (current == null) {
            posted = false;
        } else {
            current.postDelayed(runnable, 1500L);
            posted = true;
        }
        return posted;
    }

    public final boolean sendNetworkUrl(String url) {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        // Uses the same setListeningMode call as selectNriListeningMode, here with the URL string
        // as its argument.
        return controller2 != null && controller2.setListeningMode(url);
    }

    public final boolean sendPresetName(String name, boolean enabled) {
        Fy15Avr fy15 = this.getCommand(Fy15Avr.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return fy15 != null && fy15.setFlag(name, enabled) || controller2 != null && controller2.setOption(name, enabled);
    }

    public final boolean registerHandlers(InputSource source) {
        ItemSelector2 selector = this.getCommand(ItemSelector2.class);
        return selector != null && selector.registerHandlers(source);
    }

    public final boolean checkInput(InputSource source, int value) {
        ValueChecker checker = this.getCommand(ValueChecker.class);
        return checker != null && checker.check(source, value);
    }

    public final boolean setEffectiveness(Effectiveness effectiveness) {
        Fy15Avr fy15 = this.getCommand(Fy15Avr.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return fy15 != null && fy15.setEffectiveness(effectiveness) || controller2 != null && controller2.setCtsFromEffectiveness(effectiveness);
    }

    public final boolean sendStandbyThrough(StandbyThrough through) {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        return avrControl != null && avrControl.isStandbyThrough(through);
    }

    public final boolean sendZoneCode(ZoneCode code) {
        Fy16Receiver receiver = this.getCommand(Fy16Receiver.class);
        return receiver != null && receiver.hasRgl(code);
    }

    public final boolean sendToggle(Toggle toggle) {
        Fy16Receiver receiver = this.getCommand(Fy16Receiver.class);
        return receiver != null && receiver.checkStatus(toggle);
    }

    public final boolean setBalance(BalanceStatus status) {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        // getOffsets is called again for the fallback; setChannelLevels sends through the same two
        // calls, taking the offsets directly.
        return scaler != null && scaler.checkStatus(status.getOffsets()) || controller2 != null && controller2.setTclStatus(status.getOffsets());
    }

    public final boolean setFingerEq(FingerEqStatus status) {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrDevice != null && avrDevice.setFingerEq(status) || controller2 != null && controller2.setAceStatus(status);
    }

    public final boolean setChannelLevels(SpeakerOffsets levels) {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return scaler != null && scaler.checkStatus(levels) || controller2 != null && controller2.setTclStatus(levels);
    }

    public final boolean hasVideoInfo() {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        boolean result;
        if (scaler != null) {
            result = scaler.queryBypass();
        } else {
            CommandSupport support = this.getCommand(CommandSupport.class);
            // With no scaler, the answer comes from CommandSupport.queryMt3. It is false
            // when that is not current either.
            result = support != null && support.queryMt3();
        }
        return result;
    }

    public final boolean hasHdrInfo() {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        boolean result;
        if (scaler != null) {
            result = scaler.queryZt();
        } else {
            CommandSupport support = this.getCommand(CommandSupport.class);
            // With no scaler, the answer comes from CommandSupport.querySl3. It is
            // false when that is not current either.
            result = support != null && support.querySl3();
        }
        return result;
    }

    public final boolean hasExtraInfo() {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        boolean result;
        if (scaler != null) {
            result = scaler.queryVolume();
        } else {
            CommandSupport support = this.getCommand(CommandSupport.class);
            // With no scaler, the answer comes from CommandSupport.queryVl3. It is false
            // when that is not current either.
            result = support != null && support.queryVl3();
        }
        return result;
    }

    public final boolean requestNetworkStatus() {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return controller2 != null && controller2.sendCommand(IscpCommand.NST, "QSTN");
    }

    public final boolean requestNetworkList() {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return controller2 != null && controller2.sendCommand(IscpCommand.NLT, "QSTN");
    }

    /**
     * Fy13Avr's sendZea answer is final when present; CommandSupport's queryMt4 is asked only when
     * no Fy13Avr answers.
     */
    public final boolean requestEqStatus() {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        boolean result;
        if (fy13 != null) {
            result = fy13.sendZea();
        } else {
            CommandSupport support = this.getCommand(CommandSupport.class);
            result = support != null && support.queryMt4();
        }
        return result;
    }

    public final boolean requestEqPreset() {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        boolean result;
        if (fy13 != null) {
            result = fy13.sendZep();
        } else {
            CommandSupport support = this.getCommand(CommandSupport.class);
            result = support != null && support.querySl4();
        }
        return result;
    }

    public final boolean supportsItemSelection() {
        return this.isCurrentCommand(ItemSelector2.class);
    }

    public final boolean supportsReadyCheck() {
        return this.isCurrentCommand(Readiness.class);
    }

    public final boolean isListReady() {
        Readiness readiness = this.getCommand(Readiness.class);
        return readiness != null && readiness.isReady();
    }

    public final boolean supportsEqualizer() {
        return this.isCurrentCommand(Fy13Avr.class) || this.isCurrentCommand(AvrController2.class);
    }

    public final boolean requestEqualizer() {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return fy13 != null && fy13.sendZga() || controller2 != null && controller2.queryAeq();
    }

    public final boolean supportsHdmiAudio() {
        return this.isCurrentCommand(AvrControl.class) || this.isCurrentCommand(AvrController2.class);
    }

    public final boolean supportsHdZone() {
        return this.isCurrentCommand(AvrControl.class);
    }

    public final boolean isAtyLevelSet() {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrControl != null && avrControl.setAty(1) || controller2 != null && controller2.setStw(1);
    }

    public final boolean requestSvlStatus() {
        Fy15Avr fy15 = this.getCommand(Fy15Avr.class);
        CommandSupport support = this.getCommand(CommandSupport.class);
        return fy15 != null ? fy15.querySvl() : support != null && support.requestSvlStatus();
    }

    public final boolean requestAtyStatus() {
        Fy15Avr fy15 = this.getCommand(Fy15Avr.class);
        CommandSupport support = this.getCommand(CommandSupport.class);
        // The fallback is queryVl3, the same CommandSupport query hasExtraInfo uses when no scaler
        // answers.
        return fy15 != null ? fy15.queryAty() : support != null && support.queryVl3();
    }

    public final boolean supportsTunerRange() {
        return this.isCurrentCommand(RangeChecker.class);
    }

    public final boolean supportsValueCheck() {
        return this.isCurrentCommand(ValueChecker.class);
    }

    public final boolean supportsRangeSelect() {
        return this.isCurrentCommand(RangeChecker.class);
    }

    public final boolean supportsAtyLevel() {
        return this.isCurrentCommand(Fy15Avr.class) || this.isCurrentCommand(MhlAvrProfile.class);
    }

    public final boolean supportsItemQuery() {
        return this.isCurrentCommand(BoolQuery.class);
    }

    /**
     * Null both when no CommandSource answers and when it returns no handle, so callers cannot
     * tell these apart.
     */
    public final SelectionCheck getSelectionCheck() {
        CommandSource source = this.getCommand(CommandSource.class);
        return source == null ? null : source.getHandle();
    }

    /**
     * Returns the shared EMPTY value instead of null when no DiscInfoSource answers, so callers
     * need no null check.
     */
    public final DiscInfo getDiscInfo() {
        DiscInfoSource source = this.getCommand(DiscInfoSource.class);
        return source == null ? DiscInfo.EMPTY : source.getDiscInfo();
    }

    /**
     * Like getDiscInfo, falls back to TunerInfo.EMPTY rather than null.
     */
    public final TunerInfo getTunerInfo() {
        TunerInfoSource source = this.getCommand(TunerInfoSource.class);
        return source == null ? TunerInfo.EMPTY : source.getTunerInfo();
    }

    public final boolean isBasicProfile() {
        return this.isCurrentCommand(BasicAvrProfile.class);
    }

    /**
     * With AvrController2 current, true when status.hdmiOutputActive is set or info.hdmiFlags
     * equals 2; otherwise the command must be an AvrDevice. Stored state is read without any
     * readiness check.
     */
    public final boolean supportsSoundRetriever() {
        return this.isCurrentCommand(AvrController2.class)
                ? this.avrController.getAvrState().status.hdmiOutputActive || this.avrController.getAvrState().info.hdmiFlags == 2
                : this.isCurrentCommand(AvrDevice.class);
    }

    public final boolean sendNetworkIndex(int index) {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return controller2 != null && controller2.queryIndex(index);
    }

    public final boolean requestDialogEnhance() {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrDevice != null && avrDevice.queryAtd() || controller2 != null && controller2.queryDlc();
    }

    public final boolean supportsLoudness() {
        // supportsDialogEnhance and supportsPhaseControl below share this shape, each reading its
        // own stored info flag (usbEnabled, airplayEnabled) when AvrController2 is current.
        return this.isCurrentCommand(AvrController2.class) ? this.avrController.getAvrState().info.networkEnabled : this.isCurrentCommand(AvrDevice.class);
    }

    public final boolean supportsDialogEnhance() {
        return this.isCurrentCommand(AvrController2.class) ? this.avrController.getAvrState().info.usbEnabled : this.isCurrentCommand(AvrDevice.class);
    }

    public final boolean requestPhaseControl() {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrDevice != null && avrDevice.queryAte() || controller2 != null && controller2.queryPct();
    }

    public final boolean supportsPhaseControl() {
        return this.isCurrentCommand(AvrController2.class) ? this.avrController.getAvrState().info.airplayEnabled : this.isCurrentCommand(AvrDevice.class);
    }

    public final boolean requestSoundRetriever() {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrDevice != null && avrDevice.queryAtg() || controller2 != null && controller2.queryStw();
    }

    public final boolean isZone2Available() {
        // This is false unless AvrControl or AvrController2 is current. In that case the info
        // flag set when the receiver reports a zone 2 volume decides.
        return !this.isCurrentCommand(AvrControl.class) && !this.isCurrentCommand(AvrController2.class) ? false : this.avrController.getAvrState().info.inputSelectable;
    }

    public final boolean requestHdmiAudio() {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrControl != null && avrControl.queryAub() || controller2 != null && controller2.queryHoi();
    }

    public final boolean requestVideoStatus() {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        // queryIscp is tried when no scaler answers or its call returns false, and it in turn
        // needs AvrController2, so a device with neither gives false.
        return scaler != null && scaler.isAvailable() || this.queryIscp(IscpCommand.IFV);
    }

    public final boolean requestVideoHue() {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return scaler != null && scaler.hasVolume() || controller2 != null && controller2.queryScd();
    }

    public final boolean requestVideoChroma() {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return scaler != null && scaler.isHdmiOn() || controller2 != null && controller2.queryHbt();
    }

    public final boolean requestVideoNoiseReduction() {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return scaler != null && scaler.isScalerOn() || controller2 != null && controller2.queryAsc();
    }

    public final boolean requestToneBass() {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrDevice != null && avrDevice.hasVolume() || controller2 != null && controller2.sendCommand(IscpCommand.TFR, "QSTN");
    }

    public final boolean requestToneTreble() {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrDevice != null && avrDevice.isHdmiOn() || controller2 != null && controller2.sendCommand(IscpCommand.TFR, "QSTN");
    }

    public final boolean requestVideoGamma() {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return scaler != null && scaler.isVhtSet() || controller2 != null && controller2.queryUps();
    }

    public final boolean supportsStandbyThrough() {
        return this.isCurrentCommand(AvrControl.class) || this.isCurrentCommand(AvrController2.class);
    }

    public final boolean requestVideoSharpness() {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return scaler != null && scaler.isVsbSet() || controller2 != null && controller2.queryHst();
    }

    public final boolean requestTunerPreset() {
        DeviceLimits limits = this.getCommand(DeviceLimits.class);
        boolean result;
        if (limits != null) {
            result = limits.requestPower();
        } else {
            CommandSupport support = this.getCommand(CommandSupport.class);
            result = support != null && support.queryZpw();
        }
        return result;
    }

    public final boolean requestTunerBand() {
        DeviceLimits limits = this.getCommand(DeviceLimits.class);
        boolean result;
        if (limits != null) {
            result = limits.requestZone2Mute();
        } else {
            CommandSupport support = this.getCommand(CommandSupport.class);
            result = support != null && support.queryPw4();
        }
        return result;
    }

    public final boolean requestTunerFrequency() {
        DeviceLimits limits = this.getCommand(DeviceLimits.class);
        boolean result;
        if (limits != null) {
            result = limits.requestVolume();
        } else {
            CommandSupport support = this.getCommand(CommandSupport.class);
            result = support != null && support.queryPw3();
        }
        return result;
    }

    public final boolean requestTunerStep() {
        DeviceLimits limits = this.getCommand(DeviceLimits.class);
        boolean result;
        if (limits != null) {
            result = limits.requestInputSource();
        } else {
            CommandSupport support = this.getCommand(CommandSupport.class);
            result = support != null && support.queryZmt();
        }
        return result;
    }

    public final boolean requestMcaccStatus() {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        return fy13 != null && fy13.sendAua();
    }

    public final boolean requestEqMemory() {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return fy13 != null && fy13.sendSst() || controller2 != null && controller2.queryPql();
    }

    public final boolean requestEqChannel() {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return fy13 != null && fy13.sendSsx() || controller2 != null && controller2.queryAce();
    }

    public final boolean hasAudioInfo() {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        boolean result;
        if (scaler != null) {
            result = scaler.isMuted2();
        } else {
            CommandSupport support = this.getCommand(CommandSupport.class);
            result = support != null && support.queryVl4();
        }
        return result;
    }

    public final CategoryManager getCategories() {
        return this.categories;
    }

    /**
     * Null and an already registered listener are skipped, so a listener added twice is still
     * notified once.
     */
    public final void addListener(AvrListener listener) {
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public final boolean setContrastLevel(float level) {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return scaler != null && scaler.checkFloat(level) || controller2 != null && controller2.setZone2Treble(level);
    }

    public final boolean isModeActive(int mode) {
        StringBoolQuery query = this.getCommand(StringBoolQuery.class);
        return query != null && query.isActive(mode);
    }

    public final boolean setEqFrequency(int band, float frequency) {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return fy13 != null && fy13.sendLaud(band, frequency) || controller2 != null && controller2.setBl3(band, frequency);
    }

    public final boolean sendToneLevel(int channel, int level) {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        return avrDevice != null && avrDevice.setAtValue(channel, level);
    }

    /**
     * A type test only: unlike getCommand it ignores the sequence's readiness and the suspended
     * flag and answers from whatever command is set. With no current command every type gives
     * false.
     */
    public final boolean isCurrentCommand(Class type) {
        CommandSequence sequence = this.avrController;
        return sequence.currentCommand == null ? false : type.isInstance(sequence.currentCommand);
    }

    /**
     * The current command is of the kind of that type: any receiver's controller (an AvrController,
     * the FY13 RegM class among them) for a receiver's type, else an instance of the type.
     */
    public final boolean isKindOf(Class type) {
        return isCurrentCommand(AvrController.class.isAssignableFrom(type) ? AvrController.class : type);
    }

    public final boolean sendListName(String name) {
        ValueListener valueListener = this.getCommand(ValueListener.class);
        // Trimming runs before the lookup, so it happens even when no ValueListener answers;
        // acceptName receives the trimmed name, at most 128 UTF-8 bytes.
        String trimmed = trimToUtf8Length(name);
        return valueListener != null && valueListener.acceptName(trimmed);
    }

    /**
     * The on flag is passed unchanged to checkStatusAFBC; like every BDP method, false without a
     * ready, unsuspended StatusChecker.
     */
    public final boolean bdpPower(boolean on) {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAFBC(on);
    }

    public final boolean checkBdpStatusA186FFFF() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusA186FFFF();
    }

    public final boolean checkBdpStatusA187FFFF() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusA187FFFF();
    }

    public final boolean checkBdpStatusAFBE() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAFBE();
    }

    public final boolean checkBdpStatusAF36() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAF36();
    }

    public final boolean checkBdpStatusAFE3() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAFE3();
    }

    public final boolean checkBdpLowBit() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkLowBit();
    }

    public final boolean checkBdpStatusAF71() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAF71();
    }

    public final boolean bdpEject() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAF20();
    }

    public final boolean isBdpReady() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.isReady();
    }

    // 1 when the BDP is usable and the AVR is not (or only the BDP reports a status), else 0.
    public final int getDefaultCategory() {
        int result = 0;
        DeviceRecord avr = this.categories.getCategory(0);
        DeviceRecord bdp = this.categories.getCategory(1);
        // A record counts as active only when enabled and not busy. Example: AVR enabled but busy
        // and BDP enabled and idle give avrInactive true and result 1; with both active, 1 needs
        // the AVR status 0 and the BDP status non-zero. An inactive BDP always gives 0.
        boolean avrInactive = !(avr.enabled && !avr.busy);
        boolean bdpInactive = !(bdp.enabled && !bdp.busy);
        boolean avrStatus = this.categories.getStatus(avr) != 0;
        boolean bdpStatus = this.categories.getStatus(bdp) != 0;
        if (!bdpInactive) {
            if (avrInactive) {
                result = 1;
            } else if (!avrStatus && bdpStatus) {
                result = 1;
            }
        }
        return result;
    }

    public final String getAvrPresentationUrl() {
        DeviceInfo selected = this.categories.getCategory(0).getSelected();
        // Null when the AVR category has no selected device; otherwise the device's own
        // presentation URL, which may itself be null.
        return selected == null ? null : selected.getPresentationUrl();
    }

    public final boolean isZone2PowerOn() {
        BasicAvrProfile profile = this.getCommand(BasicAvrProfile.class);
        return profile != null && profile.queryIca();
    }

    public final boolean supportsCommandSource() {
        return this.isCurrentCommand(CommandSource.class);
    }

    public final boolean isSourceReady() {
        CommandSource source = this.getCommand(CommandSource.class);
        return source != null && source.isSourceReady();
    }

    public final boolean isSslEnabled() {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        boolean enabled;
        if (avrDevice != null) {
            enabled = avrDevice.querySsl();
        } else {
            MhlAvrProfile profile = this.getCommand(MhlAvrProfile.class);
            enabled = profile != null && profile.isSslEnabled();
        }
        return enabled;
    }

    public final boolean supportsEffectiveness() {
        return this.isCurrentCommand(Fy15Avr.class) || this.isCurrentCommand(AvrController2.class);
    }

    public final boolean isVtzOn() {
        Fy15Avr fy15 = this.getCommand(Fy15Avr.class);
        return fy15 != null && fy15.isVtzOn();
    }

    public final boolean supportsPresetName() {
        return this.isCurrentCommand(Fy15Avr.class) || this.isCurrentCommand(AvrController2.class);
    }

    public final boolean isEffectivenessSet() {
        Fy15Avr fy15 = this.getCommand(Fy15Avr.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return fy15 != null && fy15.isEffectivenessSet() || controller2 != null && controller2.isEffectivenessSet();
    }

    /**
     * Needs the categories online and an Fy16Receiver as the current command; sequence readiness
     * and suspension are not checked.
     */
    public final boolean isReceiverOnline() {
        return !this.categories.isOffline() && this.isCurrentCommand(Fy16Receiver.class);
    }

    public final boolean hasCurrentArb() {
        Fy16Receiver receiver = this.getCommand(Fy16Receiver.class);
        return receiver != null && receiver.hasCurrentArb();
    }

    public final boolean supportsArc() {
        return this.isCurrentCommand(Fy16Receiver.class) || this.isCurrentCommand(AvrController2.class);
    }

    public final boolean isFy16Receiver() {
        return this.isCurrentCommand(Fy16Receiver.class);
    }

    public final boolean hasCurrentArc() {
        Fy16Receiver receiver = this.getCommand(Fy16Receiver.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return receiver != null && receiver.hasCurrentArc() || controller2 != null && controller2.queryHdo();
    }

    public final boolean supportsNetworkService() {
        return this.isCurrentCommand(AvrController2.class);
    }

    public final boolean requestNetworkService() {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return controller2 != null && controller2.sendCommand(IscpCommand.NSV, "QSTN");
    }

    /**
     * The void result hides whether an AvrController2 answered and whether queryNds was sent.
     */
    public final void refreshNetworkService() {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        if (controller2 != null) {
            controller2.queryNds();
        }
    }

    public final boolean requestHdmiCec() {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return controller2 != null && controller2.queryCec();
    }

    public final boolean isHdmiCecMode() {
        return this.isCurrentCommand(AvrController2.class) && this.avrController.getAvrState().info.hdmiFlags == 2;
    }

    public final boolean requestHdmiCecDevices() {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return controller2 != null && controller2.queryPcp();
    }

    /**
     * The play, pause, stop, skip and scan methods each map to one fixed StatusChecker check with
     * no argument.
     */
    public final boolean bdpPlay() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAFB0();
    }

    public final boolean bdpPause() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAFB4();
    }

    public final boolean bdpStop() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAFB9();
    }

    public final boolean bdpNext() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAFF4();
    }

    public final boolean bdpPrevious() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAFEF();
    }

    public final boolean bdpFastForward() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusA184FFFF();
    }

    public final boolean bdpRewind() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusA185FFFF();
    }

    public final AvrMemory getAvrState() {
        return this.avrController.getAvrState();
    }

    public final void removeListener(AvrListener listener) {
        if (listener != null) {
            this.listeners.remove(listener);
        }
    }

    public final boolean setToneLevel(float level) {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        return avrDevice != null && avrDevice.isLevelInRange(level);
    }

    public final boolean sendListeningMode(int mode) {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        return avrDevice != null && avrDevice.isValidValue(mode);
    }

    public final boolean isInRange(int value, int limit) {
        RangeChecker checker = this.getCommand(RangeChecker.class);
        return checker != null && checker.isValidRange(value, limit);
    }

    public final boolean sendVtzName(String name) {
        Fy15Avr fy15 = this.getCommand(Fy15Avr.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return fy15 != null && fy15.setCmuMode(name) || controller2 != null && controller2.sendVta();
    }

    public final boolean checkBdpStatusAF38(boolean on) {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAF38(on);
    }

    public final ListeningModeTable getListeningModeTable() {
        return this.avrController.getListeningMode();
    }

    public final boolean sendZgbLevel(float level) {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return fy13 != null && fy13.sendZgbLevel(level) || controller2 != null && controller2.setZone2Bass(level);
    }

    public final boolean sendZone2Volume(int volume) {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        return avrControl != null && avrControl.requestVolumeAdjust(volume);
    }

    public final boolean checkBdpStatusAF39(boolean on) {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAF39(on);
    }

    public final String getModelName() {
        return this.avrController.getModelName();
    }

    public final boolean sendZgcLevel(float level) {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return fy13 != null && fy13.sendZgcLevel(level) || controller2 != null && controller2.setZone3Treble(level);
    }

    /**
     * Channels 0 to 15 map in order onto AvrDevice's queryVta to queryVtp, with channel 1 alone
     * falling back to AvrController2.queryIfa; channel 18 asks an Fy16Receiver or AvrController2.
     * Channels 16, 17, negatives and values above 18 return false without a lookup. Example: 5
     * calls queryVtf.
     */
    public final boolean isChannelActive(int channel) {
        boolean active;
        switch (channel) {
            case 0: {
                AvrDevice avrDevice = this.getCommand(AvrDevice.class);
                active = avrDevice != null && avrDevice.queryVta();
                break;
            }
            case 1: {
                AvrDevice avrDevice = this.getCommand(AvrDevice.class);
                AvrController2 controller2 = this.getCommand(AvrController2.class);
                active = avrDevice != null && avrDevice.queryVtb() || controller2 != null && controller2.queryIfa();
                break;
            }
            case 2: {
                AvrDevice avrDevice = this.getCommand(AvrDevice.class);
                active = avrDevice != null && avrDevice.queryVtc();
                break;
            }
            case 3: {
                AvrDevice avrDevice = this.getCommand(AvrDevice.class);
                active = avrDevice != null && avrDevice.queryVtd();
                break;
            }
            case 4: {
                AvrDevice avrDevice = this.getCommand(AvrDevice.class);
                active = avrDevice != null && avrDevice.queryVte();
                break;
            }
            case 5: {
                AvrDevice avrDevice = this.getCommand(AvrDevice.class);
                active = avrDevice != null && avrDevice.queryVtf();
                break;
            }
            case 6: {
                AvrDevice avrDevice = this.getCommand(AvrDevice.class);
                active = avrDevice != null && avrDevice.queryVtg();
                break;
            }
            case 7: {
                AvrDevice avrDevice = this.getCommand(AvrDevice.class);
                active = avrDevice != null && avrDevice.queryVth();
                break;
            }
            case 8: {
                AvrDevice avrDevice = this.getCommand(AvrDevice.class);
                active = avrDevice != null && avrDevice.queryVti();
                break;
            }
            case 9: {
                AvrDevice avrDevice = this.getCommand(AvrDevice.class);
                active = avrDevice != null && avrDevice.queryVtj();
                break;
            }
            case 10: {
                AvrDevice avrDevice = this.getCommand(AvrDevice.class);
                active = avrDevice != null && avrDevice.queryVtk();
                break;
            }
            case 11: {
                AvrDevice avrDevice = this.getCommand(AvrDevice.class);
                active = avrDevice != null && avrDevice.queryVtl();
                break;
            }
            case 12: {
                AvrDevice avrDevice = this.getCommand(AvrDevice.class);
                active = avrDevice != null && avrDevice.queryVtm();
                break;
            }
            case 13: {
                AvrDevice avrDevice = this.getCommand(AvrDevice.class);
                active = avrDevice != null && avrDevice.queryVtn();
                break;
            }
            case 14: {
                AvrDevice avrDevice = this.getCommand(AvrDevice.class);
                active = avrDevice != null && avrDevice.queryVto();
                break;
            }
            case 15: {
                AvrDevice avrDevice = this.getCommand(AvrDevice.class);
                active = avrDevice != null && avrDevice.queryVtp();
                break;
            }
            case 18: {
                Fy16Receiver receiver = this.getCommand(Fy16Receiver.class);
                AvrController2 controller2 = this.getCommand(AvrController2.class);
                active = receiver != null && receiver.hasCurrentVtt() || controller2 != null && controller2.queryIfv();
                break;
            }
            default:
                active = false;
                break;
        }
        return active;
    }

    public final boolean checkBdpStatusAF3A(boolean on) {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAF3A(on);
    }

    public final boolean hasHdmiInputs() {
        AvrController controller = this.getCommand(AvrController.class);
        // Reads flag15 of the controller's settings; false when no AvrController answers.
        // hasAnalogInputs reads flag16 the same way.
        return controller != null && controller.getSettings().flag15;
    }

    public final boolean setSubwooferLevel(float level) {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return controller2 != null && controller2.setBass(level);
    }

    public final boolean sendEqPreset(int preset) {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return fy13 != null && fy13.sendZep(preset) || controller2 != null && controller2.setAeq(preset);
    }

    public final boolean checkBdpStatusAF3D(boolean on) {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAF3D(on);
    }

    public final boolean hasAnalogInputs() {
        AvrController controller = this.getCommand(AvrController.class);
        return controller != null && controller.getSettings().flag16;
    }

    public final boolean setCenterLevel(float level) {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return controller2 != null && controller2.setCenterLevel(level);
    }

    public final boolean sendEqBand(int band) {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return fy13 != null && fy13.sendZga(band) || controller2 != null && controller2.setMot(band);
    }

    public final boolean checkBdpStatusAF3E(boolean on) {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAF3E(on);
    }

    public final boolean supportsVtz() {
        return this.isCurrentCommand(Fy15Avr.class);
    }

    /**
     * Sends setVtb, the same AvrDevice call sendVideoConverter makes.
     */
    public final boolean sendSurroundMode(int mode) {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        return avrDevice != null && avrDevice.setVtb(mode);
    }

    public final boolean checkBdpStatusAFE9(boolean on) {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAFE9(on);
    }

    public final boolean supportsSleepTimer() {
        return this.isCurrentCommand(AvrControl.class);
    }

    public final boolean sendStereoMode(int mode) {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        return avrDevice != null && avrDevice.setVtc(mode);
    }

    public final boolean checkBdpStatusAFEA(boolean on) {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAFEA(on);
    }

    public final boolean hasHdmiOutputs() {
        // This requires AvrControl together with an RGC output digit (inputCount) above 0. Zero
        // outputs, or any other command type, give false.
        return this.isCurrentCommand(AvrControl.class) && this.avrController.getAvrState().info.inputCount > 0;
    }

    public final boolean sendZone3Volume(int volume) {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        return avrControl != null && avrControl.isVsbFlag(volume);
    }

    public final boolean checkBdpStatusAF24(boolean on) {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAF24(on);
    }

    /**
     * Chosen by type alone: an Fy16Receiver gets "Scaling", everything else, including no command
     * at all, gets "Resolution".
     */
    public final String getVideoAdjustLabel() {
        return this.isCurrentCommand(Fy16Receiver.class) ? "Scaling" : "Resolution";
    }

    public final boolean sendZone2Input(int input) {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrControl != null && avrControl.requestInputSource(input) || controller2 != null && controller2.setSlz(input);
    }

    public final boolean checkBdpStatusAF25(boolean on) {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAF25(on);
    }

    /**
     * Each sequence is checked on its own by disconnect, so one that is not ready does not stop
     * the other from being cleared.
     */
    public final void disconnectAll() {
        disconnect(this.avrController);
        disconnect(this.bdpController);
    }

    public final boolean sendZone3Input(int input) {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        return avrControl != null && avrControl.isIlvFlag(input);
    }

    public final void disconnectBdp() {
        disconnect(this.bdpController);
    }

    public final boolean sendHdZoneInput(int input) {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        return avrControl != null && avrControl.setHo(input);
    }

    public final boolean isCheckable() {
        return this.isCurrentCommand(Checkable.class);
    }

    public final boolean sendHdZoneVolume(int volume) {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        return avrControl != null && avrControl.setRpz(volume);
    }

    public final boolean isCheckReady() {
        Checkable checkable = this.getCommand(Checkable.class);
        return checkable != null && checkable.isReady();
    }

    public final boolean sendSleepTimer(int minutes) {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        return avrControl != null && avrControl.sendStream(minutes);
    }

    public final boolean supportsModeQuery() {
        return this.isCurrentCommand(StringBoolQuery.class);
    }

    public final boolean sendDimmer(int level) {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        return avrControl != null && avrControl.setStr(level);
    }

    public final boolean requestListeningMode() {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        return avrDevice != null && avrDevice.isStandby();
    }

    public final boolean sendSpeakerSystem(int system) {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        // AvrControl's setSvz is also what setHdmiOut sends.
        return avrControl != null && avrControl.setSvz(system) || controller2 != null && controller2.setSpr(system);
    }

    public final boolean requestNetworkInfo() {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return controller2 != null && controller2.sendCommand(IscpCommand.NRI, "QSTN");
    }

    /**
     * The settings screen's HDMI out assignment (0 main, 1 HDZONE), the line receivers' SVZ.
     */
    public final boolean setHdmiOut(int output) {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        return avrControl != null && avrControl.setSvz(output);
    }

    public final boolean sendHdmiOutput(int output) {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        return avrControl != null && avrControl.setHdo(output);
    }

    /**
     * True for an AvrDevice current that is not also an Fy16Receiver; readiness is not checked.
     */
    public final boolean isLegacyAvr() {
        return this.isCurrentCommand(AvrDevice.class) && !this.isCurrentCommand(Fy16Receiver.class);
    }

    public final boolean sendInputSelect(int input) {
        AvrController controller = this.getCommand(AvrController.class);
        return controller != null && controller.wouldBeAtMaximum(input);
    }

    public final boolean requestSurroundMode() {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        return avrDevice != null && avrDevice.queryAtb();
    }

    public final boolean sendInputSkip(int input) {
        AvrController controller = this.getCommand(AvrController.class);
        return controller != null && controller.canDecrementFrom(input);
    }

    public final boolean supportsEqPreset() {
        return this.isCurrentCommand(Fy13Avr.class) || this.isCurrentCommand(AvrController2.class);
    }

    public final boolean sendInputLevel(int level) {
        AvrController controller = this.getCommand(AvrController.class);
        return controller != null && controller.wouldBeAtMinimum(level);
    }

    public final boolean sendStu() {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return fy13 != null && fy13.sendStream() || controller2 != null && controller2.queryLmd();
    }

    public final boolean sendInputAssign(int input) {
        AvrController controller = this.getCommand(AvrController.class);
        return controller != null && controller.canIncrementTo(input);
    }

    public final boolean hasMultipleZones() {
        // && binds tighter than ||. AvrControl therefore needs the RGC zone digit to be at least
        // 2, while AvrController2 counts as multi-zone whatever that digit holds.
        return this.isCurrentCommand(AvrControl.class) && this.avrController.getAvrState().info.inputIndexCurrent >= 2 || this.isCurrentCommand(AvrController2.class);
    }

    public final boolean sendInputFunction(int function) {
        AvrController controller = this.getCommand(AvrController.class);
        return controller != null && controller.isValidValue(function);
    }

    public final boolean requestMcaccMemory() {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrControl != null && avrControl.queryAtz() || controller2 != null && controller2.queryMcc();
    }

    public final boolean sendSpeakerLevel(int level) {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrDevice != null && avrDevice.setAtm(level) || controller2 != null && controller2.setPct(level);
    }

    public final boolean requestSpeakerLevel() {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrDevice != null && avrDevice.queryAtm() || controller2 != null && controller2.queryTcl();
    }

    public final boolean sendSpeakerDistance(int distance) {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrDevice != null && avrDevice.setVtd(distance) || controller2 != null && controller2.setAsc(distance);
    }

    public final boolean requestSleepTimer() {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        return avrControl != null && avrControl.sendStj();
    }

    public final boolean isAtzLevel(int level) {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrControl != null && avrControl.setAtz(level) || controller2 != null && controller2.setUps(level);
    }

    /**
     * The AVR answers commands: its sequence is ready with a current command and the session is not suspended.
     */
    public final boolean isConnected() {
        return this.isReady(this.avrController);
    }

    public final boolean isRemoteReady() {
        return isRemoteConnected(this);
    }

    public final boolean isSuspended() {
        return this.suspended;
    }

    /**
     * True when the current AVR command is of the given type and answers commands.
     */
    public final boolean isReady(Class type) {
        return this.getCommand(type) != null;
    }

    public final DeviceInfo getSelectedProduct() {
        // The AVR category's selected device, or null when none is selected.
        return this.categories.getCategory(0).getSelected();
    }

    /**
     * The update itself is started by the RGL request that the caller sends next
     * (sendZoneCode(ZoneCode.ZERO)); only the FY16 receivers take it, so this reports whether the
     * current AVR is one of them.
     */
    public final boolean startSoftwareUpdate() {
        return this.isCurrentCommand(Fy16Receiver.class);
    }

    /**
     * Asks for the name of one input code (?RGB), as the command's startup walk over its inputs
     * does.
     */
    public final boolean addInput(int code) {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        // Same isAtSupported call as refreshInputName and the scaler branch of
        // sendVideoResolution.
        return scaler != null && scaler.isAtSupported(code);
    }

    /**
     * Routes playback to the zone (0 main, 1 zone 2, 2 zone 3, 3 HDZONE) with RPZ; the receiver's
     * RPZ reply reports the zone that plays.
     */
    public final boolean isZoneRouted(byte zone) {
        // The byte zone widens to the same setRpz call sendHdZoneVolume uses for a volume.
        AvrControl avrControl = this.getCommand(AvrControl.class);
        return avrControl != null && avrControl.setRpz(zone);
    }

    /**
     * Example: AvrControl with inputIndexCurrent 3 gives zone 2 true, since hasMultipleZones needs
     * at least 2 and 2 < 3, and zone 3 false; with AvrController2 the zone must appear in the NRI
     * zone list.
     */
    public final boolean isZoneAvailable(byte zone) {
        // The main zone always exists; the other zones need the device to report them.
        return zone == 0 || (zone == 1 ? this.isZone2Available() : this.hasMultipleZones() && this.hasZone(zone, false));
    }

    /**
     * Sends the QSTN form of the command; false when no AvrController2 answers. Used as the last
     * fallback by the requests that pair a scaler query with an ISCP one.
     */
    private boolean queryIscp(IscpCommand command) {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return controller2 != null && controller2.sendCommand(command, "QSTN");
    }

    public final boolean requestPower() {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        // Scaler first, then the PWR query; requestVolume (MVL), requestMuteStatus (AMT),
        // requestSource (LMD) and requestAudioStatus (IFA) follow this shape.
        return scaler != null && scaler.isPowerOn() || this.queryIscp(IscpCommand.PWR);
    }

    public final boolean requestVolume() {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        return scaler != null && scaler.isVolumeLocked() || this.queryIscp(IscpCommand.MVL);
    }

    /**
     * The main zone's input: ?F, the input query of every line-dialect controller's range mode
     * (AvrController.isSourceRead, the FY13 RegM classes' too), or SLI on an ISCP receiver.
     */
    public final boolean requestInput() {
        AvrController controller = this.getCommand(AvrController.class);
        return controller != null && controller.isSourceRead() || this.queryIscp(IscpCommand.SLI);
    }

    public final boolean requestMuteStatus() {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        return scaler != null && scaler.queryMute() || this.queryIscp(IscpCommand.AMT);
    }

    /**
     * Asks for the source the listening mode applies to.
     */
    public final boolean requestSource() {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        return scaler != null && scaler.isStandby() || this.queryIscp(IscpCommand.LMD);
    }

    /**
     * True while the AVR answers but has not reported its source yet.
     */
    public final boolean hasPendingSource() {
        return this.isConnected() && this.getAvrState().status.sourceCode == -1;
    }

    /**
     * Asks the current AVR command for its whole status again; each reply reaches the listeners.
     */
    public final boolean requestStatus() {
        // setCallback(null) must return true before the refresh task is posted; when it returns
        // false no task is posted and the listeners hear nothing.
        AvrController controller = this.getCommand(AvrController.class);
        // Runs the command's startup queue again without a finish callback; the screens' listeners
        // hear of the request after it (NotifyRefreshTask).
        return controller != null && controller.setCallback(null) && this.connectionListener.post(new NotifyRefreshTask(this));
    }

    public final boolean requestAudioStatus() {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        return scaler != null && scaler.isIlvSet() || this.queryIscp(IscpCommand.IFA);
    }

    public final boolean requestChannelLevelStatus() {
        // The channel levels are ILV, as setChannelLevels sends them (VTQ is a picture adjust item).
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrDevice != null && avrDevice.isVsbSet() || controller2 != null && controller2.queryTcl();
    }

    public final boolean supportsChannelTrace() {
        return this.isCurrentCommand(Fy13Avr.class);
    }

    /**
     * Virtual SB and Virtual Height: the line dialect's VSB and VHT, which Fy13Avr sends. No NRI
     * command sets them, so there nothing is sent.
     */
    public final boolean setToneOne(int value) {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        if (fy13 != null) {
            fy13.setToneOne(value);
        }
        // Reports only whether an Fy13Avr answered; the setter's own outcome is not returned.
        // setToneTwo does the same.
        return fy13 != null;
    }

    public final boolean sendToneOne() {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        return fy13 != null && fy13.sendToneOne();
    }

    public final boolean setToneTwo(int value) {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        if (fy13 != null) {
            fy13.setToneTwo(value);
        }
        return fy13 != null;
    }

    public final boolean sendToneTwo() {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        return fy13 != null && fy13.sendToneTwo();
    }

    public final boolean requestChannelTrace() {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        return fy13 != null && fy13.sendVwd();
    }

    public final boolean supportsVirtualSpeakerStatus() {
        return this.isCurrentCommand(AvrDevice.class);
    }

    public final boolean requestVirtualSpeakerStatus() {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        return avrDevice != null && avrDevice.isVhtSet();
    }

    public final boolean supportsSubwooferStatus() {
        return this.isCurrentCommand(AvrDevice.class) || this.isCurrentCommand(AvrController2.class);
    }

    public final boolean requestSubwooferStatus() {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrDevice != null && avrDevice.queryVte() || controller2 != null && controller2.sendCommand(IscpCommand.SWL, "QSTN");
    }

    public final boolean requestSpeakerSetting() {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrDevice != null && avrDevice.querySsa() || controller2 != null && controller2.querySpi();
    }

    public final boolean requestBalance() {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrDevice != null && avrDevice.isVsbSet() || controller2 != null && controller2.queryTcl();
    }

    public final boolean setPower(int power) {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        // %02X writes two upper-case hex digits: 1 goes out as PWR01, 10 as PWR0A.
        return scaler != null && scaler.canIncrementTo(power) || controller2 != null && controller2.sendCommand(IscpCommand.PWR, String.format("%02X", power));
    }

    public final boolean canPowerOn() {
        return this.isConnected() && !this.isPowerOn();
    }

    public final boolean powerOn() {
        // The value 1 reaches either the scaler's canIncrementTo or, with AvrController2, the
        // PWR01 command.
        return this.setPower(1);
    }

    /**
     * True while the current AVR command still has queued work.
     */
    public final boolean isBusy() {
        AvrController controller = this.getCommand(AvrController.class);
        return controller != null && controller.hasPendingWork();
    }

    /**
     * Drops the commands still waiting to be sent, so that only the next startPolling's queue goes
     * out; the status read so far stays until its replies replace it.
     */
    public final boolean clearCache() {
        // Refused while not connected, suspension included, because isConnected applies the same
        // readiness test as getCommand.
        if (!this.isConnected()) {
            return false;
        }
        this.avrController.sender.clearPendingCommands();
        return true;
    }

    /**
     * Runs the current command's status queue again (requestStatus).
     */
    public final boolean startPolling() {
        return this.requestStatus();
    }

    /**
     * Lets commands through again and refreshes the status they missed.
     */
    public final boolean resume() {
        // The flag is cleared first because requestStatus finds the controller through getCommand,
        // which returns null while suspended.
        this.setSuspended(false);
        return this.requestStatus();
    }

    public final void releaseControl() {
        // Unlike resume nothing is queried; requests stay refused until setSuspended(false),
        // resume or endEdit.
        this.setSuspended(true);
    }

    // The video mode items send through the first-commit senders of the value they show:
    // progressive motion (GammaItem), pure cinema (ColorModeItem), stream smoother (AspectItem),
    // resolution (LevelItem), the scaler's mode (the video preset list).
    public final boolean setGamma(float gamma) {
        // The cast truncates toward zero: 2.9 sends 2 and -0.5 sends 0.
        return this.sendVideoProgressiveMotion((int) gamma);
    }

    public final boolean isListeningSupported() {
        return this.isCurrentCommand(AvScalerDevice.class);
    }

    public final boolean startListening() {
        return this.requestVideoStatus();
    }

    // No device class has an operation-mode query: the mode held (status.opeMode, -1 while not
    // known) is reported to the listeners at once, as a reply would be.
    public final boolean requestOperationMode() {
        for (Object listener : this.listeners) {
            ((AvrListener) listener).onOperationModeChanged();
        }
        // Always returns true, even when no listener is registered.
        return true;
    }

    /**
     * The video mode validity flags (VTA) where the device has them (the ISCP receivers' VTA
     * through AvrController2.sendVta), else the video status.
     */
    public final boolean requestVideoModeValidity() {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        // Three steps, each tried only when those before are absent or returned false: the scaler,
        // then AvrController2's VTA, then requestVideoStatus.
        return scaler != null && scaler.requestVideoModeValidity() || controller2 != null && controller2.sendVta() || this.requestVideoStatus();
    }

    /**
     * Asks for one video value by the screens' parameter number (0 converter, 3 progressive
     * motion, 6-9 noise reduction, 11 sharpness, 12 brightness, 13 contrast, 14 hue, 15 chroma);
     * the others are carried by the video status (VST).
     */
    public final boolean requestVideoParameter(int parameter) {
        // The video parameter replies (VTB to VTQ) where the device has them.
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        // A scaler that returns false does not end the method: the switch still runs, and several
        // targets ask the scaler again. Example: 7 ends in requestVideoNoiseReduction, while 1, 2
        // or 4 fall to requestVideoStatus.
        if (scaler != null && scaler.requestVideoParameter(parameter)) {
            return true;
        }
        switch (parameter) {
            case 0: return this.requestVideoConverter();
            case 3: return this.requestVideoGamma();
            case 6: case 7: case 8: case 9: return this.requestVideoNoiseReduction();
            case 11: return this.requestVideoSharpness();
            case 12: return this.requestVideoBrightness();
            case 13: return this.requestVideoContrast();
            case 14: return this.requestVideoHue();
            case 15: return this.requestVideoChroma();
            default: return this.requestVideoStatus();
        }
    }

    /**
     * Sends one video adjust item (0-9 in the order YNR, CNR, BNR, MNR, detail, sharpness,
     * brightness, contrast, hue, chroma): VTH to VTQ on the receivers with the video mode
     * commands; elsewhere only detail, sharpness and contrast have a sender.
     */
    public final boolean setVideoAdjust(int item, int value) {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        // With an AvrDevice current its result is final, false included; the switch serves only
        // other devices. Example: item 5 with value 40 becomes setSharpnessLevel(40.0f); item 6
        // returns false.
        if (avrDevice != null) return avrDevice.setVideoAdjust(item, value);
        switch (item) {
            case 4: return this.sendVideoDetail(value);
            case 5: return this.setSharpnessLevel(value);
            case 7: return this.setContrastLevel(value);
            default: return false;
        }
    }

    /**
     * Receivers from FY14 on have an operation mode.
     */
    public final boolean isOpeModeAvailable() {
        return this.isCurrentCommand(AvrControl.class) || this.isCurrentCommand(AvrController2.class);
    }

    /**
     * No device class has an operation-mode command: the app keeps the mode (status.opeMode) and
     * reports it to the listeners, as requestOperationMode does.
     */
    public final boolean setOpeMode(int mode) {
        // The mode is stored before the listeners are told, so a listener reading status.opeMode
        // sees the new value.
        this.getAvrState().status.opeMode = mode;
        return this.requestOperationMode();
    }

    public final boolean applyOpeMode() {
        int mode = this.getAvrState().status.opeMode;
        // A stored -1 returns false without notifying; any other value is written again and
        // announced through setOpeMode.
        return mode != -1 && this.setOpeMode(mode);
    }

    /**
     * Reads the status again, so that a setting the device did not take shows its real value.
     */
    public final boolean commitChanges() {
        return this.requestStatus();
    }

    /**
     * Up-scaling to 4K came with FY15.
     */
    public final boolean isHighResolutionSupported() {
        return this.isCurrentCommand(Fy15Avr.class) || this.isCurrentCommand(AvrController2.class);
    }

    /**
     * Up-scaling to 4K/24p came with FY16.
     */
    public final boolean isMaxResolutionSupported() {
        return this.isCurrentCommand(Fy16Receiver.class) || this.isCurrentCommand(AvrController2.class);
    }

    public final boolean setLevel(int level) {
        // Delegates to sendVideoResolution, so AvrDevice's setLevel comes before the scaler.
        return this.sendVideoResolution(level);
    }

    public final boolean setColorMode(int mode) {
        // The scaling row's value (AUTO 0, PURE 1, the Resolution codes) is RES on the ISCP
        // receivers (AvrController2.setRes sends RES%02X); ResHandler stores the reply.
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return controller2 != null ? controller2.setRes(mode) : this.sendVideoPureCinema(mode);
    }

    public final boolean setAspect(int aspect) {
        // The stream smoother is VTF on the receivers with the video mode commands; on the ISCP
        // receivers the AV scale screen's digital filter (DGF 0 slow, 1 sharp, 2 short) is sent.
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        if (avrDevice != null) return avrDevice.setAspect(aspect);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return controller2 != null ? controller2.setDgf(aspect) : this.sendVideoStreamSmoother(aspect);
    }

    public final boolean setVideoPreset(int preset) {
        // The preset is VTG on the receivers that take the video mode (VT*) commands.
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        return avrDevice != null ? avrDevice.setVideoPreset(preset) : this.sendScalerMode(preset);
    }

    // The AV scale screen's audio items are ISCP commands, which the line dialect lacks: the
    // up-sampling ratio (UPS 0-2: 1x, 2x, 4x of the input rate) and Hi-Bit (HBT 0 off, 1 on).
    public final boolean setModeIndex(int index) {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return controller2 != null && controller2.setUps(index);
    }

    public final boolean setTouchState(int state) {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return controller2 != null && controller2.setHbt(state);
    }

    // The audio scaler mode (ASC 0 auto, 1 manual) set to manual, so the receiver takes the
    // screen's up-sampling, Hi-Bit and digital filter picks.
    public final boolean resetAudio() {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return controller2 != null && controller2.setAsc(1);
    }

    // The ISCP receivers' audio scaler is its mode (ASC, auto or manual), which the AV scale screen
    // tests for manual; elsewhere the AST reply, as IFA on the ISCP receivers, carries the input and
    // the output rate.
    public final boolean requestAudioScalerStatus() {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return controller2 != null ? controller2.queryAsc() : this.requestAudioStatus();
    }

    public final boolean requestAudioInputStatus() {
        // Input and output audio status share requestAudioStatus, so either call sends the same
        // query.
        return this.requestAudioStatus();
    }

    public final boolean requestAudioOutputStatus() {
        return this.requestAudioStatus();
    }

    public final boolean requestVideoScalerStatus() {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        // The video scaler, input and output status calls all send the scaler's isAvailable, with
        // no ISCP fallback, unlike requestVideoStatus.
        return scaler != null && scaler.isAvailable();
    }

    public final boolean requestVideoInputStatus() {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        return scaler != null && scaler.isAvailable();
    }

    public final boolean requestVideoOutputStatus() {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        return scaler != null && scaler.isAvailable();
    }

    // The VST reply carries the input and the output resolution, so one query serves either.
    public final boolean requestResolutionStatus(int output) {
        // The output argument is not used; every value sends the same query.
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        return scaler != null && scaler.isAvailable();
    }

    public final boolean hasFeatureAt(int index) {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        // Same scaler call as the scaler branch of sendVideoConverter.
        return scaler != null && scaler.hasOption(index);
    }

    // The queries of those items, as the sound-feature items ask them: the popup asks Hi-Bit (Ag)
    // and the digital filter (Ae) when it opens; Ar asks the audio scaler mode, Ap the up-sampling.
    public final boolean supportsAr() {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return controller2 != null && controller2.queryAsc();
    }

    public final boolean supportsAg() {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return controller2 != null && controller2.queryHbt();
    }

    public final boolean supportsAe() {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return controller2 != null && controller2.queryDgf();
    }

    public final boolean supportsAp() {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return controller2 != null && controller2.queryUps();
    }

    /**
     * Turns one channel on or off through the FY15 channel mute (CMU).
     */
    public final boolean setChannelOn(String channel, boolean on) {
        Fy15Avr fy15 = this.getCommand(Fy15Avr.class);
        return fy15 != null && fy15.setFlag(channel, on);
    }

    public final boolean sendCursorUp() {
        // The cursor keys pass false to the same checks the checkBdpStatusAF38 family take a flag
        // for: up AF38, down AF39, left AF3A, right AF3D, circle AF3E.
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAF38(false);
    }

    public final boolean sendCursorDown() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAF39(false);
    }

    public final boolean sendCursorLeft() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAF3A(false);
    }

    public final boolean sendCursorRight() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAF3D(false);
    }

    public final boolean sendCircle() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAF3E(false);
    }

    public final boolean sendTopMenu() {
        // Same call as checkBdpStatusAFBE; sendExit, sendPopUpMenu, sendHome, sendReturn and
        // isYoutubeAvailable likewise repeat AF36, AFE3, AF71, A186FFFF and checkBdpLowBit.
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAFBE();
    }

    public final boolean sendExit() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAF36();
    }

    public final boolean sendPopUpMenu() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAFE3();
    }

    public final boolean sendHome() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusAF71();
    }

    public final boolean sendReturn() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkStatusA186FFFF();
    }

    public final boolean isYoutubeAvailable() {
        StatusChecker player = this.getBdpPlayer();
        return player != null && player.checkLowBit();
    }

    /**
     * Asks the line-dialect receivers for the name of one input (?RGB).
     */
    public final boolean refreshInputName(int input) {
        AvScalerDevice scaler = this.getCommand(AvScalerDevice.class);
        return scaler != null && scaler.isAtSupported(input);
    }

    public final boolean isZoneReady() {
        // With AvrController2 the multi-zone half is always true, so only the connection decides.
        return this.isConnected() && this.hasMultipleZones();
    }

    public final boolean isPlayZoneSupported() {
        return this.isCurrentCommand(AvrControl.class);
    }

    public final String getMarketUrl() {
        // The model name is the package of the app that controls the model.
        String name = this.getModelName();
        // A null model name gives null rather than a query without a name.
        return name == null ? null : "market://search?q=pname:" + name;
    }

    /**
     * Sends the status query of one zone from the NRI receiver's command table, as its startup
     * task does, and asks the zone's power, whose report (updateZonePower) the screens wait for;
     * the line receivers have no such table and are asked the zone's power (?P, zone 2's ?AP).
     */
    public final boolean requestStatus(int zone) {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        // For AvrController2 the zone's power is asked only when queryIndex returns true. For
        // other devices zone 0 uses this session's requestPower; any other zone looks its state up
        // in Sources.ALL_STATES by the zone number cast to a byte.
        return controller2 != null ? controller2.queryIndex(zone) && Sources.ALL_STATES.getByKey(Byte.valueOf((byte) zone)).requestPower() : zone == 0 ? this.requestPower() : Sources.ALL_STATES.getByKey(Byte.valueOf((byte) zone)).requestPower();
    }

    /**
     * The network standby setting: NSB on the NRI receivers, SVL (which requestSvlStatus asks) on
     * the line receivers.
     */
    public final boolean setNetworkStandby(int value) {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrControl != null && avrControl.setSvl(value) || controller2 != null && controller2.setNsb(value);
    }

    /**
     * The line receivers take the HDMI setup (the detail screen's Control row, on/off) as STQ.
     */
    public final boolean setHdmiSetup(int value) {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        return avrControl != null && avrControl.setStq(value);
    }

    /**
     * Only the NRI receivers take the HDMI CEC setting (CEC).
     */
    public final boolean setHdmiCecControl(int value) {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        // %02X writes the value as two upper-case hex digits: 1 becomes 01 and 10 becomes 0A.
        return controller2 != null && controller2.sendCommand(IscpCommand.CEC, String.format("%02X", value));
    }

    /**
     * The line receivers take HDMI ARC on/off as STT (see setHdmiSetup).
     */
    public final boolean setHdmiArc(int value) {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        return avrControl != null && avrControl.setStt(value);
    }

    public final boolean setHdmiPqlsMode(int value) {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrControl != null && avrControl.hasOption(value) || controller2 != null && controller2.setPql(value);
    }

    /**
     * The ECO modes are listening modes of the line dialect: 212 goes out as "0212SR" and the
     * receiver reports it as "LM0212" (listeningMode 0x212, 530). The ISCP code has no ECO mode.
     */
    public final boolean sendEcoMode(int mode) {
        return this.sendListeningMode(mode);
    }

    public final boolean isFlagXEnabled() {
        return this.isCurrentCommand(Fy16Receiver.class);
    }

    public final SurroundModeList getSurroundModeList() {
        BasicAvrProfile profile = this.getCommand(BasicAvrProfile.class);
        return profile == null ? null : profile.getSurroundModeList();
    }

    public final boolean beginEdit() {
        // Suspends the session so every request returns false until endEdit; endEdit only clears
        // the flag and, unlike resume, asks for no status.
        this.setSuspended(true);
        return true;
    }

    public final boolean endEdit() {
        this.setSuspended(false);
        return true;
    }

    public final Fy16Receiver getController() {
        return this.getCommand(Fy16Receiver.class);
    }

    public final boolean hasCurrentVtt() {
        Fy16Receiver receiver = this.getCommand(Fy16Receiver.class);
        return receiver != null && receiver.hasCurrentVtt();
    }

    public final boolean isOtherModeActive() {
        return this.isCurrentCommand(AvrControl.class) || this.isCurrentCommand(AvrController2.class);
    }

    public final boolean isRegmModeActive() {
        return this.isCurrentCommand(BasicAvrProfile.class);
    }

    /**
     * The preset inputs take their function profile from the AvrDevice, so they are enabled
     * while it answers.
     */
    public final boolean isEnabled(int first, int second) {
        // Both arguments are ignored; the answer depends only on an AvrDevice answering.
        return this.isReady(AvrDevice.class);
    }

    // The list screen's feature checks ask for the list interfaces of the current command:
    // paged lists through RangeChecker (GIA ranges), favourites through BoolQuery (FCA/FCB),
    // direct selection through ValueChecker, loaded state through Readiness, source selection
    // through ItemSelector2.
    public final boolean isPagingMode() {
        return this.supportsRangeSelect();
    }

    public final boolean isPagingActive() {
        // isPagingMode and isPagingActive give the same answer, since supportsRangeSelect and
        // supportsTunerRange both test for RangeChecker.
        return this.supportsTunerRange();
    }

    /**
     * The periodic selection refresh is started under the same check that keeps it running.
     */
    public final boolean isScrollable() {
        return this.isPagingMode();
    }

    public final boolean isDirectSelectEnabled() {
        return this.supportsValueCheck();
    }

    public final boolean isFavoriteEnabled() {
        return this.supportsItemQuery();
    }

    public final boolean isInputInfoLoaded() {
        return this.supportsReadyCheck();
    }

    /**
     * Only the NRI receivers deliver album art (NJA).
     */
    public final boolean isAlbumArtShown() {
        return this.isCurrentCommand(AvrController2.class);
    }

    public final boolean requestAlbumArt() {
        // Goes through queryIscp, so false without an AvrController2.
        return this.queryIscp(IscpCommand.NJA);
    }

    /**
     * A long press on a list row is the favourite action.
     */
    public final boolean isLongPressEnabled() {
        return this.isFavoriteEnabled();
    }

    // The list's item commands: FCA through isItemEnabled, FCB through isItemVisible.
    public final boolean addFavorite(int item) {
        return this.isItemEnabled(item);
    }

    public final boolean removeFavorite(int item) {
        return this.isItemVisible(item);
    }

    /**
     * The list range request (GIA) that isInRange sends; it also keeps the range as pending.
     */
    public final boolean setSelection(int start, int end) {
        return this.isInRange(start, end);
    }

    /**
     * Sends the selection of the list's first line again, as the list's periodic refresh does.
     */
    public final boolean sendPending() {
        // The first line's index goes as both start and end; without a RangeChecker isInRange
        // returns false and nothing is sent.
        int first = this.getAvrState().status.inputControl.listInfo.getLineInfo().getFirst();
        return this.setSelection(first, first);
    }

    /**
     * Drops the list selection still waiting for its items.
     */
    public final boolean clearPending() {
        // Always returns true, whether or not a selection was pending.
        this.getAvrState().status.inputControl.setPendingSelection(1, 0);
        return true;
    }

    /**
     * Closes the AVR and BDP commands and has the categories connect again.
     */
    public final void reconnect() {
        this.disconnectAll();
        // The commands are cleared before the categories connect again; the categories receive a
        // null callback.
        this.categories.connectWithCallback(null);
    }

    public final boolean isMainZoneActive() {
        // Reads stored state only, so it answers whether or not a receiver is connected.
        return this.getAvrState().status.currentZone == 0;
    }

    public final boolean activateMainZone() {
        return this.sendZoneCode(ZoneCode.ZERO);
    }

    public final boolean isPlayZoneCheckEnabled() {
        return this.isPlayZoneSupported();
    }

    /**
     * The main HDMI outputs (bits 1 and 2): the line dialect's HO, the NRI receivers' HDO (1 main,
     * 2 sub, 3 both).
     */
    public final boolean setMainHdmiOut(int output) {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        // sendHdZoneInput is tried first; when no AvrControl answers or it returns false, the NRI
        // string is built here, for example output 3 gives HDO03.
        return this.sendHdZoneInput(output) || controller2 != null && controller2.sendCommand(String.format("HDO%02X", output));
    }

    /**
     * The sub HDMI outputs (bits 4 and 8), the line dialect's HDO.
     */
    public final boolean setSubHdmiOut(int output) {
        return this.sendHdmiOutput(output);
    }

    /**
     * Asks for the current input when the input select screen opens.
     */
    public final boolean startInputSelect() {
        return this.requestInput();
    }

    /**
     * Ends the input select mode that the screen's resume enables.
     */
    public final boolean stopInputSelect() {
        // Changes stored state only, so it succeeds even with no receiver connected.
        this.getAvrState().status.inputControl.setEnabled(false);
        return true;
    }

    /**
     * Records that the music player was started from the input select screen.
     */
    public final boolean setPushConStarted(boolean started) {
        this.pushConStarted = started;
        return true;
    }

    public final boolean hasSubZone() {
        // hasSubZone and hasZoneAction both return hasMultipleZones unchanged.
        return this.hasMultipleZones();
    }

    public final boolean isUsageEnabled() {
        return this.isCurrentCommand(AvrController2.class);
    }

    public final boolean hasZoneAction() {
        return this.hasMultipleZones();
    }

    /**
     * Asks for one input's setting (?SSC<nn>01), as the device's start-up walk over its inputs
     * does; the SSC reply confirms it.
     */
    public final boolean setOption(int option) {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        return avrDevice != null && avrDevice.setSpeakerConfig(option);
    }

    public final boolean isHdmiReady() {
        // AvrController2 counts without the output-count check that hasHdmiOutputs applies to
        // AvrControl.
        return this.hasHdmiOutputs() || this.isCurrentCommand(AvrController2.class);
    }

    public final AvrController getRemoteController() {
        // Null while the sequence is not ready or the session is suspended, as with getCommand.
        return this.getCommand(AvrController.class);
    }

    /**
     * Clears the list state of the input control screens.
     */
    public final boolean resetInputState() {
        this.getAvrState().status.inputControl.reset();
        return true;
    }

    /**
     * Keeps the selected input in step with the screen's source.
     */
    public final boolean setCurrentInput(int code) {
        // The cast keeps the low eight bits: 300 is stored as 44 and 200 as -56.
        this.getAvrState().status.inputSource = (byte) code;
        return true;
    }

    /**
     * ECO mode came with FY15.
     */
    public final boolean isEcoAvailable() {
        return this.isCurrentCommand(Fy15Avr.class) || this.isCurrentCommand(AvrController2.class);
    }

    /**
     * The navigation app can take over the AVR only while the AVR answers.
     */
    public final boolean isNaviAvailable() {
        return this.isConnected();
    }

    public final String getCategoryName() {
        return this.categories.getCategoryName(0);
    }

    /**
     * Asks for the center spread setting; the NRI receivers answer CTS.
     */
    public final boolean checkCenterSpread() {
        Fy15Avr fy15 = this.getCommand(Fy15Avr.class);
        // Fy15Avr's isEffectivenessSet first, then the CTS query through queryIscp.
        return fy15 != null && fy15.isEffectivenessSet() || this.queryIscp(IscpCommand.CTS);
    }

    public final boolean checkRenderingMode() {
        Fy16Receiver receiver = this.getCommand(Fy16Receiver.class);
        return receiver != null && receiver.hasCurrentArb();
    }

    /**
     * Whether the receiver reports the zone (0 main, 1 zone 2, 2 zone 3, 3 zone 4), with volume
     * also its volume control: the NRI receivers list their zones in the NRI, the line dialect
     * gives its zone count in the RGC reply. The zone predicates of input/controller's zone
     * states below read it and the zone's own status fields.
     */
    private boolean hasZone(int zone, boolean volume) {
        // Not connected, suspension included, means no zone at all, the main zone included.
        if (!this.isConnected()) {
            return false;
        }
        AvrInfo2 info = this.getAvrState().info;
        // For AvrController2 the NRI zone list decides: missing NRI info or a zone absent from the
        // list returns false, zone 0 included. With volume true the listed zone must also report
        // volume control.
        if (this.isCurrentCommand(AvrController2.class)) {
            if (info.getNriInfo() != null) {
                for (ZoneInfo zoneInfo : info.getNriInfo().getZones()) {
                    if (zoneInfo.getZoneId() == ZoneId.toEnum(zone)) {
                        return !volume || zoneInfo.isVolumeAvailable();
                    }
                }
            }
            return false;
        }
        // Other devices: zone 0 always counts, and zone n counts when n is below
        // info.inputIndexCurrent. Example: inputIndexCurrent 2 gives zones 0 and 1; 0 or 1 gives
        // zone 0 only. The volume flag plays no part here.
        return zone == 0 || zone < info.inputIndexCurrent;
    }

    public final boolean isMainPlayable() {
        return this.hasZone(0, false);
    }

    public final boolean isMainPairable() {
        return this.hasZone(0, false);
    }

    public final boolean isMainRecordable() {
        return this.hasZone(0, false);
    }

    public final boolean isMainTunable() {
        return this.hasZone(0, false);
    }

    public final boolean isMainSwitchable() {
        return this.hasZone(0, false);
    }

    public final boolean isMainConfigurable(int function) {
        // Besides the main zone, the function code must be enabled in the stored info; the other
        // Configurable, InputEnabled and FunctionEnabled predicates apply the same rule to their
        // zones.
        return this.hasZone(0, false) && this.getAvrState().info.isInputEnabled(function);
    }

    public final boolean isMainInputEnabled(int input) {
        return this.hasZone(0, false) && this.getAvrState().info.isInputEnabled(input);
    }

    /**
     * The power argument is not used; the answer is the main zone's presence alone.
     */
    public final boolean isMainLocked(int power) {
        return this.hasZone(0, false);
    }

    public final boolean isMainSelectedIndex(int mode) {
        // True when the stored mainInput equals mode; the zone 2, 3 and 4 variants compare
        // zone2Input, zone3Input and zone4Input.
        return this.hasZone(0, false) && this.getAvrState().status.mainInput == mode;
    }

    public final boolean isMainOutputEnabled(int output) {
        return this.hasZone(0, false);
    }

    public final boolean isMainMonitorable() {
        return this.hasZone(0, false);
    }

    public final boolean isMainStandby() {
        // Standby is any powerState other than 1, so an unset or unknown state also counts; zone 2
        // and 3 compare zone2Power and zone3Power the same way.
        return this.hasZone(0, false) && this.getAvrState().status.powerState != 1;
    }

    public final boolean isMainSecondaryAvailable() {
        return this.hasZone(0, false);
    }

    public final boolean isMainFunctionEnabled(int function) {
        return this.hasZone(0, false) && this.getAvrState().info.isInputEnabled(function);
    }

    public final boolean isMainFloatLevel(float level) {
        // The level is not used; volume true matters only for AvrController2, whose listed zone
        // must report volume control.
        return this.hasZone(0, true);
    }

    public final boolean supportsMainMuteFloat(float level) {
        return this.hasZone(0, true);
    }

    public final boolean isZone2Playable() {
        return this.hasZone(1, false);
    }

    public final boolean isZone2Pairable() {
        return this.hasZone(1, false);
    }

    public final boolean isZone2Recordable() {
        return this.hasZone(1, false);
    }

    public final boolean isZone2Switchable() {
        return this.hasZone(1, false);
    }

    public final boolean isZone2Monitorable() {
        return this.hasZone(1, false);
    }

    public final boolean isZone2Standby() {
        return this.hasZone(1, false) && this.getAvrState().status.zone2Power != 1;
    }

    public final boolean isZone2Configurable(int function) {
        return this.hasZone(1, false) && this.getAvrState().info.isInputEnabled(function);
    }

    public final boolean isZone2Locked(int power) {
        return this.hasZone(1, false);
    }

    public final boolean isZone2InputEnabled(int input) {
        return this.hasZone(1, false) && this.getAvrState().info.isInputEnabled(input);
    }

    public final boolean isZone2OutputEnabled(int output) {
        return this.hasZone(1, false);
    }

    public final boolean isZone2SelectedIndex(int mode) {
        return this.hasZone(1, false) && this.getAvrState().status.zone2Input == mode;
    }

    public final boolean isZone2DefaultIndex(int mode) {
        return this.hasZone(1, false);
    }

    public final boolean isZone2SecondaryAvailable() {
        return this.hasZone(1, false);
    }

    public final boolean isZone2FunctionEnabled(int function) {
        return this.hasZone(1, false) && this.getAvrState().info.isInputEnabled(function);
    }

    public final boolean isZone2FloatLevel(float level) {
        return this.hasZone(1, true);
    }

    public final boolean supportsZone2MuteFloat(float level) {
        return this.hasZone(1, true);
    }

    public final boolean supportsZone2Level(int level, float value) {
        return this.hasZone(1, true);
    }

    public final boolean isZone3Playable() {
        return this.hasZone(2, false);
    }

    public final boolean isZone3Pairable() {
        return this.hasZone(2, false);
    }

    public final boolean isZone3Recordable() {
        return this.hasZone(2, false);
    }

    public final boolean isZone3Monitorable() {
        return this.hasZone(2, false);
    }

    public final boolean isZone3Standby() {
        return this.hasZone(2, false) && this.getAvrState().status.zone3Power != 1;
    }

    public final boolean isZone3Configurable(int function) {
        return this.hasZone(2, false) && this.getAvrState().info.isInputEnabled(function);
    }

    public final boolean isZone3InputEnabled(int input) {
        return this.hasZone(2, false) && this.getAvrState().info.isInputEnabled(input);
    }

    public final boolean isZone3OutputEnabled(int output) {
        return this.hasZone(2, false);
    }

    public final boolean isZone3SelectedIndex(int mode) {
        return this.hasZone(2, false) && this.getAvrState().status.zone3Input == mode;
    }

    public final boolean isZone3DefaultIndex(int mode) {
        return this.hasZone(2, false);
    }

    public final boolean isZone3SecondaryAvailable() {
        return this.hasZone(2, false);
    }

    public final boolean isZone3FunctionEnabled(int function) {
        return this.hasZone(2, false) && this.getAvrState().info.isInputEnabled(function);
    }

    public final boolean isZone3FloatLevel(float level) {
        return this.hasZone(2, true);
    }

    public final boolean supportsZone3MuteFloat(float level) {
        return this.hasZone(2, true);
    }

    public final boolean supportsZone3Level(int level, float value) {
        return this.hasZone(2, true);
    }

    /**
     * Zone 3 in hasZone's numbering; its selected index reads status.zone4Input.
     */
    public final boolean isPlayable() {
        return this.hasZone(3, false);
    }

    public final boolean isFunctionEnabled(int function) {
        return this.hasZone(3, false) && this.getAvrState().info.isInputEnabled(function);
    }

    public final boolean isSecondaryAvailable() {
        return this.hasZone(3, false);
    }

    public final boolean isInputEnabled(int input) {
        return this.hasZone(3, false) && this.getAvrState().info.isInputEnabled(input);
    }

    public final boolean isRecordable() {
        return this.hasZone(3, false);
    }

    public final boolean isSelectedIndex(int mode) {
        return this.hasZone(3, false) && this.getAvrState().status.zone4Input == mode;
    }

    public final boolean isPairable() {
        return this.hasZone(3, false);
    }

    public final boolean isOutputEnabled(int output) {
        return this.hasZone(3, false);
    }

    public final boolean isConfigurable(int function) {
        return this.hasZone(3, false) && this.getAvrState().info.isInputEnabled(function);
    }

    /** The HDMI out can go to HDZONE (the line receiver's SVZ): zone 4 is then the HDZONE. */
    public final boolean isSourceSelectable() {
        return this.supportsHdZone();
    }

    // Members the input and key screens call

    /**
     * Sends a search word to the network service as ISCP keyboard input (NKY).
     */
    public final boolean sendSearchWord(String word) {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        // The word takes the place of QSTN as the NKY parameter; false when no AvrController2
        // answers.
        return controller2 != null && controller2.sendCommand(IscpCommand.NKY, word);
    }

    // Members the sound-feature screens call
    /**
     * The finger EQ query: ATB on the line dialect, ACE on the NRI receivers.
     */
    public final boolean requestFingerEq() {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return avrDevice != null && avrDevice.queryAtb() || controller2 != null && controller2.queryAce();
    }

    /**
     * The receiver state the sound setting items ask whether it reports changes by itself.
     */
    public final AvrMemory getDevice() {
        return this.getAvrState();
    }

    // Each sound feature is offered where the controller its item sends through is current.
    public final boolean supportsSoundSetting() {
        return this.isCurrentCommand(AvrController2.class) || this.isCurrentCommand(Fy13Avr.class);
    }

    public final boolean supportsMuteMode() {
        return this.isCurrentCommand(AvrController2.class) || this.isCurrentCommand(Fy13Avr.class);
    }

    public final boolean supportsExpMode() {
        return this.isCurrentCommand(AvrController2.class) || this.isCurrentCommand(Fy13Avr.class);
    }

    public final boolean supportsProcessorToggle() {
        return this.isCurrentCommand(AvrController2.class) || this.isCurrentCommand(AvrDevice.class);
    }

    public final boolean supportsOnOffSetting() {
        return this.isCurrentCommand(AvrController2.class) || this.isCurrentCommand(AvrDevice.class);
    }

    public final boolean supportsTq() {
        return this.isCurrentCommand(AvrDevice.class);
    }

    public final boolean supportsExtOffHandler() {
        return this.isCurrentCommand(AvrDevice.class) || this.isCurrentCommand(AvrController2.class);
    }

    /**
     * The TQ setting counts as active while its stored parameter is not 0.
     */
    public final boolean isTqActive() {
        return this.getAvrState().status.tqParam != 0;
    }

    // Members the status screen calls
    /**
     * Set by nothing yet: a preset display stays not pending until a reply marks it.
     */
    private boolean presetPending;

    public final boolean isPresetPending() {
        return this.presetPending;
    }

    public final void clearPresetPending() {
        this.presetPending = false;
    }

    /**
     * Sends the stored speaker-system setting of one channel (SSS).
     */
    public final boolean sendSelection(byte id, String key) {
        Fy13Avr fy13 = this.getCommand(Fy13Avr.class);
        return fy13 != null && fy13.sendSts(id, key);
    }

    /**
     * Selects the channel that the channel-level lists show.
     */
    public final boolean selectSource(String channel) {
        Fy15Avr fy15 = this.getCommand(Fy15Avr.class);
        return fy15 != null && fy15.setCmuMode(channel);
    }

    public final boolean setSpeakerSetting(SpeakerType type) {
        AvrDevice avrDevice = this.getCommand(AvrDevice.class);
        return avrDevice != null && avrDevice.setSpeakerSetting(type);
    }

    /**
     * Sends the rendering mode (ARB); the reply is stored as the status level.
     */
    public final boolean setRenderingMode(Toggle toggle) {
        Fy16Receiver receiver = this.getCommand(Fy16Receiver.class);
        return receiver != null && receiver.checkStatus(toggle);
    }

    public final boolean selectNriListeningMode(String code) {
        AvrController2 controller2 = this.getCommand(AvrController2.class);
        return controller2 != null && controller2.setListeningMode(code);
    }

    /**
     * Speaker distances come with the receivers that take the distance command (VTD).
     */
    public final boolean isSpeakerDistanceAvailable() {
        return this.isCurrentCommand(AvrDevice.class);
    }

    // Members the video screens call
    /**
     * Whether the receiver offers the output resolution with this code: 4K (8) and 4K/24p (9) as
     * the resolution list decides them, every other code always.
     */
    public final boolean supportsSetting(int code) {
        // Example: code 9 with an Fy15Avr current is not 8, equals 9, so isMaxResolutionSupported
        // decides and gives false; code 3 returns true with no type test.
        return code == 8 ? this.isHighResolutionSupported() : code != 9 || this.isMaxResolutionSupported();
    }

    // Members the ECO and key screens call
    /**
     * The ECO mode is a listening mode (sendEcoMode), so the listening mode query (?L) asks for it.
     */
    public final boolean requestMode() {
        return this.requestListeningMode();
    }

    /**
     * The HDMI setup query (STQ, setHdmiSetup).
     */
    public final boolean requestSettings() {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        return avrControl != null && avrControl.queryStq();
    }

    /**
     * The HDMI ARC query (STT, setHdmiArc).
     */
    public final boolean refresh() {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        return avrControl != null && avrControl.queryStt();
    }

    /**
     * The auto power down of zone 0 to 3, which sendZoneInput sets, is asked as ?STY, ?STZ, ?SUA
     * or ?SUB on the line receivers.
     */
    public final boolean requestAutoPowerDown(int zone) {
        AvrControl avrControl = this.getCommand(AvrControl.class);
        return avrControl != null && avrControl.queryStateValue(zone);
    }
}
