package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.common.Common;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.input.controller.ModeSelector;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.custom.OnValueChangeListener;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;
import jp.selvedex.avsoft.android.icontrolav.download.CheckVersionUp;
import jp.selvedex.avsoft.android.icontrolav.download.CompletionListener;
import jp.selvedex.avsoft.android.icontrolav2014.R;
import org.calmelin.util.ObjectArray;

/** ECO mode manager screen. */
public class EcoManagerActivity extends EcoLevelBaseActivity{
	/** Delay (ms) before a request is retried. */
	private final int requestDelay = 1200;
	/** Duration (ms) of the help-panel animation. */
	private final int animationDuration = 400;
	/** Label to look up the movie link. */
	private final String modeLabel = "ECO Mode";	
	/** ECO level: Maximum. */
	private final int levelIndexMax = 0;
	/** ECO level: Middle. */
	private final int levelIndexMid = 1;
	/** ECO level: Minimum. */
	private final int levelIndexMin = 2;
	/** Index of ECO mode tab: First. */
	private final int tabIndexFirst = 0;	
	/** Index of ECO mode tab: Second. */
	private final int tabIndexSecond = 1;
	/** ECO mode values to send, per tab. */
	final int ecoModeValues[] = { 212, 213 };
	/** ECO setting values as reported, per tab: the LM report of 0212 and 0213, read as hex. */
	final int ecoSettingValues[] = { 530, 531 };
	/** Bit flag for: F. */
	private final int flagBitF = 0x0001;
	/** Bit flag for: A. */
	private final int flagBitA = 0x0002;
	/** Bit flag for: B. */
	private final int flagBitB = 0x0004;
	/** Bit flag for: C. */
	private final int flagBitC = 0x0008;
	/** Bit flag for: D. */
	private final int flagBitD = 0x0010;
	/** Bit flag for: V. */
	private final int flagBitV = 0x0020;
	/** Bit flag: all (ready) flags. */
	private final int allFlags = flagBitF | flagBitA | flagBitB | flagBitC | flagBitD | flagBitV;
	/** Bit flags of ready state. */
	int readyFlags = 0;
	/** Check-task for the main power state. */
	private final EcoManagerCondition checkTask = new EcoModeCheckTask(this);
	/** Check-task for flag N. */
	private final EcoManagerCondition flagNCondition = new EcoManagerFlagNCondition(this);
	/** Check-task for flag X. */
	private final EcoManagerCondition flagXCondition = new EcoManagerFlagXCondition(this);
	/** Check-task for flag F. */
	private final EcoManagerCondition flagFCondition = new EcoManagerFlagFCondition(this);
	/** Check-task for flag A. */
	private final EcoManagerCondition flagACondition = new EcoManagerFlagACondition(this);
	/** Check-task for flag B. */
	private final EcoManagerCondition flagBCondition = new EcoManagerFlagBCondition(this);
	/** Check-task for flag C. */
	private final EcoManagerCondition flagCCondition = new EcoManagerFlagCCondition(this);
	/** Check-task for flag D. */
	private final EcoManagerCondition flagDCondition = new EcoManagerFlagDCondition(this);
	/** Check-task for flag V. */
	private final EcoManagerCondition flagVCondition = new EcoManagerFlagVCondition(this);	
	/** Pending-condition list: check-tasks. */
	private ArrayList pendingConditions = null;
	/** Set when all pending conditions have been removed. */
	private boolean conditionsDone = false;
	/** ID of tab layouts. First-2nd. */
	private final int[] modeLayoutIds = {
		R.id.LayoutEcoMode1,
		R.id.LayoutEcoMode2,
	};
	/** ID of tab views. Image-text. */
	final int[] modeViewIds = {
		R.id.ImageEcoMode,
		R.id.TextEcoMode,
	};
	/** ID of ECO level layouts. Max-Mid-Min. */
	private final int[] levelLayoutIds = {
		R.id.LayoutEcoLevelMaximum,
		R.id.LayoutEcoLevelMiddle,
		R.id.LayoutEcoLevelMinimum,
	};
	/** Labels of ECO level layouts. Max-Mid-Min. */
	private final String[] levelLabels = {
		"Maximum",
		"Middle",
		"Minimum",
	};
	/** IDs of labels of slider values. [0]-[5]. */
	final int[] sliderValueIds = {
		R.id.TextSliderValue0,
		R.id.TextSliderValue1,
		R.id.TextSliderValue2,
		R.id.TextSliderValue3,
		R.id.TextSliderValue4,
		R.id.TextSliderValue5,
	};
    /** Tab layouts. */
	ViewGroup[] tabGroups;
	/** Views of levels. Max-Mid-Min. */
	private View[] levelViews;
	/** Buttons of levels. Max-Mid-Min. */
    private View[] levelButtons;
	/** Selection images of levels. Max-Mid-Min. */
    private View[] levelSelectedImages;
	/** Detail buttons of levels. Max-Mid-Min. */
    private View[] levelDetailButtons;
	/** Button for return to portal. */
	View backButton;
	/** Button for help-panel. */
    View helpButton;
	/** Help panel. */
    View helpLayout;
	/** Button of movie. */
    View movieButton;
	/** Screen shown behind the help panel. */
	View disableScreenView;
	/** Content screen. */
	private View contentLayout;
	/** Checker for movie information. */
	private CheckVersionUp versionChecker;
	/** Handler for delayed-tasks. */
	Handler handler = null;
	/** Retry task for ECO mode. */
	public final Runnable callNTask = new EcoControllerCallMode(this);
	/** Retry task for network standby. */
	public final Runnable callFTask = new EcoControllerCallStandby(this);
	/** Retry task for HDMI setup. */
	public final Runnable callATask = new EcoControllerCallSettings(this);
	/** Retry task for HDMI CEC control. */
	public final Runnable callBTask = new EcoControllerCallStatus(this);
	/** Retry task for HDMI ARC. */
	public final Runnable callCTask = new EcoControllerCallRefresh(this);
	/** Retry task for HDMI PQLS mode. */
	public final Runnable callDTask = new EcoControllerCallDimmer(this);
	/** Retry task for standby through. */
	public final Runnable callVTask = new EcoControllerCallPower(this);
	/** Listener of click-events. */
	private View.OnClickListener clickListener = new EcoManagerClickListener(this);
	/** Listener of touch-events. */
	private View.OnTouchListener touchListener = new EcoManagerTouchListener(this);
	/** Listener of tab click-events. */
	View.OnClickListener tabClickListener = new EcoManagerTabClickListener(this);
	/** Listener of ECO level button click-events. */
	private View.OnClickListener tagClickListener = new EcoManagerTagClickListener(this);
	/** Listener of ECO level detail button click-events. */
	private View.OnClickListener tagSelectClickListener = new EcoManagerTagSelectClickListener(this);
	/** Listener of slider view events. */
	private OnValueChangeListener sliderChangeListener = new EcoManagerSliderChangeListener(this);
	/** Default zone. */
	private final EcoManagerZone defaultZone;
	/** Selector of zones. */
	final ModeSelector modeSelector;
	
	/** Constructor. */
	public EcoManagerActivity() {
		// The zone levels use the label encoding in initViews: 0 is OFF, otherwise the last digit
		// is the unit and the rest the amount, so 300 is 30 minutes and 91 is 9 hours. The default
		// zone gets an empty level list.
		this.defaultZone = new EcoManagerDefaultZone(
				this, this, Sources.NONE_STATE,
				new Integer[] {});
		// Zones: Main/Zone2/Zone3/Zone4.
		this.modeSelector = Sources.createSelector(
				this.defaultZone,
				new EcoManagerZone[] {
						new EcoManagerAutoPowerDownMainZone (
								this, this,
								Sources.MAIN_STATE),
						new EcoManagerAutoPowerDownZone2(
								this, this,
								Sources.ZONE2_STATE,
								new Integer[] { 0, /* OFF */ 300, 11, 31, 61, 91 }),
						new EcoManagerAutoPowerDownZone3(
								this, this,
								Sources.ZONE3_STATE,
								new Integer[] { 0, /* OFF */ 300, 11, 31, 61, 91 }),
						new EcoManagerAutoPowerDownZone4(
								this, this,
								Sources.ZONE4_STATE,
								new Integer[] { 0, /* OFF */ 300, 11, 31, 61, 91 }),
				} );
	}	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.layout_eco_manager);
		
	    this.versionChecker = CheckVersionUp.getInstance();
	    
	    // The handler and the pending list are created before the views and listeners, since
	    // callbacks use both.
	    this.handler = new Handler();
	    this.pendingConditions = new ArrayList();
	    this.conditionsDone = false;
	    this.readyFlags = 0;
	    
	    this.initViews();
	    this.bindListeners();
	}

	@Override
	public void onDestroy() {
		// Listeners are detached while the view references are still set. The references are
		// cleared afterwards.
		this.backButton.setOnClickListener(null);
		this.helpButton.setOnClickListener(null);
		this.movieButton.setOnClickListener(null);
		for (int i = 0; i < this.tabGroups.length; i++) {
			this.tabGroups[i].setOnTouchListener(null);
		}
		for (int i = 0; i < this.levelViews.length; i++) {
			if (this.levelButtons[i] != null) {
			    this.levelButtons[i].setOnClickListener(null);
			}
			if (this.levelDetailButtons[i] != null) {
			    this.levelDetailButtons[i].setOnClickListener(null);
			}
		}
		// Sliders belong to the zones, so they are detached through the selector table.
		for (Object entry : this.modeSelector.getTable()) {
			EcoManagerZone zone = (EcoManagerZone) entry;
			SliderView slider = zone.getSlider();
			if (slider != null) {
			   slider.setListener(null);
			}
		}

		this.backButton = null;
		this.helpButton = null;
		this.disableScreenView = null;
		this.helpLayout = null;
		this.movieButton = null;
		for (int i = 0; i < this.tabGroups.length; i++) {
			this.tabGroups[i] = null;
		}
		this.tabGroups = null;
		for (int i = 0; i < this.levelViews.length; i++) {
			this.levelSelectedImages[i] = null;
			this.levelDetailButtons[i] = null;
			this.levelButtons[i] = null;
			this.levelViews[i] = null;
		}
		
		this.handler = null;
		
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Pausing drops every pending retry so none fires while the screen is hidden. onResume
		// sets the listener again and restarts the checks through onStatusStart.
		this.versionChecker.setListener((CompletionListener)null);
	    this.handler.removeCallbacks(this.callNTask);
	    for (Object entry : this.modeSelector.getTable()) {
	    	EcoManagerZone zone = (EcoManagerZone) entry;
		    this.handler.removeCallbacks(zone.refreshTask);
	    }
	    this.handler.removeCallbacks(this.callFTask);
	    this.handler.removeCallbacks(this.callATask);
	    this.handler.removeCallbacks(this.callBTask);
	    this.handler.removeCallbacks(this.callCTask);
	    this.handler.removeCallbacks(this.callDTask);
	    this.handler.removeCallbacks(this.callVTask);
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    this.updateMovieButton();
	    this.versionChecker.setListener(new EcoManagerDownloadListener(this));
	    this.versionChecker.checkForYouTubeUpdate();
	    // This refreshes labels, tab and level marks from the stored state and, when the app is
	    // active, restarts the condition queue.
	    this.onStatusStart();
	}
	
	/** Inherited: HDMI CEC control value received. */
	@Override
	protected final void onHdmiCecReceived() {
	    // Each setting reply cancels its own retry and sets its bit. The level mark is recomputed
	    // only once all six bits are set, so replies may arrive in any order.
	    this.handler.removeCallbacks(this.callBTask);
	    this.readyFlags |= flagBitB;
	    if (allFlags == this.readyFlags) {
	    	this.setLevelSelected(this.getMatchingLevel());
	    }
	    this.removeCondition(this.flagBCondition);
	}
	
	/** Inherited: HDMI ARC value received. */
	@Override
	protected final void onHdmiArcReceived() {
	    this.handler.removeCallbacks(this.callCTask);
	    this.readyFlags |= flagBitC;
	    if (allFlags == this.readyFlags) {
	    	this.setLevelSelected(this.getMatchingLevel());
	    }
	    this.removeCondition(this.flagCCondition);
	}
	
	/** Inherited: HDMI PQLS mode value received. */
	@Override
	protected final void onPqlsModeReceived() {
	    this.handler.removeCallbacks(this.callDTask);
	    this.readyFlags |= flagBitD;
	    if (allFlags == this.readyFlags) {
	    	this.setLevelSelected(this.getMatchingLevel());
	    }
	    this.removeCondition(this.flagDCondition);
	}
	
	/** Inherited: standby through value received; the STU reply reports it as an input change. */
	@Override
	protected final void updateInput() {
	    this.handler.removeCallbacks(this.callVTask);
	    this.readyFlags |= flagBitV;
	    if (allFlags == this.readyFlags) {
	    	this.setLevelSelected(this.getMatchingLevel());
	    }
	    this.removeCondition(this.flagVCondition);
	}
	
	/** Inherited: network standby value received. */
	@Override
	protected final void onNetworkStandbyReceived() {
	    this.handler.removeCallbacks(this.callFTask);
	    this.readyFlags |= flagBitF;
	    if (allFlags == this.readyFlags) {
	    	this.setLevelSelected(this.getMatchingLevel());
	    }
	    this.removeCondition(this.flagFCondition);
	}
	
	/** Inherited: ECO mode value received. */
	@Override
	protected final void onEcoModeReceived() {
	    // The ECO mode reply cancels its retry and redraws the tab highlight. It does not take
	    // part in readyFlags.
	    this.handler.removeCallbacks(this.callNTask);
	    this.updateTabSelection();	    
	    this.removeCondition(this.flagNCondition);
	}
	
	/** Inherited: zone availability received. */
	@Override
	protected final void updateZoneCount(int zoneCount) {
	    this.updateZoneLabels();
	    this.removeCondition(this.flagXCondition);
	}
	
	/** Update network. */
	final void onNetworkChanged() {
	    CommandManager.getInstance().requestStatus();
	}
	
	/** Inherited: HDMI setup value received. */
	@Override
	protected final void onHdmiSetupReceived() {
	    this.handler.removeCallbacks(this.callATask);
	    this.readyFlags |= flagBitA;
	    if (allFlags == this.readyFlags) {
	    	this.setLevelSelected(this.getMatchingLevel());
	    }
	    this.removeCondition(this.flagACondition);
	}
	
	/** Clean-up. */
	final void onCleanup() {
	    // Power status is requested only after the ECO mode check has left the queue.
	    if (!this.pendingConditions.contains(this.flagNCondition)) {
	        CommandManager.getInstance().requestPower();
	    }
	}
	
	/** Inherited: action on changing power state. */
	@Override
	protected final void updateZonePower(SourceState state) {
		// Only main-zone power matters here. Power off while the power check is still pending
		// selects source 1 instead of leaving. Once that check is gone, power off returns to the
		// portal. Power on completes the power check.
		if (Sources.MAIN_STATE.equals(state)) {
			if (!state.isPoweredOn()) {
			    if (!this.pendingConditions.contains(this.checkTask)) {
			    	this.goToPortal();
			    }
			    else {
				    CommandManager.getInstance().sendInputSelect(1);
			    }
			}
			else {
			    this.removeCondition(this.checkTask);
			}
		}
	}
	
	/** Inherited: action on changing auto-power-down value of a zone. */
	@Override
	protected final void onAutoPowerDownReceived(int zoneId) {
		// zone.condition may be null; the zone is then simply not removed from the queue.
		EcoManagerZone zone = (EcoManagerZone)this.modeSelector.selectByKey((byte)zoneId);
		// A locked zone keeps its slider as it is, but its condition is still removed below.
		if (!zone.mode.isFixed()) {
		    // The reply cancels the retry posted by changeAutoPowerDown.
		    this.handler.removeCallbacks(zone.refreshTask);
			// Update the UI.
		    int levelValue = zone.mode.getEcoValue();
		    ObjectArray levels = zone.getLevels();
			// The slider moves only when the reported value is one of the zone's levels; an
			// unknown value leaves it where it was. With levels {0, 300, 11, 31, 61, 91}, a value
			// of 11 selects index 2.
			for (int i = 0; i < levels.size(); i++) {
				if (levelValue == (Integer)levels.get(i)) {
					SliderView slider = zone.getSlider();
					this.selectSliderValue(slider, i);
					slider.setValue(i);
					break;
				}
			}
		}
		EcoManagerCondition c = zone.condition;
		if (c != null) {
		    this.removeCondition(c);
		}
	}
	
	/** Inherited: action when the app is active again after sleep. */
	@Override
	protected final void onSleepOff() {
	    super.onSleepOff();
		// Conditions start only while the app is active.
		if (Common.eAppStatus.APL_STATUS_ACTIVE == this.getAppStatus()) {
		    this.startConditions();
		}
	}

	/** Inherited: action when the AVR connection starts. */
	@Override
	protected final void onStatusStart() {
	    this.updateZoneLabels();
	    this.updateTabSelection();
	    this.setLevelSelected(this.getMatchingLevel());
		if (Common.eAppStatus.APL_STATUS_ACTIVE == this.getAppStatus()) {
            this.startConditions();
		}
	}
	
	/** Select tab. */
	void selectTab(View tabLayout) {
		// Passing null, or a view that is not a tab, deselects every tab.
		for (int i = 0; i < this.tabGroups.length; i++) {
			boolean selected = (tabLayout == this.tabGroups[i]);
			this.tabGroups[i].setSelected(selected);
			for (int j = 0; j < this.modeViewIds.length; j++) {
				View view = this.tabGroups[i].findViewById(this.modeViewIds[j]);
				if (view != null) {
					view.setPressed(false);
					view.setSelected(selected);
				}
			}
		}
	}
	
	/** Send the ECO mode of a tab. */
	void selectEcoMode(int index) {
		// The retry is posted before sending and is cancelled by onEcoModeReceived when the reply
		// comes in. Only indexes 0 and 1 have a value to send.
		this.handler.postDelayed(this.callNTask, requestDelay);
		if (index < 2) {
			CommandManager.getInstance().sendEcoMode(this.ecoModeValues[index]);
			if (isOfflineMode()) {
				// No reply will come: store the value and update at once.
				CommandManager.getInstance().getAvrState().status.listeningMode = this.ecoSettingValues[index];
				// This also cancels the retry posted above.
				this.onEcoModeReceived();
			}
		}
	}
	
	/** Send the auto-power-down value of a zone. */
	void changeAutoPowerDown(int zoneId, int value) {
		// The id is narrowed to a byte for the lookup. The refresh retry is posted before sending
		// and cancelled in onAutoPowerDownReceived when the new value is reported.
		EcoManagerZone zone = (EcoManagerZone)this.modeSelector.selectByKey((byte)zoneId);
		this.handler.postDelayed(zone.refreshTask, requestDelay);
		SourceState source = zone.mode;
		CommandManager.getInstance().sendZoneInput(source.code, value);
	}
	
	/** Set pressed state of the views in a tab. */
	void setTabPressed(ViewGroup tabLayout, boolean pressed) {
		for (int i = 0; i < this.modeViewIds.length; i++) {
			View view = tabLayout.findViewById(this.modeViewIds[i]);
			if (view != null) {
				view.setPressed(pressed);
			}
		}
	}
	
	/** Initialize views. */
	private void initViews() {
		this.backButton = this.findViewById(R.id.ButtonBack);
		this.helpButton = this.findViewById(R.id.ButtonHelp);
		this.contentLayout = this.findViewById(R.id.LayoutEcoManagerContent);
		this.contentLayout.setVisibility(View.VISIBLE);
		this.disableScreenView = this.findViewById(R.id.ViewDisableScreen);
		this.disableScreenView.setVisibility(View.INVISIBLE);
		this.helpLayout = this.findViewById(R.id.LayoutEcoManagerHelp);
		this.helpLayout.setVisibility(View.INVISIBLE);
		this.movieButton = this.findViewById(R.id.ButtonEcoMovie);
		this.movieButton.setVisibility(View.GONE);
		this.tabGroups = new ViewGroup[this.modeLayoutIds.length];
		for (int i = 0; i < this.modeLayoutIds.length; i++) {
			this.tabGroups[i] = (ViewGroup)this.findViewById(this.modeLayoutIds[i]);
		}
		this.levelViews = new View[this.levelLayoutIds.length];
	    this.levelButtons = new View[this.levelLayoutIds.length];
	    this.levelSelectedImages = new View[this.levelLayoutIds.length];
	    this.levelDetailButtons = new View[this.levelLayoutIds.length];
	    // A missing level view leaves all four slots of that index null. The tag of each child is
	    // the level index, 0 Max to 2 Min.
	    for (int i = 0; i < this.levelViews.length; i++) {
	        this.levelViews[i] = null;
	        this.levelButtons[i] = null;
	        this.levelSelectedImages[i] = null;
	        this.levelDetailButtons[i] = null;
	        this.levelViews[i] = this.findViewById(this.levelLayoutIds[i]); // Max, Mid, Min.
	        if (this.levelViews[i] != null) {
	            this.levelButtons[i] = this.levelViews[i].findViewById(R.id.ButtonEcoLevelCell);
	            if (this.levelButtons[i] != null) {
	                this.levelButtons[i].setTag(i);
	            }
	            TextView text = (TextView)this.levelViews[i].findViewById(R.id.TextEcoLevelButtonCell);
	            if (text != null) {
	                text.setText(this.levelLabels[i]);
	            }
	            this.levelSelectedImages[i] = this.levelViews[i].findViewById(R.id.ImageEcoLevelButtonCellSelected);
	            if (this.levelSelectedImages[i] != null) {
	                this.levelSelectedImages[i].setTag(i);
	            }
	            this.levelDetailButtons[i] = this.levelViews[i].findViewById(R.id.ButtonEcoLevelDetail);
	            if (this.levelDetailButtons[i] != null) {
	                this.levelDetailButtons[i].setTag(i);
	            }
	        }
	    }
		
	    // Set labels, and hide unnecessary slider values.
	    final String unitMinutes = this.getString(R.string.eco_manager_auto_power_down_min);
	    // Slots from levels.size() up to getLevelCount() have no value. Their label is blanked and
	    // their slider mark and value background are removed.
	    final String unitHours = this.getString(R.string.eco_manager_auto_power_down_hour);	    	
	    for (Object entry : this.modeSelector.getTable()) {
	    	EcoManagerZone zone = (EcoManagerZone) entry;
	    	ObjectArray levels = zone.getLevels();
	    	for (int i = 0; i < zone.getLevelCount(); i++) {
	    		TextView labelView = zone.getLabelView(i);
				if (labelView != null) {
		    		labelView.setSelected(false);
					String label;
		    		if (i < levels.size()) {
		    			int value = (Integer)levels.get(i);
		    			if (value == 0) {
		    				label = "OFF";
					    }
		    			else {
			    			// Last digit is the unit, the rest the amount.
			    			String unit;
		    				// 300 gives 30 with minutes and 11 gives 1 with hours. Any other last
		    				// digit gives the amount with no unit.
		    				switch (value % 10) {
		    					case 0:
		    						unit = unitMinutes;
		    						break;
		    					case 1:
		    						unit = unitHours;
		    						break;
		    					default:
		    						unit = "";
		    						break;
		    				}
		    				label = String.valueOf(value / 10) + unit;
		    			}
		    			labelView.setText(label);
		    		}
		            else {
				    	labelView.setText("");
				    	View zoneView = zone.getZoneView();
				    	// %01d yields the bare index, so slot 4 looks up AdjusterSliderValue4 by
				    	// name in this package.
				    	int id = this.getResources().getIdentifier(
				    			String.format("AdjusterSliderValue%01d", i),
				    			"id",
				    			this.getPackageName());
				    	View slider = (zoneView == null) ? null : zoneView.findViewById(id);
				    	if (slider != null) {
				    		slider.setVisibility(View.GONE);
				    	}
				    	zoneView = zone.getZoneView();
				    	id = this.getResources().getIdentifier(
				    			String.format("LayoutSliderValue%01d", i),
				    			"id",
				    			this.getPackageName());
				    	View textBackground = (zoneView == null) ? null : zoneView.findViewById(id);
				    	if (textBackground != null) {
				    		textBackground.setVisibility(View.GONE);
				    	}
		    		}
				}
	    	}
	    	SliderView slider = zone.getSlider();
	    	if (slider != null) {
				// The slider steps over level indexes 0 to size - 1, so six levels give 0 to 5.
				slider.setRangeAtMin(0, levels.size() - 1);
				// With two levels or fewer, the half-slider and half-mark views are shown;
				// otherwise they are removed from the layout.
				boolean sliderHalf = levels.size() <= 2;
				zone.getZoneView().findViewById(R.id.slider_half).setVisibility(sliderHalf ? View.VISIBLE : View.GONE);
				zone.getZoneView().findViewById(R.id.mark_half).setVisibility(sliderHalf ? View.VISIBLE : View.GONE);
				// Index 0 starts selected until a reported value moves the slider.
				zone.getLabelView(0).setSelected(true);
	    	}
	    }
		
		// Help panel closed.
		this.helpButton.getBackground().setLevel(0);
	}
	
	/** Bind listener-events to views. */
	private void bindListeners() {
	    this.backButton.setOnClickListener(this.clickListener);
	    this.helpButton.setOnClickListener(this.clickListener);
	    this.movieButton.setOnClickListener(this.clickListener);
        for (int i = 0; i < this.tabGroups.length; i++) {
        	this.tabGroups[i].setOnTouchListener(this.touchListener);
        }
	    for (int i = 0; i < this.levelViews.length; i++) {
	        if (this.levelButtons[i] != null) {
	            this.levelButtons[i].setOnClickListener(this.tagClickListener);
	        }
	        if (this.levelDetailButtons[i] != null) {
	            this.levelDetailButtons[i].setOnClickListener(this.tagSelectClickListener);
	        }
	    }
	    for (Object entry : this.modeSelector.getTable()) {
	    	EcoManagerZone zone = (EcoManagerZone) entry;
	    	SliderView slider = zone.getSlider();
	    	if (slider != null) {
	    		slider.setListener(this.sliderChangeListener);
	    	}
	    }
	}
	
	/** Return to the portal. */
	final void goToPortal() {
		setTransitionType(3);
		this.goTo(PortalActivity.class, true);
	}
	    
    /** Update selection of mode. */
    private void updateTabSelection() {
		// Read ECO setting.
		int ecoMode = CommandManager.getInstance().getAvrState().status.listeningMode;
		// Change an image.
		int index = 0;
		// Any setting other than the two known values gives index 2, which selects no tab.
		if (ecoMode == this.ecoSettingValues[tabIndexFirst]) {
			index = tabIndexFirst;
		}
		else {
			if (ecoMode == this.ecoSettingValues[tabIndexSecond]) {
				index = tabIndexSecond;
			}
			else {
				index = 2;
			}
		}
		if (2 != index) {
			this.selectTab(this.tabGroups[index]);
		}
		else {
			this.selectTab(null);
		}
    }
	
	/** Update labels of zones. */
	private void updateZoneLabels() {
		for (Object entry : modeSelector.getTable()) {
			EcoManagerZone zone = (EcoManagerZone) entry;
			View view = zone.getZoneView();
			if (view != null) {
			    TextView title = (TextView)view.findViewById(R.id.TextZone);
				if (title != null) {
					title.setText(zone.mode.getLabel());
				}
			}
			view = zone.getZoneView();
			if (view != null) {
		    	// Unavailable zones are removed from the layout, not just hidden.
		    	view.setVisibility(zone.isAvailable() ? View.VISIBLE : View.GONE);
			}
		}
	}
	
	/** Show the movie button only when a movie can be opened. */
	final void updateMovieButton() {
		// The button shows only when a link exists for the current language and an intent can be
		// built from it. playMovie repeats the same lookup.
		boolean enable = false;
        String link = CheckVersionUp.getInstance().getYouTubeXmlInfo().getYouTubeUrl().getContent(this.modeLabel, this.getString(R.string.language));
        if (link != null) {
            Intent intent = super.createViewIntent(link);
            if (intent != null) {
                enable = true;
            }
        }
        if (enable) {
            this.movieButton.setVisibility(View.VISIBLE);
        }
        else {
            this.movieButton.setVisibility(View.GONE);
        }
	}
	
	/** Start pending conditions. */
	private void startConditions() {
		// Restarting discards any queue left from an earlier run. Order matters because only the
		// head is checked. The power check runs first, then ECO mode, zone availability when
		// enabled, conditions of active zones, and the setting flags, with D only when PQLS is
		// supported.
		this.pendingConditions.clear();
		this.pendingConditions.add(this.checkTask);
		this.pendingConditions.add(this.flagNCondition);
		if (CommandManager.getInstance().isFlagXEnabled()) {
			this.pendingConditions.add(this.flagXCondition);
		}
		for (Object entry : this.modeSelector.getTable()) {
			EcoManagerZone zone = (EcoManagerZone) entry;
			if (zone.mode.isActiveNow()) {
				this.pendingConditions.add(zone.condition);
			}
		}
		this.pendingConditions.add(this.flagFCondition);
		this.pendingConditions.add(this.flagACondition);
		this.pendingConditions.add(this.flagBCondition);
		this.pendingConditions.add(this.flagCCondition);
		if (CommandManager.getInstance().supportsPqls()) {
			this.pendingConditions.add(this.flagDCondition);
		}
		else {
			this.readyFlags |= flagBitD;
		}
		this.pendingConditions.add(this.flagVCondition);
	    this.conditionsDone = false;
		// Check-tasks.
		this.checkNextCondition();
	}
	
	/** Check-task. */
	private void checkNextCondition() {
		// Only the head is checked. The next one starts when removeCondition takes the head away.
		if (this.pendingConditions.size() > 0) {
			EcoManagerCondition c = (EcoManagerCondition)this.pendingConditions.get(0);
			c.check();
		}
	}
	
	/** Remove a condition. */
	private void removeCondition(EcoManagerCondition condition) {
		// Replies can arrive before the queue exists or after it has run empty; they are ignored
		// then.
		if (this.pendingConditions == null || this.pendingConditions.size() == 0) {
			return;
		}
		boolean firstOne = false;
		// Conditions are compared by identity. Removing one that is not at the head drops it
		// without starting another check.
		if (condition == (EcoManagerCondition)this.pendingConditions.get(0)) {
			firstOne = true;
		}
		// The walk goes backwards so removals don't shift unvisited indexes. Every copy of the
		// condition is removed.
		for (int i = this.pendingConditions.size() - 1; i >= 0; i--) {
			if (condition == this.pendingConditions.get(i)) {
				this.pendingConditions.remove(i);
			}
		}
		if (this.pendingConditions.size() != 0) {
			if (firstOne) {
				// Next condition.
				this.checkNextCondition();
			}
		}
		else {
			this.conditionsDone = true;
		}
	}
	
	/** Get the matching level. */
	final int getMatchingLevel() {
		// This returns the first of the three stored levels whose settings all equal the current
		// state, or 3 when none match. PQLS is compared only when supported.
		for (int i = 0; i < 3; i++) {
		    EcoLevelInfo levelInfo = this.loadEcoLevels()[i];
		    if (CommandManager.getInstance().getAvrState().status.networkStandby == levelInfo.userSettingNetworkStandby
		    && CommandManager.getInstance().getAvrState().status.hdmiSetup == levelInfo.userSettingHdmiSetup
		    && CommandManager.getInstance().getAvrState().status.hdmiCecControl == levelInfo.userSettingHdmiCecControl
		    && CommandManager.getInstance().getAvrState().status.hdmiArc == levelInfo.userSettingHdmiARC
		    && CommandManager.getInstance().getAvrState().status.standbyThrough == levelInfo.userSettingStandbyThrough
		    && (!CommandManager.getInstance().supportsPqls()
		    || CommandManager.getInstance().getAvrState().status.pqlsMode == levelInfo.userSettingHdmiPqlsMode)) {
		    	return i;
		    }
		}
		return 3;
	}
	
	/** Send the settings of an ECO level. */
	void applyEcoLevel(int index) {
		// Retries are posted before the commands so each reply can cancel its own. readyFlags is
		// cleared so the level mark waits for a full new set of replies.
		if (index < this.loadEcoLevels().length) {
			EcoLevelInfo levelInfo = this.loadEcoLevels()[index];
			this.handler.postDelayed(this.callFTask, requestDelay);
			this.handler.postDelayed(this.callATask, requestDelay);
			this.handler.postDelayed(this.callBTask, requestDelay);
			this.handler.postDelayed(this.callCTask, requestDelay);
			if (CommandManager.getInstance().supportsPqls()) {
				this.handler.postDelayed(this.callDTask, requestDelay);
			}
			this.handler.postDelayed(this.callVTask, requestDelay);
			this.readyFlags = CommandManager.getInstance().supportsPqls() ? 0 : flagBitD;
			CommandManager.getInstance().setNetworkStandby(levelInfo.userSettingNetworkStandby);
			CommandManager.getInstance().setHdmiSetup(levelInfo.userSettingHdmiSetup);
			CommandManager.getInstance().setHdmiCecControl(levelInfo.userSettingHdmiCecControl);
			CommandManager.getInstance().setHdmiArc(levelInfo.userSettingHdmiARC);
			if (CommandManager.getInstance().supportsPqls()) {
				CommandManager.getInstance().setHdmiPqlsMode(levelInfo.userSettingHdmiPqlsMode);
			}
			CommandManager.getInstance().sendStandbyThrough(levelInfo.userSettingStandbyThrough);
		}
	}
	
	/** Open or close the help panel. */
	void toggleHelp() {
		// The background level holds the panel state: 0 closed, 1 open. The button is disabled as
		// each animation starts.
		int level = this.helpButton.getBackground().getLevel();
		switch (level) {
			case 0: {
				this.helpButton.setEnabled(false);
				this.helpLayout.setVisibility(View.VISIBLE);
				this.disableScreenView.setVisibility(View.VISIBLE);
				// The panel slides down from one panel height above its place. A height of 0,
				// before layout, gives no movement.
				TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, -(float)this.helpLayout.getHeight(), 0.0F);
				animation.setDuration(animationDuration);
				animation.setInterpolator(new LinearInterpolator());
				animation.setFillBefore(true);
				animation.setAnimationListener(new EcoManagerFadeOutAnimationListener(this));
				this.helpLayout.setAnimation(animation);
				this.helpLayout.invalidate();
				break;
			}
			case 1: {
				this.helpButton.setEnabled(false);
				TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -(float)this.helpLayout.getHeight());
				animation.setDuration(animationDuration);
				animation.setInterpolator(new LinearInterpolator());
				// Fill-after keeps the panel at its end position once the slide-out finishes.
				animation.setFillAfter(true);
				animation.setAnimationListener(new EcoManagerHideAnimationListener(this));
				this.helpLayout.setAnimation(animation);
				this.helpLayout.invalidate();
				break;
			}
			default:
				break;
		}
		// level & 1 flips 0 to 1 and 1 to 0.
		level++;
		this.helpButton.getBackground().setLevel(level & 1);
	}
	
	/** Open the detail screen of an ECO level. */
	void openLevelDetail(int index) {
		setTransitionType(4);
		// The target level is set statically before the detail screen opens.
		EcoLevelDetailActivity.setDefaultLevel(index);
		this.goTo(EcoLevelDetailActivity.class);
	}
	
	/** Open the movie. */
	void playMovie() {
		Intent intent = super.createViewIntent(CheckVersionUp.getInstance().getYouTubeXmlInfo().getYouTubeUrl().getContent(this.modeLabel, this.getString(R.string.language)));
		if (intent != null) {
			this.startActivity(intent);
		}
	}
	
	/** Set selected level. */
	final void setLevelSelected(int index) {
	    // An index outside 0 to 2, such as 3 from getMatchingLevel, hides every image.
	    for (int i = 0; i < this.levelSelectedImages.length; i++) {
	    	this.levelSelectedImages[i].setVisibility((i == index) ? View.VISIBLE : View.INVISIBLE);
	    }
	}
	
	/** Select a value of slider view. */
	void selectSliderValue(SliderView sliderView, int value) {
		// The zone is found by slider identity. Only its labels change, and the label at value is
		// the one selected.
		for (Object entry : this.modeSelector.getTable()) {
			EcoManagerZone zone = (EcoManagerZone) entry;
			if (sliderView != zone.getSlider()) {
				continue;
			}
			for (int i = 0; i < zone.getLevelCount(); i++) {
	    		zone.getLabelView(i).setSelected(value == i);
			}
			break;
		}
    }
}
