/*
 * Base activity for screens that carry a transition bar, a strip that names the current screen's
 * group and moves the user between top and bottom screen groups. The static initializer builds
 * display specs, groups of activity launch specs, ordered region sets and slot pairs that match a
 * top set with a bottom set. Each call to selectSlotPair picks one pair from CommandManager's
 * current command, and that pair's firstSlot and secondSlot hold the current top and bottom group
 * as static state shared by every instance. onCreate picks a layout by whether the class sits in a
 * top or a bottom group. onResume marks the class's group as current, restores the live bar and
 * wires listeners and zone views, and onPause removes the touch handling. A transition snapshots
 * the bar into the mask image, slides the bar centre while the mask fades, and hands the target
 * spec or group to the animation listener.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.activity.actionkey.ActionKeyActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.avscale.AVscaleActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.balance.BalanceActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.bdp.BdpCursorKeyActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.bdp.BdpPlayKeyActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.control.ControlActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.emphasis.EmphasisActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.emphasis.FingerEqActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.input.InputControlActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.input.InputSelectActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.input.OnkDabTunerSelectActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.input.OnkInputControlActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.input.OnkTunerSelectActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.input.RokuActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.input.TunerSelectActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.listeningmode.ListeningModeActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.listeningmode.ListeningModeOnkActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.listeningmode.ListeningModeRegmActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundExpActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundSettingLfeActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundSettingPhaseControlPlusActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundSettingSimpleActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundSettingToggleAndSliderActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundSettingToneActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundSettingXCurveActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.status.StatusActivity;
import jp.selvedex.avsoft.android.icontrolav.common.Task;
import jp.selvedex.avsoft.android.icontrolav.custom.ScalableLayoutEx;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy13Avr;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ExtendedAvrProfile;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.BasicAvrProfile;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrDevice;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvScalerDevice;
import jp.selvedex.avsoft.android.icontrolav.input.controller.ModeSelector;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav2014.R;
import org.calmelin.util.ObjectArray;

/**
 * Screens extend this class to get the bar. Group membership of the concrete class, looked up by
 * getClass(), drives the layout, the title, the extras and the current slots.
 */
public class TransitionBarActivity extends BaseActivity {
	
	/**
	 * Display data for each guide group: name, label array, icon, page and background drawables
	 * and, for some, a title string. Several groups may share one spec, as actionKeyBottom does
	 * with cursorItem.
	 */
	private static final GuideSpec controlItem, inputItem, listeningItem, listeningRegmItem, listeningOnkItem, cursorItem, statusItem, soundExpItem,
			balanceItem, emphasisItem, fingerEqItem, avScalerItem;
	
	/**
	 * Holds the control screen, and it is the first entry in region sets A to D.
	 */
	public static final GuideSlotGroup portalTop;
	
	/**
	 * These launch specs are single instances placed in both inputTop and inputOnkTop where they
	 * appear there. The extras Bundle a spec carries is therefore shared by both groups.
	 */
	private static final ActivityLaunchSpec inputSelectSpec, tunerSelectSpec, rokuSpec,
			onkTunerSelectSpec, onkDabTunerSelectSpec;
	
	static final ActivityLaunchSpec inputControlSpec, bdpCursorSpec, bdpPlaySpec, onkInputControlSpec;
	
	public static final GuideSlotGroup inputTop, inputOnkTop;
	
	public static final GuideSlotGroup listeningTop, listeningRegmTop, listeningOnkTop; 
	
	public static final GuideSlotGroup statusBottom;
	
	public static final GuideSlotGroup soundExpBottom;
	
	public static final GuideSlotGroup balanceBottom;
	
	public static final GuideSlotGroup emphasisBottom;
	
	public static final GuideSlotGroup fingerEqBottom;	
	
	public static final GuideSlotGroup actionKeyBottom;
	
	public static final GuideSlotGroup avScalerBottom;
	
	/**
	 * Ordered lists that findNextAvailable cycles through. Sets A to D hold top groups and E to G
	 * hold bottom groups. Their order is the order a user steps through.
	 */
	private static final ObjectArray
	regionSetA,
	regionSetB,
	regionSetC,
	regionSetD, // Onk
	regionSetE,
	regionSetF,
	regionSetG;
	
	/**
	 * Each pair joins a top region set (first) with a bottom one (second) and keeps its own
	 * current slots. S and T share the same sets but are separate instances, as are R and U, so
	 * each keeps its own current top and bottom.
	 */
	private static final SlotPair
	slotPairR,
	slotPairS,
	slotPairT,
	slotPairU,
	slotPairV,
	slotPairW,
	slotPairX, // Onk
	slotPairY; // Onk
	
	/**
	 * Maps the current source to one of four zone items, with a default item given at
	 * construction. Each item's widthFlag and heightFlag serve as view ids in the zone pop-over.
	 */
	final static ModeSelector zoneDefinitions;
	
	/**
	 * Redraws the bar's guides. refreshBar, refreshBarViews and onResume call it.
	 */
	final GuideController barRefresher = new GuideController(this);
	
	/**
	 * Removed from the handler in onPause together with hideBarCenterRunnable, so neither runs
	 * after the screen leaves the foreground.
	 */
	private final Runnable hideBarRunnable = new ShowBarRunnable(this);
	
	/**
	 * hideItemName removes it from the handler before it hides the name, so a pending run does not
	 * act on a name that was hidden or shown again.
	 */
	final Runnable clearItemNameRunnable = new HideBarRunnable(this);
	
	private final Runnable hideBarCenterRunnable = new DelayedHideRunnable(this);
	
	/**
	 * Created once per activity and attached to their views in every onResume.
	 */
	private final View.OnClickListener bdpButtonClick = new TopModeClickListener(this),
			settingButtonClick = new SettingsClickListener(this),
			ecoButtonClick = new EcoClickListener(this),
			portalButtonClick = new PopOverToggleListener(this),
			zoneLayoutClick = new ZonePopOverListener(this),
			zonePopOverClick = new CoverHideListener(this);
	
	/**
	 * Set on guide_area in onResume and, on screens other than the portal, on
	 * transitionbar_buttons through setButtonTouch.
	 */
	private final View.OnTouchListener guideTouch = new GuideTouchListener(this);
	
	/**
	 * Created in onCreate and executed in every onResume. onResume therefore depends on onCreate
	 * having run first.
	 */
	private Task zoneCallback;
	
	/**
	 * barInitialized is set in onCreate and by markBarInitialized. barResumed is true from the end
	 * of onResume until onPause, so onBarPaused runs at most once per resume.
	 */
	boolean barInitialized, barResumed;
	
	/**
	 * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target in the task and clears
	 * those above it instead of stacking a copy. The extra is what isOpenedByTransitionBar reads
	 * back.
	 */
	private void startTargetActivity(ActivityLaunchSpec spec) {
		Intent startIntent = new Intent(this, spec.activityClass);
		startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startIntent.putExtra("BY_TRANSITION_BAR", true);
		startActivity(startIntent);
	}

	/**
	 * Returns false for a null spec without touching any view. Otherwise the bar is swapped for
	 * its snapshot, the buttons are hidden and the bar centre slides toward the top target when
	 * forward is true, or the bottom target when it is false.
	 */
	private boolean transitionToActivity(ActivityLaunchSpec spec, boolean forward) {
		boolean succ;
		if(spec == null) {
			succ = false;
		} else {
			hideItemName(true);
			swapBarImage(true);
			findViewById(R.id.transitionbar_buttons).setVisibility(View.INVISIBLE);

			// The y delta is relative to the parent, so subtracting the bar's own top ratio makes
			// the top end at the target. Example: barTopRatio 0.4 and topTargetRatio 0.03 give
			// −0.37, a move up by 37% of the parent's height.
			float toYDelta = forward ? topTargetRatio() : bottomTargetRatio(); 
			TranslateAnimation anim = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, // x
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_PARENT, toYDelta - barTopRatio()); // y
			anim.setDuration(300);
			// Fill-after keeps the bar at its end position after 300 ms. onResume clears that
			// animation again.
			anim.setFillAfter(true);
			anim.setAnimationListener(new ItemAnimEndListener(this, spec));

			findViewById(R.id.transitionbar_center).startAnimation(anim);
			// The mask now holds the snapshot from swapBarImage, and it fades out over the same
			// 300 ms as the slide.
			AlphaAnimation bgAnim = new AlphaAnimation(1.0f, 0.0f);
			bgAnim.setDuration(300);
			bgAnim.setAnimationListener(new BarOverlayHideAnimListener(this));
			getBarMask().startAnimation(bgAnim);
			succ = true;
		}
		return succ;
	}
	
	static {
		{
			// Each block fills a fresh builder and builds one immutable-looking spec. Only the
			// fields set here differ between items.
			GuideSpecBuilder gb = new GuideSpecBuilder();
			gb.name = "CONTROL";
			gb.labelResId = R.array.fy14portal_volume_control;
			gb.iconResId = R.drawable.avr13_and_portal_320;
			gb.pageIndex = R.drawable.avr13_32k_ip_po_1361;
			gb.backgroundResId = R.drawable.avr13_32k_ip_co_1326;
			gb.titleResId = R.string.portal_description_control;
			controlItem = gb.build();
		}
		
		{
			GuideSpecBuilder gb = new GuideSpecBuilder();
			gb.name = "INPUT SELECT";
			gb.labelResId = R.array.fy14portal_input_control;
			gb.iconResId = R.drawable.avr13_and_portal_380;
			gb.pageIndex = R.drawable.avr13_32k_ip_po_1363;
			gb.backgroundResId = R.drawable.avr13_32k_ip_co_1328;
			gb.titleResId = R.string.portal_description_input;
			inputItem = gb.build();
		}
		
		{
			GuideSpecBuilder gb = new GuideSpecBuilder();
			gb.name = "LISTENING MODE";
			gb.labelResId = R.array.fy14portal_listening_mode;
			gb.iconResId = R.drawable.avr13_and_portal_350;
			gb.pageIndex = R.drawable.avr13_32k_ip_po_1362;
			gb.backgroundResId = R.drawable.avr13_32k_ip_co_1327;
			gb.titleResId = R.string.portal_description_listening;
			listeningItem = gb.build();
		}
		
		{
			// The three listening specs share name, page, background and title and differ only in
			// label array and icon. Each feeds a different listening group for a different
			// receiver family.
			GuideSpecBuilder gb = new GuideSpecBuilder();
			gb.name = "LISTENING MODE";
			gb.labelResId = R.array.fy16portal_listening_mode_regm;
			gb.iconResId = R.drawable.avr15_32k_ip_lm_5730;
			gb.pageIndex = R.drawable.avr13_32k_ip_po_1362;
			gb.backgroundResId = R.drawable.avr13_32k_ip_co_1327;
			gb.titleResId = R.string.portal_description_listening;
			listeningRegmItem = gb.build();
		}
		
		{
			GuideSpecBuilder gb = new GuideSpecBuilder();
			gb.name = "LISTENING MODE";
			gb.labelResId = R.array.fy17portal_listening_mode;
			gb.iconResId = R.drawable.avr16_32k_ip_lm_5730;
			gb.pageIndex = R.drawable.avr13_32k_ip_po_1362;
			gb.backgroundResId = R.drawable.avr13_32k_ip_co_1327;
			gb.titleResId = R.string.portal_description_listening;
			listeningOnkItem = gb.build();
		}
		
		{
			GuideSpecBuilder gb = new GuideSpecBuilder();
			gb.name = "CURSOR";
			gb.labelResId = R.array.fy15portal_5action;
			gb.iconResId = R.drawable.avr14_32k_ip_po_5280;
			gb.pageIndex = R.drawable.avr14_32k_ip_po_5272;
			gb.backgroundResId = R.drawable.avr14_32k_ip_co_5531;
			gb.titleResId = R.string.portal_description_cursor;
			cursorItem = gb.build();
		}
		
		{
			// Unlike the top items above, this and the following items leave titleResId unset.
			GuideSpecBuilder gb = new GuideSpecBuilder();
			gb.name = "STATUS VIEWER";
			gb.labelResId = R.array.fy14portal_status;
			gb.iconResId = R.drawable.avr13_and_portal_410;
			gb.pageIndex = R.drawable.avr13_32k_ip_po_1364;
			gb.backgroundResId = R.drawable.avr13_32k_ip_co_1330;
			statusItem = gb.build();
		}
		
		{
			GuideSpecBuilder gb = new GuideSpecBuilder();
			gb.name = "SOUND EXPLORER";
			gb.labelResId = R.array.fy14portal_soundexp;
			gb.iconResId = R.drawable.avr13_and_portal_440;
			gb.pageIndex = R.drawable.avr13_32k_ip_po_1365;
			gb.backgroundResId = R.drawable.avr13_32k_ip_co_1329;
			soundExpItem = gb.build();
		}
		
		{
			GuideSpecBuilder gb = new GuideSpecBuilder();
			gb.name = "BALANCE";
			gb.labelResId = R.array.fy14portal_balance;
			gb.iconResId = R.drawable.avr13_and_portal_470;
			gb.pageIndex = R.drawable.avr13_32k_ip_po_1366;
			gb.backgroundResId = R.drawable.avr13_32k_ip_co_1331;
			balanceItem = gb.build();
		}
		
		{
			GuideSpecBuilder gb = new GuideSpecBuilder();
			gb.name = "EMPHASIS";
			gb.labelResId = R.array.fy14portal_emphasis;
			gb.iconResId = R.drawable.avr13_and_portal_500;
			gb.pageIndex = R.drawable.avr13_32k_ip_po_1367;
			gb.backgroundResId = R.drawable.avr13_32k_ip_co_1332;
			emphasisItem = gb.build();
		}
		
		{
			GuideSpecBuilder gb = new GuideSpecBuilder();
			gb.name = "FINGER EQ";
			gb.labelResId = R.array.fy14portal_fingereq;
			gb.iconResId = R.drawable.avr13_and_portal_530;
			gb.pageIndex = R.drawable.avr13_32k_ip_po_1368;
			gb.backgroundResId = R.drawable.avr13_32k_ip_co_1333;
			fingerEqItem = gb.build();
		}
		
		{
			GuideSpecBuilder gb = new GuideSpecBuilder();
			gb.name = "AV SCALER";
			gb.labelResId = R.array.fy15portal_avscaling;
			gb.iconResId = R.drawable.avr14_32k_ip_po_5310;
			gb.pageIndex = R.drawable.avr14_32k_ip_po_5273;
			gb.backgroundResId = R.drawable.avr14_32k_ip_co_5532;
			avScalerItem = gb.build();
		}
		
		// Top groups build their specs with withDummyLayout and bottom groups with create.
		// setContentWithBar inflates an entry's flags as a bar layout only when flags is positive.
		portalTop = new AlwaysOnBarItem(controlItem,
				new ActivityLaunchSpec[] { ActivityLaunchSpec.withDummyLayout(ControlActivity.class)}
		);
		
		// Built once and placed into the arrays below by reference. inputSelectSpec, rokuSpec,
		// bdpCursorSpec and bdpPlaySpec occur in both input groups.
		inputSelectSpec = ActivityLaunchSpec.withDummyLayout(InputSelectActivity.class);
		inputControlSpec = ActivityLaunchSpec.withDummyLayout(InputControlActivity.class);
		tunerSelectSpec = ActivityLaunchSpec.withDummyLayout(TunerSelectActivity.class);
		rokuSpec = ActivityLaunchSpec.withDummyLayout(RokuActivity.class);
		bdpCursorSpec = ActivityLaunchSpec.withDummyLayout(BdpCursorKeyActivity.class);
		bdpPlaySpec = ActivityLaunchSpec.withDummyLayout(BdpPlayKeyActivity.class);
		onkInputControlSpec = ActivityLaunchSpec.withDummyLayout(OnkInputControlActivity.class);
		onkTunerSelectSpec = ActivityLaunchSpec.withDummyLayout(OnkTunerSelectActivity.class);
		onkDabTunerSelectSpec = ActivityLaunchSpec.withDummyLayout(OnkDabTunerSelectActivity.class);
		
		inputTop = new ZoneStatusBarItem(inputItem,
				new ActivityLaunchSpec[] { inputSelectSpec, inputControlSpec, tunerSelectSpec, rokuSpec, bdpCursorSpec, bdpPlaySpec }
		);
		
		// Same display spec as inputTop, but with the Onk control and tuner screens in place of
		// inputControlSpec and tunerSelectSpec.
		inputOnkTop = new ZoneSwitchBarItem(inputItem,
				new ActivityLaunchSpec[] { inputSelectSpec, onkInputControlSpec, onkTunerSelectSpec, onkDabTunerSelectSpec, rokuSpec, bdpCursorSpec, bdpPlaySpec }
		);
		
		listeningTop = new RemoteZoneMonitorItem(listeningItem,
				new ActivityLaunchSpec[] { ActivityLaunchSpec.withDummyLayout(ListeningModeActivity.class) }
		);
		
		listeningRegmTop = new InputTypeBarItem(listeningRegmItem,
				new ActivityLaunchSpec[] { ActivityLaunchSpec.withDummyLayout(ListeningModeRegmActivity.class) }
		);
		
		listeningOnkTop = new ControllerModeCondition(listeningOnkItem,
				new ActivityLaunchSpec[] { ActivityLaunchSpec.withDummyLayout(ListeningModeOnkActivity.class) }
		);
		
		statusBottom = new AvrMainStateCondition(statusItem,
				new ActivityLaunchSpec[] { ActivityLaunchSpec.create(StatusActivity.class) }
		);
		
		soundExpBottom = new AvrMainStateAltCondition(soundExpItem,
				new ActivityLaunchSpec[] { ActivityLaunchSpec.create(SoundExpActivity.class),
				ActivityLaunchSpec.create(SoundSettingSimpleActivity.class),
				ActivityLaunchSpec.create(SoundSettingToneActivity.class),
				ActivityLaunchSpec.create(SoundSettingXCurveActivity.class),
				ActivityLaunchSpec.create(SoundSettingToggleAndSliderActivity.class),
				ActivityLaunchSpec.create(SoundSettingPhaseControlPlusActivity.class),
				ActivityLaunchSpec.create(SoundSettingLfeActivity.class) }
		);
		
		balanceBottom = new ScalerMainStateCondition(balanceItem,
				new ActivityLaunchSpec[] { ActivityLaunchSpec.create(BalanceActivity.class) }
		);
		
		emphasisBottom = new RemoteModeBarItem(emphasisItem,
				new ActivityLaunchSpec[] { ActivityLaunchSpec.create(EmphasisActivity.class) }
		);
		
		fingerEqBottom = new ZoneRemoteBarItem(fingerEqItem,
				new ActivityLaunchSpec[] { ActivityLaunchSpec.create(FingerEqActivity.class) }
		);
		
		actionKeyBottom = new ZonePowerBarItem(cursorItem,
				new ActivityLaunchSpec[] { ActivityLaunchSpec.create(ActionKeyActivity.class) }
		);
		
		avScalerBottom = new SourceBarItem(avScalerItem,
				new ActivityLaunchSpec[] { ActivityLaunchSpec.create(AVscaleActivity.class) }
		);
		
		// The order here is the cycling order for findNextAvailable. A to D start with portalTop
		// and differ in the input and listening groups and in whether actionKeyBottom is present.
		regionSetA = ObjectArray.of(new GuideSlotGroup[] {
				portalTop,
				inputTop,
				listeningRegmTop
		});
		
		regionSetB = ObjectArray.of(new GuideSlotGroup[] {
				portalTop,
				inputTop,
				listeningRegmTop,
				actionKeyBottom
		});
		
		regionSetC = ObjectArray.of(new GuideSlotGroup[] {
				portalTop,
				inputTop,
				listeningTop,
				actionKeyBottom
		});
		
		regionSetD = ObjectArray.of(new GuideSlotGroup[] {
				portalTop,
				inputOnkTop,
				listeningOnkTop,
				actionKeyBottom
		});
		
		// A single-group set: findNextAvailable on it can only return statusBottom itself, and
		// only while it is available.
		regionSetE = ObjectArray.of(new GuideSlotGroup[] {
				statusBottom
		});
		
		regionSetF = ObjectArray.of(new GuideSlotGroup[] {
				statusBottom,
				emphasisBottom,
				balanceBottom,
				fingerEqBottom,
				soundExpBottom
		});
		
		regionSetG = ObjectArray.of(new GuideSlotGroup[] {
				statusBottom,
				avScalerBottom,
				emphasisBottom,
				balanceBottom,
				fingerEqBottom,
				soundExpBottom
		});
		
		// Pairs used by selectSlotPair. V and W use SlotPairAlwaysValid, while the rest use
		// SlotPairDefault, whose isValid result onResume writes into the "is-regm" layout binding.
		slotPairR = new SlotPairDefault(regionSetC, regionSetF);
		slotPairS = new SlotPairDefault(regionSetC, regionSetG);
		slotPairT = new SlotPairDefault(regionSetC, regionSetG);
		slotPairU = new SlotPairDefault(regionSetC, regionSetF);
		slotPairV = new SlotPairAlwaysValid(regionSetA, regionSetE);
		slotPairW = new SlotPairAlwaysValid(regionSetB, regionSetE);
		slotPairX = new SlotPairDefault(regionSetD, regionSetG);
		slotPairY = new SlotPairDefault(regionSetD, regionSetF);
		
		// The DEFAULT item is passed separately from the table of four zone items that
		// hideZonePopOver and updateZoneViews iterate.
		zoneDefinitions = Sources.createSelector(
				ModeBase.DEFAULT,
				new ModeBase[] { 
						new MainZoneItem(Sources.MAIN_STATE),
						new Zone2Item(Sources.ZONE2_STATE),
						new Zone3Item(Sources.ZONE3_STATE),
						new Zone4Item(Sources.ZONE4_STATE)
				}
		);
	}
	
	/**
	 * Returns the next available item after {@code current}, walking the list cyclically
	 * in the direction of {@code step}, or null if {@code current} is not in the list.
	 */
	static GuideSlotGroup findNextAvailable(ObjectArray items, GuideSlotGroup current, int step) {
		int index = items.indexOf(current);
		if(index < 0) {
			return null;
		}
		// Only the sign of step picks the direction, while its size moves the first candidate.
		// Adding size before the modulo keeps the index non-negative for single steps.
		int direction = step > 0 ? 1 : -1;
		int size = items.size();
		int start = index + step;
		for(int n = 0; n < size; n++) {
			// Example with size 4, index 3 and step 1: start is 4, so the candidates are 0, 1, 2
			// and then 3. With step −1, start is 2 and the candidates are 2, 1, 0 and 3. The
			// current group is tried last, so it comes back only when no other group is available.
			GuideSlotGroup candidate = (GuideSlotGroup) items.get((n * direction + start + size) % size);
			if(candidate != null && candidate.isAvailable()) {
				return candidate;
			}
		}
		return null;
	}
	
	/**
	 * These package-visible static wrappers give classes in this package access to private members
	 * and fields of an activity instance.
	 */
	static void fadeOutItemName(TransitionBarActivity activity) {
		activity.hideItemName(false);
	}
	
	static void setItemName(TransitionBarActivity activity, String name) {
		TextView itemName = (TextView) activity.findViewById(R.id.item_name);
		if(itemName != null) {
			itemName.setText(name);
		}
	}
	
	static void startCurrentEntry(TransitionBarActivity activity, GuideSlotGroup item) {
		activity.startTargetActivity(item.currentEntry());
	}
	
	/**
	 * The reverse of transitionToActivity. The bar starts at the top or bottom target offset and
	 * slides back to its own position, the mask fades and the bar view is hidden at once.
	 */
	static void slideBarBack(TransitionBarActivity activity, boolean fromBottom) {
		activity.hideItemName(true);
		activity.swapBarImage(true);
		float fromYDelta = fromBottom ? activity.bottomTargetRatio() : activity.topTargetRatio();
		// fromBottom picks the bottom target as the start. The end is 0 relative to self, which is
		// the bar's laid-out position.
		TranslateAnimation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, // x
				Animation.RELATIVE_TO_PARENT, fromYDelta - activity.barTopRatio(), Animation.RELATIVE_TO_SELF, 0.0f); // y
		anim.setDuration(300);
		anim.setFillAfter(true);
		anim.setAnimationListener(new PortalTransitionListener(activity));
		activity.findViewById(R.id.transitionbar_center).startAnimation(anim);
		AlphaAnimation bgAnim = new AlphaAnimation(1.0f, 0.0f);
		bgAnim.setDuration(300);
		bgAnim.setAnimationListener(new BarButtonHideAnimListener(activity));
		activity.getBarMask().startAnimation(bgAnim);
		activity.getBarView().setVisibility(View.INVISIBLE);
	}
	
	static boolean transitionBackToEntry(TransitionBarActivity activity, ActivityLaunchSpec spec) {
		return activity.transitionToActivity(spec, false);
	}
	
	static void launchEntry(TransitionBarActivity activity, ActivityLaunchSpec spec) {
		activity.startTargetActivity(spec);
	}
	
	/**
	 * Category 0 is the one whose name onResume puts in target_avr, and category 1 fills
	 * target_bdp.
	 */
	static boolean isAvrConnected() {
		return getCategoryManager().isReady(0);
	}
	
	static SlotPair currentSlotPair() {
		return selectSlotPair();
	}
	
	static void markBarInitialized(TransitionBarActivity activity) {
		activity.barInitialized = true;
	}
	
	static void markBarResumed(TransitionBarActivity activity) {
		activity.barResumed = true;
	}
	
	static GuideSlotGroup findTopItemOf(TransitionBarActivity activity) {
		return findTopItem(activity.getClass());
	}
	
	static GuideSlotGroup findBottomItemOf(TransitionBarActivity activity) {
		return findBottomItem(activity.getClass());
	}
	
	/**
	 * Defaults to false, so screens started without startTargetActivity read false.
	 */
	static boolean isOpenedByTransitionBar(TransitionBarActivity activity) {
		return activity.getIntent().getBooleanExtra("BY_TRANSITION_BAR", false);
	}
	
	static void showItemName(TransitionBarActivity activity) {
		View barNameLayout = activity.findViewById(R.id.item_name_parent);
		if(barNameLayout != null) {
			// Cancelling a running fade from hideItemName keeps the name from fading out right
			// after it is shown.
			Animation animation = barNameLayout.getAnimation();
			if(animation != null) {
				animation.cancel();
			}
			barNameLayout.setVisibility(View.VISIBLE);
		}
	}
	
	static GuideSlotGroup findItemOf(TransitionBarActivity activity) {
		return findItemFor(activity.getClass());
	}
	
	/**
	 * Picks the top/bottom item sets matching the connected receiver type.
	 */
	private static SlotPair selectSlotPair() {
		// Checked once and used only to split the AvrController2 case (X or Y) and the Fy13Avr
		// case (T or U).
		boolean pres = CommandManager.getInstance().supportsVideoAdjust();
		// Tests run in this fixed order and the first match wins. When none matches, slotPairV is
		// used, as it is for BasicAvrProfile. The choice is made again on every call, so a change
		// of command type also changes which current slots are seen.
		return CommandManager.getInstance().isCurrentCommand(AvrController2.class) ? 
				pres ? slotPairX : slotPairY :
				CommandManager.getInstance().isCurrentCommand(Fy13Avr.class) ?
						(pres ? slotPairT : slotPairU) :
						CommandManager.getInstance().isCurrentCommand(AvrDevice.class) ?
								slotPairS :
								CommandManager.getInstance().isCurrentCommand(AvScalerDevice.class) ?
										slotPairR :
										CommandManager.getInstance().isCurrentCommand(ExtendedAvrProfile.class) ?
												slotPairW :
												CommandManager.getInstance().isCurrentCommand(BasicAvrProfile.class) ?
														slotPairV : slotPairV;
	}
	
	/**
	 * The getters and setters below act only on whichever pair selectSlotPair returns at the
	 * moment of the call.
	 */
	public static ObjectArray getTopItems() {
		return selectSlotPair().first;
	}
	
	public static ObjectArray getBottomItems() {
		return selectSlotPair().second;
	}
	
	public static GuideSlotGroup getCurrentTop() {
		return selectSlotPair().firstSlot;
	}
	
	public static GuideSlotGroup getCurrentBottom() {
		return selectSlotPair().secondSlot;
	}
	
	protected static boolean isSlotPairValid() {
		return selectSlotPair().isValid();
	}
	
	/** Top of the bar center as a fraction of its parent's height. */
	private float barTopRatio() {
		// The hit rect is in the parent's coordinates, so top divided by the parent's height gives
		// a ratio. Example: top 400 in a 1000-pixel-high parent gives 0.4. The views must be laid
		// out first.
		View ctr = findViewById(R.id.transitionbar_center);
		Rect hit = new Rect();
		ctr.getHitRect(hit);
		View vg = (View) ctr.getParent();
		int ph = vg.getHeight();
		return (float) hit.top / ph;
	}
	
	/**
	 * Puts the bar's bottom edge at 0.225 parent widths below the parent's top. Example: a
	 * 1080×1920 parent and a 192-pixel bar give ey 0.1 and 0.1265625 − 0.1 = 0.0265625.
	 */
	private float topTargetRatio() {
		View ctr = findViewById(R.id.transitionbar_center);
		View vg = (View) ctr.getParent();
		float pw = vg.getWidth();
		float ph = vg.getHeight();
		float ey = (float) ctr.getHeight() / ph;
		return -ey + 0.225f * pw / ph;
	}
	
	/**
	 * Puts the bar's top edge at 0.225 parent widths above the parent's bottom. Example: 1080×1920
	 * gives 1 − 0.1265625 = 0.8734375.
	 */
	private float bottomTargetRatio() {
		View ctr = findViewById(R.id.transitionbar_center);
		View vg = (View) ctr.getParent();
		float pw = vg.getWidth();
		float ph = vg.getHeight();
		return 1 - 0.225f * pw / ph; 
	}
	
	/**
	 * Resets every group in both lists of the current pair only. Groups of the other pairs keep
	 * their state.
	 */
	public static void resetAllItems() {
		for(GuideSlotGroup gsi : (Iterable<GuideSlotGroup>) selectSlotPair().first) {
			gsi.reset();
		}
		for(GuideSlotGroup gsi : (Iterable<GuideSlotGroup>) selectSlotPair().second) {
			gsi.reset();
		}
	}
	
	/**
	 * Top lists are searched first, so a class that also appears in a bottom group resolves to its
	 * top group.
	 */
	private static GuideSlotGroup findItemFor(Class c) {
		GuideSlotGroup result = findTopItem(c);
		if(result == null) {
			result = findBottomItem(c);
		}
		return result;
	}
	
	/**
	 * Writes into the current pair only. A later change of command type brings up another pair's
	 * slot.
	 */
	public static void setCurrentTop(GuideSlotGroup item) {
		selectSlotPair().firstSlot = item;
	}
	
	/**
	 * Returns the first group, in list order, that has an entry for the class, or null.
	 */
	private static GuideSlotGroup findTopItem(Class c) {
		for(GuideSlotGroup item : (Iterable<GuideSlotGroup>) selectSlotPair().first) {
			if(item.findEntry(c) != null) {
				return item;
			}
		}
		return null;
	}
	
	public static void setCurrentBottom(GuideSlotGroup item) {
		selectSlotPair().secondSlot = item;
	}
	
	private static GuideSlotGroup findBottomItem(Class c) {
		for(GuideSlotGroup item : (Iterable<GuideSlotGroup>) selectSlotPair().second) {
			if(item.findEntry(c) != null) {
				return item;
			}
		}
		return null;
	}
	
	/**
	 * The zone becomes the screens' current one; its activityFlag decides whether the bar buttons take
	 * touches; the label, pop-over and bar are then brought in line with the new zone.
	 */
	protected final void applyZone(ModeBase zone) {
		// The order matters: the source is set before the label, pop-over and bar read it back
		// through getCurrentSource.
		setCurrentSource(zone.mode);
		setButtonTouch(zone.isEnabled());
		
		updateTargetZoneLabel();
		hideZonePopOver();
		refreshBar();
	}
	
	/**
	 * A null listener removes touch handling from the bar buttons. onPause uses this through
	 * setButtonTouch(false).
	 */
	private void setButtonTouch(boolean enabled) {
		View.OnTouchListener buttonHandler;
		// The portal gets a new GuideFlingTouchListener on every call; other screens reuse guideTouch.
		boolean portal = PortalActivity.class.equals(this.getClass());
		if(!enabled) {
			buttonHandler = null;
		} else if(portal) {
			buttonHandler = new GuideFlingTouchListener(this, this);
		} else {
			buttonHandler = guideTouch;
		}
		findViewById(R.id.transitionbar_buttons).setOnTouchListener(buttonHandler);
	}
	
	/**
	 * Null or unavailable groups give false with no animation. Otherwise the group's current entry
	 * is launched through the upward, forward slide.
	 */
	public final boolean transitionToItem(GuideSlotGroup item) {
		boolean succ;
		if(item == null) {
			succ = false;
		} else if(!item.isAvailable()) {
			succ = false;
		} else {
			succ = this.transitionToActivity(item.currentEntry(), true);
		}
		return succ;
	}
	
	/**
	 * Slides the whole container parent one parent width sideways, left for toLeft, with y
	 * unchanged. The listener receives the group rather than a spec.
	 */
	public final boolean slideToItem(GuideSlotGroup item, boolean toLeft) {
		boolean succ;
		if(item == null) {
			succ = false;
		} else if(!item.isAvailable()) {
			succ = false;
		} else {
			hideItemName(true);
			swapBarImage(true);
			TranslateAnimation entranceAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_PARENT, toLeft ? -1.0f : 1.0f, // x
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f); // y
			entranceAnimation.setDuration(300);
			entranceAnimation.setFillAfter(true);
			entranceAnimation.setAnimationListener(new SlideExitAnimListener(this, item));
			// Fill-after leaves the container off-screen after the slide. onResume sets its
			// visibility again.
			findViewById(R.id.transitionbar_container_parent).startAnimation(entranceAnimation);
			succ = true;
		}
		return succ;
	}
	
	/**
	 * Same checks as transitionToItem, but the slide heads to the bottom target.
	 */
	public final boolean transitionBackTo(GuideSlotGroup item) {
		boolean succ;
		if(item == null) {
			succ = false;
		} else if(!item.isAvailable()) {
			succ = false;
		} else {
			succ = this.transitionToActivity(item.currentEntry(), false);
		}
		return succ;
	}
	
	/**
	 * Null when the class belongs to no group in the current pair.
	 */
	protected String getItemTitle() {
		String title;
		GuideSlotGroup item = findItemFor(this.getClass());
		if(item == null) {
			title = null;
		} else {
			title = item.getName();
		}
		return title;
	}
	
	/**
	 * Called at the end of onCreate, after the layout is set and barInitialized is true.
	 */
	protected void onBarCreated() {
	}
	
	protected void onBarResumed() {
	}
	
	/**
	 * Called from onPause only while barResumed is true, before touch handling is removed.
	 */
	protected void onBarPaused() {
	}
	
	/**
	 * True only between the end of onResume and the next onPause, which includes the onBarResumed
	 * hook.
	 */
	protected final boolean isBarReady() {
		return barResumed;
	}
	
	private void hideItemName(boolean immediate) {
		View barNameLayout = findViewById(R.id.item_name_parent);
		// Removed before the null check, so a pending clear is dropped even on layouts without the
		// name.
		getHandler().removeCallbacks(clearItemNameRunnable);
		if(barNameLayout == null) {
			return;
		}
		// Drops any earlier animation, such as a fade in progress, before deciding on a new one.
		barNameLayout.setAnimation(null);
		// Only a visible name gets the one-second fade. Both paths set INVISIBLE at once.
		if(!immediate && barNameLayout.getVisibility() == View.VISIBLE) {
			AlphaAnimation animation = new AlphaAnimation(1, 0);
			animation.setDuration(1000);
			barNameLayout.startAnimation(animation);
		}
		barNameLayout.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * The image view that holds the bar snapshot during transitions.
	 */
	public final ImageView getBarMask() {
		return (ImageView) findViewById(R.id.transitionbar_container_mask);
	}
	
	public final ViewGroup getBarContainer() {
		return (ViewGroup) findViewById(R.id.transitionbar_container);
	}
	
	/**
	 * Falls back to the bar centre on layouts that have no transitionbar view.
	 */
	public final View getBarView() {
		View ret = findViewById(R.id.transitionbar);
		if(ret == null) {
			ret = findViewById(R.id.transitionbar_center);
		}
		return ret;
	}
	
	/**
	 * Called right after a snapshot replaces the live container.
	 */
	protected void onBarCaptured() {
	}
	
	/**
	 * Switches between the live bar container and a bitmap snapshot of it.
	 * 
	 * @param useImage if true, the container is drawn into the mask image and hidden.
	 */
	private void swapBarImage(boolean useImage) {
		ImageView imageView = getBarMask();
		ViewGroup container = getBarContainer();
		
		if(useImage) {
			// Hide ViewGroup, show Image.
			Drawable img = imageView.getDrawable();
			// The old snapshot is detached and recycled before a new one is allocated, so two full
			// bitmaps are not held at once.
			if(img instanceof BitmapDrawable) {
				Bitmap old = ((BitmapDrawable) img).getBitmap();
				imageView.setImageBitmap(null);
				if(old != null && !old.isRecycled()) {
					old.recycle();
				}
			}
			// The bitmap matches the container's size at 4 bytes per pixel. Example: 1080×200
			// takes 864,000 bytes. The container must be laid out with non-zero size.
			int width = container.getWidth(), height = container.getHeight();
			Bitmap bmp;
			try {
				bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			} catch(OutOfMemoryError ex) {
				// On allocation failure the live container stays visible and the mask stays empty,
				// and onBarCaptured is not called.
				return;
			}
			Canvas draw = new Canvas(bmp);
			container.draw(draw);
			
			imageView.setImageBitmap(bmp);
			imageView.setVisibility(View.VISIBLE);
			container.setVisibility(View.INVISIBLE);
			
			this.onBarCaptured();
		} else {
			// Show ViewGroup, hide Image.
			container.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.INVISIBLE);
			// recycle and clear image
			Drawable img = imageView.getDrawable();
			// Recycling after setImageBitmap(null) keeps the view from drawing a recycled bitmap.
			if(img instanceof BitmapDrawable) {
				Bitmap bmp = ((BitmapDrawable) img).getBitmap();
				imageView.setImageBitmap(null);
				if(bmp != null && !bmp.isRecycled()) {
					bmp.recycle();
				}
			}
		}
	}
	
	/**
	 * top picks the current top group, otherwise the current bottom group. An unset or unavailable
	 * target returns false before any view changes.
	 */
	private boolean animateTransition(boolean top) {
		GuideSlotGroup targetItem;
		if(top) {
			targetItem = selectSlotPair().firstSlot;
		} else {
			targetItem = selectSlotPair().secondSlot;
		}
		if(targetItem == null || !targetItem.isAvailable()) {
			// no transition.
			return false;
		}
		hideItemName(true);
		swapBarImage(true);
		float startSY;
		float endSY;
		// Going to the top group moves the bar from the top target to the bottom target, and the
		// bottom case runs the other way.
		if(top) {
			startSY = topTargetRatio();
			endSY = bottomTargetRatio();
		} else {
			startSY = bottomTargetRatio();
			endSY = topTargetRatio();
		}
		
		// Both ends are offset by barTopRatio, because relative-to-parent deltas are measured from
		// the bar's laid-out position.
		TranslateAnimation barAnim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, // x
				Animation.RELATIVE_TO_PARENT, startSY - barTopRatio(), Animation.RELATIVE_TO_PARENT, endSY - barTopRatio()); // y
		barAnim.setDuration(300);
		barAnim.setFillAfter(true);
		barAnim.setAnimationListener(new ScreenExitAnimListener(this, targetItem));
		
		findViewById(R.id.transitionbar_center).startAnimation(barAnim);
		
		AlphaAnimation bgAnim = new AlphaAnimation(1.0f, 0.0f);
		bgAnim.setDuration(300);
		bgAnim.setAnimationListener(new BarLayerHideAnimListener(this));
		getBarMask().startAnimation(bgAnim);
		
		// The bar view is hidden at once while the centre and mask animate.
		getBarView().setVisibility(View.INVISIBLE);
		return true;
	}
	
	/**
	 * Looks up this class's entry after the base layout is set and inflates its flags into the bar
	 * container when positive.
	 */
	private void setContentWithBar(int layoutId) {
		super.setContentView(layoutId);
		GuideSlotGroup itemForThis = TransitionBarActivity.findItemFor(this.getClass());
		if(itemForThis != null) {
			ActivityLaunchSpec entryForThis = itemForThis.findEntry(this.getClass());
			if(entryForThis != null && entryForThis.flags > 0) {
				this.setBarContent(entryForThis.flags);
			}
		}
	}
	
	public final boolean transitionTop() {
		return this.animateTransition(true);
	}
	
	public final boolean transitionBottom() {
		return this.animateTransition(false);
	}
	
	/**
	 * Skipped entirely when the layout has no pop-over cover. Each zone's widthFlag is looked up
	 * as a button id in the content, and its click listener is cleared.
	 */
	protected final void hideZonePopOver() {
		View cover = findViewById(R.id.CoverZonePopOver);
		if(cover != null) {
			cover.setVisibility(View.INVISIBLE);
			View content = findViewById(R.id.LayoutZonePopOverContent);
			for(ModeBase zone : (Iterable<ModeBase>) zoneDefinitions.getTable()) {
				View button = content.findViewById(zone.widthFlag);
				if(button != null) {
					button.setOnClickListener(null);
				}
			}
		}
	}
	
	/**
	 * The navi button opens the setup navigation app, the one whose provider hands devices to
	 * StartingActivity; null while it isn't installed, which keeps the button hidden. Nothing
	 * says under which key it would take the device's name, so the name isn't handed on.
	 */
	protected final Intent getPortalIntent(String categoryName) {
		// resolveContentProvider gives null when no installed package declares that authority.
		ProviderInfo navi = getPackageManager().resolveContentProvider("jp.selvedex.avsoft.android.initnavi.provider", 0);
		return navi == null ? null : getPackageManager().getLaunchIntentForPackage(navi.packageName);
	}
	
	protected final void updateTargetZoneLabel() {
		// The label is the title of the zone item chosen for the current source. The layout must
		// contain target_zone.
		String label = ((ModeBase) zoneDefinitions.selectByTarget(getCurrentSource())).getTitle();
		((TextView) findViewById(R.id.target_zone)).setText(label);
	}
	
	/**
	 * Shows only the active zones in the zone pop-over and enables the zone selector
	 * when more than one zone is active.
	 */
	protected final void updateZoneViews() {
		// changed records whether any row's visibility really changed during the loop.
		boolean changed = false;
		for(ModeBase zone : (Iterable<ModeBase>) zoneDefinitions.getTable()) {
			View content = findViewById(R.id.LayoutZonePopOverContent);
			boolean rowChanged;
			if(content == null) {
				rowChanged = false;
			} else {
				// Each zone's heightFlag serves as the row's view id, and a missing row counts as
				// unchanged.
				View row = content.findViewById(zone.heightFlag);
				if(row == null) {
					rowChanged = false;
				} else {
					int visibility = zone.isActive() ? View.VISIBLE : View.GONE;
					rowChanged = row.getVisibility() != visibility;
					row.setVisibility(visibility);
				}
			}
			changed = rowChanged || changed;
		}
		View content = findViewById(R.id.LayoutZonePopOverContent);
		// An open pop-over whose rows changed is closed rather than left showing stale rows.
		if(content != null && content.getVisibility() == View.VISIBLE && changed) {
			hideZonePopOver();
		}
		// Example: main and zone 2 active give 2, so the zone selector is enabled and the label
		// group and pop-over layout are shown. With only main active, all three are disabled or
		// hidden.
		int activeCount = 0;
		for(ModeBase zone : (Iterable<ModeBase>) zoneDefinitions.getTable()) {
			if(zone.isActive()) {
				activeCount++;
			}
		}
		View zoneLayout = findViewById(R.id.layout_zone);
		if(zoneLayout != null) {
			zoneLayout.setEnabled(activeCount > 1);
		}
		View zoneLabelGroup = findViewById(R.id.zone_label_group);
		if(zoneLabelGroup != null) {
			zoneLabelGroup.setVisibility(activeCount > 1 ? View.VISIBLE : View.INVISIBLE);
		}
		View popOverLayout = findViewById(R.id.layout_for_zone_popover);
		if(popOverLayout != null) {
			popOverLayout.setVisibility(activeCount <= 1 ? View.INVISIBLE : View.VISIBLE);
		}
	}
	
	protected void onBarRefresh() {
	}
	
	/**
	 * The subclass hook runs before the guides are redrawn, so the redraw sees any state the hook
	 * updates.
	 */
	public final void refreshBar() {
		onBarRefresh();
		barRefresher.refresh();
	}

	/** The bar's guides alone, without the subclass hook (which may poll the device again). */
	public final void refreshBarViews() {
		barRefresher.refresh();
	}
	
	/**
	 * The extras belong to the static launch spec, so they outlive this activity instance and are
	 * seen by later instances of the same class.
	 */
	public final Bundle getEntryExtras() {
		Bundle extras = null;
		GuideSlotGroup item = findItemFor(this.getClass());
		if(item != null) {
			ActivityLaunchSpec entry = item.findEntry(this.getClass());
			if(entry != null) {
				extras = entry.extras;
			}
		}
		return extras;
	}
	
	/**
	 * Reads the value from the intent and stores it in the entry extras, or falls back to
	 * the stored value when the intent does not carry it.
	 */
	public final int restoreIntExtra(String key) {
		int value = -1;
		Intent intent = getIntent();
		// An intent value overrides the stored one and is written back. Example: a launch with the
		// key set to 5 stores 5, and a later launch without the key returns 5. With neither source
		// the result is −1.
		if(intent.hasExtra(key)) {
			value = intent.getIntExtra(key, -1);
			Bundle extras = getEntryExtras();
			if(extras != null) {
				extras.putInt(key, value);
			}
		} else {
			// The stored value is used only when the intent lacks the key entirely, and a missing
			// Bundle or key gives −1.
			Bundle extras = getEntryExtras();
			if(extras != null) {
				value = extras.getInt(key, -1);
			}
		}
		return value;
	}
	
	public final int[] restoreIntArrayExtra(String key) {
		Intent intent = getIntent();
		int[] value;
		if(intent.hasExtra(key)) {
			// Whatever the intent carries under the key, null included, is stored for later
			// launches.
			value = intent.getIntArrayExtra(key);
			Bundle extras = getEntryExtras();
			if(extras != null) {
				extras.putIntArray(key, value);
			}
		} else {
			Bundle extras = getEntryExtras();
			if(extras == null) {
				value = null;
			} else {
				value = extras.getIntArray(key);
			}
		}
		return value;
	}
	
	/**
	 * Same pattern as restoreIntExtra, with null instead of −1 when nothing is stored.
	 */
	public final String restoreStringExtra(String key) {
		Intent intent = getIntent();
		String value;
		if(intent.hasExtra(key)) {
			value = intent.getStringExtra(key);
			Bundle extras = getEntryExtras();
			if(extras != null) {
				extras.putString(key, value);
			}
		} else {
			Bundle extras = getEntryExtras();
			if(extras == null) {
				value = null;
			} else {
				value = extras.getString(key);
			}
		}
		return value;
	}
	
	protected final void setBarContent(int layoutId) {
		ViewGroup container = getBarContainer();
		if(container != null) {
			container.removeAllViews();
			// Inflating with a null root drops the inflated root's layout parameters, and the
			// container applies its defaults.
			container.addView(getLayoutInflater().inflate(layoutId, null));
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int layoutId;
		// The layout depends on which list of the current pair holds this class, and top is
		// checked first, matching findItemFor.
		if(TransitionBarActivity.findTopItem(this.getClass()) != null) {
			layoutId = R.layout.layout_transitionbar_region_top;
		} else if(TransitionBarActivity.findBottomItem(this.getClass()) != null) {
			layoutId = R.layout.layout_transitionbar_region_bot;
		} else {
			layoutId = R.layout.layout_transitionbar_center;
		}
		
		setContentWithBar(layoutId);
		
		// Set before onBarCreated, so the hook sees the bar as initialized.
		barInitialized = true;
		this.onBarCreated();
		// onResume executes this callback each time, so it must exist before the first resume.
		zoneCallback = new DeferredSourceUpdate(this);
	}
	
	@Override
	protected void onPause() {
		// The hook and flag reset run only once per resume, even if onPause comes again.
		if(barResumed) {
			onBarPaused();
			barResumed = false;
		}
		hideItemName(true);
		this.getHandler().removeCallbacks(hideBarCenterRunnable);
		this.getHandler().removeCallbacks(hideBarRunnable);
		// Clearing the button touch listener stops bar gestures while paused. onResume attaches it
		// again.
		setButtonTouch(false);
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		Class itemClass = this.getClass();
		
		// The class's group becomes the current top or bottom slot and its entry is selected, so
		// transitions and the title match the screen on show.
		if(TransitionBarActivity.findTopItem(itemClass) != null) {
			for(GuideSlotGroup item : (Iterable<GuideSlotGroup>) TransitionBarActivity.selectSlotPair().first) {
				if(item.findEntry(itemClass) != null) {
					item.selectEntry(itemClass);
					TransitionBarActivity.selectSlotPair().firstSlot = item;
					break;
				}
			}
		} else if(TransitionBarActivity.findBottomItem(itemClass) != null) {
			for(GuideSlotGroup item : (Iterable<GuideSlotGroup>) TransitionBarActivity.selectSlotPair().second) {
				if(item.findEntry(itemClass) != null) {
					item.selectEntry(itemClass);
					TransitionBarActivity.selectSlotPair().secondSlot = item;
					break;
				}
			}
		}
		
		// Brings back the live container in place of any snapshot left by a transition that
		// started before the pause.
		swapBarImage(false);
		
		View v = findViewById(R.id.transitionbar_center);
		v.setVisibility(View.INVISIBLE);
		
		// Clears the fill-after slide so the bar centre returns to its laid-out position.
		v.setAnimation(null);
		
		getBarView().setVisibility(View.VISIBLE);
		findViewById(R.id.transitionbar_container_parent).setVisibility(View.VISIBLE);
		
		// The BDP controls show only while category 1 is ready.
		View showForBdp0 = findViewById(R.id.group_bdp);
		if(showForBdp0 != null) {
			showForBdp0.setVisibility(this.getCategoryManager().isReady(1) ? View.VISIBLE : View.GONE);
		}
		
		View showForEco0 = findViewById(R.id.group_eco);
		if(showForEco0 != null) {
			showForEco0.setVisibility(CommandManager.getInstance().isEcoAvailable() ? View.VISIBLE : View.GONE);
		}
		
		View targetAvr = findViewById(R.id.target_avr);
		if(targetAvr != null && targetAvr instanceof TextView) {
			((TextView) targetAvr).setText(this.getCategoryManager().getCategoryName(0));
		}
		
		View targetBdp = findViewById(R.id.target_bdp);
		if(targetBdp != null && targetBdp instanceof TextView) {
			((TextView) targetBdp).setText(this.getCategoryManager().getCategoryName(1));
		}
		
		View dependOnAvrButtons = findViewById(R.id.buttons_depend_on_avr);
		View independOnAvrButtons = findViewById(R.id.buttons_independ_on_avr);
		if(this.getCategoryManager().isReady(0)) {
			if(independOnAvrButtons != null) {
				independOnAvrButtons.setVisibility(View.INVISIBLE);
			}
			if(dependOnAvrButtons != null) {
				dependOnAvrButtons.setVisibility(View.VISIBLE);
			}
		} else {
			if(dependOnAvrButtons != null) {
				dependOnAvrButtons.setVisibility(View.INVISIBLE);
			}
			if(independOnAvrButtons != null) {
				independOnAvrButtons.setVisibility(View.VISIBLE);
			}
		}
		
		findViewById(R.id.transitionbar_buttons).setVisibility(View.VISIBLE);
		
		View settingButton = findViewById(R.id.setting_button);
		if(settingButton != null) {
			settingButton.setOnClickListener(this.settingButtonClick);
		}
		
		View ecoButton = findViewById(R.id.eco_button);
		if(ecoButton != null) {
			ecoButton.setOnClickListener(this.ecoButtonClick);
		}
		
		// Hidden first, then shown only when navi is available, a category name exists and
		// getPortalIntent finds a launchable package.
		View naviButton = findViewById(R.id.group_navi);
		if(naviButton != null) {
			naviButton.setVisibility(View.INVISIBLE);
			if(CommandManager.getInstance().isNaviAvailable()) {
				String catName = CommandManager.getInstance().getCategoryName();
				if(catName != null) {
					Intent startIntent = getPortalIntent(catName);
					if(startIntent != null) {
						naviButton.setVisibility(View.VISIBLE);
						naviButton.setOnClickListener(new StartActivityClickListener(this, startIntent));
					}
				}
			}
		}
		
		View portalButton = findViewById(R.id.portal_button);
		if(portalButton != null) {
			portalButton.setOnClickListener(this.portalButtonClick);
		}
		
		View zoneLayout = findViewById(R.id.layout_zone);
		if(zoneLayout != null) {
			zoneLayout.setOnClickListener(this.zoneLayoutClick);
		}
		
		View zonePopOver = findViewById(R.id.CoverZonePopOver);
		if(zonePopOver != null) {
			zonePopOver.setOnClickListener(this.zonePopOverClick);
		}
		
		View guideArea = findViewById(R.id.guide_area);
		if(guideArea != null) {
			guideArea.setOnTouchListener(this.guideTouch);
		}
		
		View bdpButton = findViewById(R.id.bdp_button);
		if(bdpButton != null) {
			bdpButton.setOnClickListener(this.bdpButtonClick);
		}
		
		// Attached after all views are visible, reversing what onPause removed.
		this.setButtonTouch(true);
		
		// The label comes first, then the guides are refreshed, the deferred source update runs
		// and the zone views are updated.
		this.updateTargetZoneLabel();
		this.barRefresher.refresh();
		this.zoneCallback.execute();
		this.updateZoneViews();
		
		ScalableLayoutEx mainLayout = (ScalableLayoutEx) this.findViewById(R.id.bar_deployer);
		if(mainLayout != null) {
			// The current pair's isValid result is written into the "is-regm" binding, and a
			// relayout is requested so the layout uses it.
			boolean regmAvr = TransitionBarActivity.selectSlotPair().isValid();
			mainLayout.getLetBindings().put("is-regm", regmAvr);
			mainLayout.requestLayout();
		}
		
		// Set before the hook, so isBarReady is already true inside onBarResumed.
		barResumed = true;
		onBarResumed();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	
	@Override
	protected void onZoneStatusChanged() {
		updateZoneViews();
		ModeBase selected = (ModeBase) zoneDefinitions.selectByTarget(getCurrentSource());
		// Rows are updated first. Then, if the zone in use is no longer active, the screen falls
		// back to the main source and goes to the portal.
		if(!selected.isActive()) {
			// The selected zone went away: fall back to the main zone and the portal.
			setCurrentSource(Sources.MAIN_STATE);
			this.updateTargetZoneLabel();
			
			// The transition type is set before goTo so the portal transition uses it.
			BaseActivity.setTransitionType(3);
			goTo(PortalActivity.class, false);
		}
	}

	// Members the everyday screens call
	private boolean updatePending;

	protected final void setUpdatePending(boolean pending) {
		this.updatePending = pending;
	}

	/**
	 * Empty default hooks that subclasses override as needed.
	 */
	protected void refreshPortal() {
	}

	protected void onOtherStateChanged() {
	}

	protected void onRegmStateChanged() {
	}

	// Members the video screens call
	/** Hooks of the bar's show, hide and transition phases and of its items; empty here. */
	protected void onBarHidden() {
	}

	protected void onBarShown() {
	}

	protected void onTransitionStart() {
	}

	protected void onTransitionEnd() {
	}

	protected void onScreenResume() {
	}

	protected void onRefresh() {
	}

	protected void onItemSelected() {
	}

	protected void onItemDeselected() {
	}

	protected void onItemTouched() {
	}
}
