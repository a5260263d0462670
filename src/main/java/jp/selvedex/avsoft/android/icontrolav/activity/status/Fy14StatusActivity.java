/*
 * Drives a status screen for a connected AV receiver: it builds fixed sets of speaker channel
 * items, mask filters, monitor items, indicator lines, trace labels and popup slots, and static
 * helpers read the receiver state held by CommandManager.getInstance() and write text, enabled
 * flags, arrows and visibility into those views. The static helpers take the activity as their
 * first argument, and many branches depend on which controller class CommandManager reports ready.
 * onBarCreated inflates the layout, wires the click listeners and the speaker list adapter, and
 * restores zoom, focus and tab from the entry extras into the shared static zoomState.
 * onBarResumed registers tracers, sets line visibility, adds the receiver listener, restarts the
 * channel level scheduler and reads the stored channel level memories. onBarPaused undoes these
 * steps, saves zoomState back into the extras and writes the memories, so each resume is paired
 * with a pause.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import java.util.Iterator;

import org.calmelin.util.ObjectArray;
import org.calmelin.util.TaggedLog;

import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.IntLabelOption;
import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundExpManager;
import jp.selvedex.avsoft.android.icontrolav.common.Condition;
import jp.selvedex.avsoft.android.icontrolav.common.Persistable;
import jp.selvedex.avsoft.android.icontrolav.common.ArrayValueType;
import jp.selvedex.avsoft.android.icontrolav.common.CheckGroup;
import jp.selvedex.avsoft.android.icontrolav.common.SharedPrefsReader;
import jp.selvedex.avsoft.android.icontrolav.common.SharedPrefsWriter;
import jp.selvedex.avsoft.android.icontrolav.common.TaskScheduler;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy13Avr;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrControl;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy15Avr;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy16Receiver;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.AvrMemory;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AudioStatus;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public class Fy14StatusActivity extends TransitionBarActivity {
	static final TaggedLog LOG = new TaggedLog("Fy14StatusActivity", true, (byte) 0);

	/**
	 * The five panels setPanelVisible switches between; after a call, the only panel left visible
	 * is the one whose id was passed, and none when 0 is passed.
	 */
	private static final ObjectArray statusViewIds = ObjectArray.of(new Integer[] {
			Integer.valueOf(R.id.portal),
			Integer.valueOf(R.id.monitor_status),
			Integer.valueOf(R.id.receiver_status),
			Integer.valueOf(R.id.speaker_status),
			Integer.valueOf(R.id.listening_status)
	});

	/**
	 * Static, so every instance of the activity shares one camera state; onBarCreated fills it
	 * from the entry extras and onBarPaused writes it back, so the two must use the same keys.
	 */
	static final CameraState zoomState = new CameraState();

	/**
	 * Created in onBarCreated after the layout is set; refreshSpeakerList clears and refills it,
	 * so it must not run before onBarCreated.
	 */
	SpeakerListAdapter speakerAdapter;

	/**
	 * The two level meter items appear only in allChannelItems, so tab selection and resets reach
	 * them but the speaker list, mute and channel count code do not.
	 */
	final LevelMeterItem tvMonitorItem = new LevelMeterItem("TvMonitor");
	final LevelMeterItem avReceiverItem = new LevelMeterItem("AvReceiver");

	/**
	 * Each speaker item gets a display label, a three-character channel code and a name that
	 * findTraceItem matches against.
	 */
	private final ChannelStatusItem frontLeftSpeaker = new FrontLeftSpeakerItem(this, this, "Front L", "L__", "SpeakerLeft");
	private final ChannelStatusItem frontRightSpeaker = new FrontRightSpeakerItem(this, this, "Front R", "R__", "SpeakerRight");
	private final ChannelStatusItem fwLeftSpeaker = new FwLeftSpeakerItem(this, this, "FW L", "LW_", "SpeakerFwLeft");
	private final ChannelStatusItem fwRightSpeaker = new FwRightSpeakerItem(this, this, "FW R", "RW_", "SpeakerFwRight");
	/* package scope */ final ChannelStatusItem surrLeftSpeaker = new LeftChannelLevelItem(this, this, "SURR L", "SL_", "SpeakerSLeft");
	private final ChannelStatusItem surrRightSpeaker = new RightChannelLevelItem(this, this, "SURR R", "SR_", "SpeakerSRight");
	private final ChannelStatusItem sbLeftSpeaker = new LeftChannelTrimItem(this, this, "SB L", "SBL", "SpeakerSbLeft");
	private final ChannelStatusItem sbRightSpeaker = new RightChannelTrimItem(this, this, "SB R", "SBR", "SpeakerSbRight");
	private final ChannelStatusItem sbSpeaker = new ToggleItem(this, this, "SB", "SBL", "SpeakerSurrondBack");
	private final ChannelStatusItem centerSpeaker = new CenterSpeakerItem(this, this, "Center", "C__", "CenterSpeaker");
	/* package scope */ final ChannelStatusItem fhLeftSpeaker = new FhLeftSpeakerItem(this, this, "FH L", "LH_", "SpeakerFhLeft");
	private final ChannelStatusItem fhRightSpeaker = new FhRightSpeakerItem(this, this, "FH R", "RH_", "SpeakerFhRight");
	/**
	 * The top speaker labels are chosen once, when the activity instance is built, from whether
	 * AvrController2 is ready at that moment; a later change of connected model does not relabel
	 * them.
	 */
	private final ChannelStatusItem tfLeftSpeaker = new TfLeftSpeakerItem(this, this, 
			CommandManager.getInstance().isReady(AvrController2.class) ? "TF L" : "TFw L", "TFL", "SpeakerTfLeft");
	private final ChannelStatusItem tfRightSpeaker = new TfRightSpeakerItem(this, this, 
			CommandManager.getInstance().isReady(AvrController2.class) ? "TF R" : "TFw R", "TFR", "SpeakerTfRight");
	private final ChannelStatusItem tmLeftSpeaker = new TmLeftSpeakerItem(this, this, 
			CommandManager.getInstance().isReady(AvrController2.class) ? "TM L" : "TMd L", "TML", "SpeakerTmLeft");
	private final ChannelStatusItem tmRightSpeaker = new TmRightSpeakerItem(this, this, 
			CommandManager.getInstance().isReady(AvrController2.class) ? "TM R" : "TMd R", "TMR", "SpeakerTmRight");
	private final ChannelStatusItem trLeftSpeaker = new TrLeftSpeakerItem(this, this, 
			CommandManager.getInstance().isReady(AvrController2.class) ? "TR L" : "TBw L", "TRL", "SpeakerTrLeft");
	private final ChannelStatusItem trRightSpeaker = new TrRightSpeakerItem(this, this, 
			CommandManager.getInstance().isReady(AvrController2.class) ? "TR R" : "TBw R", "TRR", "SpeakerTrRight");
	/* package scope */ final ChannelStatusItem subWoofer = new SubWooferItem(this, this, "SW", "SW_", "SubWoofer");
	/* package scope */ final ChannelStatusItem subWoofer1 = new SubWoofer1Item(this, this, "SW 1", "SW1", "SubWoofer1");
	/* package scope */ final ChannelStatusItem subWoofer2 = new SubWoofer2Item(this, this, "SW 2", "SW2", "SubWoofer2");
	private final ChannelStatusItem rhLeftSpeaker = new RhLeftSpeakerItem(this, this, "RH L", "RHL", "SpeakerRhLeft");
	private final ChannelStatusItem rhRightSpeaker = new RhRightSpeakerItem(this, this, "RH R", "RHR", "SpeakerRhRight");

	/**
	 * Each mask wraps one speaker item; the masks sit in allSpeakersWithLevel and allChannelItems
	 * but not in allSpeakers, so the speaker list, the mute indicator and the active channel count
	 * ignore them.
	 */
	private final StatusPresenter maskFrontLeft = new PowerOnItemFilter(this, frontLeftSpeaker);
	private final StatusPresenter maskFrontRight = new PowerOnItemFilter(this, frontRightSpeaker);
	private final StatusPresenter maskSurrLeft = new PowerOffItemFilter(this, surrLeftSpeaker);
	private final StatusPresenter maskSurrRight = new PowerOffItemFilter(this, surrRightSpeaker);
	private final StatusPresenter maskSbLeft = new ActiveItemFilter(this, sbLeftSpeaker);
	private final StatusPresenter maskSbRight = new ActiveItemFilter(this, sbRightSpeaker);
	private final StatusPresenter maskSbCenter = new ActiveItemFilter(this, sbSpeaker);

	/* package scope */ 
	final ObjectArray allSpeakers = ObjectArray.of(new ChannelStatusItem[] {
			frontLeftSpeaker, fhLeftSpeaker, centerSpeaker, fhRightSpeaker, frontRightSpeaker, 
			fwRightSpeaker, surrRightSpeaker, 
			sbRightSpeaker, sbSpeaker, sbLeftSpeaker, 
			surrLeftSpeaker, fwLeftSpeaker,
			subWoofer, subWoofer1, subWoofer2, 
			tfLeftSpeaker, tmLeftSpeaker, trLeftSpeaker, trRightSpeaker, tmRightSpeaker, tfRightSpeaker, 
			rhLeftSpeaker, rhRightSpeaker
	});
	
	/**
	 * The same 23 speakers as allSpeakers followed by the seven masks, 30 entries in all; trace
	 * showing, trace updates and findTraceItem walk this array in this order.
	 */
	final ObjectArray allSpeakersWithLevel = ObjectArray.of(new TraceStatusItem[] {
			frontLeftSpeaker, fhLeftSpeaker, centerSpeaker, fhRightSpeaker, frontRightSpeaker, 
			fwRightSpeaker, surrRightSpeaker, 
			sbRightSpeaker, sbSpeaker, sbLeftSpeaker, 
			surrLeftSpeaker, fwLeftSpeaker,
			subWoofer, subWoofer1, subWoofer2, 
			tfLeftSpeaker, tmLeftSpeaker, trLeftSpeaker, trRightSpeaker, tmRightSpeaker, tfRightSpeaker, 
			rhLeftSpeaker, rhRightSpeaker,
			maskFrontLeft, maskFrontRight, 
			maskSurrLeft, maskSurrRight, 
			maskSbLeft, maskSbRight, maskSbCenter
	});
	
	/**
	 * Two level meters, the 23 speakers and the seven masks, 32 entries; selectTab applies the
	 * chosen tab to each of them and clearTabSelection resets each of them.
	 */
	final ObjectArray allChannelItems = ObjectArray.of(new SceneItem[] {
			tvMonitorItem, avReceiverItem, 
			frontLeftSpeaker, frontRightSpeaker, centerSpeaker, 
			surrLeftSpeaker, surrRightSpeaker, 
			sbLeftSpeaker, sbRightSpeaker, sbSpeaker, 
			fwLeftSpeaker, fwRightSpeaker,
			fhLeftSpeaker, fhRightSpeaker,
			subWoofer, subWoofer1, subWoofer2,
			tfLeftSpeaker, tmLeftSpeaker, trLeftSpeaker, trRightSpeaker, tmRightSpeaker, tfRightSpeaker,
			rhLeftSpeaker, rhRightSpeaker,
			maskFrontLeft, maskFrontRight, 
			maskSurrLeft, maskSurrRight, 
			maskSbLeft, maskSbRight, maskSbCenter
	});

	/* package scope */ final ObjectArray monitorItems = ObjectArray.of(new MonitorInfo[] {
			new MonitorOneItem(this, this, "Monitor 1"), new MonitorTwoItem(this, this, "Monitor 2"), 
			new MonitorThreeItem(this, this, "Monitor 3"), new MonitorFourItem(this, this, "Monitor 4")});

	// Left side view
	final ArrowIndicator receiverAudioLine1 = new ArrowIndicator(this, R.id.receiver_audio_line_1);
	/**
	 * receiverAudioLine3 is the indicator updateChannelStatus fills with the input and output
	 * channel counts and an arrow state; receiverAudioLine2 has its output reset to "---" on every
	 * resume.
	 */
	final ArrowIndicator receiverAudioLine2 = new ArrowIndicator(this, R.id.receiver_audio_line_2);
	final ArrowIndicator receiverAudioLine3 = new ArrowIndicator(this, R.id.receiver_audio_line_3);
	final ArrowIndicator receiverAudioLine4 = new ArrowIndicator(this, R.id.receiver_audio_line_4);
	final ArrowIndicator receiverVideoLine1 = new ArrowIndicator(this, R.id.receiver_video_line_1);
	final ArrowIndicator receiverVideoLine2 = new ArrowIndicator(this, R.id.receiver_video_line_2);
	final ArrowIndicator receiverVideoLine3 = new ArrowIndicator(this, R.id.receiver_video_line_3);
	final ArrowIndicator receiverVideoLine4 = new ArrowIndicator(this, R.id.receiver_video_line_4);
	final ArrowIndicator receiverVideoLine5 = new ArrowIndicator(this, R.id.receiver_video_line_5);

	/**
	 * listeningInputLine1 shows the input channel count, and listeningInputLine4 anchors the
	 * listening mode popup in maskWindows.
	 */
	final ItemView listeningInputLine1 = new ItemView(this, R.id.listening_input_line_1);
	final ItemView listeningInputLine2 = new ItemView(this, R.id.listening_input_line_2);
	final ItemView listeningInputLine3 = new ItemView(this, R.id.listening_input_line_3);
	final ItemView listeningInputLine4 = new ItemView(this, R.id.listening_input_line_4);
	final ItemView listeningLinkLine11 = new ItemView(this, R.id.listening_link_line_11);
	final ItemView listeningLinkLine12 = new ItemView(this, R.id.listening_link_line_12);
	final ItemView listeningLinkLine13 = new ItemView(this, R.id.listening_link_line_13);
	final ItemView listeningLinkLine14 = new ItemView(this, R.id.listening_link_line_14);
	final ItemView listeningLinkLine15 = new ItemView(this, R.id.listening_link_line_15);

	/**
	 * The four indicators' item views anchor popup slots seven to ten in maskWindows by index, so
	 * reordering this array changes which popup each indicator opens.
	 */
	final ObjectArray virtualSpeakerItems = ObjectArray.of(new StatusIndicator[] {
			new ListeningLinkItemA(this, this, "V.Height"),
			new ListeningLinkItemB(this, this, "V.Wide"), 
			new ListeningLinkItemC(this, this, "V.SB"),
			new ListeningLinkItemD(this, this, "V.Depth")
	});
		
	final ItemView listeningPhaseLine1 = new ItemView(this, R.id.listening_phase_line_1);
	private final ItemView listeningPhaseLine2 = new ItemView(this, R.id.listening_phase_line_2);
	/**
	 * portalLine1 repeats the output channel count, and portalLine2 is hidden in onBarCreated when
	 * AvrController2 is ready.
	 */
	final ItemView portalLine1 = new ItemView(this, R.id.portal_line_1);
	final ItemView portalLine2 = new ItemView(this, R.id.portal_line_2);

	/**
	 * The four trace labels are added to the trace view once in onBarCreated; their tracers are
	 * registered and their bitmaps loaded on every resume, and the bitmaps are recycled on every
	 * pause.
	 */
	final TraceLabel statusTraceItems[] = new TraceLabel[] {
		new MonitorTraceLabel(this, this, "TvMonitor", "TVCamera", "Monitor Status"),
		new ReceiverTraceLabel(this, this, "AvReceiver", "AVRCamera", "Receiver Status"),
		new SpeakerTraceLabel(this, this, "SpeakerLeft", "SPCamera", "Speaker Status"),
		new ListeningPointTraceLabel(this, this, "ListeningPoint", "SideCamera", "Listening Point")
	};

	// labels in zoom view
	final ObjectArray maskWindows = ObjectArray.of(new PopupSlot[] {
		new PopupSlot(this, R.id.mask_window_input, listeningInputLine4, PopupEditorBase.createListeningModeEditor()),
		new PopupSlot(this, R.id.mask_window_link, listeningLinkLine11, PopupEditorBase.createControlEditor()),
		new PopupSlot(this, R.id.mask_window_link, listeningLinkLine12, PopupEditorBase.createModePopup()),
		new PopupSlot(this, R.id.mask_window_link, listeningLinkLine13, PopupEditorBase.createIpStatusPage()),
		new PopupSlot(this, R.id.mask_window_link, listeningLinkLine14, PopupEditorBase.createDirectSwitchItem()),
		new PopupSlot(this, R.id.mask_window_link, listeningLinkLine15, PopupEditorBase.createSwitchItem()),
		new PopupSlot(this, R.id.mask_window_link, ((StatusIndicator) virtualSpeakerItems.get(0)).itemView, PopupEditorBase.createPresetPopup()),
		new PopupSlot(this, R.id.mask_window_link, ((StatusIndicator) virtualSpeakerItems.get(1)).itemView, PopupEditorBase.createPresetPopup()),
		new PopupSlot(this, R.id.mask_window_link, ((StatusIndicator) virtualSpeakerItems.get(2)).itemView, PopupEditorBase.createPresetPopup()),
		new PopupSlot(this, R.id.mask_window_link, ((StatusIndicator) virtualSpeakerItems.get(3)).itemView, PopupEditorBase.createMode()),
		new PopupSlot(this, R.id.mask_window_phase, listeningPhaseLine1, PopupEditorBase.createPhaseControlDialog()),
		new PopupSlot(this, R.id.mask_window_phase, listeningPhaseLine2, PopupEditorBase.createPhaseStatusPage())
	});

	/* package scope */ final ArrayValueType chLevelMemories = ArrayValueType.create(
			"ChLevelMemories", RemoconStatusHolder.factory);

	/**
	 * Posted by requestAllStatus only when AvrController2 is not ready; onBarPaused removes it so
	 * no pending post runs while the screen is paused.
	 */
	final Runnable refreshTask = new RefreshTask(this);

	// ======================================================================================
	// Event Handlers
	// ======================================================================================
	private final ValueListener statusViewListener = new StatusViewCallback(this);

	/**
	 * Receives the id of every status tab in onBarCreated before the saved tab is checked.
	 */
	CheckGroup tabSelector = new StatusButtonListener(this);

	private final View.OnClickListener zoomClickListener = new ViewToggleClickListener(this);

	/**
	 * The listening panel's close button has its own listener, while the speaker, monitor and
	 * receiver close buttons share closeSpeakerClickListener.
	 */
	private final View.OnClickListener closeListeningClickListener = new ResetClickListener(this);

	private final View.OnClickListener closeSpeakerClickListener = new ApplyClickListener(this);

	/* package scope */ final Condition chLevelCallback = new PlayingCheck(this);

	/* package scope */ final TaskScheduler chLevelController = new StatusHandlerTask(this);

	/**
	 * Added to CommandManager in onBarResumed and removed in onBarPaused, so it only hears
	 * receiver updates while the screen is resumed.
	 */
	private final AvrListener avrStatusListener = new StatusAvrListener(this);

	/**
	 * Two camera names that nextChLevelCameraName alternates between.
	 */
	final String[] chLevelCameraNames = new String[] {
			"ChLevCamera0",
			"ChLevCamera1"
	};

	/**
	 * Only nextChLevelCameraName advances it and no shown code resets it; every read reduces it
	 * modulo the two camera names, so it may grow past 1.
	 */
	int cameraIndex = 0;

	final CameraSelector cameraSelector = new ChLevelCameraSelector(this);

	/**
	 * The four listening tabs; each tab's x is the view id that findStatusItem matches and
	 * tabSelector registers.
	 */
	final ObjectArray statusTabs = ObjectArray.of(new StatusItem[] {
			new ListeningInputItem(this, this, "Input Status"),
			new ListeningLinkItem(this, this, "Link Status"),
			new ListeningPhaseItem(this, this, "Phase Status"), 
			new ListeningChlevItem(this, this,  "Ch Level Status")
	});

	final SpeakerPopupController renderer = new SpeakerPopupController(this);
	
	final PendingList audioStateWatcher = new PendingList(this);
	final PopupItemList linkStateWatcher = new PopupItemList(this, (byte) 0);
	final PendingUpdateQueue phaseStateWatcher = new PendingUpdateQueue(this, (byte) 0);
	final SelectionList levelStateWatcher = new SelectionList(this);

	static void updatePqlsLabel(Fy14StatusActivity activity) {
		// The PQLS setting byte is looked up in pqlsOnly when AvrController2 is ready and in
		// pqlsOff otherwise; enabled starts as true when that option set is not selectable.
		byte pqls = CommandManager.getInstance().getAvrState().status.pqlsSetting;
		boolean enabled;
		if (CommandManager.getInstance().isReady(AvrController2.class)) {
			enabled = !SoundExpManager.pqlsOnly.isSelectable();
		} else {
			enabled = !SoundExpManager.pqlsOff.isSelectable();
		}
		AudioStatus audioStatus = CommandManager.getInstance().getAvrState().status.audioStatus;
		IntLabelOption option;
		if (CommandManager.getInstance().isReady(AvrController2.class)) {
			option = SoundExpManager.pqlsOnly.getOption(pqls);
		} else {
			option = SoundExpManager.pqlsOff.getOption(pqls);
		}
		String label;
		// No matching option shows "---" and keeps the enabled value taken from the option set.
		if (option == null) {
			label = "---";
		} else if (!CommandManager.getInstance().isReady(Fy16Receiver.class)
				&& !CommandManager.getInstance().isReady(AvrController2.class)) {
			label = option.label;
			enabled = "AUTO".equals(option.label);
		} else if (!"AUTO".equals(option.label)) {
			label = option.label;
		} else if (enabled) {
			label = audioStatus.outputMode.label;
			enabled = true;
		} else {
			label = "OFF";
			enabled = false;
		}
		activity.listeningLinkLine14.setText(String.format("PQLS: %s", label));
		activity.listeningLinkLine14.setEnabled(enabled);
	}

	/**
	 * Rebuilds the list from scratch in allSpeakers order. With AvrController2 ready, an item is
	 * kept when its setting is enabled or its current setting is active; on other models only the
	 * enabled setting counts.
	 */
	static void refreshSpeakerList(Fy14StatusActivity activity) {
		activity.speakerAdapter.clear();
		for (ChannelStatusItem item : (Iterable<ChannelStatusItem>) activity.allSpeakers) {
			if (CommandManager.getInstance().isReady(AvrController2.class)) {
				if (!item.getSetting().isEnabled() && !item.getCurrentSetting().isActive()) {
					continue;
				}
				activity.speakerAdapter.add(item);
				continue;
			}
			if (item.getSetting().isEnabled()) {
				activity.speakerAdapter.add(item);
			}
		}
	}

	/**
	 * Builds "main.sub ch" or "main.sub.height ch" text. (5,1,2) gives "5.1.2 ch", (7,1,0) gives
	 * "7.1 ch", and (0,0,4) gives "---", because zero main and zero sub channels win before the
	 * height count is checked.
	 */
	private static String formatChannelCount(int i, int j, int k) {
		 if (i == 0 && j == 0)
			 return "---";
		 if (k != 0)
			 return String.format("%d.%d.%d ch", Integer.valueOf(i), Integer.valueOf(j), Integer.valueOf(k));
		 return String.format("%d.%d ch",Integer.valueOf(i),Integer.valueOf(j));
	}

	/**
	 * Returns the first item whose isNamed matches, or null when none does; speakers are checked
	 * before the masks, so a name that a speaker and a mask both answer to returns the speaker.
	 */
	static TraceStatusItem findTraceItem(Fy14StatusActivity activity, String name) {
		Iterator iterator = activity.allSpeakersWithLevel.iterator();
		TraceStatusItem item;
		while (iterator.hasNext()) {
			item = (TraceStatusItem) iterator.next();
			if (item.isNamed(name)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Shows the panel whose id equals panelId and hides every other panel in statusViewIds.
	 * Resource ids are never 0, so passing 0 hides all panels with the slide-up animation. Only
	 * views whose visibility changes are animated, and they all share one Animation instance.
	 */
	private final void setPanelVisible(int panelId, boolean animate) {
		// When animate is false the animation stays null, so visibility changes still happen but
		// nothing is started.
		Animation animation;
      int i;
      if (panelId != 0) {
          i = R.anim.status_info_slide_down;
      } else {
          i = R.anim.status_info_slide_up;
      }
      if (!animate)
      	animation = null;
      else
  		animation = AnimationUtils.loadAnimation(this, i);
      Iterator ids = Fy14StatusActivity.statusViewIds.iterator();
      while (ids.hasNext()) {
		  // Every id in statusViewIds must exist in the inflated layout, because the panel is used
		  // without a null check.
		  int j = (Integer) ids.next();		  
		  View panel = findViewById(j);
	      if (j != panelId) {
	            // INVISIBLE keeps the panel's layout space.
	            if (panel.getVisibility() == View.VISIBLE) {
					panel.setVisibility(View.INVISIBLE);
		           if (animation != null)
		        	   panel.startAnimation(animation); 
	            }
	      } else if (panel.getVisibility() != View.VISIBLE) {
	    	  panel.setVisibility(View.VISIBLE);
	           if (animation != null)
	        	   panel.startAnimation(animation); 
	      }
      }   
	}

	/**
	 * Animated counterpart of showPanelImmediately; both go through setPanelVisible.
	 */
	static void showPanel(Fy14StatusActivity activity, int panelId, boolean animate) {
		activity.setPanelVisible(panelId, animate);
	}

	static void updatePhaseStatus(Fy14StatusActivity activity, Fy14StatusView view) {
		// The phase control byte is looked up in the fullband option set; a null option leaves the
		// label as "Phase Control: " with nothing after it.
		byte phase = CommandManager.getInstance().getAvrState().status.phaseControlSetting;
		IntLabelOption option = SoundExpManager.fullband.getOption(phase);
		boolean filterEnabled = !SoundExpManager.fullbandFilter.isSelectable();
		boolean fullbandEnabled = !SoundExpManager.fullband.isSelectable();
		// available is true when the receiver lacks phase control support, or when either the
		// fullband filter set or the fullband set is not selectable.
		boolean available = !CommandManager.getInstance().supportsPhaseControl() || filterEnabled || fullbandEnabled;
		boolean enabled = phase > 0 && available;
		activity.listeningPhaseLine1.setText(new StringBuilder("Phase Control: ").append(option == null ? "" : option.label).toString());
		activity.listeningPhaseLine1.setEnabled(enabled);
		boolean phaseOff = !enabled;
		// updateAutoPhaseLabel also rewrites the second phase line as a side effect. The listening
		// point is flagged when phase control is off, or when auto phase is off while the input
		// carries LFE.
		boolean autoPhaseOff = !activity.updateAutoPhaseLabel()
				&& CommandManager.getInstance().getAvrState().status.audioStatus.inputLfe;
		view.setAvAnimated("ListeningPoint", phaseOff || autoPhaseOff);
	}

	static void updateChannelStatus(Fy14StatusActivity activity, AudioStatus status) {
		// 1 when input and speaker layouts match, 0 when the speakers exceed the input, 2 otherwise
		int state = 2;
		// Counts each of the twelve main input channel flags as one channel, without the LFE.
		int inputCount = 0;
		if (status.inputL) {
			inputCount++;
		}
		if (status.inputC) {
			inputCount++;
		}
		if (status.inputR) {
			inputCount++;
		}
		if (status.inputSl) {
			inputCount++;
		}
		if (status.inputSr) {
			inputCount++;
		}
		if (status.inputSbl) {
			inputCount++;
		}
		if (status.inputS) {
			inputCount++;
		}
		if (status.inputSbr) {
			inputCount++;
		}
		if (status.inputFhl) {
			inputCount++;
		}
		if (status.inputFhr) {
			inputCount++;
		}
		if (status.inputFwl) {
			inputCount++;
		}
		if (status.inputFwr) {
			inputCount++;
		}
		int inputLfe = status.inputLfe ? 1 : 0;
		int subwooferCount;
		// When the second subwoofer slot is enabled, LFE output counts as two subwoofers and
		// outputDualSubwoofer is ignored; otherwise a dual subwoofer output counts two even
		// without outputLfe, and plain LFE output counts one.
		if (CommandManager.getInstance().getAvrState().status.changeTracker.subwoofer2Slot.getSetting().isEnabled()) {
			subwooferCount = status.outputLfe ? 2 : 0;
		} else if (status.outputDualSubwoofer) {
			subwooferCount = 2;
		} else if (status.outputLfe) {
			subwooferCount = 1;
		} else {
			subwooferCount = 0;
		}
		// Main output speakers; the front high pair joins either this count or the height count
		// depending on the model below.
		int speakerCount = 0;
		if (status.outputL) {
			speakerCount++;
		}
		if (status.outputC) {
			speakerCount++;
		}
		if (status.outputR) {
			speakerCount++;
		}
		if (status.outputSl) {
			speakerCount++;
		}
		if (status.outputSr) {
			speakerCount++;
		}
		if (status.outputSbl) {
			speakerCount++;
		}
		if (status.outputS) {
			speakerCount++;
		}
		if (status.outputSbr) {
			speakerCount++;
		}
		int heightCount = 0;
		// these models count the front high pair (the ninth and tenth output channels) as height
		if (CommandManager.getInstance().isReady(Fy13Avr.class)
				|| CommandManager.getInstance().isReady(AvrControl.class)
				|| CommandManager.getInstance().isReady(Fy15Avr.class)
				|| CommandManager.getInstance().isReady(AvrController2.class)) {
			if (status.outputFhl) {
				heightCount++;
			}
			if (status.outputFhr) {
				heightCount++;
			}
		} else {
			if (status.outputFhl) {
				speakerCount++;
			}
			if (status.outputFhr) {
				speakerCount++;
			}
		}
		// The front wide pair (channels 11 and 12) always counts as speakers, and channels 13 to 18
		// always count as height, on every model.
		if (status.outputFwl) {
			speakerCount++;
		}
		if (status.outputFwr) {
			speakerCount++;
		}
		if (status.outputChannel15) {
			heightCount++;
		}
		if (status.outputChannel16) {
			heightCount++;
		}
		if (status.outputChannel13) {
			heightCount++;
		}
		if (status.outputChannel14) {
			heightCount++;
		}
		if (status.outputChannel17) {
			heightCount++;
		}
		if (status.outputChannel18) {
			heightCount++;
		}
		// Examples: input 5 with LFE, output 5 with one subwoofer gives state 1; input 5 without
		// LFE against 5 outputs with one subwoofer gives state 0 through the last branch; input 7
		// against 5 outputs keeps state 2.
		int outputCount = speakerCount + heightCount;
		if (inputCount == outputCount && inputLfe == subwooferCount) {
			state = 1;
		} else if (inputCount < outputCount) {
			state = 0;
		} else if (inputCount <= outputCount && inputLfe < subwooferCount) {
			state = 0;
		}
		activity.receiverAudioLine3.showArrow(state);
		// The height count goes only into the output text; the input text passes 0 height, so
		// input reads like "5.1 ch" and output like "5.1.2 ch".
		String output = formatChannelCount(speakerCount, subwooferCount, heightCount);
		String input = formatChannelCount(inputCount, inputLfe, 0);
		activity.receiverAudioLine3.setInput(input);
		activity.receiverAudioLine3.setOutput(output);
		activity.portalLine1.setText(output);
		activity.listeningInputLine1.setText(input);
		Fy14StatusView view = activity.statusView();
		int activeCount = 0;
		// Counts enabled speakers other than the three subwoofer items; the view's channel mode
		// receives that count.
		for (ChannelStatusItem item : (Iterable<ChannelStatusItem>) activity.allSpeakers) {
			if (item != activity.subWoofer && item != activity.subWoofer1 && item != activity.subWoofer2 && item.isEnabled()) {
				activeCount++;
			}
		}
		view.setChannelMode(activeCount);
		// The progress level is 1 only while the front high left speaker is enabled, otherwise 0.
		activity.statusView().setProgressLevel(activity.fhLeftSpeaker.isEnabled() ? 1 : 0);
	}

	/**
	 * Applies the same enabled state to each of the four trace labels.
	 */
	static void setTraceLabelsEnabled(Fy14StatusActivity activity, boolean enabled) {
		for (TraceLabel traceLabel : activity.statusTraceItems) {
			traceLabel.setLabelEnabled(enabled);
		}
	}

	static void showPanelImmediately(Fy14StatusActivity activity, int panelId) {
		activity.setPanelVisible(panelId, false);
	}

	/**
	 * Shows only the tab whose x equals id; when apply is true, id must match a tab, because the
	 * selected tab is then applied to each of the 32 channel items without a null check.
	 */
	static void selectTab(Fy14StatusActivity activity, int id, boolean apply) {
		Fy14StatusView view = activity.statusView();
		StatusItem selected = activity.findStatusItem(id);
		for (StatusItem tab : (Iterable<StatusItem>) activity.statusTabs) {
			tab.setShown(tab == selected);
		}
		if (apply) {
			for (SceneItem item : (Iterable<SceneItem>) activity.allChannelItems) {
				selected.apply(view, item);
			}
		}
	}

	static void showTraces(Fy14StatusActivity activity, boolean visible) {
		// The non-short-circuit & always asks about channel trace support, and traces are shown
		// only when both visible is true and the receiver supports them.
		boolean show = visible & CommandManager.getInstance().supportsChannelTrace();
		for (TraceStatusItem item : (Iterable<TraceStatusItem>) activity.allSpeakersWithLevel) {
			item.showTrace(activity.traceView(), show);
		}
	}

	static AvrMemory getAvrState() {
		return CommandManager.getInstance().getAvrState();
	}

	protected static CommandManager getCommandManager() {
		return CommandManager.getInstance();
	}

	/**
	 * Returns the same singleton as getCommandManager.
	 */
	static CommandManager getAvrController() {
		return CommandManager.getInstance();
	}

	/**
	 * Looks the view up on each call rather than caching it, so it depends on the layout set in
	 * onBarCreated.
	 */
	final Fy14StatusView statusView()   {
		return (Fy14StatusView) findViewById(R.id.statusview);
	}
	final Fy14StatusTraceView traceView()   {
		return (Fy14StatusTraceView) findViewById(R.id.tracer);
	}

	final boolean updateAutoPhaseLabel()
	{
		String label;
		boolean enabled = false;
		byte phase = CommandManager.getInstance().getAvrState().status.phaseControlPlusSetting;
		boolean autophase = SoundExpManager.isActive();
		AudioStatus audioStatus = CommandManager.getInstance().getAvrState().status.audioStatus;
		// No option for the phase plus byte shows "Auto Phase C+: ---" and returns false.
		IntLabelOption entry = SoundExpManager.getChoice(phase);
		if(entry != null)
		{
			// A non-"AUTO" option shows its label as a delay, such as "Phase C+: " plus the label
			// plus " ms", and returns false.
			if(!"AUTO".equals(entry.label))
			{
				label = String.format("Phase C+: %s ms", entry.label);
			}
			else if(CommandManager.getInstance().supportsPhaseControl() || CommandManager.getInstance().isReady(AvrController2.class))
			{
				if(autophase) {
					// 99 and -1 mean no measured delay
					if(audioStatus.autoPhaseDelay == 99 || audioStatus.autoPhaseDelay == -1)
					{
						label = "Auto Phase C+: ---";
					}
					else
					{
						label = String.format("Auto Phase C+: %s ms", new Object[] { Integer.valueOf(audioStatus.autoPhaseDelay) });
					}
					enabled = true;
				}
				else
				{
					label = "Auto Phase C+: ---";
				}
			}
			else
			{
				// "AUTO" on other receivers shows the bare label and still returns true.
				label = "Auto Phase C+";
				enabled = true;
			}
		}
		else
		{
			label = "Auto Phase C+: ---";
		}
		listeningPhaseLine2.setText(label);
		listeningPhaseLine2.setEnabled(enabled);
		return enabled;
	}

	/**
	 * Passes the update flag to each of the 30 entries in allSpeakersWithLevel.
	 */
	static void updateTraces(Fy14StatusActivity activity, boolean update) {
		for (TraceStatusItem item : (Iterable<TraceStatusItem>) activity.allSpeakersWithLevel) {
			item.updateTrace(activity.traceView(), update);
		}
	}

	static String nextChLevelCameraName(Fy14StatusActivity activity) {
		// Pre-increments before taking the remainder, so from cameraIndex 0 the first call returns
		// "ChLevCamera1", the next "ChLevCamera0", and so on alternately.
		return activity.chLevelCameraNames[++activity.cameraIndex % activity.chLevelCameraNames.length];
	}

	/**
	 * Returns null when no tab's x matches the id.
	 */
	final StatusItem findStatusItem(int id) {
		Iterator iterator = statusTabs.iterator();
		StatusItem tab;
		while(iterator.hasNext()) {
			tab = (StatusItem) iterator.next();
			if(tab.x == id)
				return tab;
		}
		return null;
	}

	/**
	 * Hides all four tabs, returns every channel item to its default look, then selects the camera
	 * that zoomState names.
	 */
	static void clearTabSelection(Fy14StatusActivity activity) {
		for (StatusItem tab : (Iterable<StatusItem>) activity.statusTabs) {
			tab.setShown(false);
		}
		Fy14StatusView view = activity.statusView();
		for (SceneItem item : (Iterable<SceneItem>) activity.allChannelItems) {
			item.updateDefault(view);
		}
		view.setSelectedName(zoomState.getCameraName());
	}

	/**
	 * Queues status requests on the command manager; the optional ones go out only when the
	 * matching supports check passes.
	 */
	static void requestAllStatus(Fy14StatusActivity activity) {
		CommandManager.getInstance().requestPower();
		CommandManager.getInstance().requestInput();
		CommandManager.getInstance().requestVolume();
		CommandManager.getInstance().requestMuteStatus();
		CommandManager.getInstance().requestListeningMode();
		CommandManager.getInstance().requestAudioStatus();
		CommandManager.getInstance().requestVideoStatus();
		CommandManager.getInstance().requestSpeakerLevel();
		CommandManager.getInstance().requestToneControl();
		CommandManager.getInstance().requestZone2Power();
		CommandManager.getInstance().requestSpeakerSystem();
		if (CommandManager.getInstance().supportsHdmiAudio()) {
			CommandManager.getInstance().requestHdmiAudio();
		}
		CommandManager.getInstance().requestHdmiOutput();
		if (CommandManager.getInstance().supportsPqls()) {
			CommandManager.getInstance().requestPqls();
		}
		CommandManager.getInstance().requestMcaccStatus();
		if (CommandManager.getInstance().supportsEqPreset()) {
			CommandManager.getInstance().requestEqStatus();
		}
		if (CommandManager.getInstance().supportsDialogEnhance()) {
			CommandManager.getInstance().requestDialogEnhance();
		}
		if (CommandManager.getInstance().supportsVirtualSpeakerStatus()) {
			CommandManager.getInstance().requestVirtualSpeakerStatus();
		}
		if (CommandManager.getInstance().supportsSubwooferStatus()) {
			CommandManager.getInstance().requestSubwooferStatus();
		}
		CommandManager.getInstance().requestChannelLevelStatus();
		CommandManager.getInstance().requestPhaseControl();
		CommandManager.getInstance().requestVideoStatus();
		if (CommandManager.getInstance().supportsChannelTrace()) {
			CommandManager.getInstance().requestChannelTrace();
		}
		CommandManager.getInstance().requestSoundRetriever();
		// Receivers other than AvrController2 also get refreshTask posted on the handler;
		// onBarPaused removes it again.
		if (!CommandManager.getInstance().isReady(AvrController2.class)) {
			activity.getHandler().post(activity.refreshTask);
		}
	}

	static void updateMuteIndicator(Fy14StatusActivity activity) {
		// true only when at least one speaker is enabled and every enabled speaker is muted
		boolean allMuted = false;
		// Disabled speakers are skipped, and the loop stops at the first enabled speaker that is
		// not active, so no enabled speakers also leaves allMuted false.
		for (ChannelStatusItem item : (Iterable<ChannelStatusItem>) activity.allSpeakers) {
			if (!item.isEnabled()) {
				continue;
			}
			allMuted = true;
			if (!item.isActive()) {
				allMuted = false;
				break;
			}
		}
		View view = activity.findViewById(R.id.chlev_sp_mute);
		// setSelected runs before getCurrent so that, for a background that varies by state, the
		// drawable checked is the one for the new selected state.
		view.setSelected(allMuted);
		Drawable background = view.getBackground();
		if (background.getCurrent() instanceof AnimationDrawable) {
			((AnimationDrawable) background.getCurrent()).start();
		}
		// The all-muted mark is visible exactly when allMuted is true.
		activity.findViewById(R.id.chlev_spmark_allmuted)
				.setVisibility(!allMuted ? View.INVISIBLE : View.VISIBLE);
	}

	/**
	 * Each monitor item updates its visibility before its format.
	 */
	static void refreshMonitors(Fy14StatusActivity activity) {
		for (MonitorInfo info : (Iterable<MonitorInfo>) activity.monitorItems) {
			info.updateVisibility();
			info.updateFormat();
		}
	}

	@Override
	protected final void onBarCreated() {
		int i;
		// setBarContent must come first, since every view lookup below depends on the inflated
		// layout.
		setBarContent(R.layout.layout_status_fy14);
        chLevelController.clearFinished();
        // Prepare status viewer
        statusView().setTrace(statusViewListener);
        Fy14StatusTraceView trace = traceView();
        for(TraceLabel traceLabel : statusTraceItems)
            trace.addItem(traceLabel);
        // Register event listeners
        findViewById(R.id.close_speaker_status).setOnClickListener(closeSpeakerClickListener);
        findViewById(R.id.close_monitor_status).setOnClickListener(closeSpeakerClickListener);
        findViewById(R.id.close_receiver_status).setOnClickListener(closeSpeakerClickListener);
        findViewById(R.id.close_listening_status).setOnClickListener(closeListeningClickListener);
        findViewById(R.id.zoom).setOnClickListener(zoomClickListener);
        // Prepare adapter
        speakerAdapter = new SpeakerListAdapter(this);
        ((ListView) findViewById(R.id.speaker_list)).setAdapter(speakerAdapter);
		// Pushes each monitor item's own name through setName once the layout exists.
		for(MonitorInfo info: (Iterable<MonitorInfo>) monitorItems)
			info.setName(info.name);
		CameraState state = Fy14StatusActivity.zoomState;
		Bundle bundle = getEntryExtras();
		// Defaults when the extras lack a key: not zoomed, no focus, and the listening input tab.
		state.zoomCamera = bundle.getBoolean("IS_ZOOMED",false);
		state.input = bundle.getString("FOCUS");
		state.listeningInputId = bundle.getInt("TAB",R.id.listening_input);
		// tabSelector is updated before the tab ids are added, and the saved tab is checked only
		// after all four ids are registered.
		tabSelector.onUpdate();
		for(StatusItem item: (Iterable<StatusItem>) statusTabs) {
			item.bind();
			tabSelector.addId(item.x);
		}
		tabSelector.setChecked(Fy14StatusActivity.zoomState.listeningInputId,false);
		// Shows the saved focus object, or the zoom camera when no focus was saved.
		statusView().showObject(Fy14StatusActivity.zoomState.input == null ?
				Fy14StatusActivity.zoomState.getCameraName() : Fy14StatusActivity.zoomState.input);
		// With AvrController2 ready, the second portal line is hidden and the trace label whose
		// text is "Monitor Status" is disabled, matched by its text.
		if(CommandManager.getInstance().isReady(AvrController2.class)) {
			portalLine2.setVisible(false);
			int count = statusTraceItems.length;
			for(i = 0;i < count;++i)
				if(statusTraceItems[i].getText().equals("Monitor Status"))
					statusTraceItems[i].setLabelEnabled(false);
		}
	}

	// ======================================================================================
	// Handling Life-Cycle Events
	// ======================================================================================

	@Override
    protected final void onBarPaused() {
        // Removing the posted refresh first keeps it from running against a paused screen.
        getHandler().removeCallbacks(refreshTask);

		// Dismisses the popup of every slot in maskWindows.
		for(PopupSlot slot: (Iterable<PopupSlot>) maskWindows)
			slot.callback.dismiss();

        for(TraceLabel traceLabel : statusTraceItems)
            traceLabel.recycleBitmap();
        
        // Pairs with the addListener call in onBarResumed.
        CommandManager.getInstance().removeListener(avrStatusListener);
		CameraState state = Fy14StatusActivity.zoomState;
		Bundle bundle = getEntryExtras();
		// Saves the camera state under the same three keys onBarCreated reads, so a later creation
		// restores zoom, focus and tab.
		bundle.putBoolean("IS_ZOOMED",state.zoomCamera);
		bundle.putString("FOCUS",state.input);
		bundle.putInt("TAB",state.listeningInputId);
    	statusView().onPause();
		Persistable memories = chLevelMemories;
		SharedPreferences pref = getSharedPreferences("CHLEV_MEMORIES_PREFERENCES", MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		final SharedPrefsWriter out = new SharedPrefsWriter(editor);
		// Writes the channel level memories with an empty key prefix to the same preferences file
		// and prefix that onBarResumed reads.
		memories.write(out, "");
        out.commit();
    }

	@Override
	protected final void onStatusStop() {
		// Restarts the scheduler with one queued chLevelCallback, the same three steps
		// onBarResumed performs.
		super.onStatusStop();
        chLevelController.clearPending();
        chLevelController.enqueue(chLevelCallback);
        chLevelController.start();
	}

	@Override
    protected final void onBarResumed() {
    	// The status view resumes before tracers and label names are registered on it.
    	statusView().onResume();

        // Registers each trace label by name, then lets each of the 30 level items set its label
        // name on the status view.
        for(TraceLabel traceLabel : statusTraceItems)
        	statusView().registerTracer(traceLabel.getName());
        for(TraceStatusItem ch: (Iterable<TraceStatusItem>) allSpeakersWithLevel)
        	ch.setLabelName(statusView());
        
        listeningLinkLine11.setVisible(SoundExpManager.dialogControl.isAvailable());
        listeningLinkLine12.setVisible(SoundExpManager.audioScaler.isAvailable());
        listeningLinkLine13.setVisible(SoundExpManager.geq.isAvailable());
        listeningLinkLine14.setVisible(SoundExpManager.pqlsOff.isAvailable());
        listeningLinkLine15.setVisible(SoundExpManager.soundRetriever.isAvailable());

        listeningPhaseLine1.setVisible(SoundExpManager.fullbandFilter.isAvailable() || SoundExpManager.fullband.isAvailable());
        // The FY13 RegM class has no phase control option (current() is null): no line for it.
        listeningPhaseLine2.setVisible(SoundExpManager.current() != null && SoundExpManager.current().isAvailable());

        // The second receiver audio line's output starts as "---" on each resume.
        receiverAudioLine2.setOutput("---");

        // Refreshes each of the four virtual speaker indicators.
        for(StatusIndicator ind: (Iterable<StatusIndicator>) virtualSpeakerItems)
        	ind.refresh();

        for(TraceLabel traceLabel: statusTraceItems)
            traceLabel.loadBitmap(getResources());

        // register status listener
        CommandManager.getInstance().addListener(avrStatusListener);

        // start gui updates
        chLevelController.clearPending();
        chLevelController.enqueue(chLevelCallback);
        chLevelController.start();

		// load channel level memories
		Persistable memories = chLevelMemories;
		SharedPreferences pref = getSharedPreferences("CHLEV_MEMORIES_PREFERENCES", MODE_PRIVATE);
		final SharedPrefsReader in = new SharedPrefsReader(pref);
		memories.read(in, "");
	}

	// Members the status screen calls
	/**
	 * Opens the popup of the status line touched in the listening tabs.
	 */
	final SelectItemHandler statusCallback = new SelectItemHandler(this);

	/**
	 * The ch-level camera in use, as the level the status view shows.
	 */
	static int getChlevIndex(Fy14StatusActivity activity) {
		// Unlike nextChLevelCameraName this does not advance the index; with cameraIndex 3 it
		// returns 1, the index of the name returned last.
		return activity.cameraIndex % activity.chLevelCameraNames.length;
	}

	/**
	 * The phase lines are brought up to date whenever the phase tab is shown.
	 */
	static void setPhaseVisible(Fy14StatusActivity activity, boolean visible) {
		// Hiding the tab does nothing, and showing it rewrites both phase lines.
		if (visible) {
			updatePhaseStatus(activity, activity.statusView());
		}
	}
}
