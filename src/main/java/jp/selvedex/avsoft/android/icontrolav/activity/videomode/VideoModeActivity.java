/*
 * Drives a screen of video adjustment rows for a receiver, each row pairing a radio group, slider
 * or button with one of the eight AbstractVideoControl entries in items. onResume looks up the
 * views, hides every row, gives each item a fresh ModeState, wires the listeners and ends in
 * updateConnectionState. That call attaches the items, sets row visibility from the device's
 * validity flags and, when the activity is resumed, starts polling and requests status and
 * validity. The static update methods copy one value each from the shared AvrMemory of the
 * CommandManager singleton into its row. onPause drops pending checks, listeners and slider syncs
 * and nulls most view fields, so those update methods need a completed onResume first.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.control.ControlActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.SettingActivity;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy16Receiver;
import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.common.Common;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.custom.OnValueChangeListener;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.AvrMemory;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Overrides the connection, status, zone, validity and video setup callbacks of BaseActivity, and
 * most of those overrides are final here.
 */
public class VideoModeActivity extends BaseActivity {
	
	private final int delayMillis = 1200;
	
	View	videoConverterLayout;
	RadioGroup videoConverterGroup;
	/**
	 * View ids of the converter group's first and second buttons, read in onResume;
	 * updateVideoConverter checks them for defaultInput 0 and 1.
	 */
	int resolutionOffId;
	int resolutionOnId;
	
	View	scalingLayout;
	RadioGroup scalingGroup;
	/**
	 * Taken straight from R.id.radioitem_0 and radioitem_1 in onResume, which equals the buttons'
	 * own ids because each button is found by that id.
	 */
	int scalingOffId;
	int scalingPureId;
	
	View	resolutionLayout;
	private View	resolutionButton;
	TextView resolutionText;
	
	View superResolutionLayout;
	/**
	 * Limited to 0..3 in onResume; on a Fy16Receiver the 0 end is labelled "Off".
	 */
	SliderView superResolutionSlider;
	TextView superResolutionText;
	View superResolutionInvalidView;
	private TextView superResolutionMinText;
	private TextView superResolutionMaxText;

	View	pureCinemaLayout;
	RadioGroup pureCinemaGroup;
	/**
	 * For mainOnOff, 2 checks the first (OFF) button, 1 the second and 0 the third (AUTO); see
	 * updatePureCinema.
	 */
	int pureCinemaOffId;
	int pureCinemaOnId;
	int pureCinemaAutoId;
	
	View	progressMotionLayout;
	/**
	 * Limited to -4..4 in onResume.
	 */
	SliderView progressMotionSlider;
	TextView progressMotionText;
	
	View	streamSmootherLayout;
	/**
	 * Two-button frame, used when the device lacks stream smoother link support; both frames start
	 * GONE in onResume.
	 */
	View	streamSmootherFrame;
	RadioGroup streamSmootherGroup;
	int streamSmootherOffId;
	int streamSmootherOnId;
	
	/**
	 * Three-button frame, used when status.supportsStreamSmootherLink is set.
	 */
	View	streamSmootherLinkFrame;
	RadioGroup streamSmootherLinkGroup;
	int linkOffId;
	int linkOnId;
	int linkAutoId;
	View	videoPresetLayout;
	private View	videoPresetButton;
	TextView videoPresetText;
	
	/**
	 * Pairs an item with its slider; created in onResume and cancelled and nulled in onPause, so
	 * it exists only while the activity is resumed.
	 */
	AdjustSliderUpdateState progressMotionSync;
	AdjustSliderUpdateState superResolutionSync;
	
	/**
	 * Items are built once per activity instance and survive pauses; onResume resets their
	 * scheduled flag and state instead of rebuilding them.
	 */
	final AbstractVideoControl converterItem = new ConverterItem(this, this);
	final private AbstractVideoControl scalingItem = new FrameModeItem(this, this);
	
	final AbstractVideoControl pureCinemaItem = new ColorModeItem(this, this);
	final AbstractVideoControl resolutionItem = new LevelItem(this, this);
	final AbstractVideoControl progressMotionItem = new GammaItem(this, this);
	final AbstractVideoControl streamSmootherItem = new AspectItem(this, this);
	private final AbstractVideoControl presetItem = new PanelItem(this, this);
	final AbstractVideoControl superResolutionItem = new DetailItem(this, this);
	
	/**
	 * Fixes the order in which items are attached, detached, executed and cancelled;
	 * onVideoSetupUpdated takes the first enabled item whose controlId matches, so if two shared a
	 * controlId only the earlier one would be attached.
	 */
	private final AbstractVideoControl[] items = new AbstractVideoControl[]{
			converterItem,
			scalingItem,
			pureCinemaItem,
			resolutionItem,
			progressMotionItem,
			streamSmootherItem,
			presetItem,
			superResolutionItem,
	};
	
	/**
	 * Passed with every group to setRadioTextSelected and applyRadioTextColors, including the
	 * two-button groups, which get the same three-id array.
	 */
	final int[] radioItemIds = new int[]{R.id.radioitem_0, R.id.radioitem_1, R.id.radioitem_2};
	
	/**
	 * Listeners are fields so the update methods can reattach the same instance after a
	 * programmatic change; streamSmootherListener serves both stream smoother groups.
	 */
	RadioGroup.OnCheckedChangeListener converterListener = new AspectRadioListener(this);
	RadioGroup.OnCheckedChangeListener pureCinemaListener = new PictureModeRadioListener(this);
	RadioGroup.OnCheckedChangeListener scalingListener = new ZoomRadioListener(this);
	private OnValueChangeListener progressMotionListener = new BrightnessSliderListener(this);
	private OnValueChangeListener superResolutionListener = new ContrastSliderListener(this);
	RadioGroup.OnCheckedChangeListener streamSmootherListener = new SourceRadioListener(this);
	
	/**
	 * Package-private static helpers that take the activity, so other classes in this package can
	 * reach them; both set transition type 4 before opening the next screen.
	 */
	static void openVideoResolution(VideoModeActivity activity) {
		setTransitionType(4);
		activity.goTo(VideoResolutionActivity.class);
	}
	
	static void openVideoPreset(VideoModeActivity activity) {
		setTransitionType(4);
		activity.goTo(VideoPresetActivity.class);
	}
	
	/**
	 * Maps status.defaultInput to a button: 0 checks the first, 1 the second, and any other value,
	 * for example 5, sets valid to false so the group ends with nothing checked.
	 */
	static void updateVideoConverter(VideoModeActivity activity) {
		int checkedId = 0;
		int initialId = activity.resolutionOffId;
		boolean valid = true;
		switch (CommandManager.getInstance().getAvrState().status.defaultInput) {
		case 0:
			checkedId = activity.resolutionOffId;
			break;
		case 1:
			checkedId = activity.resolutionOnId;
			break;
		default:
			valid = false;
			break;
		}
		// Update the selection without triggering the listener
		activity.videoConverterGroup.setOnCheckedChangeListener(null);
		// An unmatched value clears the check and recolours through applyRadioTextColors instead
		// of marking one button with setRadioTextSelected.
		if (valid) {
			activity.videoConverterGroup.check(checkedId);
			setRadioTextSelected(activity.videoConverterGroup, activity.radioItemIds, checkedId);
		} else {
			activity.videoConverterGroup.clearCheck();
			activity.applyRadioTextColors(activity.videoConverterGroup, activity.radioItemIds);
		}
		// Reattaching the listener field restores user taps once the programmatic change is done.
		activity.videoConverterGroup.setOnCheckedChangeListener(activity.converterListener);
	}
	
	/**
	 * Shortcut to the shared AvrMemory the update methods read from.
	 */
	static AvrMemory currentAvrState() {
		return CommandManager.getInstance().getAvrState();
	}
	
	static CommandManager commandManager() {
		return CommandManager.getInstance();
	}
	
	/**
	 * Reached on a lost connection, on onStatusStop and on operation mode 1; finish is called
	 * first, then every item's pending check is removed from the handler.
	 */
	private void leaveActivity() {
		setTransitionType(3);
		finish();
		releaseResources();
	}
	
	/**
	 * Drops the items' pending checks, so none of them runs after the screen has closed.
	 */
	private void releaseResources() {
		for (AbstractVideoControl item : items) {
			getHandler().removeCallbacks(item.checkRunnable);
		}
	}
	
	/**
	 * createView gives the item's row view; after its visibility is set the item is detached
	 * again, so updateConnectionState's attach lasts only until here and later values attach items
	 * one by one in onVideoSetupUpdated.
	 */
	private void updateItemVisibility() {
		for (AbstractVideoControl item : items) {
			View view = item.createView();
			
			// A row shows only when the item is enabled and the device reports it available;
			// controlId indexes the validity flags of the VTA reply (activeFlags), so it must lie within that array.
			boolean visible =
					(item.isEnabled())
					&& (CommandManager.getInstance().getAvrState().status.activeFlags[item.controlId]);
			
			// GONE also removes the row from the layout, so hidden rows take no space.
			view.setVisibility((visible) ? View.VISIBLE : View.GONE);
			item.onDetach();
		}
	}
	
	/**
	 * inputCode is a signed byte, so only 0..127 can ever index the mode-name table.
	 */
	static void updateResolutionText(VideoModeActivity activity) {
		byte resolution = CommandManager.getInstance().getAvrState().status.inputCode;
		// An unknown (negative) index, or one past the end of the name table, shows "-----".
		String text = resolution >= 0 && resolution < AvrConst.UPSCALE_MODES.length ? AvrConst.UPSCALE_MODES[resolution] : "-----";
		activity.resolutionText.setText(text);
	}
	
	/**
	 * Reads the same inputCode as updateResolutionText: 0 checks the first button, 1 the second;
	 * any other value clears the group.
	 */
	static void updateScaling(VideoModeActivity activity) {
		int checkedId = 0;
		int initialId = activity.scalingOffId;
		boolean valid = true;
		switch (CommandManager.getInstance().getAvrState().status.inputCode) {
		case 0:
			checkedId = activity.scalingOffId;
			break;
		case 1:
			checkedId = activity.scalingPureId;
			break;
		default:
			valid = false;
			break;
		}
		activity.scalingGroup.setOnCheckedChangeListener(null);
		if (valid) {
			activity.scalingGroup.check(checkedId);
			setRadioTextSelected(activity.scalingGroup, activity.radioItemIds, checkedId);
		} else {
			activity.scalingGroup.clearCheck();
			activity.applyRadioTextColors(activity.scalingGroup, activity.radioItemIds);
		}
		activity.scalingGroup.setOnCheckedChangeListener(activity.scalingListener);
		// On a Fy16Receiver command set the super resolution item is refreshed after every scaling
		// update as well.
		if (CommandManager.getInstance().isCurrentCommand(Fy16Receiver.class)) {
			activity.superResolutionItem.onRefresh();
		}
	}
	
	/**
	 * With active true, polling starts and listening starts only if supported; with false, as on a
	 * main zone source change, only status and validity are requested again.
	 */
	private static void syncDeviceState(boolean active) {
		if (active) {
			CommandManager.getInstance().startPolling();
			
			boolean isListeningSupported =
					CommandManager.getInstance().isListeningSupported();
			if (isListeningSupported) {
				CommandManager.getInstance().startListening();
			}
		}
		// Status is requested before the validity flags, which keeps that order in the command
		// queue.
		CommandManager.getInstance().requestStatus();
		// The validity flags (the Command queue's last step) show the rows and ask each item's value.
		CommandManager.getInstance().requestVideoModeValidity();
	}
	
	/**
	 * The mapping runs in reverse of the button order: mainOnOff 0 checks the third button (AUTO),
	 * 1 the second (ON), 2 the first (OFF); for example 2 gives pureCinemaOffId.
	 */
	static void updatePureCinema(VideoModeActivity activity) {
		int checkedId = 0;
		int initialId = activity.pureCinemaOffId;
		boolean valid = true;
		switch (CommandManager.getInstance().getAvrState().status.mainOnOff) {
		case 0:
			checkedId = activity.pureCinemaAutoId;
			break;
		case 1:
			checkedId = activity.pureCinemaOnId;
			break;
		case 2:
			checkedId = activity.pureCinemaOffId;
			break;
		default:
			valid = false;
			break;
		}
		activity.pureCinemaGroup.setOnCheckedChangeListener(null);
		if (valid) {
			activity.pureCinemaGroup.check(checkedId);
			setRadioTextSelected(activity.pureCinemaGroup, activity.radioItemIds, checkedId);
		} else {
			activity.pureCinemaGroup.clearCheck();
			activity.applyRadioTextColors(activity.pureCinemaGroup, activity.radioItemIds);
		}
		activity.pureCinemaGroup.setOnCheckedChangeListener(activity.pureCinemaListener);
	}
	
	/**
	 * setTransitionType(3) runs before the switch, so an id other than 6, 1 or 3 sets the type and
	 * stays on this screen.
	 */
	private void openNextActivity(int nextContentId) {
		setTransitionType(3);
		switch (nextContentId) {
		case 6:
			goTo(ControlActivity.class);
			break;
		case 1:
			goTo(SettingActivity.class);
			break;
		case 3:
			goTo(PortalActivity.class);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Slider updates are skipped while isLocked() reports true, and then the text keeps its old
	 * value too.
	 */
	static void updateProgressMotion(VideoModeActivity activity) {
		// Leave the slider alone while the user is moving it
		if (!activity.progressMotionSlider.isLocked()) {
			// The byte cast keeps the low eight bits, so a stored 252 becomes -4, the slider's
			// minimum, and the text shows "-4".
			byte progressMotion = (byte) CommandManager.getInstance().getAvrState().status.subwooferLevel;
			activity.progressMotionText.setText("" + (int) progressMotion);
			activity.progressMotionSlider.setValue(progressMotion);
		}
	}
	
	/**
	 * Picks the group by status.supportsStreamSmootherLink and maps altOnOff into it; with link
	 * support 2 checks AUTO, without it 2 is invalid and the two-button group is cleared.
	 */
	static void updateStreamSmoother(VideoModeActivity activity) {
		boolean valid = true;
		byte streamSmoother = CommandManager.getInstance().getAvrState().status.altOnOff;
		RadioGroup group;
		int checkedId;
		if (CommandManager.getInstance().getAvrState().status.supportsStreamSmootherLink) {
			group = activity.streamSmootherLinkGroup;
			switch (streamSmoother) {
			case 0:
				checkedId = activity.linkOffId;
				break;
			case 1:
				checkedId = activity.linkOnId;
				break;
			case 2:
				checkedId = activity.linkAutoId;
				break;
			default:
				valid = false;
				// -1 only gives checkedId a definite value for the compiler; it is never checked
				// because valid is false.
				checkedId = -1;
				break;
			}
		} else {
			group = activity.streamSmootherGroup;
			switch (streamSmoother) {
			case 0:
				checkedId = activity.streamSmootherOffId;
				break;
			case 1:
				checkedId = activity.streamSmootherOnId;
				break;
			default:
				valid = false;
				checkedId = -1;
				break;
			}
		}
		// Only the chosen group's listener is detached and reattached; the other group is left as
		// it is.
		group.setOnCheckedChangeListener(null);
		if (valid) {
			group.check(checkedId);
			setRadioTextSelected(group, activity.radioItemIds, checkedId);
		} else {
			group.clearCheck();
			activity.applyRadioTextColors(group, activity.radioItemIds);
		}
		group.setOnCheckedChangeListener(activity.streamSmootherListener);
	}
	
	/**
	 * Same lookup as updateResolutionText, with extOnOff indexing the display type names and
	 * "-----" for out-of-range values.
	 */
	static void updateVideoPreset(VideoModeActivity activity) {
		byte videoPreset = CommandManager.getInstance().getAvrState().status.extOnOff;
		String text = videoPreset >= 0 && videoPreset < AvrConst.DISPLAY_TYPES.length ? AvrConst.DISPLAY_TYPES[videoPreset] : "-----";
		activity.videoPresetText.setText(text);
	}
	
	/**
	 * vttLevel is shown as its number, except that on a Fy16Receiver 0 reads "Off", matching the
	 * min label set in onResume.
	 */
	static void updateSuperResolution(VideoModeActivity activity) {
		if (!activity.superResolutionSlider.isLocked()) {
			int superResolution = CommandManager.getInstance().getAvrState().status.vttLevel;
			activity.superResolutionText.setText("" + superResolution);
			if (CommandManager.getInstance().isCurrentCommand(Fy16Receiver.class) && superResolution == 0) {
				activity.superResolutionText.setText("Off");
			}
			activity.superResolutionSlider.setValue(superResolution);
		}
	}
	
	/**
	 * Rows are first shown or hidden from the current activeFlags, then each enabled item's
	 * command is executed to ask for its value.
	 */
	@Override
	protected final void onValidityUnknown() {
		updateItemVisibility();
		
		for (AbstractVideoControl item : items) {
			if (item.isEnabled()) {
				item.command.execute();
			}
		}
	}
	
	/**
	 * Only the main zone is handled, and only power state 0 leaves; other zones are ignored.
	 */
	@Override
	protected final void updateZonePower(SourceState state) {
		if (Sources.MAIN_STATE.equals(state)) {
			if (state.getPowerState() == 0) {
				// Only a power state of 0 (off) moves on to the portal.
				openNextActivity(3);
			}
		}
	}
	
	/**
	 * Finds the first enabled item whose controlId equals buttonIndex and attaches it so it can
	 * show the new value; for example buttonIndex 1 attaches that item and also refreshes the
	 * resolution text.
	 */
	@Override
	protected final void onVideoSetupUpdated(int buttonIndex) {
		AbstractVideoControl itemWanted = null;
		
		for (AbstractVideoControl item : items) {
			if (!item.isEnabled()) {
				continue;
			}
			if (buttonIndex != item.controlId) {
				continue;
			}
			itemWanted = item;
			break;
		}
		// No match, or a match whose scheduled flag is set, leaves every item untouched.
		if (itemWanted != null && !itemWanted.scheduled) {
			itemWanted.onAttach();
		}
		// The resolution text reads status.inputCode, which the VTC report (parameter 1) stores.
		if (buttonIndex == 1) {
			updateResolutionText(this);
		}
	}
	
	/**
	 * A main zone source change re-requests status and validity without restarting polling or
	 * listening.
	 */
	@Override
	protected final void updateZoneSource(SourceState state) {
		if (Sources.MAIN_STATE.equals(state)) {
			syncDeviceState(false);
		}
	}
	
	/**
	 * The sync with polling runs only when the app status is APL_STATUS_ACTIVE.
	 */
	@Override
	protected final void onStatusStart() {
		super.onStatusStart();
		if (Common.eAppStatus.APL_STATUS_ACTIVE == getAppStatus()) {
			syncDeviceState(true);
		}
	}
	
	/**
	 * While connected, all items are attached, then updateItemVisibility sets the rows and
	 * detaches them; polling and requests follow only when isResumed() is true, and a
	 * disconnection closes the screen.
	 */
	@Override
	protected final void updateConnectionState() {
		if (CommandManager.getInstance().isConnected()) {
			for (AbstractVideoControl item : items) {
				item.onAttach();
			}
			updateItemVisibility();
			
			boolean isTopActivity = isResumed();
			if (isTopActivity) {
				syncDeviceState(true);
			}
		} else {
			leaveActivity();
		}
	}
	
	/**
	 * A lost connection closes the screen rather than showing the connection error.
	 */
	@Override
	protected final void onStatusStop() {
		leaveActivity();
	}
	
	@Override
	protected final void onSettingsRequested() {
		openNextActivity(1);
	}
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the layout and top bar are set up here; view lookups and listeners are left to
		// onResume so they are redone on each resume.
		setLayoutWithTitle(R.layout.layout_video_mode, "VIDEO MODE");
		setTopBarLeft(0);

		setTopBarRight(0);
	}
	
	/**
	 * @see jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity#onPause()
	 */
	@Override
	public void onPause() {
		super.onPause();
		
		// Pending checks are removed first, so none runs while the activity is paused.
		for (AbstractVideoControl item : items) {
			getHandler().removeCallbacks(item.checkRunnable);
		}
		
		// リスナー削除
		this.videoConverterGroup.setOnCheckedChangeListener(null);
		// Listeners are removed before the fields below are nulled, since the fields are needed to
		// reach the views.
		this.resolutionButton.setOnClickListener(null);
		this.pureCinemaGroup.setOnCheckedChangeListener(null);
		this.progressMotionSlider.setListener(null);
		this.superResolutionSlider.setListener(null);
		this.streamSmootherGroup.setOnCheckedChangeListener(null);
		this.streamSmootherLinkGroup.setOnCheckedChangeListener(null);
		this.videoPresetButton.setOnClickListener(null);
		
		// Each sync is cancelled before its reference is dropped; onResume builds new ones.
		this.progressMotionSync.cancel();
		this.progressMotionSync = null;
		this.superResolutionSync.cancel();
		this.superResolutionSync = null;
		
		// After this point the update methods would dereference null fields until onResume runs
		// again.
		this.videoConverterLayout = null;
		this.videoConverterGroup = null;
		this.resolutionLayout = null;
		this.resolutionButton = null;
		this.resolutionText = null;
		this.pureCinemaLayout = null;
		this.pureCinemaGroup = null;
		this.progressMotionLayout = null;
		this.progressMotionSlider = null;
		this.progressMotionText = null;
		this.streamSmootherLayout = null;
		this.streamSmootherFrame = null;
		this.streamSmootherGroup = null;
		this.streamSmootherLinkFrame = null;
		this.streamSmootherLinkGroup = null;
		this.videoPresetLayout = null;
		this.videoPresetButton = null;
		this.videoPresetText = null;
	}

	/**
	 * @see jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		// Every view is looked up again on each resume, because onPause nulled the fields.
		this.videoConverterLayout = this.findViewById(R.id.LayoutVideoConverter);
		this.videoConverterGroup = (RadioGroup) this.videoConverterLayout.findViewById(R.id.radiogroup);
		((RadioButton) this.videoConverterGroup.findViewById(R.id.radioitem_0)).setText("OFF");
		((RadioButton) this.videoConverterGroup.findViewById(R.id.radioitem_1)).setText("ON");
		// Ids come from the found buttons via getId and are compared later with the group's
		// checked id.
		this.resolutionOffId = this.videoConverterGroup.findViewById(R.id.radioitem_0).getId();
		this.resolutionOnId = this.videoConverterGroup.findViewById(R.id.radioitem_1).getId();
		applyRadioTextColors(this.videoConverterGroup, this.radioItemIds);
		
		this.resolutionLayout = this.findViewById(R.id.LayoutResolution);
		this.resolutionButton = this.findViewById(R.id.ButtonResolution);
		this.resolutionText = (TextView) this.findViewById(R.id.TextResolution);
		((TextView) this.findViewById(R.id.LabelResolution)).setText(CommandManager.getInstance().getVideoAdjustLabel());

		((TextView) this.findViewById(R.id.LayoutScalingAutoPureLabel)).setText(CommandManager.getInstance().isCurrentCommand(Fy16Receiver.class) ? "Upscaling" : "Scaling");
		this.scalingLayout = this.findViewById(R.id.LayoutScalingAutoPure);
		this.scalingGroup = (RadioGroup) this.scalingLayout.findViewById(R.id.radiogroup);
		((RadioButton) this.scalingGroup.findViewById(R.id.radioitem_0)).setText(CommandManager.getInstance().isCurrentCommand(Fy16Receiver.class) ? "Off" : "AUTO");
		((RadioButton) this.scalingGroup.findViewById(R.id.radioitem_1)).setText(CommandManager.getInstance().isCurrentCommand(Fy16Receiver.class) ? "Auto" : "PURE");
		this.scalingOffId = R.id.radioitem_0;
		this.scalingPureId = R.id.radioitem_1;
		applyRadioTextColors(this.scalingGroup, this.radioItemIds);
		
		this.superResolutionLayout = this.findViewById(R.id.LayoutSuperResolution);
		this.superResolutionSlider = (SliderView) this.findViewById(R.id.SliderSuperResolution);
		this.superResolutionText = (TextView) this.findViewById(R.id.TextSuperResolution);
		this.superResolutionMinText = (TextView) this.findViewById(R.id.MinSuperResolution);
		this.superResolutionMaxText = (TextView) this.findViewById(R.id.MaxSuperResolution);
		// The 0..3 range pairs with the "Off" min label set just below for a Fy16Receiver.
		this.superResolutionSlider.setRangeAtMin(0, 3);
		
		this.superResolutionInvalidView = this.findViewById(R.id.ViewInvalidSuperResolution);
		if (CommandManager.getInstance().isCurrentCommand(Fy16Receiver.class)) {
			this.superResolutionMinText.setText("Off");
		}
		
		this.pureCinemaLayout = this.findViewById(R.id.LayoutPureCinema);
		this.pureCinemaGroup = (RadioGroup) this.pureCinemaLayout.findViewById(R.id.radiogroup);
		((RadioButton) this.pureCinemaGroup.findViewById(R.id.radioitem_0)).setText("OFF");
		((RadioButton) this.pureCinemaGroup.findViewById(R.id.radioitem_1)).setText("ON");
		((RadioButton) this.pureCinemaGroup.findViewById(R.id.radioitem_2)).setText("AUTO");
		this.pureCinemaOffId = this.pureCinemaGroup.findViewById(R.id.radioitem_0).getId();
		this.pureCinemaOnId = this.pureCinemaGroup.findViewById(R.id.radioitem_1).getId();
		this.pureCinemaAutoId = this.pureCinemaGroup.findViewById(R.id.radioitem_2).getId();
		applyRadioTextColors(this.pureCinemaGroup, this.radioItemIds);
		
		this.progressMotionLayout = this.findViewById(R.id.LayoutProgreMotion);
		this.progressMotionSlider = (SliderView) this.findViewById(R.id.SliderProgreMotion);
		this.progressMotionText = (TextView) this.findViewById(R.id.TextProgreMotion);
		this.progressMotionSlider.setRangeAtMin(-4, 4);
		
		this.streamSmootherLayout = this.findViewById(R.id.LayoutStreamSmoother);
		this.streamSmootherFrame = this.findViewById(R.id.FrameStreamSmoother);
		this.streamSmootherGroup = (RadioGroup) this.streamSmootherFrame.findViewById(R.id.radiogroup);
		((RadioButton) this.streamSmootherGroup.findViewById(R.id.radioitem_0)).setText("OFF");
		((RadioButton) this.streamSmootherGroup.findViewById(R.id.radioitem_1)).setText("ON");
		this.streamSmootherOffId = this.streamSmootherGroup.findViewById(R.id.radioitem_0).getId();
		this.streamSmootherOnId = this.streamSmootherGroup.findViewById(R.id.radioitem_1).getId();
		applyRadioTextColors(this.streamSmootherGroup, this.radioItemIds);
		// Both stream smoother frames start hidden.
		this.streamSmootherFrame.setVisibility(View.GONE);
		
		this.streamSmootherLinkFrame = this.findViewById(R.id.FrameStreamSmootherLink);
		this.streamSmootherLinkGroup = (RadioGroup) this.streamSmootherLinkFrame.findViewById(R.id.radiogroup);
		((RadioButton) this.streamSmootherLinkGroup.findViewById(R.id.radioitem_0)).setText("OFF");
		((RadioButton) this.streamSmootherLinkGroup.findViewById(R.id.radioitem_1)).setText("ON");
		((RadioButton) this.streamSmootherLinkGroup.findViewById(R.id.radioitem_2)).setText("AUTO");
		this.linkOffId = this.streamSmootherLinkGroup.findViewById(R.id.radioitem_0).getId();
		this.linkOnId = this.streamSmootherLinkGroup.findViewById(R.id.radioitem_1).getId();
		this.linkAutoId = this.streamSmootherLinkGroup.findViewById(R.id.radioitem_2).getId();
		applyRadioTextColors(this.streamSmootherLinkGroup, this.radioItemIds);
		
		this.streamSmootherLinkFrame.setVisibility(View.GONE);

		this.videoPresetLayout = this.findViewById(R.id.LayoutVideoPreset);
		this.videoPresetButton = this.findViewById(R.id.ButtonVideoPreset);
		this.videoPresetText = (TextView) this.findViewById(R.id.TextVideoPreset);
		
		// Every row starts hidden until updateItemVisibility shows those whose item is enabled and
		// whose validity flag is set.
		this.videoConverterLayout.setVisibility(View.GONE);
		this.resolutionLayout.setVisibility(View.GONE);
		this.pureCinemaLayout.setVisibility(View.GONE);
		this.progressMotionLayout.setVisibility(View.GONE);
		this.streamSmootherLayout.setVisibility(View.GONE);
		this.videoPresetLayout.setVisibility(View.GONE);
		this.superResolutionLayout.setVisibility(View.GONE);
		
		// Fresh state on every resume, so a scheduled flag left over from before the pause cannot
		// block onVideoSetupUpdated.
		for (AbstractVideoControl item : items) {
			item.scheduled = false;
			item.state = new ModeState(this);
		}
		
		this.progressMotionSync = new AdjustSliderUpdateState(
				this,
				this.progressMotionItem,
				this.progressMotionSlider);
		this.superResolutionSync = new AdjustSliderUpdateState(this,
				this.superResolutionItem,
				this.superResolutionSlider);
		
		// リスナー設定
		this.videoConverterGroup.setOnCheckedChangeListener(this.converterListener);
		// Button listeners are new objects on each resume, since onPause set them to null.
		this.resolutionButton.setOnClickListener(new DetailsButtonListener(this));
		
		this.pureCinemaGroup.setOnCheckedChangeListener(this.pureCinemaListener);

		this.progressMotionSlider.setListener(this.progressMotionListener);
		this.superResolutionSlider.setListener(this.superResolutionListener);
		
		this.streamSmootherGroup.setOnCheckedChangeListener(this.streamSmootherListener);
		
		this.streamSmootherLinkGroup.setOnCheckedChangeListener(this.streamSmootherListener);
		
		this.videoPresetButton.setOnClickListener(new ResetButtonListener(this));
		
		// Runs last, after all views and listeners are in place, so the visibility update and the
		// requests it may send find a complete screen, and a lost connection leaves at once.
		updateConnectionState();
	}

	/**
	 * @see jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity#updateOperationMode()
	 */
	@Override
	protected final void updateOperationMode() {
		AvrMemory state = CommandManager.getInstance().getAvrState();
		// Only operation mode 1 closes the screen; any other value keeps it open.
		if (1 == state.status.opeMode) {
			leaveActivity();
		}
	}
}
