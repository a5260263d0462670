/*
 * Turns the receiver's event callbacks into updates of the status activity's lines, speaker items,
 * watchers and plate. Video and audio status events fill each receiver line with an input and
 * output value plus a comparison arrow, then schedule a follow-up request one second later through
 * retrieveTask or settingsTask. Speaker setting events rebuild the audio and link watcher lists
 * and send the first entry of each to the controller. All callbacks reach the shared state through
 * Fy14StatusActivity.getAvrState and the activity's own fields.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundExpManager;
import jp.selvedex.avsoft.android.icontrolav.common.Measurement;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerLayout;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSetup;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSetting;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerType;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AspectRatio;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AudioCodec;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AudioStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.DeepColor;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SampleRate;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoConnecter;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoFormat;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoStatus;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class StatusAvrListener extends AvrListener {
	final Fy14StatusActivity activity;

	/**
	 * Each task is one instance per listener, so removeCallbacks can cancel an earlier posting of
	 * it before a new one is queued.
	 */
	private final Runnable retrieveTask = new RetrieveRunnable(this);
	private final Runnable settingsTask = new SettingsRunnable(this);

	StatusAvrListener(final Fy14StatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResume() {
		updateInputSource();
	}

	@Override
	public final void onStart() {
		updateInputSource();
	}
	
	
	/** The name of the main zone's current input, as the input select screen reads it. */
	private static String mainInputName() {
		// Shared by updateInputSource, onAstUpdated and onUpdateTitle.
		return InputSources.inputName(InputSources.getInputAt(Sources.MAIN_STATE.getInputIndex()));
	}

	/**
	 * Only the input half of the first audio line changes here; its output half is set by
	 * onAstUpdated and onUpdateTitle.
	 */
	private void updateInputSource() {
		// for Input source.
		activity.receiverAudioLine1.setInput(mainInputName());
	}
	
	@Override
	public final void onReset() {
		// Selects an empty source name, reloads the level watcher, then refreshes each channel
		// item, the speaker list and the traces; onRemoveInputAt and onSelectionChanged repeat the
		// refresh part.
		Fy14StatusActivity.getAvrController().selectSource("");
		activity.levelStateWatcher.reload();
		Fy14StatusView view = activity.statusView();
		for(SceneItem item : (Iterable<SceneItem>) activity.allChannelItems) {
			item.refresh(view);
		}
		Fy14StatusActivity.refreshSpeakerList(activity);
		Fy14StatusActivity.updateTraces(activity, true);
	}
	
	@Override
	public final void onInvalidate() {
		activity.traceView().invalidate();
		activity.renderer.refresh();
	}
	
	@Override
	public final void onTraceData(byte channelId, String channelKey, int level, int speakerLevel) {
		// update text view.
		if(!(Fy14StatusActivity.getAvrController().getCommand(AvrController2.class) != null)) {
			activity.levelStateWatcher.removeItem(channelId, channelKey);
		}
		// The text goes to every speaker item with a matching channelKey; a null key updates none,
		// but the adapter is still notified.
		String value = Measurement.format(level, speakerLevel);
		Fy14StatusTraceView view = activity.traceView();
		if(channelKey != null) {
			for(ChannelStatusItem item : (Iterable<ChannelStatusItem>) activity.allSpeakers) {
				if(channelKey.equals(item.channelKey)) {
					item.setText(view, value);
				}
			}
		}
		activity.speakerAdapter.notifyDataSetChanged();
	}
	
	@Override
	public final void onUpdateLayout() {
		Fy14StatusActivity.updatePqlsLabel(activity);
	}
	
	@Override
	public final void onMuteChanged() {
		// onVolumeChanged, onLevelChanged and onRefresh repeat these two steps: HDMI output text,
		// then the mute indicator.
		activity.receiverVideoLine1.setOutput(Fy14StatusActivity.getAvrState().getHdmiOutText());
		Fy14StatusActivity.updateMuteIndicator(activity);
	}
	
	@Override
	public final void onVolumeChanged() {
		activity.receiverVideoLine1.setOutput(Fy14StatusActivity.getAvrState().getHdmiOutText());
		Fy14StatusActivity.updateMuteIndicator(activity);
	}

	@Override
	public final void onLevelChanged() {
		activity.receiverVideoLine1.setOutput(Fy14StatusActivity.getAvrState().getHdmiOutText());
		Fy14StatusActivity.updateMuteIndicator(activity);
	}

	@Override
	public final void onVstUpdated() {
		VideoStatus status = Fy14StatusActivity.getAvrState().status.videoStatus;
		activity.receiverVideoLine1.setInput(VideoConnecter.fromConnecter(status.connecter).label);
		VideoFormat format1 = status.aspect.format;
		VideoFormat format2 = status.colorFormat.format;
		activity.receiverVideoLine2.setInput(format1.label);
		activity.receiverVideoLine2.setOutput(format2.label);
		// Arrow code is 0 when the input value is lower, 2 when higher, 1 when equal; input 3
		// against output 5 gives 0. Aspect ratio, deep color and sample rates use the same rule.
		activity.receiverVideoLine2.showArrow(
			format1.value < format2.value ? 0 :
			format1.value > format2.value ? 2 : 1);
		AspectRatio ratio1 = status.aspect.aspect;
		AspectRatio ratio2 = status.colorFormat.aspect;
		activity.receiverVideoLine3.setInput(ratio1.label);
		activity.receiverVideoLine3.setOutput(ratio2.label);
		activity.receiverVideoLine3.showArrow(
			ratio1.value < ratio2.value ? 0 :
			ratio1.value > ratio2.value ? 2 : 1);
		DeepColor deep1 = status.aspect.deepColor;
		DeepColor deep2 = status.colorFormat.deepColor;
		// This line shows each side's getValue text, while its arrow compares the deepColor
		// values.
		activity.receiverVideoLine4.setInput(status.aspect.getValue());
		activity.receiverVideoLine4.setOutput(status.colorFormat.getValue());
		activity.receiverVideoLine4.showArrow(
			deep1.value < deep2.value ? 0 :
			deep1.value > deep2.value ? 2 : 1);
		activity.receiverVideoLine5.setInput(status.aspect.colorSpace.label);
		activity.receiverVideoLine5.setOutput(status.colorFormat.colorSpace.label);
		
		for(MonitorInfo item : (Iterable<MonitorInfo>) activity.monitorItems) {
			item.updateFormat();
		}
		
		// Removing before posting debounces: several video updates within a second leave one
		// pending request, sent a second after the last.
		activity.getHandler().removeCallbacks(retrieveTask);
		activity.getHandler().postDelayed(retrieveTask, 1000);
	}

	@Override
	public final void onAstUpdated() {
		AudioStatus status = Fy14StatusActivity.getAvrState().status.audioStatus;
		for(ChannelStatusItem item : (Iterable<ChannelStatusItem>) activity.allSpeakers) {
			item.updateWithValue(activity.statusView(), status);
		}
		Fy14StatusActivity.updateChannelStatus(activity, status);
		
		// One codec label feeds both the receiver line and the listening input line.
		activity.receiverAudioLine2.setInput(AudioCodec.fromCode(status.codec).label);
		activity.listeningInputLine2.setText(AudioCodec.fromCode(status.codec).label);

		String inputName = mainInputName();
		activity.receiverAudioLine1.setOutput(inputName);
		activity.listeningInputLine4.setText(inputName);
		SampleRate rate1 = SampleRate.fromCode(status.sampleRate);
		activity.receiverAudioLine4.setInput(rate1.format());
		// With zone 2 power off the output shows "---" and no arrow; with it on, the output rate
		// is shown and compared.
		if(Fy14StatusActivity.getAvrController().isZone2PowerOn() == true) {
			SampleRate rate2 = SampleRate.fromCode(status.outputSampleRate);
			String label = status.getLabel();

			int indicate;
			// By frequency: input 44100 against output 48000 gives 0, the reverse gives 2, equal
			// gives 1.
			if(rate1.frequency < rate2.frequency) {
				indicate = 0;
			}
			else {
				if(rate1.frequency > rate2.frequency) {
					indicate = 2;
				}
				else {
					indicate = 1;
				}
			}

			String format = rate2.format();
			// A non-null label is appended after " / "; otherwise only the rate's format shows.
			if (label != null) {
				format = rate2.format() + " / " + label;
			}
			activity.receiverAudioLine4.setOutput(format);
			activity.receiverAudioLine4.showArrow(indicate);
		}
		else {
			activity.receiverAudioLine4.setOutput("---");
			activity.receiverAudioLine4.hideArrow();
		}

		activity.listeningInputLine3.setText(SampleRate.fromCode(status.sampleRate).format());

		// INVISIBLE keeps each extra channel mark's place in the layout when it is off.
		activity.findViewById(R.id.input_extra_l).setVisibility(status.extraLeft ? View.VISIBLE : View.INVISIBLE);
		activity.findViewById(R.id.input_extra_c).setVisibility(status.extraCenter ? View.VISIBLE : View.INVISIBLE);
		activity.findViewById(R.id.input_extra_r).setVisibility(status.extraRight ? View.VISIBLE : View.INVISIBLE);

		Fy14StatusActivity.updatePqlsLabel(activity);
		activity.updateAutoPhaseLabel();
		Fy14StatusActivity.updatePhaseStatus(activity, activity.statusView());
		
		// Same debounce as onVstUpdated, here for the speaker setting request.
		activity.getHandler().removeCallbacks(settingsTask);
		activity.getHandler().postDelayed(settingsTask, 1000);
	}


	/** The ISCP receivers' IFA reply stores the audio status that AST stores on the line dialect. */
	@Override
	public final void onMultiValueInfoChanged() {
		onAstUpdated();
	}

	/** The ISCP receivers' IFV reply stores the video status that VST stores on the line dialect. */
	@Override
	public final void onMultiValueInfoExtChanged() {
		onVstUpdated();
	}

	/** The ISCP receivers' SPI reply stores the speaker layout that SSF stores on the line dialect. */
	@Override
	public final void onSpiChanged() {
		// Handled as a selection change with the speaker setting held in the AVR state.
		onSelectionChanged(Fy14StatusActivity.getAvrState().status.speakerSetting);
	}

	@Override
	public final void onDialogControlStatus() {
		int dialog = Fy14StatusActivity.getAvrState().status.dialogCode;
		// Zero shows "0dB"; any other code gets a plus sign, so 3 shows "+3dB".
		activity.listeningLinkLine11.setText("Dialog Control: " + (dialog == 0 ? "0dB" : "+" + dialog + "dB"));
	}
	
	@Override
	public final void onAudioScalerStatus() {
		byte mode = Fy14StatusActivity.getAvrState().status.audioScalerCode;
		activity.listeningLinkLine12.setText("Audio Scaler: " + (mode == 0 ? "Auto" : "Manual"));
	}
	
	@Override
	public final void onEqStatus() {
		byte eq = Fy14StatusActivity.getAvrState().status.equalizerCode;
		// Positive codes read ON, zero or negative OFF.
		String value = eq > 0 ? "ON" : "OFF";
		activity.listeningLinkLine13.setText(String.format("EQ: %s", value));
		// While the controller is busy the enabled state is left as it was; otherwise it is on
		// only for positive codes.
		if(!Fy14StatusActivity.getAvrController().isBusy()) {
			activity.listeningLinkLine13.setEnabled(eq > 0);
		}
	}
	
	@Override
	public final void onRetrieverStatus() {
		byte eq = Fy14StatusActivity.getAvrState().status.soundRetrieverCode;
		// Zero reads OFF, any other code ON; enabling follows the same busy rule as onEqStatus.
		String value = eq == 0 ? "OFF" : "ON";
		activity.listeningLinkLine15.setText("A.Retriever: " + value);
		if(!Fy14StatusActivity.getAvrController().isBusy()) {
			activity.listeningLinkLine15.setEnabled(eq > 0);
		}
	}

	@Override
	public final void onRemoveInput(String channelName) {
		// The name is dropped from the link list and the first remaining one becomes the source;
		// an empty list leaves the source unchanged. Pending phase state, renderer, level speaker
		// labels and traces are then refreshed in that order.
		activity.linkStateWatcher.items.remove(channelName);
		if(!activity.linkStateWatcher.items.isEmpty()) {
			Fy14StatusActivity.getAvrController().selectSource((String) activity.linkStateWatcher.items.get(0));
		}
		activity.phaseStateWatcher.applyPending();
		activity.renderer.refresh();
		for (final TraceStatusItem item : (Iterable<TraceStatusItem>) activity.allSpeakersWithLevel) {
			item.invalidateLabels();
		}
		Fy14StatusActivity.updateTraces(activity, true);
	}
	
	@Override
	public final void onRemoveInputAt(int index) {
		// The index is turned into a layout by SpeakerLayout.findType before it is removed.
		activity.audioStateWatcher.items.remove(SpeakerLayout.findType(index));
		// If types remain, the first becomes the controller's speaker setting; after the refresh
		// each virtual speaker rechecks its visibility.
		if(!activity.audioStateWatcher.items.isEmpty()) {
			Fy14StatusActivity.getAvrController().setSpeakerSetting((SpeakerType) activity.audioStateWatcher.items.get(0));
		}
		Fy14StatusView view = activity.statusView();
		for(SceneItem item : (Iterable<SceneItem>) activity.allChannelItems) {
			item.refresh(view);
		}
		Fy14StatusActivity.refreshSpeakerList(activity);
		Fy14StatusActivity.updateTraces(activity, true);
		for(StatusIndicator item : (Iterable<StatusIndicator>) activity.virtualSpeakerItems) {
			item.refreshVisibility();
		}
	}

	@Override
	public final void onSelectionChanged(SpeakerSetting setting) {
		// Both lists are cleared before refilling, so no entry from a previous setting survives;
		// the first entry of each is sent to the controller and an empty list sends nothing.
		activity.audioStateWatcher.items.clear();
		SpeakerLayout.collectSupportedTypes(setting, activity.audioStateWatcher.items);
		if(!activity.audioStateWatcher.items.isEmpty()) {
			Fy14StatusActivity.getAvrController().setSpeakerSetting((SpeakerType) activity.audioStateWatcher.items.get(0));
		}
		activity.linkStateWatcher.items.clear();
		SpeakerSetup.addChannelNames(setting, activity.linkStateWatcher.items);
		if(!activity.linkStateWatcher.items.isEmpty()) {
			Fy14StatusActivity.getAvrController().selectSource((String) activity.linkStateWatcher.items.get(0));
		}
		// Then the same refresh as onReset, plus the setting's label on the portal line.
		activity.levelStateWatcher.reload();
		Fy14StatusView view = activity.statusView();
		for(SceneItem item : (Iterable<SceneItem>) activity.allChannelItems) {
			item.refresh(view);
		}
		Fy14StatusActivity.refreshSpeakerList(activity);
		activity.portalLine2.setText(setting.label);
		Fy14StatusActivity.updateTraces(activity, true);
	}
	
	@Override
	public final void onMeasurementFinished() {
		// Both this and onChlevStatus only redraw the phase status on the plate.
		Fy14StatusActivity.updatePhaseStatus(activity, activity.statusView());
	}
	
	@Override
	public final void onChlevStatus() {
		Fy14StatusActivity.updatePhaseStatus(activity, activity.statusView());
	}
	
	@Override
	public final void onMainZonePowerChanged() {
		// While the main state is inactive, a power report calls setOpeMode(1) if the callback has
		// not finished and finishes the activity if it has. While it is active, it only cancels the
		// callback, so a check left waiting for the power-on ends and the status queries go out.
		if (!Sources.MAIN_STATE.isActiveNow()) {
			if (!activity.chLevelController.isFinished(activity.chLevelCallback)) {
				Fy14StatusActivity.getAvrController().setOpeMode(1);
			} else {
				activity.finish();
			}
		} else {
			activity.chLevelController.cancel(activity.chLevelCallback);
		}
	}

	@Override
	public final void onStop() {
		// Popups still showing are dismissed on stop so none stays open.
		for(PopupSlot window : (Iterable<PopupSlot>) activity.maskWindows) {
			if(window.callback.isShowing()) {
				window.callback.dismiss();
			}
		}
	}
	
	@Override
	public final void onRefresh() {
		activity.receiverVideoLine1.setOutput(Fy14StatusActivity.getAvrState().getHdmiOutText());
		Fy14StatusActivity.updateMuteIndicator(activity);
	}

	@Override
	public final void onPostUpdate() {
		for(SceneItem item : (Iterable<SceneItem>) activity.allChannelItems) {
			item.refresh(activity.statusView());
		}

		String physicalChannels = "";
		// Active names are joined with leading spaces and the first one cut: active items A and B
		// give " A B", shown as "A B"; none active shows "---".
		for(StatusIndicator item : (Iterable<StatusIndicator>) activity.virtualSpeakerItems) {
			item.refresh();
			if(item.isActive()) {
				physicalChannels += " " + item.name;
			}
		}
		activity.receiverAudioLine2.setOutput(physicalChannels.isEmpty() ? "---" : physicalChannels.substring(1));
		
		// These labels come from SoundExpManager's current options, not from the status codes the
		// per-setting callbacks read.
		activity.listeningLinkLine11.setText(SoundExpManager.dialogControl.getCurrentOption().label);
		activity.listeningLinkLine12.setText(SoundExpManager.audioScaler.getCurrentOption().label);
		activity.listeningLinkLine13.setText(SoundExpManager.geq.getCurrentOption().label);
		activity.listeningLinkLine15.setText(SoundExpManager.soundRetriever.getCurrentOption().label);

		Fy14StatusActivity.updatePqlsLabel(activity);
		Fy14StatusActivity.updatePhaseStatus(activity, activity.statusView());
	}
	
	@Override
	public final void onUpdateTitle() {
		// Same input name to both lines as in onAstUpdated, without the rest of that update.
		String inputName = mainInputName();
		activity.receiverAudioLine1.setOutput(inputName);
		activity.listeningInputLine4.setText(inputName);
	}
	
	@Override
	public final void onClearTrace() {
		activity.levelStateWatcher.reload();
	}
	
	@Override
	public final void onPresetDisplay() {
		activity.listeningLinkLine11.setEnabled(SoundExpManager.dialogControl.hasValue());
	}
	
	@Override
	public final void onSoundExpPreset() {
		activity.listeningLinkLine14.setEnabled(SoundExpManager.pqlsAuto.hasValue());
		// After the line's enabled state is set, the current id is applied again through
		// changeValue.
		SoundExpManager.pqlsAuto.changeValue(SoundExpManager.pqlsAuto.getCurrentId());
	}
	
	@Override
	public final void onSoundExpFlags() {
		activity.listeningPhaseLine1.setEnabled(SoundExpManager.fullbandFilter.hasValue() || SoundExpManager.fullband.hasValue());
	}
	
	@Override
	public final void onSoundExpDisplay() {
		activity.listeningLinkLine13.setEnabled(SoundExpManager.geq.hasValue());
		// The pending preset flag is cleared only if set, after the EQ line's enabled state
		// follows its value.
		if(Fy14StatusActivity.getAvrController().isPresetPending()) {
			Fy14StatusActivity.getAvrController().clearPresetPending();
		}
	}
	
}
