package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrSettings;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.DeviceIdentifier;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.NetworkServiceList;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NriInfo;

public final class AvrInfo2
{
    public boolean powerOn;
    public boolean muted;
    public boolean volumeLocked;
    public boolean inputSelectable;
    public boolean surroundEnabled;
    public boolean zone2Enabled;
    public boolean zone3Enabled;
    public boolean hdmiEnabled;
    public boolean tunerEnabled;
    public boolean playbackEnabled;
    public byte volumeLevel;
    public boolean muteAvailable;
    public byte inputIndex;
    public boolean standbyMode;
    public byte speakerLevel;
    public boolean dimmerEnabled;
    public byte surroundIndex;
    public boolean sleepEnabled;
    public boolean networkEnabled;
    public boolean bluetoothEnabled;
    public boolean airplayEnabled;
    public boolean usbEnabled;
    public boolean armed;
    public boolean locked;
    public byte channelIndex;
    public boolean hdmiControl;
    public boolean hasNetworkInfo;
    public boolean displayDimmed;
    public boolean autoPowerDown;
    public boolean ecoMode;
    public int inputCount;
    public boolean dialogEnhance;
    public int inputIndexCurrent;
    public boolean hdmiOutEnabled;
    public boolean hdmiAudioOut;
    public boolean hdmiVideoOut;
    public boolean hdmiCecEnabled;
    public int hdmiFlags;
    public boolean hdmiLinked;
    public boolean firmwareUpdateAvailable;
    // Model flags the listening mode name lookup and the zone sources read.
    public byte effectMode;
    public boolean limit2ch, extVsx, extRequest;
    public boolean zone2Tunable, zone3Tunable, zone2Hidden, zone3Hidden, zone2ReadOnly, zone3ReadOnly;
    // Capabilities the NRI and the model profile store.
    public boolean hdmiSelectable, zoneEnabled, multiZone;
    private DeviceIdentifier inputSourceType;
    private NriInfo nriInfo;
    private AvrSettings settings;
    private NetworkServiceList networkServices;
    public final ArrayList pendingItems = new ArrayList();

    public AvrInfo2()
    {
        // reset does not touch inputSourceType, so it must be set here to keep it non-null.
        inputSourceType = DeviceIdentifier.EMPTY;
        settings = new AvrSettings();
        reset();
    }

    // Selectable when the entry has a coded counterpart and either a positive value or a selectable input source.
    public static boolean isSelectable(InputFunctionEntry inputfunctionentry)
    {
        // A null entry, or one without a coded form, is never selectable.
        InputFunctionEntry codeEntry;
        if(inputfunctionentry == null)
            codeEntry = null;
        else
            codeEntry = inputfunctionentry.asCode();
        boolean flag;
        // A positive value makes the entry selectable without looking up the input source.
        if(codeEntry != null)
            if(inputfunctionentry.getValue().value > 0)
                flag = true;
            else
                flag = !InputSources.getInputInfo((CodedFunctionDefinition)codeEntry.getDefinition()).unselectable;
        else
            flag = false;
        return flag;
    }

    /**
     * Returns null when the current settings have no entry for i. hasInput relies on this.
     */
    public final InputFunctionEntry getEntry(int i)
    {
        return settings.inputCode.findEntry(i);
    }

    /**
     * Fields not assigned here, such as inputSourceType and networkServices, keep their values
     * across a reset.
     */
    public final void reset()
    {
        powerOn = false;
        muted = false;
        volumeLocked = false;
        inputSelectable = false;
        surroundEnabled = false;
        zone2Enabled = false;
        zone3Enabled = false;
        hdmiEnabled = false;
        tunerEnabled = false;
        playbackEnabled = false;
        volumeLevel = 0;
        muteAvailable = false;
        inputIndex = 0;
        standbyMode = false;
        speakerLevel = 0;
        dimmerEnabled = false;
        surroundIndex = 0;
        sleepEnabled = false;
        networkEnabled = false;
        bluetoothEnabled = false;
        airplayEnabled = false;
        usbEnabled = false;
        armed = false;
        locked = false;
        channelIndex = -1;
        inputCount = 0;
        inputIndexCurrent = 0;
        hdmiOutEnabled = false;
        hdmiAudioOut = false;
        hdmiVideoOut = false;
        hdmiCecEnabled = false;
        hdmiFlags = 0;
        hdmiLinked = false;
        // Any settings object passed to setSettings is dropped here and has to be set again after
        // a reset.
        settings = new AvrSettings();
        pendingItems.clear();
        nriInfo = null;
    }

    /**
     * Keeps the given object itself, so later changes to it show through the is*Enabled getters.
     * Null is not checked, and those getters would then throw.
     */
    public final void setSettings(AvrSettings avrsettings)
    {
        settings = avrsettings;
    }

    public final void setInputSourceType(DeviceIdentifier deviceidentifier)
    {
        // Null maps to EMPTY, so getInputSourceType never returns null.
        if(deviceidentifier == null)
            deviceidentifier = DeviceIdentifier.EMPTY;
        inputSourceType = deviceidentifier;
    }

    /**
     * The zone flags go into this object's fields, but speakerEnabled goes into the current
     * settings. The speaker is enabled only when HMG is not selectable. A later setSettings or
     * reset loses that value.
     */
    public final void applyStatus(AvrInfo avrinfo)
    {
        boolean flag = false;
        zone2Enabled = avrinfo.videoOutZone2;
        zone3Enabled = avrinfo.videoOutZone3;
        AvrSettings avrsettings = settings;
        if(!avrinfo.hmgSelectable)
            flag = true;
        avrsettings.speakerEnabled = flag;
    }

    public final void setNriInfo(NriInfo nriinfo)
    {
        nriInfo = nriinfo;
        // The service list is rebuilt from every NriInfo given, including null.
        networkServices = NetworkServiceList.create(nriinfo);
    }

    public final NriInfo getNriInfo()
    {
        return nriInfo;
    }

    public final boolean hasInput(int i)
    {
        boolean flag;
        if(getEntry(i) != null)
            flag = true;
        else
            flag = false;
        return flag;
    }

    public final NetworkServiceList getNetworkServiceList()
    {
        return networkServices;
    }

    /**
     * Uses the same lookup as getEntry, so an unknown index gives false.
     */
    public final boolean isInputEnabled(int i)
    {
        return isSelectable(settings.inputCode.findEntry(i));
    }

    public final void clearNetworkCache()
    {
        settings.inputCode.createReorderer().reset().commit();
    }

    /**
     * Returns the list held by the current settings, so it changes when setSettings or reset
     * replaces them.
     */
    public final InputFunctionList getInputController()
    {
        return settings.inputCode;
    }

    /**
     * These getters read the settings object, not the public fields of the same name above. For
     * example, applyStatus sets zone2Enabled but does not change what isZone2Enabled returns.
     */
    public final boolean isZone2Enabled()
    {
        return settings.zone2Enabled;
    }

    public final boolean isZone3Enabled()
    {
        return settings.zone3Enabled;
    }

    public final boolean isHdmiEnabled()
    {
        return settings.hdmiEnabled;
    }

    public final boolean isTunerEnabled()
    {
        return settings.tunerEnabled;
    }

    public final boolean isPlaybackEnabled()
    {
        return settings.playbackEnabled;
    }

    public final boolean isVolumeEnabled()
    {
        return settings.volumeEnabled;
    }

    public final boolean isMuteAvailable()
    {
        return settings.muteAvailable;
    }

    public final boolean isDimmerEnabled()
    {
        return settings.dimmerEnabled;
    }

    public final boolean isSleepEnabled()
    {
        return settings.sleepEnabled;
    }

    public final boolean isNetworkEnabled()
    {
        return settings.networkEnabled;
    }

    public final boolean isSpeakerEnabled()
    {
        return settings.speakerEnabled;
    }

    public final boolean isSurroundEnabled()
    {
        return settings.surroundEnabled;
    }

    public final boolean isBluetoothEnabled()
    {
        return settings.bluetoothEnabled;
    }

    public final boolean isAirplayEnabled()
    {
        return settings.airplayEnabled;
    }

    public final DeviceIdentifier getInputSourceType()
    {
        return inputSourceType;
    }

    // Members the engine calls
    /** Receiver type; type 2 is asked for its MCACC memory. */
    public int deviceType;
    /** PQLS reply (PQL) of the ISCP receivers. */
    public boolean secondBooleanFlag;
    /** Audio and video capability digits of the RGC reply, or the NRI's video flag. */
    public boolean audioEnabled, videoEnabled;
    /** Extended capabilities: the FY12 VDP query is sent only with them. */
    public boolean extended;
    /** Capability gate of the FY12 supported check. */
    public boolean enabled;
    /** 1 when the HOI reply is 0, 2 otherwise. */
    public int toneType;
    /** Zone 1 and zone 2 volume availability from the zone level replies. */
    public boolean zone1VolumeDownEnabled, zone1VolumeUpEnabled;
    public boolean zone2VolumeDownEnabled, zone2VolumeUpEnabled;

    // Members the everyday screens call
    /** The receiver has THX listening modes. */
    public boolean thxSupported;
    /** The model set whose optimum modes are the optimum-surround ones. */
    public boolean primarySet;
    /** The receiver reports a renamed input by itself. */
    public boolean nameAutoRefreshed;

    public final boolean isNameAutoRefreshed()
    {
        return nameAutoRefreshed;
    }

    // Members the status screen calls
    /** Listening-mode capability and signal flags; false and 0 until the receiver reports them. */
    public boolean thx, pcm, multiChannel, autoPhase;
    public byte modeId;

    // Members the video screens call
    /**
     * No reply handler writes these yet, so they keep natural defaults: video adjust offered with
     * the default table (type 0), resolution mode 0, and no detail or output type reported.
     */
    public int videoAdjustType, resolutionMode, outputType;
    public byte outputResolution;
    public boolean detailSupported, videoAdjustSupported = true;

    public final boolean isVideoAdjustSupported()
    {
        return videoAdjustSupported;
    }

    // Members the sound-feature screens call
    /**
     * No reply handler writes these yet, so they keep their natural defaults: none of these sound
     * capabilities, mode and model type 0, no mode setting or switchable level.
     */
    public boolean hasBass, hasTreble, hasGain, hasFilter, hasExpLevel, hasModeSetting, hasSwitchableLevel, useExtendedFlag;
    public int mode, modelType, modeSupportLevel;
}
