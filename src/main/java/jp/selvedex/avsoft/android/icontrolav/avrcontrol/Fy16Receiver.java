/*
 * Controls a receiver model on top of Fy15Avr: it adds reply handlers for VTT, ARB, RGL, SSI and
 * ARC, and sends requests for those codes through a Selector chosen once at construction. Reply
 * handlers write into getDevice().status and notify listeners, while the demo selector reads the
 * same status back. A PowerState task is appended to the polling sequence built by createState,
 * and SsiCommand advances it while not connected. Several overrides return different data when
 * getDeviceId equals the DEMO1 or DEMO3 id.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.SpeakerLayout;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSetting;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSlot;
import jp.selvedex.avsoft.android.icontrolav.common.Toggle;
import jp.selvedex.avsoft.android.icontrolav.common.ZoneCode;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.ModeFlags;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;
import org.calmelin.util.ObjectArray;

public class Fy16Receiver extends Fy15Avr {
    /**
     * Shared Fy16Factory instance that creates receivers of this type.
     */
    public static final DeviceProvider FACTORY2;
    /**
     * Returned by getIndexTable; maps each index from 0 to 18 to itself.
     */
    private static final int[] indexMap;
    private final Tagged listener;
    /**
     * Last task in the array built by createState; SsiCommand calls advance on it while the
     * receiver is not connected.
     */
    final CommandTask powerState;
    /**
     * The five reply handlers, each built with the three-letter prefix it handles.
     */
    private final ObjectArray commands2;
    /**
     * The same MainCommands object passed to the superclass, kept here so its callback can be set
     * to listener.
     */
    private final MainCommands commandQueue;
    /**
     * Fixed for the object's lifetime; every VTT, ARB, RGL, SSI and ARC request method below
     * delegates to it.
     */
    private final Selector selector;

    static {
        FACTORY2 = new Fy16Factory();
        indexMap = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};
    }

    /**
     * Supplies a new MainCommands and ControlSetModelF for each receiver, then chains to the full
     * constructor.
     */
    Fy16Receiver(final AvrInfoProvider infoProvider, final Fy16Input input, final RgcHandler handler, final FinalIndexedRouter router) {
        this(infoProvider, input, handler, new MainCommands(), router, new ControlSetModelF());
    }

    private Fy16Receiver(final AvrInfoProvider infoProvider, final Fy16Input input, final RgcHandler handler, final MainCommands commands, final FinalIndexedRouter router, final ControlSetBase controlSet) {
        super(infoProvider, input, handler, commands, router, controlSet);
        this.listener = new DeviceListener(this);
        // Passing this twice makes the receiver both the task's owner and its controller.
        this.powerState = new PowerState(this, this);
        // The handlers drop the first three characters of a reply, so each prefix here must stay
        // three letters long.
        this.commands2 = ObjectArray.of(new CommandHandler2[]{new VttCommand(this, "VTT"), new ArbCommand(this, "ARB"), new RglCommand(this, "RGL"), new SsiCommand(this, "SSI"), new ArcCommand(this, "ARC")});
        (this.commandQueue = commands).setCallback(this.listener);
        // Demo mode gets RemoteSelector, which plays prefix-first text such as "VTT1" back through
        // sendCommand2. All others get EncodedSelector, which sends value-first text such as
        // "1VTT" through sendCommand.
        this.selector = isDemoMode() ? new RemoteSelector(this, (byte) 0) : new EncodedSelector(this, (byte) 0);
        // Registered only after every field above is set, since handlers such as SsiCommand read
        // owner fields like powerState.
        this.registerHandlers(this.commands2);
    }

    /**
     * Appends fixed digit groups in order; four single positions become 1 instead of 0 only when
     * getDeviceId equals the DEMO1 id, so the string differs between devices at just those
     * positions.
     */
    @Override
    protected final String getAstCode() {
        String code = "";
        code = code + "16";
        code = code + "04";
        code = code + "1";
        code = code + "1";
        code = code + "1";
        code = code + "1";
        code = code + "1";
        code = code + "0";
        code = code + "0";
        code = code + "0";
        code = code + "1";
        code = code + "0";
        code = code + "0";
        code = code + "0";
        code = code + "0";
        code = code + "0";
        code = code + "0";
        code = code + "0";
        code = code + "00000";
        code = code + "1";
        code = code + "1";
        code = code + "1";
        code = code + "1";
        code = code + "1";
        if("SC-XXXXX/DEMO1".equals(this.getDeviceId())) {
            code = code + "1";
        }
        else {
            code = code + "0";
        }

        code = code + "0";
        if("SC-XXXXX/DEMO1".equals(this.getDeviceId())) {
            code = code + "1";
        }
        else {
            code = code + "0";
        }

        code = code + "1";
        code = code + "0";
        code = code + "0";
        if("SC-XXXXX/DEMO1".equals(this.getDeviceId())) {
            code = code + "1";
        }
        else {
            code = code + "0";
        }

        if("SC-XXXXX/DEMO1".equals(this.getDeviceId())) {
            code = code + "1";
        }
        else {
            code = code + "0";
        }

        code = code + "1";
        code = code + "1";
        code = code + "0";
        code = code + "0";
        code = code + "1";
        code = code + "06";
        code = code + "32";
        code = code + "0000";
        code = code + "3";
        code = code + "10";
        // The result always starts with AST and ends with the 0 appended here.
        return "AST" + (code + "0");
    }

    /**
     * The DEMO1 id maps slots through SpeakerLayout.getSlotCode; every other id uses the Fy15Avr
     * mapping.
     */
    @Override
    protected final int toCommonCode(SpeakerSlot slot) {
        int result;
        if("SC-XXXXX/DEMO1".equals(this.getDeviceId())) {
            result = SpeakerLayout.getSlotCode(slot);
        }
        else {
            "VSX-XXXXX/DEMO2".equals(this.getDeviceId());
            "VSX-XXXXX/DEMO3".equals(this.getDeviceId());
            result = super.toCommonCode(slot);
        }

        return result;
    }

    /**
     * Returns the selector's send result, so false means no RGL text went out.
     */
    public final boolean hasRgl(ZoneCode zone) {
        return this.selector.hasRgl(zone);
    }

    /**
     * Sends the ARB setting for the toggle through the selector; in demo mode an unset toggle
     * sends nothing and returns false.
     */
    public final boolean checkStatus(Toggle toggle) {
        return this.selector.hasArb(toggle);
    }

    /**
     * The DEMO1 id gets a fixed SpeakerSetting; every other id falls back to Fy15Avr.
     */
    @Override
    protected final SpeakerSetting getDefaultInput() {
        SpeakerSetting setting;
        if("SC-XXXXX/DEMO1".equals(this.getDeviceId())) {
            setting = SpeakerSetting.getNineTwoTwoChTmdFh();
        }
        else {
            "VSX-XXXXX/DEMO2".equals(this.getDeviceId());
            "VSX-XXXXX/DEMO3".equals(this.getDeviceId());
            setting = super.getDefaultInput();
        }

        return setting;
    }

    @Override
    protected final SpeakerSetting getInputByIndex(int index) {
        // The index goes straight to SpeakerSetting.fromFullCode with no range check here.
        return SpeakerSetting.fromFullCode(index);
    }

    /**
     * Only the DEMO1 and DEMO3 ids have their own strings, for indexes 0 to 3; any other id or
     * index falls through to the shared string at the end.
     */
    @Override
    protected final String getDemoParams(int index) {
        String deviceId = this.getDeviceId();
        if("SC-XXXXX/DEMO1".equals(deviceId)) {
            switch(index) {
                case 0: {
                    return "1110112000001202020000111100000000200010000011110000000010000000";
                }
                case 1: {
                    return "0110012000000202020000000000000000000010000011110000000010000000";
                }
                case 2: {
                    return "0110012000000202020000000000000000000010000011110000000010000000";
                }
                case 3: {
                    return "0000102000000202020000111100000000200010000011110000000010000000";
                }
            }
        }
        else if("VSX-XXXXX/DEMO3".equals(deviceId)) {
            switch(index) {
                case 0: {
                    return "0110112000000000020001112100000000000010000011110000000010000000";
                }
                case 1: {
                    return "0110112000000000020000000000000000000010000011110000000010000000";
                }
                case 2: {
                    return "0110012000000202020000000000000000000010000011110000000010000000";
                }
                case 3: {
                    return "0000102000000000020001112100000000000010000011110000000010000000";
                }
            }
        }

        return "0120112000000000020111112100000001000010000011000000000000000000";
    }

    @Override
    protected final int[] getIndexTable() {
        return Fy16Receiver.indexMap;
    }

    /**
     * Three fixed bit strings: one for the DEMO1 id, one for the DEMO3 id and one for every other
     * id.
     */
    @Override
    protected final String buildStatusBits() {
        return "SC-XXXXX/DEMO1".equals(this.getDeviceId()) ? "000000000000000011111111111111" : ("VSX-XXXXX/DEMO3".equals(this.getDeviceId()) ? "101111111111111111111111111111" : "111111111111111111111111111111");
    }

    @Override
    protected final String buildStatusString(SpeakerOffsets record) {
        String text = super.buildStatusString(record);
        // Keeps only the first 32 characters of the Fy15Avr text, so anything the parent wrote
        // after them is replaced; the parent text must be at least 32 characters long or substring
        // throws.
        text = text.substring(0, 32);
        // The speaker setting's rear height option decides whether the rear height pair or the
        // top rear pair is appended.
        if(this.getDevice().status.speakerSetting.extraFiveOption.isActive()) {
            text = text + record.rearHeightLeft.formatPosition();
            text = text + record.rearHeightRight.formatPosition();
        }
        else {
            text = text + record.topRearLeft.formatPosition();
            text = text + record.topRearRight.formatPosition();
        }

        // Both subwoofer positions always come last, whichever pair was chosen above.
        text = text + record.subWoofer1.formatPosition();
        return text + record.subWoofer2.formatPosition();
    }

    public final boolean setSwitchableLevel(int value) {
        // In demo mode a value that Offset.fromAmount cannot map is not sent and false is
        // returned.
        return this.selector.hasVtt(value);
    }

    public final boolean parseVspValue(int value) {
        // Both selectors add 50 before sending, so mode 3 goes out as 53.
        return this.selector.hasArc(value);
    }

    /**
     * These four ask for current values: EncodedSelector sends ?-prefixed text, RemoteSelector
     * replays what is stored in device status.
     */
    public final boolean hasCurrentVtt() {
        return this.selector.hasCurrentVtt();
    }

    public final boolean hasCurrentArb() {
        return this.selector.hasCurrentArb();
    }

    public final boolean hasSsi() {
        // Called from PowerState.evaluate while status.powerState is 1.
        return this.selector.hasCurrentSsi();
    }

    public final boolean hasCurrentArc() {
        return this.selector.hasCurrentArc();
    }

    @Override
    final jp.selvedex.avsoft.android.icontrolav.avrcontrol.CommandQueue createState() {
        // stateIndex is reset to 0 each time a new queue is built.
        this.getDevice().status.stateIndex = 0;
        // Tasks are handed to CommandQueue in this order, with powerState last.
        return new CommandQueue(this, new CommandTask[]{this.state, this.primaryPage, this.handler0, this.handler1, this.handler2, this.handler3, this.secondaryPage, this.inputSelector, this.powerState});
    }

    /**
     * After the Fy15Avr parsing, the digits at indexes 43 and 44 each set one flag pair: 1 sets
     * the On flag, 2 sets the Alt flag, anything else clears both, so at most one flag of each
     * pair is true.
     */
    @Override
    protected final void parseAst(String response) {
        super.parseAst(response);
        ModeFlags flags = this.getDevice().status.modeFlags;
        byte digit = digitAt(response, 43);
        if(1 == digit) {
            flags.firstOn = true;
            flags.firstAlt = false;
        }
        else if(2 == digit) {
            flags.firstOn = false;
            flags.firstAlt = true;
        }
        else {
            flags.firstOn = false;
            flags.firstAlt = false;
        }

        digit = digitAt(response, 44);
        if(1 == digit) {
            flags.secondOn = true;
            flags.secondAlt = false;
        }
        else if(2 == digit) {
            flags.secondOn = false;
            flags.secondAlt = true;
        }
        else {
            flags.secondOn = false;
            flags.secondAlt = false;
        }
    }

    // Members the status screen calls
    /**
     * The FY16 receivers step the listening mode inside the tapped group before it is sent.
     */
    public final boolean usesGroupParams() {
        return true;
    }
}
