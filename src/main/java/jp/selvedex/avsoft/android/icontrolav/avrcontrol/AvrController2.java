/*
 * Drives one receiver over text commands. The constructor builds the command handlers and startup
 * tasks, and picks live or demo query and sender objects by whether getDemoRgd() is non-null. It
 * then registers everything with the device. The static set* helpers map reply text through the
 * lookup tables into getDevice().status fields, and formatOffset and parseSignedHex turn signed
 * levels into hex text and back. Main-zone commands go through statusQuery, and per-zone volume,
 * mute, power, input, tone and balance go through zoneCommands with zone bytes 0 to 3, while
 * createState queues the startup tasks whose checks call isZoneReady, isMainZoneReady and
 * isTunerReady.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;
import jp.selvedex.avsoft.android.icontrolav.common.AvrConst.Effectiveness;
import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerLayout;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AudioStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.ColorFormat;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.DeepColor;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.FingerEqStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.OutputMode;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoFormat;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoStatus.eConnecter;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.NetworkServiceList;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.control.OnkyoController;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbList;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NetworkServiceId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NetworkServiceInfo;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ZoneId;
import jp.selvedex.avsoft.android.icontrolav.input.device.DbVolumeDevice;
import org.calmelin.util.ObjectArray;

/**
 * Receiver controller that wires command handlers, startup tasks, zone command sets and net/USB
 * commands to one device. It turns the device's status text into values in getDevice().status.
 * Most feature checks delegate to statusQuery or zoneCommands, and the statusQuery implementation
 * is chosen by whether the device is the demo receiver.
 */
public class AvrController2 extends AbstractReceiver implements ControlSetProvider, Checkable, ItemSelector2, TextQuery, FeatureSetProvider, CommandSupport, DbVolumeDevice {
   /**
    * One shared provider, built when the class loads and reachable without an instance.
    */
   public static final DeviceProvider factory = new Fy17Factory();
   /**
    * Audio format names by position. setAudioInputFormat stores the position and adds 30 from
    * index 34 (MP3) on, so MP3 becomes 64 and Spotify at 42 becomes 72, while DTS:X at 32 stays
    * 32. Positions 21 to 27 are blank, which keeps Dolby Atmos at 29 and DTS:X at 32 in place.
    * ANALOG appears at 0 to 2 and DSD at 14, 28 and 41, so a name lookup lands on only one
    * position of each group.
    */
   static final ObjectArray audioFormats = ObjectArray.of(new String[]{"ANALOG", "ANALOG", "ANALOG", "PCM", "Multich PCM", "Dolby D", "DTS", "DTS-ES Matrix", "DTS-ES Discrete", "DTS 96/24", "DTS 96/24 Matrix", "DTS 96/24 Discrete", "MPEG-2 AAC", "WMA9 Pro", "DSD", "HDMI THROUGH", "Dolby D +", "Dolby TrueHD", "DTS EXPRESS", "DTS-HD MSTR", "DTS-HD HI RES", "", "", "", "", "", "", "", "DSD", "Dolby Atmos", "Dolby Atmos/D +", "Dolby Atmos/TrueHD", "DTS:X", "DTS:X Master Audio", "MP3", "WAV", "WMA", "MPEG4-AAC", "FLAC", "ALAC", "AIFF", "DSD", "Spotify"});
   /**
    * Sampling rate names by position. Both sampling rate setters store the position and add 24
    * from index 8 on, so only the two MHz rates are shifted.
    */
   static final ObjectArray samplingRates = ObjectArray.of(new String[]{"32 kHz", "44.1 kHz", "48 kHz", "88.2 kHz", "96 kHz", "176.4 kHz", "192 kHz", "---", "2.8 MHz", "5.6 MHz"});
   /**
    * Connector names by position. setVideoInputConnector maps positions 1 to 5 to the CVBS, S,
    * component, HDMI and OSD/JPEG connectors, and every other position, "---" at 0 included, to
    * CONNECTER_BAR.
    */
   static final ObjectArray videoInputTypes = ObjectArray.of(new String[]{"---", "VIDEO", "S-VIDEO", "COMPONENT", "HDMI", "OSD/JPEG"});
   /**
    * Empty entries at 6, 8 and 10 keep later resolutions at their index, which goes straight to
    * VideoFormat.fromValue. "1080p  23 Hz" has two spaces and is never equal to the single
    * token the resolution setters look up, so they force index 11 by comparing the whole text.
    */
   static final ObjectArray videoResolutions = ObjectArray.of(new String[]{"---", "480i", "576i", "480p", "576p", "720p", "", "1080i", "", "1080p", "", "1080p  23 Hz", "2160p"});
   private static final ObjectArray aspectRatios = ObjectArray.of(new String[]{"---", "4:3", "16:9", "14:9"});
   /**
    * The position is passed unchanged to ColorFormat.fromValue, and "---" at 0 stands for empty
    * text.
    */
   static final ObjectArray colorSpaces = ObjectArray.of(new String[]{"---", "RGB Limit", "RGB", "YCbCr444", "YCbCr422", "YCbCr420"});
   /**
    * Deep color names by position, which the color depth setters pass to DeepColor.fromValue.
    */
   static final ObjectArray colorDepths = ObjectArray.of(new String[]{"---", "24bit", "30bit", "36bit", "48bit"});
   /**
    * Thirteen speaker codes, in the same order as the thirteen fields that formatSpeakerLevels
    * writes. getChannelName replaces the H1 and H2 entries with a height code chosen for the
    * current height positions.
    */
   static final ObjectArray speakerChannels = ObjectArray.of(new String[]{"L__", "R__", "C__", "SL_", "SR_", "SBL", "SBR", "SW1", "H1L", "H1R", "H2L", "H2R", "SW2"});
   /**
    * Height codes in left/right pairs, one pair per resolved height type: type 1 takes LH_/RH_, 2
    * TFL/TFR, 3 TML/TMR, 4 TRL/TRR and 5 RHL/RHR. This is the same type order that getSpeakerLevel
    * uses for its offsets.
    */
   static final ObjectArray heightSpeakerChannels = ObjectArray.of(new String[]{"LH_", "RH_", "TFL", "TFR", "TML", "TMR", "TRL", "TRR", "RHL", "RHR"});
   /**
    * Returned by getFeatureSet; its tuners are set up from this controller in the constructor.
    */
   private final TunerFeatureSet featureSet = new TunerFeatureSet();
   /**
    * Handles the main zone's state command, whose text comes from zone 0's entry in CommandTable2.
    */
   private final CommandHandler2 zoneCommandHandler = new PowerStateHandler(this, CommandTable2.forZone((byte)0).stateCommand.toString());
   private final CommandHandler2 amtHandler = new MuteHandler2(this, "AMT");
   private final CommandHandler2 mvlHandler = new VolumeLevelHandler(this, "MVL");
   private final CommandHandler2 sliHandler = new InputSelectHandler2(this, "SLI");
   private final CommandHandler2 irnHandler = new InputNameHandler(this, "IRN");
   private final CommandHandler2 vtaHandler = new VtaHandler(this, "VTA");
   private final CommandHandler2 cmtHandler = new CmtHandler(this, "CMT");
   private final CommandHandler2 tclHandler = new SpeakerOffsetHandler(this, "TCL");
   private final CommandHandler2 ifaHandler = new MultiValueInfoHandler(this, "IFA");
   private final CommandHandler2 ifvHandler = new MultiValueInfoExtHandler(this, "IFV");
   private final CommandHandler2 hdoHandler = new HdoHandler(this, "HDO");
   private final CommandHandler2 hoiHandler = new ToneModeHandler(this, "HOI");
   private final CommandHandler2 lmdHandler = new SurroundModeHandler(this, "LMD");
   private final CommandHandler2 cecHandler = new CecHandler(this, "CEC");
   private final CommandHandler2 resHandler = new ResHandler(this, "RES");
   private final CommandHandler2 sprHandler = new SprHandler(this, "SPR");
   private final CommandHandler2 aeqHandler = new AeqHandler(this, "AEQ");
   private final CommandHandler2 mcmHandler = new PresetStatusHandler(this, "MCM");
   private final CommandHandler2 stwHandler = new StwHandler(this, "STW");
   private final CommandHandler2 pctHandler = new DelayTimeHandler(this, "PCT");
   private final CommandHandler2 pcpHandler = new PcpHandler(this, "PCP");
   private final CommandHandler2 lfeHandler = new LfeHandler(this, "LFE");
   private final CommandHandler2 aceHandler = new EqualizerBandHandler(this, "ACE");
   private final CommandHandler2 mccHandler = new MccHandler(this, "MCC");
   private final CommandHandler2 mfbHandler = new SoundFlagHandler(this, "MFB");
   private final CommandHandler2 motHandler = new MotHandler(this, "MOT");
   private final CommandHandler2 ascHandler = new AscHandler(this, "ASC");
   private final CommandHandler2 upsHandler = new UpsHandler(this, "UPS");
   private final CommandHandler2 hbtHandler = new HbtHandler(this, "HBT");
   private final CommandHandler2 dgfHandler = new DgfHandler(this, "DGF");
   private final CommandHandler2 scdHandler = new ToneLevelHandler(this, "SCD");
   private final CommandHandler2 ctsHandler = new EffectivenessHandler2(this, "CTS");
   private final CommandHandler2 dlcHandler = new DlcHandler(this, "DLC");
   private final CommandHandler2 dceHandler = new BooleanFlagHandler(this, "DCE");
   private final CommandHandler2 spiHandler = new SpiHandler(this, "SPI");
   private final CommandHandler2 spdHandler = new SpeakerLevelHandler2(this, "SPD");
   private final CommandHandler2 hstHandler = new HstHandler(this, "HST");
   private final CommandHandler2 pqlHandler = new BooleanFlagSecondHandler(this, "PQL");
   private final CommandHandler2 fwvHandler = new FirmwareNameHandler(this, "FWV");
   private final CommandHandler2 nsbHandler = new NsbHandler(this, "NSB");
   /**
    * Power, mute, volume and input handlers, registered in the constructor right after the sender
    * state is set.
    */
   private final ObjectArray primaryHandlers = ObjectArray.of(new CommandHandler2[]{zoneCommandHandler, amtHandler, mvlHandler, sliHandler});
   /**
    * Status reply handlers, registered as the constructor's last step, after statusQuery,
    * zoneCommands, the command table, the control set and the net/USB commands are all assigned.
    */
   private final ObjectArray statusHandlers = ObjectArray.of(new CommandHandler2[]{vtaHandler, irnHandler, cmtHandler, tclHandler, ifaHandler, ifvHandler, hdoHandler, ctsHandler, cecHandler, resHandler, sprHandler, hoiHandler, lmdHandler, aeqHandler, mcmHandler, stwHandler, pctHandler, pcpHandler, lfeHandler, aceHandler, mccHandler, mfbHandler, motHandler, ascHandler, upsHandler, hbtHandler, dgfHandler, scdHandler, ctsHandler, dlcHandler, dceHandler, spiHandler, spdHandler, hstHandler, pqlHandler, fwvHandler, nsbHandler});
   /**
    * The query parameter. queryNds and the NLT query pass the same literal "QSTN".
    */
   final String queryParameter;
   /**
    * Startup checks. createState puts initialTask, the four zone tasks, followUpTask, stateTask
    * and finalTask into the command queue in that order, and executeZoneTask advances a zone task
    * by its zone byte.
    */
   final CommandTask initialTask;
   final CommandTask followUpTask;
   final CommandTask mainZoneTask;
   final CommandTask zone2Task;
   final CommandTask zone3Task;
   final CommandTask zone4Task;
   final InputListSelector stateTask;
   final CommandTask finalTask;
   final CommandTask extraTask;
   private final TextListener textListener;
   private final ListeningModeInfo listeningModeInfo;
   /**
    * Main-zone query and setting commands; every sendCommand call goes through it as well. It is
    * AvrSetCommands2 for the demo receiver and AvrQueryCommands2 otherwise, both built for zone 0.
    */
   private final StatusQuery statusQuery;
   /**
    * Per-zone commands addressed by zone byte: 0 for the main zone, 1 for the Z* methods (ZVL,
    * ZMT, ZPW, SLZ, ZBL), 2 for the *3 methods and 3 for the *4 methods.
    */
   private final ZoneCommandSet zoneCommands;
   /**
    * Its startQuery runs in the constructor, and isReady reports whether it holds a response for
    * this controller.
    */
   final RgcHandler rgcHandler;
   private final CommandTable commandTable;
   private final ControlSet controlSet;
   OnkyoController onkyoController;
   /**
    * Registered with this controller in the constructor and reachable from subclasses.
    */
   protected final NetUsbCommands netUsbCommands;

   /**
    * Wires one device in a fixed order. The tasks and the key listener come first, then the sender
    * state and the primary handlers, then statusQuery and zoneCommands. The RGC query, command
    * table, control set, demo controller and net/USB commands follow, then the tuners, and the
    * status handlers come last. The demo flag is read once and picks the sender, the statusQuery
    * class, the ZoneCommandSet mode and whether onkyoController is created.
    */
   AvrController2(AvrInfoProvider info, ListeningModeInfo listeningModeInfo, RgcHandler rgcHandler, CommandTable commandTable, NetUsbCommands netUsbCommands, ControlSetBase controlSet) {
      super(info, listeningModeInfo);
      this.queryParameter = "QSTN";
      this.initialTask = new PowerOnConditionCheck(this, this);
      this.followUpTask = new MainZoneConditionCheck(this, this);
      this.mainZoneTask = new ZoneOneConditionCheck(this, this);
      this.zone2Task = new SubZoneConditionCheck(this, this);
      this.zone3Task = new Zone2ConditionCheck(this, this);
      this.zone4Task = new Zone3ConditionCheck(this, this);
      // Input list selector for zone 0; createState queues it after followUpTask.
      this.stateTask = new InputListSelector(this, (byte)0);
      this.finalTask = new TunerConditionCheck(this, this);
      this.extraTask = new StandbyConditionCheck(this, this);
      this.textListener = new RemoteKeyListener(this);
      // The demo receiver answers itself: its senders build the replies locally.
      final boolean demo = getDeviceInfo().getDemoRgd() != null;
      setState(demo ? new AvrCommandSender2(this) : new PowerVolumeSender(this, (byte)0));
      registerHandlers(this.primaryHandlers);
      this.listeningModeInfo = listeningModeInfo;
      this.statusQuery = demo ? new AvrSetCommands2(this, (byte)0) : new AvrQueryCommands2(this, (byte)0);
      this.zoneCommands = new ZoneCommandSet(demo);
      this.zoneCommands.registerCommands(this);
      this.rgcHandler = rgcHandler;
      // Starts the query whose reply isReady later checks through hasResponse.
      this.rgcHandler.startQuery(this);
      this.commandTable = commandTable;
      // The command table's listener is the RemoteKeyListener built above, so textListener has to
      // be assigned before this line.
      this.commandTable.setListener(this.textListener);
      this.commandTable.registerRg(this);
      this.controlSet = controlSet;
      // Hands the control set this device; getControlSet returns the same object.
      controlSet.setDevice(this);
      if(demo) {
         // Created only for a demo device, whose replies it simulates, and null otherwise, which selectInput checks.
         this.onkyoController = OnkyoController.create(this);
      }

      this.netUsbCommands = netUsbCommands;
      this.netUsbCommands.registerCommands(this);
      this.featureSet.initTuners((AbstractReceiver)this);
      this.featureSet.initTuners(this);
      registerHandlers(this.statusHandlers);
   }

   // Maps a device level value (0-5, 10, 15, 20, 255) to its index; -2 for unknown values
   static byte toLevelIndex(int value) {
      int index;
      switch(value) {
      case 0:
         index = 0;
         break;
      case 1:
         index = 1;
         break;
      case 2:
         index = 2;
         break;
      case 3:
         index = 3;
         break;
      case 4:
         index = 4;
         break;
      case 5:
         index = 5;
         break;
      case 10:
         index = 6;
         break;
      case 15:
         index = 7;
         break;
      case 20:
         index = 8;
         break;
      // 255 maps to -1, which fromLevelIndex turns back into 255. For example 10 gives 6, and 7,
      // an unlisted value, gives -2.
      case 255:
         index = -1;
         break;
      default:
         index = -2;
         break;
      }

      return (byte)index;
   }

   // Inverse of toLevelIndex; unknown indexes map to -1
   static int fromLevelIndex(int index) {
      int value;
      switch(index) {
      case -1:
         value = 255;
         break;
      case 0:
         value = 0;
         break;
      case 1:
         value = 1;
         break;
      case 2:
         value = 2;
         break;
      case 3:
         value = 3;
         break;
      case 4:
         value = 4;
         break;
      case 5:
         value = 5;
         break;
      case 6:
         value = 10;
         break;
      case 7:
         value = 15;
         break;
      case 8:
         value = 20;
         break;
      // Only indexes -1 to 8 round-trip. The -2 that toLevelIndex gives for unknown values comes
      // back as -1, not as the original value.
      default:
         value = -1;
         break;
      }

      return value;
   }

   /**
    * Reads the left or right offset of the height pair at a height position.
    * changeTracker.resolveDolbyOptionCode turns the position into a type: 1 front height, 2 top
    * front, 3 top middle, 4 top rear, 5 rear height. Any other type gives 0.0. formatSpeakerLevels
    * and differsFromOffsets call it for both height positions, so the height channels follow the
    * current layout rather than fixed fields.
    */
   final float getSpeakerLevel(SpeakerOffsets offsets, int position, boolean left) {
      int type = this.getDevice().status.changeTracker.resolveDolbyOptionCode(position);
      float level;
      if(type == 1) {
         if(left) {
            level = offsets.frontHeightLeft.getLevel();
         } else {
            level = offsets.frontHeightRight.getLevel();
         }
      } else if(type == 2) {
         if(left) {
            level = offsets.topFrontLeft.getLevel();
         } else {
            level = offsets.topFrontRight.getLevel();
         }
      } else if(type == 3) {
         if(left) {
            level = offsets.topMiddleLeft.getLevel();
         } else {
            level = offsets.topMiddleRight.getLevel();
         }
      } else if(type == 4) {
         if(left) {
            level = offsets.topRearLeft.getLevel();
         } else {
            level = offsets.topRearRight.getLevel();
         }
      } else if(type == 5) {
         if(left) {
            level = offsets.rearHeightLeft.getLevel();
         } else {
            level = offsets.rearHeightRight.getLevel();
         }
      } else {
         level = 0.0F;
      }

      return level;
   }

   /**
    * Signed hex text for a level. Width 2 gives a sign and at least one hex digit, width 3 a sign
    * and at least two, and zero gives "00" or "000". For example -9 at width 2 gives "-9", and 24
    * at width 3 gives "+18". The widths are only minimums, so 20 at width 2 gives "+14". Any other
    * width returns empty text. parseSignedHex reads these strings back.
    */
   public static String formatOffset(int value, int width) {
      String text = "";
      if(width == 2) {
         if(value < 0) {
            text = String.format("-%01X", new Object[]{Integer.valueOf(value * -1)});
         } else if(value > 0) {
            text = String.format("+%01X", new Object[]{Integer.valueOf(value)});
         } else {
            text = "00";
         }
      } else if(width == 3) {
         if(value < 0) {
            text = String.format("-%02X", new Object[]{Integer.valueOf(value * -1)});
         } else if(value > 0) {
            text = String.format("+%02X", new Object[]{Integer.valueOf(value)});
         } else {
            text = "000";
         }
      }

      return text;
   }

   /**
    * Returns the code of a speaker channel by its speakerChannels position, for the current
    * layout. Non-height channels pass position -1 to the resolver, and H1 and H2 channels pass
    * height1Position or height2Position. A resolved type of 0 empties the name, a positive type
    * swaps in a height code, and a negative type keeps the table code.
    */
   static String getChannelName(AvrController2 controller, int channel) {
      String name = (String)speakerChannels.get(channel);
      int position = name.indexOf("H1") >= 0 ? controller.getDevice().status.height1Position : name.indexOf("H2") >= 0 ? controller.getDevice().status.height2Position : -1;
      int type = controller.getDevice().status.changeTracker.resolveDolbyOptionCode(position);
      if(type == 0) {
         name = "";
      } else if(type > 0) {
         // Side is 1 when the code holds R, so H1R and H2R take the right code of a pair.
         int side = name.indexOf("R") >= 0 ? 1 : 0;
         ObjectArray heightNames = AvrController2.heightSpeakerChannels;
         // Types start at 1 but pairs start at 0. For H2R with type 3 the index is 1 + 2 * 2 = 5,
         // which gives TMR.
         type--;
         name = (String)heightNames.get(side + type * 2);
      }

      return name;
   }

   /**
    * Advances the startup task for zone byte 0 to 3; any other byte does nothing.
    */
   static void executeZoneTask(AvrController2 controller, byte zone) {
      switch(zone) {
      case 0:
         controller.mainZoneTask.advance();
         break;
      case 1:
         controller.zone2Task.advance();
         break;
      case 2:
         controller.zone3Task.advance();
         break;
      case 3:
         controller.zone4Task.advance();
         break;
      default:
         break;
      }
   }

   /**
    * Stores the position of a format name as the codec. Empty text counts as ANALOG at position 0.
    * For example "FLAC" at 38 stores 68, and "Dolby TrueHD" at 17 stores 17.
    */
   static void setAudioInputFormat(AvrController2 controller, String text) {
      String name = text.equals("") ? "ANALOG" : text;
      int index = audioFormats.indexOf(name);
      // formats from "MP3" on are stored with an offset of 30
      int format = index >= 34 ? index + 30 : index;
      controller.getDevice().status.audioStatus.codec = format;
   }

   /**
    * Sets the listener on the RGC handler whose query the constructor started.
    */
   static void handleRgcEvent(AvrController2 controller, Callback listener) {
      controller.rgcHandler.setListener(listener);
   }

   /**
    * Selects an input for one zone byte, and the input's function parameter gives the selector.
    * For a network input whose list is on THIS_DEVICE, the list first switches to the NET_TOP
    * service from the device's network service list. The demo controller, when present, is told
    * the selector and zone. The result depends only on zoneCommands.selectInput, so notifying the
    * demo controller does not count as success.
    */
   private final boolean selectInput(byte zone, int input) {
      boolean selected = false;
      SelectorId selector = SelectorId.toEnum(this.getFunctionTable().getFunctionParam(input));
      if(selector == SelectorId.NETWORK) {
         NetworkServiceList services = this.getDevice().info.getNetworkServiceList();
         NetUsbList netUsbList = this.getDevice().status.netUsbList;
         if(netUsbList.getServiceId() == NetworkServiceId.THIS_DEVICE) {
            NetworkServiceInfo topService = services.find(NetworkServiceId.NET_TOP);
            netUsbList.setService(topService);
         }
      }

      if(this.onkyoController != null) {
         this.onkyoController.select(selector, ZoneId.toEnum(zone));
      }

      if(this.zoneCommands.selectInput(zone, this, input)) {
         selected = true;
      }

      return selected;
   }

   /**
    * True when any channel in levels differs from the stored balance offsets. The eight fixed
    * channels and the second subwoofer compare raw values. The four height channels compare levels
    * read through getSpeakerLevel at the current height positions, so both sides resolve the same
    * layout.
    */
   static boolean differsFromOffsets(AvrController2 controller, SpeakerOffsets levels) {
      SpeakerOffsets offsets = controller.getDevice().status.balanceStatus.getOffsets();
      int height1 = controller.getDevice().status.height1Position;
      int height2 = controller.getDevice().status.height2Position;
      return levels.frontLeft.getValue() != offsets.frontLeft.getValue() || levels.frontRight.getValue() != offsets.frontRight.getValue() || levels.center.getValue() != offsets.center.getValue()
            || levels.surroundLeft.getValue() != offsets.surroundLeft.getValue() || levels.surroundRight.getValue() != offsets.surroundRight.getValue() || levels.surroundBackLeft.getValue() != offsets.surroundBackLeft.getValue()
            || levels.surroundBackRight.getValue() != offsets.surroundBackRight.getValue() || levels.subWoofer1.getValue() != offsets.subWoofer1.getValue()
            || controller.getSpeakerLevel(levels, height1, true) != controller.getSpeakerLevel(offsets, height1, true) || controller.getSpeakerLevel(levels, height1, false) != controller.getSpeakerLevel(offsets, height1, false)
            || controller.getSpeakerLevel(levels, height2, true) != controller.getSpeakerLevel(offsets, height2, true) || controller.getSpeakerLevel(levels, height2, false) != controller.getSpeakerLevel(offsets, height2, false)
            || levels.subWoofer2.getValue() != offsets.subWoofer2.getValue();
   }

   static void onResponseIgnored() {
   }

   static void onQueryIgnored() {
   }

   /**
    * Builds the finger EQ text from nine bands, 63 Hz to 16 kHz. Each level is doubled, cut toward
    * zero by the int cast and written by formatOffset at width 3. For example -1.5 gives -3 and
    * "-03", 2.0 gives "+04", 0 gives "000", and -1.25 gives -2 and "-02".
    */
   static String formatFingerEq(FingerEqStatus status) {
      float[] levels = {status.level_63Hz, status.level_125Hz, status.level_250Hz, status.level_500Hz, status.level_1kHz, status.level_2kHz, status.level_4kHz, status.level_8kHz, status.level_16kHz};
      String text = "";
      for(float level : levels) {
         text = text + formatOffset((int)(level * 2.0F), 3);
      }

      return text;
   }

   /**
    * Stores a rate position: "48 kHz" stores 2, "5.6 MHz" at position 9 stores 33, and empty text,
    * read as "---", stores 7.
    */
   static void setInputSamplingRate(AvrController2 controller, String text) {
      String name = text.equals("") ? "---" : text;
      int index = samplingRates.indexOf(name);
      // the MHz rates are stored with an offset of 24
      int rate = index >= 8 ? index + 24 : index;
      controller.getDevice().status.audioStatus.sampleRate = rate;
   }

   /**
    * The zone 0 form of selectInput.
    */
   static boolean selectMainZoneInput(AvrController2 controller, int input) {
      return controller.selectInput((byte)0, input);
   }

   /**
    * Parses counts such as "5.1.2" (main.lfe.height, before the first space) into input channel
    * flags. For example, 5.1.2 sets both fronts, center, both surrounds, the subwoofer and, with
    * height speakers enabled, both heights. All flags except the height pair are cleared first. On
    * empty text they stay false, while inputFhl and inputFhr keep their previous values.
    * Non-numeric counts throw NumberFormatException. The flags are the AST parse's, which the status
    * screen counts; the height pair stands in the front high slot, the input block's height pair.
    */
   static void setInputChannels(AvrController2 controller, String text) {
      AudioStatus status = controller.getDevice().status.audioStatus;
      status.inputL = false;
      status.inputR = false;
      status.inputC = false;
      status.inputSl = false;
      status.inputSr = false;
      status.inputSbl = false;
      status.inputSbr = false;
      status.inputLfe = false;
      if(!text.equals("")) {
         SpeakerLayout layout = controller.getDevice().status.changeTracker;
         // dot-separated channel counts in front of the first space
         String[] counts = text.split(" ", -1)[0].split("\\.");
         int mainCount;
         if(counts.length > 0) {
            mainCount = Integer.parseInt(counts[0]);
         } else {
            mainCount = 0;
         }

         int lfeCount;
         if(counts.length > 1) {
            lfeCount = Integer.parseInt(counts[1]);
         } else {
            lfeCount = 0;
         }

         int heightCount;
         if(counts.length > 2) {
            heightCount = Integer.parseInt(counts[2]);
         } else {
            heightCount = 0;
         }

         // Counts map to channels. A count of 2 or more sets L and R, 3, 5 or 7 adds C, 4 to 7
         // adds both surrounds, and 6 or 7 adds both surround backs. For example "7.1" sets all
         // seven main channels and the LFE, while a count of 8 sets only L and R.
         status.inputL = mainCount >= 2;
         status.inputC = mainCount == 3 || mainCount == 5 || mainCount == 7;
         status.inputR = mainCount >= 2;
         status.inputSl = mainCount == 4 || mainCount == 5 || mainCount == 6 || mainCount == 7;
         status.inputSr = mainCount == 4 || mainCount == 5 || mainCount == 6 || mainCount == 7;
         status.inputSbl = mainCount == 6 || mainCount == 7;
         status.inputSbr = mainCount == 6 || mainCount == 7;
         // Only 1 or 2 subwoofer channels set LFE; 0 or 3 leave it off.
         status.inputLfe = lfeCount == 1 || lfeCount == 2;
         // The height pair needs the top middle slot enabled and a height count of at least 2, so
         // "5.1.2" with top middle off sets no height.
         status.inputFhl = layout.topMiddleSlot.getSetting().isEnabled() && heightCount >= 2;
         status.inputFhr = layout.topMiddleSlot.getSetting().isEnabled() && heightCount >= 2;
      }
   }

   /**
    * Reads the text that formatOffset writes. A leading + or - is dropped before hex parsing, and
    * - negates the value: "+18" gives 24, "-9" gives -9, "000" gives 0, and unsigned "1A" gives
    * 26. Empty text throws StringIndexOutOfBoundsException, and non-hex digits throw
    * NumberFormatException.
    */
   public static int parseSignedHex(String text) {
      String sign = text.substring(0, 1);
      String digits = text;
      if(sign.equals("+") || sign.equals("-")) {
         digits = text.substring(1, text.length());
      }

      int value = Integer.parseInt(digits, 16);
      int result = value;
      if(sign.equals("-")) {
         result = value * -1;
      }

      return result;
   }

   /**
    * Stores the text as it is, empty text included. setOutputInfo differs: it keeps the previous
    * value on empty text.
    */
   static void setInputInfo(AvrController2 controller, String text) {
      controller.getDevice().status.audioStatus.inputInfo = text;
   }

   /**
    * Uses the same count format as setInputChannels. Every output flag, heights included, is
    * cleared first. Only an lfe count of 2 sets the second subwoofer. For example, "7.2.4" with
    * only top speakers enabled sets all seven main channels, both subwoofers and height pair 3.
    * The flags are the AST parse's, which the status screen counts: height pair 2 (front high) in
    * the front high slot, which it counts as height on this class, pairs 1, 3 and 4 in channels 13
    * to 18, the second subwoofer as outputDualSubwoofer.
    */
   static void setOutputChannels(AvrController2 controller, String text) {
      AudioStatus status = controller.getDevice().status.audioStatus;
      status.outputL = false;
      status.outputR = false;
      status.outputC = false;
      status.outputSl = false;
      status.outputSr = false;
      status.outputSbl = false;
      status.outputSbr = false;
      status.outputChannel13 = false;
      status.outputChannel14 = false;
      status.outputFhl = false;
      status.outputFhr = false;
      status.outputChannel15 = false;
      status.outputChannel16 = false;
      status.outputChannel17 = false;
      status.outputChannel18 = false;
      status.outputLfe = false;
      status.outputDualSubwoofer = false;
      if(!text.equals("")) {
         SpeakerLayout layout = controller.getDevice().status.changeTracker;
         // dot-separated channel counts in front of the first space
         String[] counts = text.split(" ", -1)[0].split("\\.");
         int mainCount;
         if(counts.length > 0) {
            mainCount = Integer.parseInt(counts[0]);
         } else {
            mainCount = 0;
         }

         int lfeCount;
         if(counts.length > 1) {
            lfeCount = Integer.parseInt(counts[1]);
         } else {
            lfeCount = 0;
         }

         int heightCount;
         if(counts.length > 2) {
            heightCount = Integer.parseInt(counts[2]);
         } else {
            heightCount = 0;
         }

         status.outputL = mainCount >= 2;
         status.outputC = mainCount == 3 || mainCount == 5 || mainCount == 7;
         status.outputR = mainCount >= 2;
         status.outputSl = mainCount == 4 || mainCount == 5 || mainCount == 6 || mainCount == 7;
         status.outputSr = mainCount == 4 || mainCount == 5 || mainCount == 6 || mainCount == 7;
         status.outputSbl = mainCount == 6 || mainCount == 7;
         status.outputSbr = mainCount == 6 || mainCount == 7;
         status.outputLfe = lfeCount == 1 || lfeCount == 2;
         // Only two subwoofer channels mark the second subwoofer: "7.2" sets both outputLfe and
         // outputDualSubwoofer, while "7.1" sets only outputLfe.
         status.outputDualSubwoofer = lfeCount == 2;
         status.outputChannel13 = layout.topMiddleSlot.getSetting().isEnabled() && heightCount >= 2;
         status.outputChannel14 = layout.topMiddleSlot.getSetting().isEnabled() && heightCount >= 2;
         // The front high flags check slots in order. With top front enabled they need four
         // heights, otherwise with front high enabled they need two, and otherwise they stay
         // false. For example "5.1.2" sets them with only front high enabled, but not once top
         // front is enabled.
         status.outputFhl = layout.topFrontSlot.getSetting().isEnabled() ? heightCount >= 4 : layout.frontHighSlot.getSetting().isEnabled() ? heightCount >= 2 : false;
         status.outputFhr = layout.topFrontSlot.getSetting().isEnabled() ? heightCount >= 4 : layout.frontHighSlot.getSetting().isEnabled() ? heightCount >= 2 : false;
         // Top rear needs four heights, while top middle and rear high need two.
         status.outputChannel15 = layout.topRearSlot.getSetting().isEnabled() && heightCount >= 4;
         status.outputChannel16 = layout.topRearSlot.getSetting().isEnabled() && heightCount >= 4;
         status.outputChannel17 = layout.rearHighSlot.getSetting().isEnabled() && heightCount >= 2;
         status.outputChannel18 = layout.rearHighSlot.getSetting().isEnabled() && heightCount >= 2;
      }
   }

   /**
    * Same mapping as setInputSamplingRate, stored as the output rate.
    */
   static void setOutputSamplingRate(AvrController2 controller, String text) {
      String name = text.equals("") ? "---" : text;
      int index = samplingRates.indexOf(name);
      // the MHz rates are stored with an offset of 24
      int rate = index >= 8 ? index + 24 : index;
      controller.getDevice().status.audioStatus.outputSampleRate = rate;
   }

   /**
    * Only "Off", "2ch", "Multich" and "Bitstream" map to 0-3. Any other non-empty text passes -1
    * to fromCode, and empty text keeps the previous mode.
    */
   static void setAudioOutputMode(AvrController2 controller, String text) {
      if(!text.equals("")) {
         int mode = text.equals("Off") ? 0 : text.equals("2ch") ? 1 : text.equals("Multich") ? 2 : text.equals("Bitstream") ? 3 : -1;
         controller.getDevice().status.audioStatus.outputMode = OutputMode.fromCode(mode);
      }
   }

   /**
    * Strips every "ms" and every space before parsing, so "20 ms" parses from "20". Empty text
    * keeps the previous delay.
    */
   static void setAudioDelay(AvrController2 controller, String text) {
      if(!text.equals("")) {
         String digits = text.replaceAll("ms", "").replaceAll(" ", "");
         controller.getDevice().status.audioStatus.autoPhaseDelay = parseIntOrDefault(digits, 99);
      }
   }

   /**
    * Only the exact text "Reverse" sets true. Any other non-empty text sets false, and empty text
    * keeps the previous flag.
    */
   static void setReverseFlag(AvrController2 controller, String text) {
      if(!text.equals("")) {
         controller.getDevice().status.audioStatus.reversed = text.equals("Reverse");
      }
   }

   static void setOutputInfo(AvrController2 controller, String text) {
      if(!text.equals("")) {
         controller.getDevice().status.audioStatus.outputInfo = text;
      }
   }

   /**
    * Only the first space-separated token is looked up, so "HDMI 1" maps to HDMI at position 4.
    * Empty text reads as "---" at position 0 and gives CONNECTER_BAR, as does any token outside
    * positions 1 to 5.
    */
   static void setVideoInputConnector(AvrController2 controller, String text) {
      String name = (text.equals("") ? "---" : text).split(" ", -1)[0];
      int index = videoInputTypes.indexOf(name);
      VideoStatus videoStatus = controller.getDevice().status.videoStatus;
      eConnecter connecter;
      switch(index) {
      case 1:
         connecter = eConnecter.CONNECTER_CVBS;
         break;
      case 2:
         connecter = eConnecter.CONNECTER_S;
         break;
      case 3:
         connecter = eConnecter.CONNECTER_COMPONENT;
         break;
      case 4:
         connecter = eConnecter.CONNECTER_HDMI;
         break;
      case 5:
         connecter = eConnecter.CONNECTER_SELF_OSD_JPG;
         break;
      default:
         connecter = eConnecter.CONNECTER_BAR;
         break;
      }

      videoStatus.connecter = connecter;
   }

   /**
    * Reads the input resolution from text such as "1920 x 1080p 60 Hz". The third space-separated
    * token, "1080p", is looked up in videoResolutions and gives 9. "Unknown", empty text and a
    * negative lookup result all store format 0. The result goes to videoStatus.aspect.format,
    * while setOutputResolution writes videoStatus.colorFormat.format.
    */
   static void setInputResolution(AvrController2 controller, String text) {
      int fallback = 0;
      VideoStatus videoStatus = controller.getDevice().status.videoStatus;
      if(!text.equals("Unknown") && !text.equals("")) {
         String[] parts = text.split(" ", 0);
         // The text needs at least three space-separated tokens, or parts[2] throws
         // ArrayIndexOutOfBoundsException.
         int index = videoResolutions.indexOf(parts[2]);
         // For "1920 x 1080p  23 Hz" the double space gives the parts 1920, x, 1080p, an empty
         // token, 23 and Hz. parts[2] still finds 9, which this check then replaces with 11.
         if(text.equals("1920 x 1080p  23 Hz")) {
            index = 11;
         }

         int resolution = index >= 0 ? index : fallback;
         videoStatus.aspect.format = VideoFormat.fromValue(resolution);
      } else {
         videoStatus.aspect.format = VideoFormat.fromValue(0);
      }
   }

   /**
    * Empty text maps to "---" at index 0. The table lookup result, including that of an unmatched
    * name, goes straight to ColorFormat.fromValue.
    */
   static void setInputColorSpace(AvrController2 controller, String text) {
      String name = text.equals("") ? "---" : text;
      VideoStatus videoStatus = controller.getDevice().status.videoStatus;
      int index = colorSpaces.indexOf(name);
      videoStatus.aspect.colorFormat = ColorFormat.fromValue(index);
   }

   /**
    * Empty text reads as "---" and gives DeepColor.fromValue(0); "30bit" gives 2 and "48bit" gives
    * 4.
    */
   static void setInputColorDepth(AvrController2 controller, String text) {
      String name = text.equals("") ? "---" : text;
      VideoStatus videoStatus = controller.getDevice().status.videoStatus;
      int index = colorDepths.indexOf(name);
      videoStatus.aspect.deepColor = DeepColor.fromValue(index);
   }

   /**
    * Same parsing as setInputResolution. The -1 limit keeps trailing empty tokens, which does not
    * change parts[2]. The result goes to videoStatus.colorFormat.format.
    */
   static void setOutputResolution(AvrController2 controller, String text) {
      int fallback = 0;
      VideoStatus videoStatus = controller.getDevice().status.videoStatus;
      if(!text.equals("Unknown") && !text.equals("")) {
         String[] parts = text.split(" ", -1);
         int index = videoResolutions.indexOf(parts[2]);
         if(text.equals("1920 x 1080p  23 Hz")) {
            index = 11;
         }

         int resolution = index >= 0 ? index : fallback;
         videoStatus.colorFormat.format = VideoFormat.fromValue(resolution);
      } else {
         videoStatus.colorFormat.format = VideoFormat.fromValue(0);
      }
   }

   /**
    * Writes the output color space to videoStatus.colorFormat, the block that the output
    * resolution uses; the input setters write videoStatus.aspect.
    */
   static void setOutputColorSpace(AvrController2 controller, String text) {
      String name = text.equals("") ? "---" : text;
      VideoStatus videoStatus = controller.getDevice().status.videoStatus;
      int index = colorSpaces.indexOf(name);
      videoStatus.colorFormat.colorFormat = ColorFormat.fromValue(index);
   }

   static void setOutputColorDepth(AvrController2 controller, String text) {
      String name = text.equals("") ? "---" : text;
      VideoStatus videoStatus = controller.getDevice().status.videoStatus;
      int index = colorDepths.indexOf(name);
      videoStatus.colorFormat.deepColor = DeepColor.fromValue(index);
   }

   /**
    * Builds the level text in speakerChannels order: L, R, C, SL, SR, SBL, SBR, SW1, the left and
    * right of height positions 1 and 2, then SW2. Each level is doubled, cut toward zero and
    * written by formatOffset at width 3, so 1.5 gives "+03" and -12 gives "-18". When every
    * doubled level is within 255 either way, the text is 39 characters long.
    */
   protected final String formatSpeakerLevels(SpeakerOffsets levels) {
      int height1 = this.getDevice().status.height1Position;
      int height2 = this.getDevice().status.height2Position;
      String text = "" + formatOffset((int)(levels.frontLeft.getLevel() * 2.0F), 3);
      text = text + formatOffset((int)(levels.frontRight.getLevel() * 2.0F), 3);
      text = text + formatOffset((int)(levels.center.getLevel() * 2.0F), 3);
      text = text + formatOffset((int)(levels.surroundLeft.getLevel() * 2.0F), 3);
      text = text + formatOffset((int)(levels.surroundRight.getLevel() * 2.0F), 3);
      text = text + formatOffset((int)(levels.surroundBackLeft.getLevel() * 2.0F), 3);
      text = text + formatOffset((int)(levels.surroundBackRight.getLevel() * 2.0F), 3);
      text = text + formatOffset((int)(levels.subWoofer1.getLevel() * 2.0F), 3);
      text = text + formatOffset((int)(this.getSpeakerLevel(levels, height1, true) * 2.0F), 3);
      text = text + formatOffset((int)(this.getSpeakerLevel(levels, height1, false) * 2.0F), 3);
      text = text + formatOffset((int)(this.getSpeakerLevel(levels, height2, true) * 2.0F), 3);
      text = text + formatOffset((int)(this.getSpeakerLevel(levels, height2, false) * 2.0F), 3);
      return text + formatOffset((int)(levels.subWoofer2.getLevel() * 2.0F), 3);
   }

   /**
    * The main-zone queries and settings from here on forward to statusQuery, so in demo mode they
    * reach AvrSetCommands2 and otherwise AvrQueryCommands2. Each returns the forwarded result.
    */
   public final boolean queryCts() {
      return this.statusQuery.queryCts();
   }

   public final boolean sendIrn(int value) {
      return this.statusQuery.sendIrn(value);
   }

   public final boolean queryDlc() {
      return this.statusQuery.queryDlc();
   }

   public final boolean setMvl(int value) {
      return this.statusQuery.setMvl(value);
   }

   public final boolean queryDce() {
      return this.statusQuery.queryDce();
   }

   @Override
   public final boolean setZvl(int value) {
      return this.zoneCommands.setVolume((byte)1, this, value);
   }

   /**
    * Reads the command table's text at an index.
    */
   @Override
   public final String getName(int index) {
      return this.commandTable.getText(index);
   }

   public final boolean querySpi() {
      return this.statusQuery.querySpi();
   }

   public final boolean queryHst() {
      return this.statusQuery.queryHst();
   }

   @Override
   public final boolean setVl3(int value) {
      return this.zoneCommands.setVolume((byte)2, this, value);
   }

   public final boolean queryPql() {
      return this.statusQuery.queryPql();
   }

   @Override
   public final boolean setVl4(int value) {
      return this.zoneCommands.setVolume((byte)3, this, value);
   }

   public final boolean queryFwv() {
      return this.statusQuery.queryFwv();
   }

   @Override
   public final boolean setZmt(int value) {
      return this.zoneCommands.setMuteState((byte)1, this, value);
   }

   public final boolean queryNsb() {
      return this.statusQuery.queryNsb();
   }

   @Override
   public final boolean setMt3(int value) {
      return this.zoneCommands.setMuteState((byte)2, this, value);
   }

   public final boolean sendVta() {
      return this.statusQuery.sendVta();
   }

   @Override
   public final boolean setMt4(int value) {
      return this.zoneCommands.setMuteState((byte)3, this, value);
   }

   public final boolean queryCmt() {
      return this.statusQuery.queryCmt();
   }

   @Override
   public final boolean setZpw(int value) {
      return this.zoneCommands.setState((byte)1, this, value);
   }

   public final boolean queryTcl() {
      return this.statusQuery.queryTcl();
   }

   @Override
   public final boolean setPw3(int value) {
      return this.zoneCommands.setState((byte)2, this, value);
   }

   public final boolean queryIfa() {
      return this.statusQuery.queryIfa();
   }

   @Override
   public final boolean setPw4(int value) {
      return this.zoneCommands.setState((byte)3, this, value);
   }

   public final boolean queryIfv() {
      return this.statusQuery.queryIfv();
   }

   @Override
   public final boolean queryZbl(int value) {
      return this.zoneCommands.queryBalance((byte)1, this, value);
   }

   public final boolean queryHdo() {
      return this.statusQuery.queryHdo();
   }

   @Override
   public final boolean queryBl3(int value) {
      return this.zoneCommands.queryBalance((byte)2, this, value);
   }

   @Override
   public final ControlSet getControlSet() {
      return this.controlSet;
   }

   @Override
   public final boolean queryZone4Balance(int value) {
      return this.zoneCommands.queryBalance((byte)3, this, value);
   }

   @Override
   public final FeatureSet getFeatureSet() {
      return this.featureSet;
   }

   @Override
   public final boolean setSlz(int input) {
      return this.selectInput((byte)1, input);
   }

   public final boolean queryCec() {
      return this.statusQuery.queryCec();
   }

   @Override
   public final boolean setSl3(int input) {
      return this.selectInput((byte)2, input);
   }

   public final boolean queryRes() {
      return this.statusQuery.queryRes();
   }

   @Override
   public final boolean setSl4(int input) {
      return this.selectInput((byte)3, input);
   }

   public final boolean querySpr() {
      return this.statusQuery.querySpr();
   }

   /**
    * Same call as setZvl: volume for zone byte 1.
    */
   public final boolean canSetZone2Volume(int value) {
      return this.zoneCommands.setVolume((byte)1, this, value);
   }

   public final boolean queryHoi() {
      return this.statusQuery.queryHoi();
   }

   public final boolean canSetZone2Mute(int value) {
      return this.zoneCommands.setVolume((byte)2, this, value);
   }

   public final boolean queryLmd() {
      return this.statusQuery.queryLmd();
   }

   public final boolean queryAeq() {
      return this.statusQuery.queryAeq();
   }

   @Override
   public final boolean queryZpw() {
      return this.zoneCommands.queryPower((byte)1, this);
   }

   @Override
   public final boolean queryPw3() {
      return this.zoneCommands.queryPower((byte)2, this);
   }

   @Override
   public final boolean queryPw4() {
      return this.zoneCommands.queryPower((byte)3, this);
   }

   @Override
   public final boolean queryZmt() {
      return this.zoneCommands.queryMute((byte)1, this);
   }

   /**
    * Reads the listening mode table held by the ListeningModeInfo passed to the constructor.
    */
   public final ListeningModeTable getListeningModeTable() {
      return this.listeningModeInfo.listeningModeTable;
   }

   /**
    * Sets the service on the status net/USB list directly and sends nothing; selectInput sets
    * NET_TOP the same way.
    */
   public final void selectNetworkService(NetworkServiceInfo service) {
      this.getDevice().status.netUsbList.setService(service);
   }

   /**
    * Tone and balance setters pass a zone byte with the level. setTreble and setBass use 0, the
    * Zone2 methods and setZbl use 1, and the Zone3 methods and setBl3 use 2.
    */
   public final boolean setTreble(float level) {
      return this.zoneCommands.setTreble((byte)0, this, level);
   }

   public final boolean setZbl(int channel, float level) {
      return this.zoneCommands.setBalance((byte)1, this, channel, level);
   }

   public final boolean setIrnCommand(int index, String name) {
      return this.statusQuery.setIrn(index, name);
   }

   public final boolean setOption(String value, boolean enabled) {
      return this.statusQuery.setCmt(value, enabled);
   }

   /**
    * Ignores the source, sends the NLT query through sendCommand and returns its result.
    */
   @Override
   public final boolean registerHandlers(InputSource source) {
      return this.sendCommand(IscpCommand.NLT, "QSTN");
   }

   /**
    * Reports no item as supported for any source or index; isItemEnabled likewise returns false.
    */
   @Override
   public final boolean isItemSupported(InputSource source, int index) {
      return false;
   }

   /**
    * Whether the receiver has reported its center spread: the CTS reply stores ON or OFF, N/A
    * stores nothing. It sends nothing, for the edit dialog asks it on each redraw.
    */
   public final boolean isEffectivenessSet() {
      return !this.getDevice().status.getEffectiveness().isUnknown();
   }

   public final boolean setCtsFromEffectiveness(Effectiveness effectiveness) {
      return this.statusQuery.setCts(effectiveness);
   }

   public final boolean setAceStatus(FingerEqStatus status) {
      return this.statusQuery.setAce(status);
   }

   public final boolean setTclStatus(SpeakerOffsets levels) {
      return this.statusQuery.setTcl(levels);
   }

   /**
    * Every command, the NLT and NDS queries included, goes through statusQuery.send, so the demo
    * choice made in the constructor applies to them as well.
    */
   @Override
   public final boolean sendCommand(IscpCommand command, String parameter) {
      return this.statusQuery.send(command, parameter);
   }

   @Override
   public final boolean queryMt3() {
      return this.zoneCommands.queryMute((byte)2, this);
   }

   @Override
   public final boolean queryMt4() {
      return this.zoneCommands.queryMute((byte)3, this);
   }

   @Override
   public final boolean querySlz() {
      return this.zoneCommands.queryInput((byte)1, this);
   }

   @Override
   public final boolean querySl3() {
      return this.zoneCommands.queryInput((byte)2, this);
   }

   @Override
   public final boolean querySl4() {
      return this.zoneCommands.queryInput((byte)3, this);
   }

   @Override
   public final boolean queryZvl() {
      return this.zoneCommands.queryVolume((byte)1, this);
   }

   @Override
   public final boolean queryVl3() {
      return this.zoneCommands.queryVolume((byte)2, this);
   }

   @Override
   public final boolean queryVl4() {
      return this.zoneCommands.queryVolume((byte)3, this);
   }

   /**
    * The main-zone power and mute queries use zone byte 0. isZone2On and isZone3On make the same
    * calls as queryZpw and queryPw3, and isZone2Muted and isZone3Muted make the same calls as
    * queryZmt and queryMt3.
    */
   public final boolean queryPwr() {
      return this.zoneCommands.queryPower((byte)0, this);
   }

   public final boolean isZone2On() {
      return this.zoneCommands.queryPower((byte)1, this);
   }

   public final boolean isZone3On() {
      return this.zoneCommands.queryPower((byte)2, this);
   }

   public final boolean queryAmt() {
      return this.zoneCommands.queryMute((byte)0, this);
   }

   public final boolean isZone2Muted() {
      return this.zoneCommands.queryMute((byte)1, this);
   }

   public final boolean isZone3Muted() {
      return this.zoneCommands.queryMute((byte)2, this);
   }

   /**
    * Sends the NDS query and drops the result of the send.
    */
   public final void queryNds() {
      this.sendCommand(IscpCommand.NDS, "QSTN");
   }

   public final boolean queryMcm() {
      return this.statusQuery.queryMcm();
   }

   public final boolean querySpd(byte value) {
      return this.statusQuery.querySpd(value);
   }

   public final boolean setZone2Treble(float level) {
      return this.zoneCommands.setTreble((byte)1, this, level);
   }

   public final boolean setBl3(int channel, float level) {
      return this.zoneCommands.setBalance((byte)2, this, channel, level);
   }

   @Override
   public final boolean isItemEnabled(InputSource source, int index) {
      return false;
   }

   /**
    * Builds the startup queue in array order: the inherited state first, then initialTask, the
    * four zone tasks, followUpTask, stateTask and finalTask.
    */
   @Override
   final CommandQueue createState() {
      return new CommandQueue(this, new CommandTask[]{state, this.initialTask, this.mainZoneTask, this.zone2Task, this.zone3Task, this.zone4Task, this.followUpTask, this.stateTask, this.finalTask});
   }

   public final boolean setZone3Treble(float level) {
      return this.zoneCommands.setTreble((byte)2, this, level);
   }

   public final boolean setListeningMode(String mode) {
      return this.statusQuery.setLmd(mode);
   }

   public final boolean setBass(float level) {
      return this.zoneCommands.setBass((byte)0, this, level);
   }

   public final boolean setZone2Bass(float level) {
      return this.zoneCommands.setBass((byte)1, this, level);
   }

   public final boolean setZone3Bass(float level) {
      return this.zoneCommands.setBass((byte)2, this, level);
   }

   /**
    * The main zone's center level, CTL (its first switch command) with a signed hex level: -9
    * gives "CTL-9".
    */
   public final boolean setCenterLevel(float level) {
      return this.sendCommand(CommandTable2.forZone((byte)0).listeningModeCommands[0], formatOffset((int)level, 2));
   }

   /**
    * Zones 0 to 3 read the stored selector for that zone. Any other zone falls back to the
    * selector of function table entry 0.
    */
   @Override
   public final SelectorId getSelectorAt(int zone) {
      SelectorId selector;
      switch(zone) {
      case 0:
         selector = this.getDevice().status.selectorIds.get(0);
         break;
      case 1:
         selector = this.getDevice().status.selectorIds.get(1);
         break;
      case 2:
         selector = this.getDevice().status.selectorIds.get(2);
         break;
      case 3:
         selector = this.getDevice().status.selectorIds.get(3);
         break;
      default:
         selector = SelectorId.toEnum(this.getFunctionTable().getFunctionParam(0));
         break;
      }

      return selector;
   }

   /**
    * Reads the stored selector at any index and returns SelectorId.UNKNOWN in place of a null
    * entry.
    */
   @Override
   public final SelectorId getSelectorAlternate(int index) {
      SelectorId selector = this.getDevice().status.selectorIds.get(index);
      SelectorId result = selector;
      if(selector == null) {
         result = SelectorId.UNKNOWN;
      }

      return result;
   }

   /**
    * Lets the command table dispatch whatever it holds for the index; isZoneReady calls it with a
    * zone number.
    */
   public final boolean queryIndex(int index) {
      return this.commandTable.dispatch(this, index);
   }

   /**
    * Startup checks. Each sends the query whose reply advances its task: the command table's
    * text for a zone (executeZoneTask), FWV for the main zone (followUpTask) and NSB for the final
    * task.
    */
   final boolean isZoneReady(int zone) {
      return this.queryIndex(zone);
   }

   final boolean isMainZoneReady() {
      return this.statusQuery.queryFwv();
   }

   final boolean isTunerReady() {
      return this.statusQuery.queryNsb();
   }

   /**
    * From here the set methods pass their argument unchanged to the matching statusQuery setter
    * and return its result.
    */
   public final boolean setHdo(int value) {
      return this.statusQuery.setHdo(value);
   }

   public final boolean setRes(int value) {
      return this.statusQuery.setRes(value);
   }

   public final boolean setSpr(int value) {
      return this.statusQuery.setSpr(value);
   }

   public final boolean queryStw() {
      return this.statusQuery.queryStw();
   }

   public final boolean setAeq(int value) {
      return this.statusQuery.setAeq(value);
   }

   public final boolean queryPct() {
      return this.statusQuery.queryPct();
   }

   public final boolean setStw(int value) {
      return this.statusQuery.setStw(value);
   }

   /**
    * True once the RGC handler, whose query started in the constructor, holds a response for this
    * controller.
    */
   @Override
   public final boolean isReady() {
      return this.rgcHandler.hasResponse(this);
   }

   public final boolean setPct(int value) {
      return this.statusQuery.setPct(value);
   }

   public final boolean queryPcp() {
      return this.statusQuery.queryPcp();
   }

   public final boolean setPcp(int value) {
      return this.statusQuery.setPcp(value);
   }

   public final boolean queryLfe() {
      return this.statusQuery.queryLfe();
   }

   public final boolean setLfe(int value) {
      return this.statusQuery.setLfe(value);
   }

   public final boolean queryAce() {
      return this.statusQuery.queryAce();
   }

   public final boolean setMot(int value) {
      return this.statusQuery.setMot(value);
   }

   public final boolean queryMcc() {
      return this.statusQuery.queryMcc();
   }

   public final boolean setAsc(int value) {
      return this.statusQuery.setAsc(value);
   }

   public final boolean queryMfb() {
      return this.statusQuery.queryMfb();
   }

   public final boolean setUps(int value) {
      return this.statusQuery.setUps(value);
   }

   public final boolean queryMot() {
      return this.statusQuery.queryMot();
   }

   public final boolean setHbt(int value) {
      return this.statusQuery.setHbt(value);
   }

   public final boolean queryAsc() {
      return this.statusQuery.queryAsc();
   }

   public final boolean setDgf(int value) {
      return this.statusQuery.setDgf(value);
   }

   public final boolean queryUps() {
      return this.statusQuery.queryUps();
   }

   public final boolean setScd(int value) {
      return this.statusQuery.setScd(value);
   }

   public final boolean queryHbt() {
      return this.statusQuery.queryHbt();
   }

   public final boolean setDlc(int value) {
      return this.statusQuery.setDlc(value);
   }

   public final boolean queryDgf() {
      return this.statusQuery.queryDgf();
   }

   public final boolean setPql(int value) {
      return this.statusQuery.setPql(value);
   }

   public final boolean queryScd() {
      return this.statusQuery.queryScd();
   }

   public final boolean setNsb(int value) {
      return this.statusQuery.setNsb(value);
   }

   /**
    * The ISCP command set (AvrQueryCommands2) holds no pure cinema command, so nothing is sent.
    */
   @Override
   public final boolean sendVideoPureCinema(int value) {
      return false;
   }

   /**
    * Nor a super resolution (detail) command: SPR is the speaker layout (the demo's SPR reply).
    */
   @Override
   public final boolean sendVideoDetail(int value) {
      return false;
   }

   /**
    * The network standby setting, which the line receivers hold as SVL, is NSB here; its reply
    * sets the same status.networkStandby.
    */
   @Override
   public final boolean requestSvlStatus() {
      return this.statusQuery.queryNsb();
   }
}
