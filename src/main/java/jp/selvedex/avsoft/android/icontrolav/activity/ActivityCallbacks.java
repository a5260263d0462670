package jp.selvedex.avsoft.android.icontrolav.activity;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.common.Toggle;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

/**
 * Handle events from AVR.
 */
final class ActivityCallbacks extends AvrListener {
	/**
	 * Receives every event forwarded below. Most AvrListener events map one-to-one onto an update
	 * method of this activity; others call static BaseActivity methods, which do not use this
	 * field.
	 */
	final BaseActivity activity;

	ActivityCallbacks(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	public final void onInputChanged() {
		activity.updateInput();
	}

	@Override
	public final void onListeningModeChanged() {
		activity.updateListeningMode();
		// LM also reports the ECO mode, which is a listening mode.
		activity.onEcoModeReceived();
	}

	@Override
	public final void onToneChanged() {
		activity.updateTone();
	}

	@Override
	public final void onBassChanged() {
		activity.updateBass();
	}

	@Override
	public final void onTrebleChanged() {
		activity.updateTreble();
	}

	@Override
	public final void onConnectionStateChanged() {
		activity.updateConnectionState();
	}

	@Override
	public final void onMainZoneStatus() {
		// All four zone-status events call the same hook, so the hook cannot tell which zone
		// reported.
		activity.onZoneStatusChanged();
	}

	@Override
	public final void onZone2Status() {
		activity.onZoneStatusChanged();
	}

	@Override
	public final void onZone3Status() {
		activity.onZoneStatusChanged();
	}

	@Override
	public final void onZone4Status() {
		activity.onZoneStatusChanged();
	}

	@Override
	public final void onVolumeChanged() {
		activity.updateVolume();
	}

	@Override
	public final void onMuteChanged() {
		activity.updateMute();
	}
	
	@Override
	public final void onSpeakerChanged() {
		activity.updateSpeaker();
	}

	@Override
	public final void onHdmiOutputChanged() {
		activity.updateHdmiOutput();
	}

	@Override
	public final void onSleepTimerChanged() {
		activity.updateSleepTimer();
	}

	@Override
	public final void onDimmerChanged() {
		activity.updateDimmer();
	}

	@Override
	public final void onMainZonePowerChanged() {
		// Power, volume, mute, input and source events for every zone share the updateZone*
		// methods; the Sources state constant (MAIN_STATE, ZONE2_STATE, ZONE3_STATE, ZONE4_STATE)
		// selects the zone.
		activity.updateZonePower(Sources.MAIN_STATE);
		// The main power report also answers a power-on (the control screen's powerOnAction).
		activity.onPowerOnComplete();
	}

	@Override
	public final void onMainZoneVolumeChanged() {
		activity.updateZoneVolume(Sources.MAIN_STATE);
	}

	@Override
	public final void onMainZoneMuteChanged() {
		activity.updateZoneMute(Sources.MAIN_STATE);
	}

	@Override
	public final void onMainZoneInputChanged() {
		activity.updateZoneInput(Sources.MAIN_STATE);
	}

	@Override
	public final void onMcaccChanged() {
		activity.updateMcacc();
	}

	@Override
	public final void onPhaseControlChanged() {
		activity.updatePhaseControl();
	}

	@Override
	public final void onSoundRetrieverChanged() {
		activity.updateSoundRetriever();
	}

	@Override
	public final void onEqualizerChanged() {
		// Sound-field settings such as equalizer, standing wave and loudness refresh through
		// static methods, not through this listener's activity.
		BaseActivity.updateEqualizer();
	}

	@Override
	public final void onStandingWaveChanged() {
		BaseActivity.updateStandingWave();
	}

	@Override
	public final void onDialogEnhancementChanged() {
		BaseActivity.updateDialogEnhancement();
	}

	@Override
	public final void onLoudnessChanged() {
		BaseActivity.updateLoudness();
	}

	@Override
	public final void onToneBypassChanged() {
		BaseActivity.updateToneBypass();
	}

	@Override
	public final void onVirtualSpeakerChanged() {
		BaseActivity.updateVirtualSpeaker();
	}

	@Override
	public final void onVirtualHeightChanged() {
		BaseActivity.updateVirtualHeight();
	}

	@Override
	public final void onCinemaFilterChanged() {
		BaseActivity.updateCinemaFilter();
	}

	@Override
	public final void onMidnightChanged() {
		BaseActivity.updateMidnight();
	}

	@Override
	public final void onAutoDelayChanged() {
		activity.updateAutoDelay();
	}

	@Override
	public final void onCenterWidthChanged() {
		BaseActivity.updateCenterWidth();
	}

	@Override
	public final void onPanoramaChanged() {
		activity.updatePanorama();
	}

	@Override
	public final void onDimensionChanged() {
		activity.updateDimension();
	}

	@Override
	public final void onCenterImageChanged() {
		activity.updateCenterImage();
	}

	@Override
	public final void onEffectLevelChanged() {
		activity.updateEffectLevel();
	}

	@Override
	public final void onSurroundBackChanged() {
		activity.updateSurroundBack();
	}

	@Override
	public final void onXCurveChanged() {
		activity.updateXCurve();
	}

	@Override
	public final void onHdmiAudioChanged() {
		BaseActivity.updateHdmiAudio();
	}

	@Override
	public final void onPqlsChanged() {
		BaseActivity.updatePqls();
	}

	@Override
	public final void onAudioDelayChanged() {
		activity.updateAudioDelay();
	}

	@Override
	public final void onTunerFrequencyChanged() {
		BaseActivity.updateTunerFrequency();
	}

	@Override
	public final void onTunerPresetChanged() {
		BaseActivity.updateTunerPreset();
	}

	@Override
	public final void onRdsChanged() {
		BaseActivity.updateRds();
	}

	@Override
	public final void onNetworkPlaybackChanged() {
		BaseActivity.updateNetworkPlayback();
	}

	@Override
	public final void onUsbPlaybackChanged() {
		BaseActivity.updateUsbPlayback();
	}

	@Override
	public final void onIpodPlaybackChanged() {
		activity.updateIpodPlayback();
	}

	@Override
	public final void onDisplayChanged() {
		activity.updateDisplay();
	}

	@Override
	public final void onInputNameChanged() {
		activity.updateInputName();
	}

	@Override
	public final void onZoneNameChanged() {
		activity.updateZoneName();
	}

	@Override
	public final void onModelNameChanged() {
		activity.updateModelName();
	}

	@Override
	public final void onZone2PowerChanged() {
		activity.updateZonePower(Sources.ZONE2_STATE);
	}

	@Override
	public final void onZone2VolumeChanged() {
		activity.updateZoneVolume(Sources.ZONE2_STATE);
	}

	@Override
	public final void onZone2MuteChanged() {
		activity.updateZoneMute(Sources.ZONE2_STATE);
	}

	@Override
	public final void onZone2InputChanged() {
		activity.updateZoneInput(Sources.ZONE2_STATE);
	}

	@Override
	public final void onZone2ToneChanged() {
		// Zone 2 has its own tone, bass and treble updates, zone 3 only bass and treble, zone 4
		// none; these do not go through the shared zone methods.
		activity.updateZone2Tone();
	}

	@Override
	public final void onZone2BassChanged() {
		activity.updateZone2Bass();
	}

	@Override
	public final void onZone2TrebleChanged() {
		activity.updateZone2Treble();
	}

	@Override
	public final void onZone3PowerChanged() {
		activity.updateZonePower(Sources.ZONE3_STATE);
	}

	@Override
	public final void onZone3VolumeChanged() {
		activity.updateZoneVolume(Sources.ZONE3_STATE);
	}

	@Override
	public final void onZone3MuteChanged() {
		activity.updateZoneMute(Sources.ZONE3_STATE);
	}

	@Override
	public final void onZone3InputChanged() {
		activity.updateZoneInput(Sources.ZONE3_STATE);
	}

	@Override
	public final void onZone3BassChanged() {
		activity.updateZone3Bass();
	}

	@Override
	public final void onZone3TrebleChanged() {
		activity.updateZone3Treble();
	}

	/** ZBL and BL3, the balance of zone 2 and zone 3 (the zones of code 1 and 2). */
	@Override
	public final void onZone1IndexChanged(int value) {
		activity.onZone2Value(value);
	}

	@Override
	public final void onZone2IndexChanged(int value) {
		activity.onZone3Value(value);
	}

	@Override
	public final void onZone4PowerChanged() {
		activity.updateZonePower(Sources.ZONE4_STATE);
	}

	@Override
	public final void onZone4InputChanged() {
		activity.updateZoneInput(Sources.ZONE4_STATE);
	}

	@Override
	public final void onZone4MuteChanged() {
		activity.updateZoneMute(Sources.ZONE4_STATE);
	}

	@Override
	public final void onZone4VolumeChanged() {
		activity.updateZoneVolume(Sources.ZONE4_STATE);
	}

	/** SSC, an input's setting, which the input screen's start-up walk waits for. */
	@Override
	public final void onValueChanged(int value, int value2) {
		activity.onIndexChanged(value, value2);
	}

	@Override
	public final void onSystemInfoChanged() {
		activity.updateSystemInfo();
	}

	@Override
	public final void onSoftwareVersionChanged() {
		activity.checkSoftwareVersion();
	}

	@Override
	public final void onSignalInfoChanged() {
		activity.updateSignalInfo();
	}

	@Override
	public final void onAudioInfoChanged() {
		activity.updateAudioInfo();
	}

	@Override
	public final void onMainZoneSourceChanged() {
		activity.updateZoneSource(Sources.MAIN_STATE);
	}

	@Override
	public final void onZone2SourceChanged() {
		activity.updateZoneSource(Sources.ZONE2_STATE);
	}

	@Override
	public final void onZone3SourceChanged() {
		activity.updateZoneSource(Sources.ZONE3_STATE);
	}

	@Override
	public final void onZone4SourceChanged() {
		activity.updateZoneSource(Sources.ZONE4_STATE);
	}

	@Override
	public final void onVideoInfoChanged() {
		activity.updateVideoInfo();
	}

	@Override
	public final void onOperationModeChanged() {
		activity.updateOperationMode();
	}

	@Override
	public final void onEffectivenessChanged(final AvrConst.Effectiveness active) {
		// The effectiveness value is passed through as received.
		activity.onEffectivenessChanged(active);
	}

	@Override
	public final void onSourceIndexChanged(final int index) {
		// The int index is narrowed to a byte before the lookup, keeping only its low eight bits:
		// 4 and 260 both look up code 4, and 200 becomes -56.
		activity.updateCurrentSource(Sources.ALL_STATES.getByKey(Byte.valueOf((byte)index)));
	}

	@Override
	public final void onCommandError(final char command, final int cv, final String errcd) {
		// Command character, cv and error code are passed through unchanged; the activity decides
		// how to report them.
		activity.handleCommandError(command, cv, errcd);
	}

	@Override
	public final void onOperationResult(final int result) {
		// The result code is dropped here; only the static refresh is triggered.
		BaseActivity.updateOperationResult();
	}

	@Override
	public final void onToggleChanged(Toggle toggle) {
		activity.onToggleChanged(toggle);
	}

	@Override
	public final void onDeviceIdReceived(int id) {
		activity.updateAvrDeviceId(id);
	}

	@Override
	public final void onPollingIntervalReceived(int poll, int idle) {
		// Poll and idle intervals are handed over together, in that order.
		activity.updatePollingInterval(poll, idle);
	}

	@Override
	public final void onRemotePowerChanged(int remotePower) {
		activity.updateRemotePower(remotePower);
	}

	@Override
	public final void onPacTimeReceived(int pacTime) {
		activity.updatePacTime(pacTime);
	}

	@Override
	public final void onZoneCountReceived(int zoneCount) {
		activity.updateZoneCount(zoneCount);
	}

	@Override
	public final void onRgcReceived() {
		// RGC, the capability reply, carries the zone count (offset 35 on the FY16 models).
		onZoneCountReceived(CommandManager.getInstance().getAvrState().info.inputIndexCurrent);
	}

	/**
	 * A screen's status request (CommandManager.requestStatus) went out: the listening mode screen
	 * asks the volume, the control screen's release ends.
	 */
	@Override
	public final void onActivityStarted() {
		activity.onVolumeTick();
		activity.onReleaseComplete();
	}

	/**
	 * The status request's refresh: it ends the tone screen's refresh task and the control screen's
	 * resume (which asks the status), and the listening mode screen redraws its option button.
	 */
	@Override
	public final void onRefresh() {
		activity.onActivityLeave();
		activity.onSourceTick();
		activity.onResumeComplete();
	}

	@Override
	public final void onConnectResult(boolean success) {
		// The success flag goes straight to the activity; nothing is retried or stored here.
		activity.handleConnectResult(success);
	}

	@Override
	public final void onMasterChanged(boolean isMaster) {
		activity.updateMaster(isMaster);
	}

	// Members the sound-feature screens call
	@Override
	public final void onVolumeLimitChanged() {
		// DLC, the dialog control reply.
		activity.onDialogControlReceived();
	}

	@Override
	public final void onSpeakerOffsetsChanged() {
		// TCL and ILV both carry the speaker balance offsets.
		activity.onBalanceReceived();
	}

	@Override
	public final void onIlvChanged() {
		activity.onBalanceReceived();
	}

	@Override
	public final void onEqChanged() {
		activity.onFingerEqReceived();
	}

	@Override
	public final void onZoneInputChanged() {
		// CEC, the HDMI CEC control reply.
		activity.onHdmiCecReceived();
	}

	@Override
	public final void onSecondBooleanFlagChanged() {
		// PQL, the PQLS reply.
		activity.onPqlsModeReceived();
	}

	@Override
	public final void onMuteStatusChanged() {
		// NSB and SVL, the network standby replies.
		activity.onNetworkStandbyReceived();
	}

	@Override
	public final void onSvlChanged() {
		activity.onNetworkStandbyReceived();
	}

	@Override
	public final void onSvzChanged() {
		// SVZ, the line receivers' HDMI out assignment reply.
		activity.updateHdmiOutput();
	}

	@Override
	public final void onStqChanged() {
		// STQ, the line receivers' HDMI setup (Control) reply.
		activity.onHdmiSetupReceived();
	}

	@Override
	public final void onSttChanged() {
		// STT, the line receivers' HDMI ARC reply.
		activity.onHdmiArcReceived();
	}

	@Override
	public final void onStatusChanged(int value) {
		// STY, STZ, SUA and SUB report the auto power down of zones 0 to 3.
		activity.onAutoPowerDownReceived(value);
	}

	// Members the video screens call
	/** The AV scaler's AST and VST replies carry the audio and the video info. */
	@Override
	public final void onAstUpdated() {
		activity.updateAudioInfo();
	}

	@Override
	public final void onVstUpdated() {
		activity.updateVideoInfo();
	}

	/** IFA carries the same audio info on the ISCP receivers. */
	@Override
	public final void onMultiValueInfoChanged() {
		activity.updateAudioInfo();
	}

	/** HBT (1) and UPS (18), the AV scaler's Hi-Bit and up-sampling replies. */
	@Override
	public final void onLevelChanged(final int value) {
		activity.updateAudioSelection();
	}

	/** DGF, the AV scaler's digital filter reply. */
	@Override
	public final void onTrebleLevelChanged() {
		activity.updateVideoSelection();
	}

	/** The VTA reply carries the video mode validity flags, VTB to VTQ video parameters 0 to 15. */
	@Override
	public final void onFlagsChanged() {
		activity.onValidityUnknown();
	}

	/** The ISCP receivers' VTA reply (VtaHandler) carries the same validity flags. */
	@Override
	public final void onVtaChanged() {
		activity.onValidityUnknown();
	}

	@Override
	public final void onParamChanged(final int parameter) {
		activity.onVideoSetupUpdated(parameter);
	}
}
