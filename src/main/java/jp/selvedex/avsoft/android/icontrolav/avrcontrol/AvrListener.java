package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst.Effectiveness;
import jp.selvedex.avsoft.android.icontrolav.common.Level;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSetting;
import jp.selvedex.avsoft.android.icontrolav.common.Toggle;

/**
 * Receiver events for the screens. The reply handlers call these on every registered listener
 * while connected; each does nothing here, so a listener overrides only the events it shows. Where
 * a handler reports an event under another name than the screens listen for, that name hands the
 * event on to the screens' one.
 */
public abstract class AvrListener {

	public void onActivityStarted() {
	}

	public void onAltOffChanged() {
	}

	public void onAltOnChanged() {
	}

	public void onArcChanged() {
	}

	public void onAstUpdated() {
	}

	public void onAtmParamChanged() {
	}

	public void onAudioDelayChanged() {
	}

	public void onAudioInfoChanged() {
	}

	public void onAudioScalerStatus() {
	}

	public void onAutoDelayChanged() {
	}

	public void onAvrStatus() {
	}

	public void onBackPressed() {
	}

	public void onBassChanged() {
	}

	public void onBooleanFlagChanged() {
	}

	public void onBrightnessChanged() {
		onDimmerChanged();
	}

	public void onBypassChanged() {
	}

	public void onByteParamChanged() {
	}

	public void onCenterImageChanged() {
	}

	public void onCenterWidthChanged() {
	}

	/**
	 * FN, the line dialect's input: the main zone's, as SLI reports it (onInputSelected); and YV,
	 * zone 3's volume (ChannelHandler), which fires it too.
	 */
	public void onChannelChanged() {
		onInputSelected();
		onZone3VolumeChanged();
	}

	public void onChannelChanged(int value) {
	}

	public void onChannelIdChanged() {
	}

	public void onSprChanged() {
		onChlevStatus();
	}

	public void onChannelMap2Changed() {
	}

	public void onChannelMapChanged() {
	}

	public void onCharStringChanged(char code, int value, String text) {
		onCommandError(code, value, text);
	}

	public void onChlevStatus() {
	}

	public void onCinemaFilterChanged() {
	}

	public void onClearTrace() {
	}

	public void onCmuChanged(String text) {
	}

	/** LFE, the ISCP receiver's LFE level reply, stored where the ATM reply stores it. */
	public void onLfeChanged() {
		onStatusUpdated();
	}

	public void onCommandError(char code, int value, String text) {
	}

	public void onConnectResult(boolean flag) {
	}

	public void onConnectionStateChanged() {
	}

	public void onMotChanged() {
	}

	public void onDataChanged() {
	}

	/** PCT, the delay that Auto Phase Control Plus works with: its screen shows it (onWorkingValueChanged). */
	public void onDelayTimeChanged() {
		onAudioDelayChanged();
		onWorkingValueChanged();
	}

	public void onDepthChanged() {
	}

	public void onDeviceIdReceived(int value) {
	}

	public void onDialogControlStatus() {
	}

	public void onDialogEnhancementChanged() {
	}

	public void onDimensionChanged() {
	}

	public void onDimmerChanged() {
	}

	public void onDisplayChanged() {
	}

	public void onDisplayModeChanged() {
		onDisplayChanged();
	}

	public void onEffectLevelChanged() {
	}

	public void onEffectivenessChanged(Effectiveness effectiveness) {
	}

	public void onEqChanged() {
		onEqualizerChanged();
	}

	public void onEqStatus() {
	}

	public void onEqualizerChanged() {
	}

	public void onExpLevelChanged() {
	}

	public void onExpModeChanged() {
	}

	public void onExtOffChanged() {
	}

	public void onExtOffHandlerChanged() {
	}

	public void onExtOnChanged() {
	}

	public void onStwChanged() {
	}

	public void onFilterChanged() {
	}

	public void onFlagsChanged() {
	}

	public void onFloatSliderChanged() {
	}

	public void onGainChanged() {
	}

	public void onHdmiAudioChanged() {
	}

	public void onHdmiOutputChanged() {
	}

	public void onIcaChanged(boolean flag) {
	}

	public void onIlvChanged() {
	}

	public void onInputByteChanged() {
	}

	public void onInputChanged() {
	}

	public void onHstChanged() {
	}

	public void onInputNameChanged() {
	}

	/** RGB and IRN, an input's name reply: the open input's title follows it. */
	public void onInputNameChanged(int value) {
		onInputNameChanged();
	}

	/**
	 * SLI, the main zone's input: the status screen's input lines name it (onUpdateTitle), and the
	 * video screens ask their status again for the new source (onMainZoneSourceChanged).
	 */
	public void onInputSelected() {
		onInputChanged();
		onMainZoneInputChanged();
		onUpdateTitle();
		onMainZoneSourceChanged();
	}

	public void onPcpChanged() {
		onInputChanged();
	}

	public void onInputStateChanged() {
	}

	public void onInvalidate() {
	}

	public void onIpodPlaybackChanged() {
	}

	public void onItemInfoChanged() {
	}

	/** GEI completing the receiver's display page: the screens hear of it as the iPod playback's change. */
	public void onItemStatusChanged(boolean flag) {
		onIpodPlaybackChanged();
	}

	public void onItemValueChanged() {
	}

	public void onLevelChanged() {
	}

	public void onLevelChanged(int value) {
	}

	public void onListeningModeChanged() {
	}

	public void onListeningModeParamChanged(byte id, String text, int value, int value2) {
	}

	public void onLoudnessChanged() {
	}

	public void onMainBassChanged() {
		onBassChanged();
	}

	public void onMainInputChanged() {
	}

	public void onMainSettingChanged() {
	}

	public void onMainTrebleChanged() {
		onTrebleChanged();
	}

	public void onMainZoneInputChanged() {
	}

	public void onMainZoneMuteChanged() {
	}

	public void onMainZonePowerChanged() {
	}

	public void onMainZoneSourceChanged() {
	}

	public void onMainZoneStatus() {
	}

	public void onMainZoneVolumeChanged() {
	}

	public void onMasterChanged(boolean flag) {
	}

	public void onMcaccChanged() {
	}

	public void onMeasurementFinished() {
	}

	public void onMidnightChanged() {
	}

	public void onModeChanged() {
	}

	public void onModeSelectChanged() {
	}

	public void onModelNameChanged() {
	}

	public void onMultiValueInfoChanged() {
		onAudioInfoChanged();
	}

	public void onMultiValueInfoExtChanged() {
		onVideoInfoChanged();
	}

	public void onMuteChanged() {
	}

	public void onMuteModeChanged() {
	}

	public void onMuteStatusChanged() {
		onMuteChanged();
	}

	/** MUT, the line receivers' main zone mute. */
	public void onMutedChanged() {
		onMuteChanged();
		onMainZoneMuteChanged();
	}

	public void onNetworkPlaybackChanged() {
	}

	public void onNriInfoChanged() {
	}

	public void onOperationModeChanged() {
	}

	public void onOperationResult(int value) {
	}

	public void onOutputByteChanged() {
	}

	public void onPacTimeReceived(int value) {
	}

	public void onPanoramaChanged() {
	}

	public void onParamChanged(int value) {
	}

	public void onPhaseControlChanged() {
	}

	public void onPolarityChanged() {
	}

	public void onPollingIntervalReceived(int value, int value2) {
	}

	public void onPostUpdate() {
	}

	/** HO, the line receivers' main HDMI outputs (bits 1 and 2, as HDO's). */
	public void onPowerModeChanged() {
		onHdmiOutputChanged();
	}

	public void onPowerStateChanged() {
		onMainZonePowerChanged();
	}

	/** SPI, the speaker layout reply. */
	public void onSpiChanged() {
		onSpeakerChanged();
	}

	public void onPqChanged() {
		onPqlsChanged();
	}

	public void onPqlsChanged() {
	}

	public void onPresetChanged() {
		onTunerPresetChanged();
	}

	public void onPresetDisplay() {
	}

	public void onPresetStatusChanged() {
	}

	public void onProgramChanged() {
	}

	public void onRdsChanged() {
	}

	public void onRefresh() {
	}

	public void onRemotePowerChanged(int value) {
	}

	public void onRemoveInput(String text) {
	}

	/** SSG, the line dialect's speaker setting of one slot: the slot's code is also the selection. */
	public void onRemoveInputAt(int value) {
		onSelectionChanged(value);
	}

	public void onRenderingModeChanged(Toggle toggle) {
	}

	public void onReset() {
	}

	public void onResume() {
	}

	public void onRetrieverStatus() {
	}

	public void onRgcReceived() {
	}

	public void onRgf() {
	}

	public void onRgh() {
	}

	public void onRgi() {
	}

	public void onRgj() {
	}

	/** RGK, the through mode: the Roku screen's keys follow it (updateAudioInfo). */
	public void onRgkChanged() {
		onAudioInfoChanged();
	}

	public void onSecondBooleanFlagChanged() {
	}

	public void onSecondSliderChanged() {
	}

	public void onSelectionChanged(SpeakerSetting setting) {
	}

	public void onSelectionChanged(int value) {
	}

	public void onSignalChanged() {
	}

	public void onSignalInfoChanged() {
	}

	public void onSleepTimerChanged() {
	}

	public void onSoftwareUpdateStateChanged(Level level) {
	}

	public void onSoftwareVersionChanged() {
	}

	public void onSoundExpDisplay() {
	}

	public void onSoundExpFlags() {
	}

	public void onSoundExpPreset() {
	}

	public void onSoundFlagChanged() {
	}

	public void onSoundRetrieverChanged() {
	}

	public void onSoundSettingChanged() {
	}

	public void onSourceIndexChanged(int value) {
	}

	public void onSpeakerChanged() {
	}

	public void onVtaChanged() {
	}

	public void onSpeakerOffsetsChanged() {
		onSpeakerChanged();
	}

	public void onSpeakerSettingChange(SpeakerSetting setting) {
		onSelectionChanged(setting);
	}

	public void onSpeakerSettingChanged(byte id, String text, int value, int value2) {
		onTraceData(id, text, value, value2);
	}

	public void onStandingWaveChanged() {
	}

	public void onSsaFlagChange() {
	}

	public void onStart() {
	}

	public void onStatusChanged(int value) {
	}

	public void onStatusUpdated() {
	}

	public void onStop() {
	}

	public void onSubByteChanged() {
	}

	public void onSubInputChanged() {
	}

	public void onSubOffChanged() {
	}

	public void onSubOnChanged() {
	}

	public void onSurroundBackChanged() {
	}

	public void onSurroundModeChanged() {
		onListeningModeChanged();
	}

	public void onSwitchableLevelChanged() {
	}

	public void onSystemInfoChanged() {
	}

	public void onThirdSliderChanged() {
	}

	public void onToggleChanged() {
	}

	public void onToggleChanged(Toggle toggle) {
	}

	public void onToneBypassChanged() {
	}

	public void onToneChanged() {
	}

	public void onCmtChanged(String text) {
	}

	public void onToneLevelChanged() {
		onToneChanged();
	}

	public void onToneModeChanged() {
	}

	public void onTqParamChanged() {
	}

	public void onTraceData(byte id, String text, int value, int value2) {
	}

	public void onTrebleChanged() {
	}

	public void onTrebleLevelChanged() {
		onTrebleChanged();
	}

	public void onTunerFrequencyChanged() {
	}

	public void onTunerPresetChanged() {
	}

	public void onUpdate() {
		onNriInfoChanged();
	}

	public void onUpdateLayout() {
	}

	public void onUpdateTitle() {
	}

	public void onUsbPlaybackChanged() {
	}

	public void onValueChanged(int value, int value2) {
	}

	public void onValueSettingChanged() {
	}

	public void onVhtChanged() {
		onVirtualHeightChanged();
	}

	public void onVideoInfoChanged() {
	}

	public void onVideoStatus() {
	}

	public void onVirtualHeightChanged() {
	}

	public void onVirtualSpeakerChanged() {
	}

	public void onVolumeChanged() {
	}

	public void onVolumeLevelChanged() {
		onVolumeChanged();
		onMainZoneVolumeChanged();
	}

	/** The DLC reply: the dialog control level, which the status screen shows. */
	public void onVolumeLimitChanged() {
		onDialogControlStatus();
	}

	public void onVsbChanged() {
	}

	public void onVstUpdated() {
	}

	public void onWorkingValueChanged() {
	}

	public void onXCurveChanged() {
	}

	public void onXvChanged() {
	}

	public void onZgcChanged() {
	}

	/** ZTN, zone 2's tone (the zone of code 1). */
	public void onZone1BassChanged() {
		onZone2BassChanged();
	}

	public void onZone1IndexChanged(int value) {
	}

	public void onZone1InputChanged() {
		onMainZoneInputChanged();
	}

	/** ZVL and ZMT, zone 2's volume and mute (the zone of code 1). */
	public void onZone1LevelChanged() {
		onZone2VolumeChanged();
	}

	public void onZone1MuteChanged() {
		onZone2MuteChanged();
	}

	/** PW3 and MT3, zone 3's power and mute (the zone of code 2). */
	public void onZone1PowerChanged() {
		onZone3PowerChanged();
	}

	public void onZone1TrebleChanged() {
		onZone2TrebleChanged();
	}

	public void onZone1VolumeChanged() {
		onZone3MuteChanged();
	}

	public void onZone2BassChanged() {
	}

	public void onZone2IndexChanged(int value) {
	}

	public void onZone2InputChanged() {
	}

	/**
	 * VL3, zone 3's volume (the zone of code 2); its reply, or N/A, also tells whether the zone is
	 * there (Vl3Handler), so the bar's zone rows follow it.
	 */
	public void onZone2LevelChanged() {
		onZone3VolumeChanged();
		onZone3Status();
	}

	public void onZone2MuteChanged() {
	}

	public void onZone2PowerChanged() {
	}

	public void onZone2SettingChanged() {
	}

	/** MT4, zone 4's mute (the zone of code 3). */
	public void onZone2SleepChanged() {
		onZone4MuteChanged();
	}

	public void onZone2SourceChanged() {
	}

	public void onZone2Status() {
	}

	public void onZone2ToneChanged() {
	}

	public void onZone2TrebleChanged() {
	}

	public void onZone2VolumeChanged() {
	}

	public void onZone3BassChanged() {
	}

	public void onZone3InputChanged() {
	}

	/** VL4, zone 4's volume (the zone of code 3), and whether the zone is there (Vl4Handler). */
	public void onZone3LevelChanged() {
		onZone4VolumeChanged();
		onZone4Status();
	}

	public void onZone3MuteChanged() {
	}

	public void onZone3PowerChanged() {
	}

	public void onZone3SettingChanged() {
	}

	public void onZone3SourceChanged() {
	}

	public void onZone3Status() {
	}

	public void onZone3TrebleChanged() {
	}

	public void onZone3VolumeChanged() {
	}

	public void onZone4InputChanged() {
	}

	public void onZone4MuteChanged() {
	}

	public void onZone4PowerChanged() {
	}

	public void onZone4SettingChanged() {
	}

	public void onZone4SourceChanged() {
	}

	public void onZone4Status() {
	}

	public void onZone4VolumeChanged() {
	}

	public void onZoneChanged() {
	}

	public void onZoneCountReceived(int value) {
	}

	public void onZoneInputChanged() {
	}

	public void onZoneNameChanged() {
	}

	public void onZoneTwoRgf() {
	}

	public void onZoneTwoRgh() {
	}

	public void onZoneTwoRgi() {
	}

	public void onZoneTwoRgj() {
	}

	// Members the engine calls

	public void onSvzChanged() {
	}

	public void onStqChanged() {
	}

	public void onStrChanged() {
	}

	/** STT, the X-Curve (depth) reply. */
	public void onSttChanged() {
		onDepthChanged();
	}

	public void onSvlChanged() {
	}

	public void onRpzChanged() {
	}

	public void onAtyChanged() {
	}

	public void onAtzChanged() {
	}

	public void onVspChanged() {
	}
}
