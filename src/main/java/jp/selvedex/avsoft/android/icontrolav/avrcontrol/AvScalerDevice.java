/*
 * Drives a receiver through a fixed set of sixteen reply handlers and the AST/VST status replies.
 * The constructor picks one command set for its lifetime: AvrSetCommands in demo mode,
 * AvrQueryCommands otherwise. It then starts the event hub query, lets AmpCommands register its
 * listeners, and registers the handler array. Most public query and set methods forward either to
 * that command set or to AmpCommands, passing this device. The video and VSP methods send nothing
 * and return false. AST and VST replies are first length-checked by validateAst/validateVst, which
 * reset the matching status object, and are then decoded at fixed offsets by parseAst/parseVst
 * into the shared device status.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.common.ScaleRange;
import jp.selvedex.avsoft.android.icontrolav.common.ScaleRangeBuilder;
import jp.selvedex.avsoft.android.icontrolav.input.device.ZoneVolumeDevice;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AspectRatio;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AudioStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.ColorFormat;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.DeepColor;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.ExtendColorSpace;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoFormat;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoSettings;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoState;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoStatus.eConnecter;
import org.calmelin.util.ObjectArray;
import org.calmelin.util.TaggedLog;

/**
 * AST/VST 応答を扱う AVR コントローラー。<br>
 */
public class AvScalerDevice extends AvrController implements Checkable, DeviceLimits, ZoneVolumeDevice {
    /**
     * Maps integers 0..185 onto -80.5..12.0. The float span of 92.5 over 185 steps gives 0.5 per
     * step.
     */
    static final ScaleRange lowRangeSettings = new ScaleRangeBuilder().setMin(0).setMax(185).setFloatMin(-80.5f).setFloatMax(12.0f).build();;

    /**
     * Maps integers 0..81 onto -81.0..0.0, which is 1.0 per step.
     */
    static final ScaleRange highRangeSettings = new ScaleRangeBuilder().setMin(0).setMax(81).setFloatMin(-81.0f).setFloatMax(0.0f).build();

    /**
     * The factory builds AvScalerDevice instances with the Fy11 input and listening-mode
     * resources.
     */
    public static final DeviceProvider factory = new Fy11DeviceFactory();

    /**
     * Serves the request* power, zone 2 mute, volume and input calls. The constructor has it
     * register its listeners on this device.
     */
    private final AmpCommands ruleChecker = new AmpCommands();

    /**
     * Fixed in the constructor by demo mode. All query*, set* and step* calls on this class go
     * through it.
     */
    private final AvrCommands statusReader;

    /**
     * Together with secondaryPage, makes up the CommandQueue that createState builds, in that
     * order.
     */
    final CommandTask primaryPage = new SelectionTrigger(this, this);

    final ItemSelector secondaryPage = new ItemSelector(this);

    // 応答コードごとのハンドラ。

    private final CommandHandler2 rgbItem = new LabelHandler(this, "RGB");

    private final CommandHandler2 lmItem = new ListeningModeHandler(this, "LM");

    private final CommandHandler2 pqItem = new DigitalInputHandler(this, "PQ");

    private final CommandHandler2 isItem = new ModeHandler(this, "IS");

    private final CommandHandler2 toItem = new SourceHandler(this, "TO");

    private final CommandHandler2 baItem = new TrebleHandler(this, "BA");

    private final CommandHandler2 trItem = new BassHandler(this, "TR");

    private final CommandHandler2 vhtItem = new AtParamHandler(this, "VHT");

    private final CommandHandler2 vsbItem = new AuParamHandler(this, "VSB");

    private final CommandHandler2 ilvItem = new IlvParamHandler(this, "ILV");

    private final CommandHandler2 astItem = new NameSetHandler(this, "AST");

    private final CommandHandler2 vstItem = new NameRemoveHandler(this, "VST");

    final TaggedLog log = new TaggedLog("AVScalerTest", false);

    private final CommandHandler2 bprItem = new ToggleHandler(this, "BPR");

    private final CommandHandler2 z3mutItem = new ToggleHandlerAlt(this, "Z3MUT");

    private final CommandHandler2 yvItem = new ChannelHandler(this, "YV");

    private final CommandHandler2 z3fItem = new ZoneHandler(this, "Z3F");

    /**
     * The constructor registers only this array, so a new handler field must also be added here or
     * its replies are never dispatched.
     */
    private final ObjectArray allItems = ObjectArray.of(new CommandHandler2[] {
            rgbItem, lmItem, pqItem, isItem, toItem,
            baItem, trItem, vhtItem, vsbItem, ilvItem,
            astItem, vstItem, bprItem, z3mutItem, yvItem,
            z3fItem });

    /**
     * The same config is handed to the superclass. getModeTable reads its listening-mode table.
     */
    private final ListeningModeInput modeConfig;

    /**
     * Started in the constructor. It receives its listener through attachListener and is asked for
     * a response by hasEventResponse.
     */
    private final RgcHandler eventHub;

    // 0, 1 はそのまま、それ以外は -1。
    protected static int toTriState(final int bool) {
        final int state;
        switch (bool) {
        case 0:
            state = 0;
            break;

        case 1:
            state = 1;
            break;

        default:
            state = -1;
            break;
        }

        return state;
    }

    // 0, 1, 2 はそのまま、それ以外は -1。
    static int toQuadState(final int value) {
        final int state;
        switch (value) {
        case 0:
            state = 0;
            break;

        case 1:
            state = 1;
            break;

        case 2:
            state = 2;
            break;

        default:
            state = -1;
            break;
        }

        return state;
    }

    protected static void initStatic() {
    }

    // 指定位置の 1 桁を 0/1 として読む。範囲外や不正値は -1。
    protected static byte parseBit(final String text, final int offset) {
        final int result;
        // The length check keeps substring in range. For "VHT" (length 3) and offset 3, the result
        // is -1 without parsing.
        if (text.length() > offset) {
            // Any parsed value other than 0 or 1, including the -1 fallback passed here, ends as
            // -1.
            switch (parseIntOrDefault(text.substring(offset, offset + 1), -1)) {
            case 0:
                result = 0;
                break;

            case 1:
                result = 1;
                break;

            default:
                result = -1;
                break;
            }
        }
        else {
            result = -1;
        }

        return (byte) result;
    }

    /**
     * Consumes eight characters from offset: a two-digit format, one deep-colour digit, then five
     * colour-space flags. A flag is true only for the digit 1. The text must hold at least offset
     * + 8 characters, or substring throws. The caller advances its own offset, since this one is a
     * local copy.
     */
    protected static void parseAudioStatus(final VideoState state,
            final String text, int offset) {
        int t;

        t = parseIntOrDefault(text.substring(offset, offset + 2), -1);
        ++offset;
        ++offset;
        state.format = VideoFormat.fromValue(t);

        t = parseIntOrDefault(text.substring(offset, offset + 1), -1);
        ++offset;
        state.deepColor = DeepColor.fromValue(t);

        t = parseIntOrDefault(text.substring(offset, offset + 1), -1);
        ++offset;
        state.xvYcc601 = t == 1;

        t = parseIntOrDefault(text.substring(offset, offset + 1), -1);
        ++offset;
        state.xvYcc709 = t == 1;

        t = parseIntOrDefault(text.substring(offset, offset + 1), -1);
        ++offset;
        state.sYcc601 = t == 1;

        t = parseIntOrDefault(text.substring(offset, offset + 1), -1);
        ++offset;
        state.adobeYcc601 = t == 1;

        t = parseIntOrDefault(text.substring(offset, offset + 1), -1);
        // The last field needs no further advance.
        state.adobeRgb = t == 1;
    }

    /**
     * Consumes six characters from offset: a two-digit format, then one digit each for aspect,
     * colour format, deep colour and colour space. The text must hold offset + 6 characters.
     */
    private static void parseInputStatus(final VideoSettings ds,
            final String text, int offset) {
        int t;

        t = parseIntOrDefault(text.substring(offset, offset + 2), -1);
        ++offset;
        ++offset;
        ds.format = VideoFormat.fromValue(t);

        t = parseIntOrDefault(text.substring(offset, offset + 1), -1);
        ++offset;
        ds.aspect = AspectRatio.fromValue(t);

        t = parseIntOrDefault(text.substring(offset, offset + 1), -1);
        ++offset;
        ds.colorFormat = ColorFormat.fromValue(t);

        t = parseIntOrDefault(text.substring(offset, offset + 1), -1);
        ++offset;
        ds.deepColor = DeepColor.fromValue(t);

        t = parseIntOrDefault(text.substring(offset, offset + 1), -1);
        ds.colorSpace = ExtendColorSpace.fromValue(t);
    }

    protected static void resetStatic() {
    }

    AvScalerDevice(final AvrInfoProvider avr,
            final ListeningModeInput config,
            final RgcHandler eventHub) {

        // Field initialisers, including the handlers that capture this, run after super returns
        // and before the assignments below.
        super(avr, config);

        this.modeConfig = config;
        // The command set (set-style or query-style) is chosen once here, by demo mode. Every
        // query and set method below goes through it.
        this.statusReader = isDemoMode()
                ? new AvrSetCommands(this)
                : new AvrQueryCommands(this);

        this.eventHub = eventHub;
        // The hub is given this device before the handlers are registered.
        this.eventHub.startQuery(this);
        this.ruleChecker.registerListeners(this);
        registerHandlers(allItems);
    }

    /**
     * The request methods pass this device to AmpCommands and return its result unchanged.
     */
    @Override
    public final boolean requestPower() {
        return ruleChecker.queryPower(this);
    }

    @Override
    public final boolean requestZone2Mute() {
        return ruleChecker.queryZone2Mute(this);
    }

    @Override
    public final boolean requestVolume() {
        return ruleChecker.queryVolume(this);
    }

    @Override
    public final boolean requestInputSource() {
        return ruleChecker.queryInputSource(this);
    }

    /**
     * The query methods return whatever the demo-dependent command set answers.
     */
    public final boolean queryBypass() {
        return statusReader.queryBypass();
    }

    public final boolean queryMute() {
        return statusReader.queryMute();
    }

    public final boolean queryVolume() {
        return statusReader.queryVolume();
    }

    public final boolean queryZt() {
        return statusReader.queryZt();
    }

    // 機種ごとの既定 AST 応答。
    protected String getAstCode() {
        final String result;
        switch (getDevice().status.modelId) {
        case 12:
            result = "AST160211111000100000011111110010000";
            break;

        case 27:
            result = "AST160211111000100001111111110010000";
            break;

        case 33:
            result = "AST160211111000100000111111110010000";
            break;

        default:
            result = "AST160211111000100000001111110110000";
            break;
        }

        return result;
    }

    // 既定の VST 応答。
    protected String getVstCode() {
        // The canned reply is 32 characters long, matching the length validateVst requires.
        return "VST40721450612210111000009211111";
    }

    /**
     * A demo connection is one whose device info carries a demo region code.
     */
    final boolean isDemoMode() {
        return getDeviceInfo().getDemoRgd() != null;
    }

    /**
     * リスナをアタッチ。
     *
     * @param listener 通知リスナ
     */
    final void attachListener(final Callback listener) {
        // Replaces whatever listener the hub held.
        eventHub.setListener(listener);
    }

    public final boolean checkFloat(final float value) {
        // Sends the value through the command set's setBass.
        return statusReader.setBass(value);
    }

    public final boolean checkStatus(final SpeakerOffsets offsets) {
        // Sends the offsets through the command set's setListeningMode.
        return statusReader.setListeningMode(offsets);
    }

    /**
     * Concatenates the twelve positions in a fixed order: front L/R, centre, surround L/R,
     * surround back L/R, subwoofer, front height L/R, front wide L/R. Reordering these lines
     * changes the layout of the resulting string.
     */
    protected String buildStatusString(final SpeakerOffsets offsets) {
        String text;

        text = "";
        text += offsets.frontLeft.formatPosition();
        text += offsets.frontRight.formatPosition();
        text += offsets.center.formatPosition();
        text += offsets.surroundLeft.formatPosition();
        text += offsets.surroundRight.formatPosition();
        text += offsets.surroundBackLeft.formatPosition();
        text += offsets.surroundBackRight.formatPosition();
        text += offsets.subWoofer.formatPosition();
        text += offsets.frontHeightLeft.formatPosition();
        text += offsets.frontHeightRight.formatPosition();
        text += offsets.frontWideLeft.formatPosition();
        text += offsets.frontWideRight.formatPosition();

        return text;
    }

    public final boolean checkLevel(final float value) {
        // Sends the value through the command set's setTreble.
        return statusReader.setTreble(value);
    }

    @Override
    CommandQueue createState() {
        // The array order is the order in which the two tasks are given to the queue.
        return new CommandQueue(this, new CommandTask[] {
                primaryPage,
                secondaryPage });
    }

    protected boolean validateAst(final String resp) {
        final boolean success;
        // The reply must be exactly 36 characters: a three-character code, four digits, and 29
        // channel flags. On any other length the status is left as it was and false is returned.
        if (resp.length() != (6 + 30))
            success = false;
        else {
            final AudioStatus s = getDevice().status.audioStatus;
            // A successful length check clears the audio status before parseAst fills it.
            s.reset();

            success = true;
        }

        return success;
    }

    /**
     * Fills the same audio status object that validateAst resets, so it relies on a 36-character
     * reply. Offset 3 holds a two-digit codec and offset 5 a two-digit sample rate. Indexes 7..35
     * then hold 13 input, 3 extra and 13 output channel flags, read one by one.
     */
    protected void parseAst(final String resp) {
        final AudioStatus s = getDevice().status.audioStatus;

        int offset = 3;
        s.codec = parseIntOrDefault(resp.substring(offset, offset + 2), -1);
        offset += 2;
        s.sampleRate = parseIntOrDefault(resp.substring(offset, offset + 2), -1);
        offset += 2;
        s.inputL = isDigitAt(resp, offset++);
        s.inputC = isDigitAt(resp, offset++);
        s.inputR = isDigitAt(resp, offset++);
        s.inputSl = isDigitAt(resp, offset++);
        s.inputSr = isDigitAt(resp, offset++);
        s.inputSbl = isDigitAt(resp, offset++);
        s.inputS = isDigitAt(resp, offset++);
        s.inputSbr = isDigitAt(resp, offset++);
        s.inputLfe = isDigitAt(resp, offset++);
        s.inputFhl = isDigitAt(resp, offset++);
        s.inputFhr = isDigitAt(resp, offset++);
        s.inputFwl = isDigitAt(resp, offset++);
        s.inputFwr = isDigitAt(resp, offset++);
        s.extraLeft = isDigitAt(resp, offset++);
        s.extraCenter = isDigitAt(resp, offset++);
        s.extraRight = isDigitAt(resp, offset++);
        s.outputL = isDigitAt(resp, offset++);
        s.outputC = isDigitAt(resp, offset++);
        s.outputR = isDigitAt(resp, offset++);
        s.outputSl = isDigitAt(resp, offset++);
        s.outputSr = isDigitAt(resp, offset++);
        s.outputSbl = isDigitAt(resp, offset++);
        s.outputS = isDigitAt(resp, offset++);
        s.outputSbr = isDigitAt(resp, offset++);
        s.outputLfe = isDigitAt(resp, offset++);
        s.outputFhl = isDigitAt(resp, offset++);
        s.outputFhr = isDigitAt(resp, offset++);
        s.outputFwl = isDigitAt(resp, offset++);
        s.outputFwr = isDigitAt(resp, offset++);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    protected boolean validateVst(final String resp) {
        final boolean success;
        // The reply must be exactly 32 characters: code, connector digit, two six-character blocks
        // and two eight-character blocks. Any other length leaves the video status untouched.
        if (resp.length() != (6 + 26))
            success = false;
        else {
            final VideoStatus s = getDevice().status.videoStatus;
            s.reset();

            success = true;
        }
        return success;
    }

    /**
     * Expects a reply that validateVst accepted. The digit at index 3 picks the connector, and
     * blocks follow at offsets 4, 10, 16 and 24, so the last block ends at index 31 of the 32
     * characters.
     */
    protected void parseVst(final String resp) {
        final VideoStatus vs = getDevice().status.videoStatus;

        final eConnecter e;
        switch (parseIntOrDefault(resp.substring(3, 4), -1)) {
        case 1:
            e = eConnecter.CONNECTER_CVBS;
            break;

        case 2:
            e = eConnecter.CONNECTER_S;
            break;

        case 3:
            e = eConnecter.CONNECTER_COMPONENT;
            break;

        case 4:
            e = eConnecter.CONNECTER_HDMI;
            break;

        case 5:
            e = eConnecter.CONNECTER_SELF_OSD_JPG;
            break;

        // Any digit outside 1..5, including an unparsable one, yields CONNECTER_BAR.
        default:
            e = eConnecter.CONNECTER_BAR;
            break;
        }
        vs.connecter = e;

        int offset = 4;
        // The first six-character block goes into vs.aspect and is logged as the input format.
        parseInputStatus(vs.aspect, resp, offset);
        offset += 6;
        log.debug(String.format("VST_INPUT : %02d (%s)",
                vs.aspect.format.value, vs.aspect.format.label));

        // The second six-character block goes into vs.colorFormat and is logged as the output
        // format.
        parseInputStatus(vs.colorFormat, resp, offset);
        offset += 6;
        log.debug(String.format("VST_OUTPUT: %02d (%s)",
                vs.colorFormat.format.value, vs.colorFormat.format.label));

        parseAudioStatus(vs.deepColor, resp, offset);
        offset += 8;

        // The last block starts at 24 and ends at index 31.
        parseAudioStatus(vs.extendColorSpace, resp, offset);
    }

    /**
     * Names aside, this and the following one-argument methods forward to a set call on the
     * command set; here it is setRgb.
     */
    public final boolean isAtSupported(final int value) {
        return statusReader.setRgb(value);
    }

    public final boolean hasOption(final int value) {
        return statusReader.setPq(value);
    }

    /**
     * Empty hook; the same holds for the other on*Changed methods here.
     */
    protected void onInputChanged(final int value) {
    }

    public final boolean isEnabledAt(final int value) {
        return statusReader.setInput(value);
    }

    protected void onOutputChanged(final int value) {
    }

    public final boolean isOptionSet(final int value) {
        return statusReader.setTone(value);
    }

    public final ListeningModeTable getModeTable() {
        return modeConfig.listeningModeTable;
    }

    protected void onModeChanged(final int value) {
    }

    /**
     * Sends setVht.
     */
    public final boolean isFlagSet(final int value) {
        return statusReader.setVht(value);
    }

    protected void onTrChanged(final int value) {
    }

    @Override
    public boolean isReady() {
        // Readiness here means the event hub reports a response for this device.
        return hasEventResponse();
    }

    /**
     * Sends the event hub's query (or injects its built response); the hub's listener fires on
     * the answer. Subclasses may ground isReady on another query, never this.
     */
    public final boolean hasEventResponse() {
        return eventHub.hasResponse(this);
    }

    public final boolean isStandby() {
        // Sends queryListeningMode.
        return statusReader.queryListeningMode();
    }

    /**
     * Sends setVsb.
     */
    public final boolean hasParam(final int value) {
        return statusReader.setVsb(value);
    }

    protected void onBaChanged(final int value) {
    }

    public final boolean isReady2() {
        return statusReader.queryPq();
    }

    public final boolean isMuted2() {
        return statusReader.queryInput();
    }

    @Override
    public final boolean requestZone2Power(final int zone) {
        return ruleChecker.setZone2Power(this, zone);
    }

    public final boolean isSourceSet() {
        return statusReader.queryTone();
    }

    @Override
    public final boolean requestZone2Mute(final int zone) {
        return ruleChecker.setZone2Mute(this, zone);
    }

    public final boolean hasVolume() {
        return statusReader.queryBass();
    }

    @Override
    public final boolean requestVolumeAdjust(final int zone) {
        return ruleChecker.adjustVolume(this, zone);
    }

    public final boolean isHdmiOn() {
        return statusReader.queryTreble();
    }

    @Override
    public final boolean requestInputSource(final int value) {
        return ruleChecker.setInputSource(this, value);
    }

    /**
     * Sends queryVht.
     */
    public final boolean isScalerOn() {
        return statusReader.queryVht();
    }

    public final boolean isScalerFlag(final int value) {
        return statusReader.setBypass(value);
    }

    public final boolean isVhtSet() {
        return statusReader.queryVsb();
    }

    public final boolean isVhtFlag(final int value) {
        return statusReader.setZ3Mute(value);
    }

    public final boolean isVsbSet() {
        // Sends queryListeningModeOffsets.
        return statusReader.queryListeningModeOffsets();
    }

    public final boolean isVsbFlag(final int value) {
        // Sends stepVolume with the given value.
        return statusReader.stepVolume(value);
    }

    public final boolean isIlvSet() {
        // Sends queryAst.
        return statusReader.queryAst();
    }

    public final boolean isIlvFlag(final int value) {
        return statusReader.setZ3f(value);
    }

    protected final String getInputName(final int index) {
        // Looks the index up in the settings' input code list and returns that entry's label.
        return getSettings().inputCode.findEntry(index).getLabel();
    }

    public final boolean isAvailable() {
        // Sends queryVst.
        return statusReader.queryVst();
    }

    // Members the video screens call
    /**
     * The AV scaler's own command set (AST, VST and the audio items) has no video mode queries or
     * settings, so nothing is sent here; AvrDevice answers them with its VT commands.
     */
    public boolean requestVideoModeValidity() {
        return false;
    }

    public boolean requestVideoParameter(final int parameter) {
        return false;
    }

    public boolean setVideoPreset(final int preset) {
        return false;
    }

    public boolean setColorMode(final int mode) {
        return false;
    }

    public boolean setGamma(final float gamma) {
        return false;
    }

    public boolean setLevel(final int level) {
        return false;
    }

    public boolean setAspect(final int aspect) {
        return false;
    }

    public boolean setVideoAdjust(final int item, final int value) {
        return false;
    }

    // Members the sound-feature screens call
    /**
     * The sound-feature items store a value first and send it unless commands are suspended:
     * bass as BA and treble as TR, as checkFloat and checkLevel send them. The Virtual Speakers
     * mode (AUTO 0, MANUAL 1) is set as the line receivers' VSP and asked again, as the other
     * sound items' send does; its reply stores status.vsp.
     */
    public final void setBass(final int value) {
        // Only stores the value; nothing is sent until sendBass.
        getDevice().status.bass = value;
    }

    public final boolean sendBass() {
        // The stored int widens to float. For example, setBass(3) followed by sendBass() calls the
        // command set's setBass(3.0f).
        return checkFloat(getDevice().status.bass);
    }

    public final void setTreble(final int value) {
        getDevice().status.treble = value;
    }

    public final boolean sendTreble() {
        // Sends the stored treble through checkLevel, widened to float in the same way.
        return checkLevel(getDevice().status.treble);
    }

    public final void setVolume(final int value) {
        // The cast keeps only the low eight bits, so 300 is stored as 44. setVsp then returns
        // false here without sending.
        getDevice().status.vsp = (byte) value;
        setVsp(value);
    }

    public final boolean sendVolume() {
        // queryVsp returns false in this class, so nothing is sent.
        return queryVsp();
    }

    /**
     * The scaler's own command set has no VSP, so nothing is sent here; AvrControl, whose VSP
     * handler hears the reply, sends "<v>VSP" and "?VSP".
     */
    public boolean setVsp(final int value) {
        return false;
    }

    public boolean queryVsp() {
        return false;
    }
}
