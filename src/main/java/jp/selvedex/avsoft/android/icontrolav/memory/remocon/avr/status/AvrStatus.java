/*
 * Holds the last known state of one AV receiver as mutable public fields that reply handlers write
 * and screens read. Most byte codes use -1 to mean "not yet reported". reset restores those
 * markers, fixed starting levels and the flag arrays, and it resets the input control, balance,
 * finger EQ and speaker objects in place. The constructor builds those objects and the four-entry
 * selector list before calling reset, which depends on them. The through mode, effectiveness and
 * level sit behind accessors that turn null into a default. Several final fields point back at
 * this object, so the same readings can be reached under other names.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerLayout;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSetting;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSetup;
import jp.selvedex.avsoft.android.icontrolav.common.Toggle;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControl;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbList;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.tuner.DabTuner;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.tuner.Tuner;

public final class AvrStatus {
   public int mainVolume;
   public byte inputSource;
   public byte surroundMode;
   public int subwooferLevel;
   public byte muteCode;
   public int powerState;
   public byte dimmerCode;
   public AvrConst.StandbyThrough standbyThrough;
   public byte hdmiOutCode;
   public byte hdmiAudioCode;
   public byte pqlsCode;
   public byte phaseControlCode;
   public byte soundRetrieverCode;
   public byte autoDelayCode;
   public byte dialogCode;
   public byte dualMonoCode;
   public byte loudnessCode;
   public byte memoryPreset;
   public SpeakerSetting speakerSetting;
   /**
    * reset calls resetAll on this layout rather than replacing it, so the same SpeakerLayout
    * instance stays in place for the object's whole life.
    */
   public final SpeakerLayout changeTracker;
   public int tunerFrequency;
   public int tunerBand;
   public int presetNumber;
   public int presetClass;
   public int signalStrength;
   public String displayName;
   public byte sourceCode;
   /**
    * Holds 47 entries, the same size as channelFlags2 and selectedFlags. Both reset and setAllTrue
    * set every entry to true, which is the state right after construction.
    */
   public final boolean[] availableFlags;
   /** The AUB reply's map, one flag per channel code (a 0 in the reply sets it). */
   public final boolean[] channelFlags2;
   public byte equalizerCode;
   public byte standingWaveCode;
   public byte virtualSbCode;
   public byte virtualHeightCode;
   public byte virtualWideCode;
   public byte virtualDepthCode;
   public byte centerSpreadCode;
   public byte renderingCode;
   public byte audioScalerCode;
   public byte speakerCheckCode;
   public byte upSamplingCode;
   public byte digitalFilterCode;
   public byte lfeAttenuationCode;
   public byte sacdGainCode;
   public byte hiBitCode;
   public byte toneCode;
   public byte centerImageCode;
   public byte panoramaCode;
   public byte dimensionCode;
   public byte centerWidthCode;
   public int reportedCount;
   /**
    * Holds 19 entries, all false after construction. Unlike the 47-entry arrays, this field is not
    * final, so another array can be assigned; reset and clearActiveFlags then clear whichever
    * array it holds at that moment.
    */
   public boolean[] activeFlags;
   public byte effectCode;
   public byte effectLevel;
   public byte centerWidthLevel;
   public byte inputCode;
   public byte dimensionLevel;
   public byte centerImageLevel;
   public byte delayLevel;
   public byte heightGain;
   public byte surroundGain;
   public byte frontGain;
   public byte centerGain;
   public byte rearGain;
   public byte wideGain;
   public byte subwooferGain;
   public byte topGain;
   public byte backGain;
   public byte lfeGain;
   public String deviceLabel;
   public byte zoneInput;
   public String secondaryLabel;
   public int selectedIndex;
   /**
    * Stays null from construction until setMode, because neither the constructor nor reset assigns
    * it. getThroughMode covers that gap by reporting ThroughMode.DEFAULT.
    */
   private ThroughMode mode;
   private AvrConst.Effectiveness effectiveness;
   public byte tuneCode;
   public float balanceLeft;
   public float balanceRight;
   public NetUsbList netUsbList;
   public int elapsedTime;
   public byte modeCode;
   public byte speakerCode;
   public int sleepTimer;
   private Toggle level;
   public byte levelCode;
   public byte dspCode;
   public float treble;
   public float bass;
   public float crossover;
   public float phaseShift;
   public int delayTime;
   public DabTuner dabTuner;
   /**
    * Starts all false, like any new boolean array, and both reset and clearSelectedFlags clear it
    * again.
    */
   public final boolean[] selectedFlags;
   public Tuner tuner;
   public byte dynamicRange;
   public byte lfeLevel;
   public int channelCount;
   public float frontLevel;
   public float centerLevel;
   public byte surroundCode;
   public float subwooferVolume;
   public float zoneVolume;
   /**
    * Starts with every channel name from SpeakerSetup.CHANNEL_NAMES mapped to false. reset does
    * not touch it, so flags that have been put survive a reset.
    */
   public final StringFlagMap flags;
   public final SpeakerSetup commonSettings;
   public InputControl inputControl;
   public boolean ready;
   public boolean enabled;
   public boolean pending;
   public AudioStatus audioStatus;
   public VideoStatus videoStatus;
   public BalanceStatus balanceStatus;
   public FingerEqStatus fingerEqStatus;
   public int activeCount;
   /**
    * Holds exactly four entries for the object's whole life: the constructor adds them and reset
    * overwrites them by index.
    */
   public List<SelectorId> selectorIds;
   // Values the reply handlers store and the zone and screen classes read, under their names.
   public byte mainPower, zone2Power, zone3Power, zone4Power;
   public byte mainMute, zone2Mute, zone3Mute, zone4Mute;
   public byte mainInput, zone2Input, zone3Input, zone4Input, zone3Source;
   public int mainBass, mainTreble, zone2Bass, zone2Treble, zone3Bass, zone3Treble;
   public int zone2Volume, zone2Level, zone2Index, zone2Offset, zone3Level;
   public byte zone2Sleep, zone1Mute, zone1Volume;
   public int zone1Level, zone1Bass, zone1Treble;
   public byte zone2Mode, currentZone, playZone;
   public int mainHeight, mainRows, zone2Height, zone2Rows, zone3Height, zone3Rows;
   public int zone4Height, zone4Rows, zone4Visibility;
   public int mainVolumeLimit, zone2VolumeLimit, zone3VolumeLimit, zone4VolumeLimit;
   public float mainMinLevel, mainMaxLevel, zone2MinLevel, zone2MaxLevel, zone2StepLevel;
   public float zone2OffsetLevel;
   public float zone3MinLevel, zone3MaxLevel, zone3StepLevel, zone3OffsetLevel;
   public float zone2BalanceLeft, zone2BalanceRight, zone3BalanceLeft, zone3BalanceRight;
   public byte hdmiOutBits, hdmiZoneBits, hdmiLinkBits, hdmiZoneMode;
   public boolean hdmiOutputActive, icaActive;
   public byte altOn, altOff, altOnOff, extOn, extOff, extOnOff, subOn, subOff, mainOnOff;
   public byte extOffHandler;
   public byte defaultInput, byteParam, subByte, inputByte, outputByte, vsb, vht, vsp, atz;
   public byte channelTrimA, channelTrimB, channelTrimC, channelTrimD, channelTrimE;
   public byte channelTrimF, channelTrimG, channelTrimH, channelTrimI, channelTrimJ;
   public byte aubBit1, aubBit2, aubBit3, aubBits5to7, aubBit8, aubBit9, aubBit10, aubBit13;
   public byte aubBit16, aubBit22;
   public byte aubBit33, aubBit34, aubBit35, aubBit36, aubBit38, aubBit39, aubBits40And41;
   public byte volumeLevel, muteState, mute, speakerLevel, channelLevel;
   public byte dimmer, displayMode, fader, polarity, selectedMode, brightness;
   public byte multiZoneFlag, modelId;
   public byte hdmiArc, hdmiCecControl, hdmiSetup, networkStandby, pqlsMode;
   public byte pqlsSetting;
   public byte progressiveMotion, pureCinema, resolution, streamSmoother, videoConverter;
   public byte videoPreset;
   public byte phaseControlSetting, phaseControlPlusSetting;
   public int arcMode, vttLevel, inputLevel, function, stateIndex;
   public int superResolution, toneMode;
   public float leftLevel, rightLevel, zgbLevel;
   public String ssiText, resolutionText;
   public final ModeFlags modeFlags = new ModeFlags();
   public byte audioMode, resolutionValue, hoiValue, stereoWidth, pcpValue, motionValue, channel;
   public byte ssxInput, programCode, vwdValue, zgaValue, stjValue, zepMode, hdmiOut;
   public int zeaInput;
   public float zgcLevel, zgeLeft, zgeRight, zheLeft, zheRight;
   public boolean mainOutput, tunable, updateAllowed;
   public byte str, stt, svz, rpz, aty, hdo, tone, inputState, pq, modelType;
   public int sty, stz, sua, sub, listeningMode;
   public final ListeningModeStatus listeningModeStatus = new ListeningModeStatus();
   public final HashMap<Byte, Byte> layers = new HashMap<Byte, Byte>();
   public byte ssaFlag, muteFlag, modelCode;
   public byte zone, subInput;
   public int speakerCodeA, speakerCodeB, toneLevel, height1Position, height2Position;
   public String firmwareName, presetString;
   /** -1 until the receiver reports an operation mode. */
   public int opeMode = -1;

   public AvrStatus() {
      this.changeTracker = new SpeakerLayout();
      this.availableFlags = new boolean[47];
      this.channelFlags2 = new boolean[47];
      this.selectedFlags = new boolean[47];
      this.activeFlags = new boolean[19];
      this.flags = new StringFlagMap();
      this.effectiveness = AvrConst.Effectiveness.UNKNOWN;
      this.level = Toggle.UNSET;
      this.commonSettings = SpeakerSetup.create();
      this.inputControl = new InputControl();
      this.audioStatus = new AudioStatus();
      this.videoStatus = new VideoStatus();
      this.balanceStatus = new BalanceStatus();
      this.fingerEqStatus = new FingerEqStatus();
      this.selectorIds = new ArrayList();
      // The four adds must come before reset, which calls set on indexes 0 to 3. Calling set on a
      // shorter list throws IndexOutOfBoundsException.
      this.selectorIds.add(SelectorId.UNKNOWN);
      this.selectorIds.add(SelectorId.UNKNOWN);
      this.selectorIds.add(SelectorId.UNKNOWN);
      this.selectorIds.add(SelectorId.UNKNOWN);
      // Runs last because it calls reset or initialise methods on inputControl, balanceStatus,
      // fingerEqStatus, commonSettings and changeTracker, all of which are created above. Fields
      // with initializers in their declarations, such as opeMode, modeFlags and videoScalerMode,
      // are already set by this point, and reset leaves them alone.
      this.reset();
   }

   /**
    * Writes the same value into every slot. An empty array is left as it is.
    */
   private static void fillFlags(boolean[] flagArray, boolean value) {
      for(int index = 0; index < flagArray.length; ++index) {
         flagArray[index] = value;
      }

   }

   /**
    * Returns DEFAULT while mode is still null. After setMode, it returns whatever
    * ThroughMode.fromValue chose.
    */
   public final ThroughMode getThroughMode() {
      return this.mode == null ? ThroughMode.DEFAULT : this.mode;
   }

   public final void setMode(int value) {
      // A value with no matching mode falls back to DEFAULT inside fromValue, so 5 or -1 gives the
      // value-0 mode. mode is never null after this call.
      this.mode = ThroughMode.fromValue(value);
   }

   public final AvrConst.Effectiveness getEffectiveness() {
      return this.effectiveness;
   }

   public final void setEffectiveness(AvrConst.Effectiveness value) {
      // Null becomes UNKNOWN, the same value the constructor sets. Since only the constructor and
      // this setter assign the private field, getEffectiveness never returns null.
      this.effectiveness = value == null?AvrConst.Effectiveness.UNKNOWN:value;
   }

   public final Toggle getLevel() {
      return this.level;
   }

   public final void setLevel(Toggle value) {
      // Null becomes UNSET, matching the constructor. Only the constructor and this setter assign
      // level, so getLevel never returns null.
      this.level = value == null?Toggle.UNSET:value;
   }

   public final void setAllTrue() {
      // Performs the same fill that reset does on availableFlags, without touching any other
      // field.
      fillFlags(this.availableFlags, true);
   }

   /**
    * Cleared before each AUB reply fills channelFlags2, as clearSelectedFlags is before the AUA reply.
    */
   public final void resetChannelFlags2() {
      fillFlags(this.channelFlags2, false);
   }

   public final void clearSelectedFlags() {
      fillFlags(this.selectedFlags, false);
   }

   public final void clearActiveFlags() {
      fillFlags(this.activeFlags, false);
   }

   /**
    * HDMI out 1 assigns the fourth zone to HDZONE; 0 keeps it on the main zone.
    */
   public final boolean isHdZone() {
      return this.hdmiOut == 1;
   }

   /**
    * Puts reported values back to their not-yet-reported state. Most byte codes become -1, counts
    * and many readings become 0, a few levels get fixed starting values, and the nested status
    * objects are reset in place. Fields it does not assign keep what they hold. These include the
    * tuner values, labels, zone values, channelFlags2, mode, audioStatus and videoStatus.
    */
   public final void reset() {
      // Sets entries by index instead of clearing the list, so it keeps its four entries.
      this.selectorIds.set(0, SelectorId.UNKNOWN);
      this.selectorIds.set(1, SelectorId.UNKNOWN);
      this.selectorIds.set(2, SelectorId.UNKNOWN);
      this.selectorIds.set(3, SelectorId.UNKNOWN);
      // -1 marks a code the receiver has not reported. Most int and float readings go back to 0
      // instead, while presetClass and presetNumber also use -1.
      this.sourceCode = -1;
      this.zoneInput = -1;
      this.selectedIndex = 0;
      this.inputCode = -1;
      this.tuneCode = -1;
      this.balanceLeft = 0.0F;
      this.balanceRight = 0.0F;
      this.modeCode = -1;
      this.speakerCode = -1;
      this.sleepTimer = 0;
      this.levelCode = -1;
      this.dspCode = -1;
      this.treble = 0.0F;
      this.bass = 0.0F;
      this.crossover = 0.0F;
      this.phaseShift = 0.0F;
      this.dynamicRange = -1;
      this.lfeLevel = -1;
      this.channelCount = 0;
      this.surroundCode = -1;
      this.frontLevel = 0.0F;
      this.centerLevel = 0.0F;
      this.subwooferVolume = 0.0F;
      this.zoneVolume = 0.0F;
      this.inputSource = -1;
      this.surroundMode = -1;
      this.subwooferLevel = 0;
      this.muteCode = -1;
      this.dimmerCode = -1;
      this.standbyThrough = AvrConst.throughFromParam(-1);
      this.hdmiOutCode = -1;
      this.hdmiAudioCode = -1;
      this.pqlsCode = -1;
      this.phaseControlCode = -1;
      this.soundRetrieverCode = -1;
      this.autoDelayCode = -1;
      this.dialogCode = -1;
      this.dualMonoCode = -1;
      this.loudnessCode = -1;
      this.memoryPreset = 4;
      this.speakerSetting = SpeakerSetting.UNKNOWN;
      this.changeTracker.resetAll();
      this.presetClass = -1;
      this.presetNumber = -1;
      // Uses the same "---" placeholder text that the NONE entries of the video value classes use
      // as their label.
      this.displayName = "---";
      // availableFlags go back to all true and selectedFlags to all false. channelFlags2 is not
      // cleared here; resetChannelFlags2 does that.
      fillFlags(this.availableFlags, true);
      fillFlags(this.selectedFlags, false);
      this.equalizerCode = -1;
      this.standingWaveCode = -1;
      this.virtualSbCode = -1;
      this.virtualHeightCode = -1;
      this.virtualWideCode = -1;
      this.virtualDepthCode = -1;
      this.centerSpreadCode = -1;
      this.renderingCode = -1;
      this.audioScalerCode = -1;
      // Starts at -2 rather than -1, so this code's starting value is distinct from the general
      // not-reported marker.
      this.speakerCheckCode = -2;
      this.upSamplingCode = -1;
      this.digitalFilterCode = -1;
      this.lfeAttenuationCode = -1;
      this.sacdGainCode = -1;
      this.hiBitCode = -1;
      this.toneCode = -1;
      this.centerImageCode = -1;
      this.panoramaCode = -1;
      this.dimensionCode = -1;
      this.centerWidthCode = -1;
      this.activeCount = 0;
      fillFlags(this.activeFlags, false);
      this.effectCode = -1;
      // Unlike the codes, these levels restart at fixed nonzero values (10, 3, 3 and 5).
      // dimensionLevel and the gains that follow restart at 0.
      this.effectLevel = 10;
      this.centerWidthLevel = 3;
      this.dimensionLevel = 0;
      this.centerImageLevel = 3;
      this.delayLevel = 5;
      this.heightGain = 0;
      this.surroundGain = 0;
      this.frontGain = 0;
      this.centerGain = 0;
      this.rearGain = 0;
      this.wideGain = 0;
      this.subwooferGain = 0;
      this.topGain = 0;
      this.backGain = 0;
      this.lfeGain = 0;
      this.elapsedTime = 0;
      this.delayTime = 0;
      this.mainVolume = 0;
      this.powerState = 0;
      // The nested status objects are reset in place rather than replaced, so any reference to
      // them sees the cleared state.
      this.inputControl.reset();
      this.balanceStatus.ClearValue(0);
      this.fingerEqStatus.Initialize();
      this.commonSettings.reset();
   }

   // Members the everyday screens call
   /** Whether the listening mode option is linked to the input (ListeningModeTable.isEffective). */
   public boolean linked;
   /** 1 locks the listening mode to the direct list. */
   public int lockMode;
   /** Lists the direct modes that are flagged hidden too. */
   public boolean allowHidden;
   /** 1 when no speaker output is in use. */
   public int speakerMode;

   // Members the engine calls
   /** The DCE and MFB replies of the ISCP receivers. */
   public boolean booleanFlag, soundFlag;

   // Members the status screen calls
   /** Key of the NRI receiver's current listening mode; null until a reply names it. */
   public String listeningModeKey;

   // Members the video screens call
   /** No reply handler writes this yet, so it keeps its natural default: no link support. */
   public boolean supportsStreamSmootherLink;
   /** The AV scaler's state; its feature flags start off. */
   public final boolean[] videoScalerFlags = new boolean[2];
   /**
    * Starts at -1 like the codes that reset handles, but it is set only here at construction;
    * reset does not restore it.
    */
   public byte videoScalerMode = -1;

   // Members CommandManager calls
   /**
    * The NET/USB album art, the tuner's presets and the network service list; resetState drops
    * them.
    */
   public android.graphics.Bitmap albumArt;
   public jp.selvedex.avsoft.android.icontrolav.onkyo.app.tuner.PresetManager presetList;
   public jp.selvedex.avsoft.android.icontrolav.onkyo.app.NetworkServiceList serviceList;

   // Members the sound-feature screens call
   /**
    * The values the sound-feature items store before sending them and the readings they show. No
    * reply handler writes them yet but the PCT reply (phaseIndex), so they keep their natural
    * defaults: nothing reported, phase index 99 (none), mode status not available.
    */
   public byte depth, filter, gain, expLevel, muteMode, mainSetting, zone2Setting, zone3Setting, zone4Setting;
   /**
    * In this declaration only phaseIndex gets 99. itemValue, valueSettingValue, soundSetting and
    * tqParam start at 0.
    */
   public int itemValue, valueSettingValue, soundSetting, tqParam, phaseIndex = 99;
   public boolean switchableLevelAvailable, sourceEnabled;
   public Toggle onOffState = Toggle.UNSET;
   public ModeStatus modeStatus = ModeStatus.NOT_AVAILABLE;
   /** The phase, mode, on/off and source readings are kept in this status itself. */
   public final AvrStatus phaseStatus = this, statusInfo = this, onOffChoices = this, selected = this, processor = this, source = this;

   /**
    * Returns onOffState, which starts as Toggle.UNSET and is not touched by reset.
    */
   public final Toggle getState() {
      return onOffState;
   }

   /**
    * Returns this same object, as the self-referencing fields above do, so readings taken through
    * it are this status's own fields.
    */
   public final AvrStatus current() {
      return this;
   }

   /**
    * Reads sourceEnabled, which starts false and is not changed by reset.
    */
   public final boolean isEnabled() {
      return sourceEnabled;
   }

   // Members the input control screen calls
   /** Whether the play view shows the content format line; nothing turns it off yet. */
   public boolean contentFormatEnabled = true;

   public final boolean isContentFormatEnabled() {
      return contentFormatEnabled;
   }
}
