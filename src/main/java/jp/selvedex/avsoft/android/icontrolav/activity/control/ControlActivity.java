/*
 * Control screen for the receiver's zones: it shows the current item's volume arc, power and mute
 * state, and a pop-over leading to further screens. It also drives a queue of ControlActions sent
 * through CommandManager. runFirstAction executes the head of the queue. Reply hooks (the complete
 * callbacks and the updateZone methods) call removeAction, which starts the next head; when the
 * queue empties, pendingUpdate is set. rebuildActions refills the queue on refresh and on status
 * start. View fields are bound in onBarResumed and cleared in onBarPaused, and viewsBound guards
 * view work between the two.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.control;

import android.app.AlertDialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.BasicAvrProfile;
import jp.selvedex.avsoft.android.icontrolav.input.controller.ModeSelector;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.activity.StackRootActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.DialogManager;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.SettingActivity;
import jp.selvedex.avsoft.android.icontrolav.common.Common.eAppStatus;
import jp.selvedex.avsoft.android.icontrolav.custom.ArcView;
import jp.selvedex.avsoft.android.icontrolav.custom.RotateImageView;
import jp.selvedex.avsoft.android.icontrolav.custom.ScalableLayout;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public class ControlActivity extends TransitionBarActivity {
	
	/**
	 * Touch surface for the volume; it carries volumeTouchListener only while views are bound.
	 */
	private View volumeLayout;
	private final View.OnClickListener muteClickListener = new MuteClickListener(this);
	private final View.OnClickListener powerClickListener = new PowerClickListener(this);
	private final View.OnTouchListener volumeTouchListener = new StatusFy17LayoutAction(this);
	/**
	 * Queue of pending ControlActions. Only the head is executed, and it stays in place until its
	 * reply hook removes it. The list is raw, so runFirstAction casts the head back.
	 */
	private final ArrayList actions = new ArrayList<>();
	/**
	 * Set when the queue drains. updateZonePower looks for a zone with level 1 only after this is
	 * true.
	 */
	private boolean pendingUpdate = false;
	/**
	 * False between onBarPaused and onBarResumed, when the view fields below are null. Methods
	 * that touch those views return early while it is false.
	 */
	boolean viewsBound = false;
	/**
	 * Package-visible because PowerClickListener and MuteClickListener read the selected state of
	 * these boxes.
	 */
	View powerCheckBox;
	View muteCheckBox;
	/**
	 * Views whose ScalableLayout bind and unbind follow onBarResumed and onBarPaused.
	 */
	private final int[] scalableLayoutIds = { 
			jp.selvedex.avsoft.android.icontrolav2014.R.id.ImageViewControlVolumeLight,
			jp.selvedex.avsoft.android.icontrolav2014.R.id.ImageViewControlVolumeMinLabel,
			jp.selvedex.avsoft.android.icontrolav2014.R.id.ImageViewControlVolumeMaxLabel,
			jp.selvedex.avsoft.android.icontrolav2014.R.id.ButtonInputSelect,
			jp.selvedex.avsoft.android.icontrolav2014.R.id.ButtonListeningMode,
			jp.selvedex.avsoft.android.icontrolav2014.R.id.ButtonToneBalance,
			jp.selvedex.avsoft.android.icontrolav2014.R.id.ButtonVideoMode,
			jp.selvedex.avsoft.android.icontrolav2014.R.id.ButtonStatus,
			jp.selvedex.avsoft.android.icontrolav2014.R.id.LayoutToneBalanceCell,
			jp.selvedex.avsoft.android.icontrolav2014.R.id.LayoutVideoModeCell,
			jp.selvedex.avsoft.android.icontrolav2014.R.id.TextNowVolume,
			jp.selvedex.avsoft.android.icontrolav2014.R.id.ButtonCallPopOver, 
			jp.selvedex.avsoft.android.icontrolav2014.R.id.PopOver };
	private View toneBalanceButton;
	private View videoModeButton;
	/**
	 * Read by CallPopOverClickListener to place the pop-over. updatePopOverItems shows it only
	 * when some pop-over cell applies.
	 */
	View callPopOverImage;
	private View callPopOverButton;
	private View volumeLightImage;
	private View volumeMinLabel;
	private View volumeMaxLabel;
	
	/**
	 * リストに含まれていない場合のみ項目を追加します.
	 * @param actionList
	 * @param action
	 */
	static void addAction(ArrayList actionList, ControlAction action) {
	    // Only appends. If the queue was idle, the caller must start the head with runFirstAction,
	    // as rebuildActions and updateZonePower do.
	    if (!actionList.contains(action)) {
		actionList.add(action);
	    }
	}

	/**
	 * <p>操作リストから項目を削除します
	 * <p>先頭の項目が削除された場合は次の項目を実行し、リストが空になった場合は更新待ちとします
	 * @param action
	 */
	private void removeAction(ControlAction action) {
	    // An empty queue returns here without setting pendingUpdate, so replies that arrive when
	    // nothing is queued do not start the no-active-zone check.
	    if (actions.isEmpty()) {
		return;
	    }
	    // Whether the removed action is the one in flight must be read before removal shifts the
	    // list.
	    final boolean first = (action == actions.get(0)); 
	    // Walks backwards so removing index p does not skip an element, and every identical entry
	    // is dropped. Example: removing refresh from [refresh, A, B] leaves [A, B] and, since
	    // refresh was the head, executes A. Removing B leaves [refresh, A] and runs nothing,
	    // because refresh is still pending.
	    for (int p = actions.size() - 1; p >= 0; p--) {
		if (action == actions.get(p)) {
		    actions.remove(p);
		}
	    }
	    if (actions.isEmpty()) {
		pendingUpdate = true;
		return;
	    }
	    if (first) {
		runFirstAction();
	    }
	}
	
	/**
	 * Picked on every call by whether the connected receiver supports BasicAvrProfile, so
	 * updateZoneVolume resets whichever formatter applies at that moment.
	 */
	final VolumeFormatter getVolumeFormatter() {
		// With a BasicAvrProfile connection the ArcVolumeFormatter is returned; otherwise the
		// DbVolumeFormatter is returned.
		return CommandManager.getInstance().isCurrentCommand(BasicAvrProfile.class) ? alternateFormatter : defaultFormatter;
	}

	/**
	 * The portal is opened with the screens above it cleared and this one finished, so the
	 * portal lands directly above the root.
	 */
	private void goToPortal() {
		setTransitionType(3);
		goToAndFinish(PortalActivity.class);
	}

	final void updateVolumeView() {
	    if (!viewsBound) {
		return;
	    }
	    final ControlItem item = getCurrentItem();
	    // Colours, arc and text are refreshed only for a powered and available item. Otherwise the
	    // arc drops to 0 and the previous text and colours remain, hidden or disabled by the
	    // canDisplay checks below.
	    if (item.isPowerOn() && item.isAvailable()) {
		getVolumeTextView().setTextColor(item.getLabelColor());
		getVolumeArcView().setArcColor(item.getValueColor());
		getVolumeArcView().setProgress(item.getArcLevel());
		getVolumeArcView().invalidate();
		final String statusText = getVolumeFormatter().format(item);
		getVolumeTextView().setText(statusText);
	    } else {
		getVolumeArcView().setProgress(0f);
	    }
	    // These states are set in both branches, so the power box, mute box and volume controls
	    // follow the item even while it is off.
	    powerCheckBox.setSelected(item.isPowerOn());
	    muteCheckBox.setEnabled(item.canControl());
	    getVolumeTextView().setVisibility(item.canDisplay() ? View.VISIBLE : View.INVISIBLE);
	    volumeLayout.setEnabled(item.canDisplay());
	    volumeLightImage.setEnabled(item.canDisplay());
	    volumeMinLabel.setEnabled(item.canDisplay());
	    volumeMaxLabel.setEnabled(item.canDisplay());
	    // The pop-over cells depend on the same item, so they are refreshed together with the
	    // volume view.
	    updatePopOverItems();
	}
	
	private void updatePopOverItems() {
	    final ControlItem item = getCurrentItem();
	    toneBalanceButton.setEnabled(item.hasActiveOutput());
	    ((TextView) findViewById(R.id.LayoutControlPopOverContent).findViewById(R.id.TextToneBalance))
	    	.setEnabled(item.hasActiveOutput());
	    // A cell whose feature is absent is set to GONE, which changes the content width that
	    // CallPopOverClickListener reads when placing the panel.
	    findViewById(R.id.LayoutControlPopOverContent).findViewById(R.id.LayoutToneBalanceCell).setVisibility(
		    item.hasActiveOutput() ? View.VISIBLE : View.GONE);
	    videoModeButton.setEnabled(item.hasExtraControls());
	    ((TextView) findViewById(R.id.LayoutControlPopOverContent).findViewById(R.id.TextVideoMode))
		.setEnabled(item.hasExtraControls());
	    findViewById(R.id.LayoutControlPopOverContent).findViewById(R.id.LayoutVideoModeCell).setVisibility(
		    item.hasExtraControls() ? View.VISIBLE : View.GONE);
	    // Example: with power on and only extra controls, the call image shows; with power off, it
	    // hides whatever cells apply.
	    if (item.isPowerOn() && (item.hasExtraControls() || item.hasActiveOutput())) {
		    callPopOverImage.setVisibility(View.VISIBLE);
		    return;
		}
		callPopOverImage.setVisibility(View.GONE);
	}

	private void rebuildActions() {
	    // Rebuilt order: the status refresh (only while connected), then each available item's
	    // power refresh in table order, then the current item's own actions. addAction drops
	    // repeats. pendingUpdate is cleared because the queue is full again, and then the head
	    // starts.
	    actions.clear();
	    if (CommandManager.getInstance().isConnected()) {
		addAction(actions, refreshAction);
	    }
	    for (ControlItem item : (Iterable<ControlItem>) itemGroup.getTable()) {
		if (item.mode.isAvailable()) {
		    addAction(actions, item.getRefreshAction());
		}
	    }
	    getCurrentItem().addActions(actions);
	    pendingUpdate = false;
	    runFirstAction();
	}

	/**
	 * Executes the head without removing it; the head leaves the queue only through removeAction,
	 * called from its reply hook.
	 */
	private void runFirstAction() {
	    if (!actions.isEmpty()) {
		((ControlAction) actions.get(0)).execute();
	    }
	}

	// オバライドメソッド
	@Override
	protected final void onBarButtonClick(View view, int id) {
		// Bar button 0 opens the portal; any other id is ignored.
		switch (id) {
		case 0:
		    setTransitionType(3);
		    goToPortal();
		    break;
		default:
			break;
		}
	}
	
	@Override
	protected final boolean onDialogKey(DialogManager dialog, int keyCode, KeyEvent event) {
		// Back, menu and search are consumed while a dialog is up, so they neither close it nor
		// leave the screen; other keys go to the base class.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_MENU:
		case KeyEvent.KEYCODE_SEARCH:
			return true;
		default:
			return super.onDialogKey(dialog, keyCode, event);
		}
	}

	@Override
	protected final void onOptionChanged() {
		// An option change can alter which pop-over cells apply.
		updatePopOverItems();
	}

	@Override
	protected final void onBarCreated() {
		setBarContent(R.layout.layout_control);
		lightColorOn = getResources().getColor(R.color.control_volume_light_muteon);
		lightColorOff = getResources().getColor(R.color.control_volume_light_muteoff);
		// A standby dialog left from an earlier bar creation is dismissed and dropped, so
		// PowerClickListener builds a fresh one.
		if (networkStandbyDialog != null) {
			networkStandbyDialog.dismiss();
		}
		networkStandbyDialog = null;
	}

	@Override
	protected final void onBarResumed() {
	    // The views are looked up again on each resume because onBarPaused cleared them.
	    powerCheckBox = findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.CheckBoxPower);
	    muteCheckBox = findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.CheckBoxMute);
	    volumeLayout = findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.LayoutVolume);
	    getVolumeArcView().resetStartAngle();
	    getVolumeArcView().limitMaxAngle();
	    getVolumeArcView().enableRemainder();
	    volumeLightImage = findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.ImageViewControlVolumeLight);
	    volumeMinLabel = findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.ImageViewControlVolumeMinLabel);
	    volumeMaxLabel = findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.ImageViewControlVolumeMaxLabel);
	    toneBalanceButton = findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.LayoutControlPopOverContent)
		    .findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.ButtonToneBalance);
	    videoModeButton = findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.LayoutControlPopOverContent)
		    .findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.ButtonVideoMode);
	    callPopOverImage = findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.ImageCallPopOverButton);
	    callPopOverButton = findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.ButtonCallPopOver);
	    powerCheckBox.setOnClickListener(powerClickListener);
	    muteCheckBox.setOnClickListener(muteClickListener);
	    volumeLayout.setOnTouchListener(volumeTouchListener);
	    // The pop-over listeners are created anew on each resume; onBarPaused sets them back to
	    // null.
	    toneBalanceButton.setOnClickListener(new ToneBalanceClickListener(this));
	    videoModeButton.setOnClickListener(new VideoModeClickListener(this));
	    callPopOverButton.setOnClickListener(new CallPopOverClickListener(this));
	    findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.PopOver).setOnClickListener(new PopOverHideListener(this));
	    // The buttons of the tiles beside Control's: its set's input and listening mode tiles, and Status.
	    findViewById(R.id.ButtonInputSelect).setOnClickListener(new TileClickListener(this, inputTop, inputOnkTop));
	    findViewById(R.id.ButtonListeningMode).setOnClickListener(new TileClickListener(this, listeningTop, listeningRegmTop, listeningOnkTop));
	    findViewById(R.id.ButtonStatus).setOnClickListener(new TileClickListener(this, statusBottom));
	    if (scalableLayoutIds != null) {
	    	for (int i = 0; i < scalableLayoutIds.length; i++) {
	    		// Each listed view gets its background back. An id whose view is missing
	    		// (NullPointerException) or is not a ScalableLayout (ClassCastException) is
	    		// skipped by the catch.
	    		try {
	    			((ScalableLayout) findViewById(scalableLayoutIds[i])).restoreBackground();
	    		} catch (Exception ex) {
	    			// 無視
	    		}
	    	}
	    }
	    getVolumeArcView().setVisibility(View.VISIBLE);
	    getVolumeRotateView().setVisibility(View.VISIBLE);
	    // Set before onBarRefresh so its view update and queue rebuild actually run.
	    viewsBound = true;
	    onBarRefresh();
	}

	@Override
	protected final void onBarPaused() {
		// The pop-over is hidden and views are marked unbound first, so callbacks that arrive
		// during teardown skip view work.
		findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.PopOver).setVisibility(View.INVISIBLE);
		viewsBound = false;
	    getVolumeRotateView().setVisibility(View.INVISIBLE);
	    getVolumeArcView().setVisibility(View.INVISIBLE);
		if (scalableLayoutIds != null) {
	    	for (int i = 0; i < scalableLayoutIds.length; i++) {
	    		// Counterpart of the restore loop in onBarResumed, with the same skipping of
	    		// missing or non-ScalableLayout views.
	    		try {
	    			((ScalableLayout) findViewById(scalableLayoutIds[i])).clearBackground();
	    		} catch (Exception ex) {
	    			// 無視
	    		}
	    	}
	    }
	    // カスタムビューから順番に解除
	    powerCheckBox.setOnClickListener(null);
	    muteCheckBox.setOnClickListener(null);
	    volumeLayout.setOnTouchListener(null);
	    getVolumeRotateView().setOnTouchListener(null);
	    videoModeButton.setOnClickListener(null);
	    toneBalanceButton.setOnClickListener(null);
	    callPopOverButton.setOnClickListener(null);
	    findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.PopOver).setOnClickListener(null);
	    // Nulling the views goes with viewsBound being false; any code that runs while paused must
	    // check viewsBound before using them.
	    powerCheckBox = null;
	    muteCheckBox = null;
	    volumeLayout = null;
	    volumeLightImage = null;
	    volumeMinLabel = null;
	    volumeMaxLabel = null;
	    toneBalanceButton = null;
	    videoModeButton = null;
	    callPopOverImage = null;
	    callPopOverButton = null;
	}

	@Override
	protected final void onStatusStart() {
		super.onStatusStart();
		// Polling and the queue rebuild happen only while views are bound and the app is active;
		// otherwise onBarResumed later does both through onBarRefresh.
		if (viewsBound && getAppStatus() == eAppStatus.APL_STATUS_ACTIVE) {
			CommandManager.getInstance().startPolling();
			rebuildActions();
		}
	}

	@Override
	protected final void onBarRefresh() {
		super.updateTargetZoneLabel();
		if (viewsBound) {
			updateVolumeView();
			refreshCount = 0;
		}
		// Unlike onStatusStart, this clears the command cache before polling, so the rebuilt queue
		// reads fresh state.
		if (viewsBound && getAppStatus() == eAppStatus.APL_STATUS_ACTIVE) {
			CommandManager.getInstance().clearCache();
			CommandManager.getInstance().startPolling();
			rebuildActions();
		}
	}

	@Override
	public void onDestroy() {
		// Removes any pending pop-over hide so it cannot run after the activity is gone. Clearing
		// the queue makes later replies reach the early return in removeAction instead of starting
		// an action.
		getHandler().removeCallbacks(hidePopOverTask);
		actions.clear();
		super.onDestroy();
	}

	@Override
	protected final void onRefreshComplete() {
	    // Removing the status refresh starts the next queued action. A second call finds nothing
	    // to remove and changes nothing.
	    removeAction(refreshAction);
	}

	@Override
	protected final void onReleaseComplete() {
		// Views are updated only when the main item is selected; the release action is removed
		// either way.
		if (mainItem.isActive()) {
			updateVolumeView();
		}
		removeAction(releaseAction);
	}

	@Override
	protected final void onResumeComplete() {
		if (mainItem.isActive()) {
		    refreshBarViews();
		    updateVolumeView();
		}
		removeAction(resumeAction);
	}

	// ----------------------------------------------------------------
	// コントロールに使用するアクション
	// ----------------------------------------------------------------
    private final ControlAction refreshAction = new RefreshAction(this);
    final ControlAction releaseAction = new ReleaseAction(this);
    final ControlAction powerOnAction = new PowerOnAction(this);
    final ControlAction resumeAction = new ResumeAction(this);
    
	// ----------------------------------------------------------------
	// ボタン処理
	// ----------------------------------------------------------------
	int refreshCount = 0;
	int lastTouchValue = -1;
	final Runnable volumeRepeater = new VolumeRepeater(this);

	@Override
	protected final void onPowerOnRequest() {
		// Ignored unless the main item is selected and CommandManager allows power-on.
		if (!mainItem.isActive() || !CommandManager.getInstance().canPowerOn()) {
		    return;
		}
		// With nothing queued, the command goes out directly. Otherwise powerOnAction waits in the
		// queue, at most once, and is sent when it reaches the head; onPowerOnComplete then
		// removes it.
		if (actions.isEmpty()) {
		    CommandManager.getInstance().powerOn();
		} else if (!actions.contains(powerOnAction)) {
		    actions.add(powerOnAction);
		}
	}

	@Override
	protected final void onPowerOnComplete() {
		updateVolumeView();
		removeAction(powerOnAction);
	}

	@Override
	protected final void onPrimaryClick() {
		goToPortal();
	}

	@Override
	protected final void onSettingsRequested() {
		// Settings opens the same way as the pop-over screens, on top of this one.
		findItemFor(SettingActivity.class);
	}
	
	@Override
	protected final void updateZoneMute(SourceState group) {
	    // cur is the item itemGroup returns for the reporting zone. Screen updates happen only
	    // when it is active and views are bound, but its eq action is removed in every case so the
	    // queue keeps moving.
	    final ControlItem cur = (ControlItem) itemGroup.selectByTarget(group);
	    // エフェクトアニメーションを開始
	    if (cur.isActive() && viewsBound) {
	    	muteCheckBox.setEnabled(cur.canControl());
		// Colours and mute selection change only for power state 1. The mute box's background
		// animation plays when its current drawable is an AnimationDrawable.
		if (cur.getPowerState() == 1) {
		    getVolumeArcView().setArcColor(cur.getValueColor());
		    getVolumeTextView().setTextColor(cur.getLabelColor());
		    muteCheckBox.setSelected(cur.getMuteState() == 1);
		    getVolumeArcView().invalidate();
		    final Drawable drawable = muteCheckBox.getBackground();
		    if (drawable.getCurrent() instanceof AnimationDrawable) {
			((AnimationDrawable) drawable.getCurrent()).start();
		    }
		}
	    }
	    removeAction(cur.getEqAction());
	}
	
	@Override
	protected final void updateZoneVolume(SourceState zone) {
	    final ControlItem cur = (ControlItem) itemGroup.selectByTarget(zone);
	    if (cur.isActive()) {
		// The formatter is refreshed only for the active item; the stop action is removed
		// regardless.
		getVolumeFormatter().refresh();
	    }
	    removeAction(cur.getStopAction());
	}

	@Override
	protected final void updateZonePower(SourceState group) {
	    final ControlItem cur = (ControlItem) itemGroup.selectByTarget(group);
	    // The power box is made visible on any power report, before the item checks.
	    findViewById(R.id.CheckBoxPower).setVisibility(View.VISIBLE);
	    if (cur.isActive()) {
		if (viewsBound) {
		    super.refreshBarViews();
		    updateVolumeView();
		}
		if (cur.getPowerState() == 1) {
		    // If the queue was idle before the item adds its actions, nothing else would start
		    // them, so the head is run here and pendingUpdate is cleared.
		    final boolean idle = actions.isEmpty();
		    cur.addActions(actions);
		    if (idle && !actions.isEmpty()) {
			pendingUpdate = false;
			runFirstAction();
		    }
		}
	    }
	    removeAction(cur.getRefreshAction());
	    // The main power report answers the status refresh's first query (the power).
	    if (cur == mainItem) {
		onRefreshComplete();
	    }
	    // This check runs only after the queue has drained and CommandManager is idle. One item at
	    // power state 1 ends it. If none is at 1, every item is reset and NoActiveZoneTask is
	    // posted to the handler rather than run inline.
	    if (!pendingUpdate || CommandManager.getInstance().isBusy()) {
		return;
	    }
	    for (ControlItem item : (Iterable<ControlItem>) itemGroup.getTable()) {
		if (item.getPowerState() == 1) {
		    return;
		}
	    }
	    resetAllItems();
	    getHandler().post(new NoActiveZoneTask(this));
	}
	
	// ----------------------------------------------------------------
	// オブジェクトコレクション
	// ----------------------------------------------------------------
    private final VolumeFormatter defaultFormatter = new DbVolumeFormatter(this, this);
    private final VolumeFormatter alternateFormatter = new ArcVolumeFormatter(this, this);
    /**
     * Field initializers run in textual order, so these items must stay above itemGroup or it
     * receives nulls. Array order is the table order used by rebuildActions and the power checks.
     * The first three are the source item (always available, with the pop-over's cells), the item
     * on zone 2's volume flag (inputSelectable) and the one on the zone flag that zone 3 needs
     * beside its own.
     */
    private final ControlItem mainItem = new SourceControlItem(this, this, Sources.MAIN_STATE);
    private final ControlItem secondItem = new InputControlItem(this, this, Sources.ZONE2_STATE);
    private final ControlItem thirdItem = new ZoneControlItem(this, this, Sources.ZONE3_STATE);
    private final ControlItem fourthItem = new VolumeControlItem(this, this, Sources.ZONE4_STATE);
    /**
     * The table order of this selector is the order used by rebuildActions, the power checks here
     * and PowerClickListener.
     */
    final ModeSelector itemGroup = Sources.createSelector(null, new ControlItem[] { mainItem, secondItem,
	    thirdItem, fourthItem });
    // ----------------------------------------------------------------
    // 主にコントロールアイテムへのアクセサ
    // ----------------------------------------------------------------
    final ControlItem getCurrentItem() {
	return (ControlItem) selectMode(itemGroup);
    }
    /**
     * Looked up on each call instead of cached, so onBarPaused does not null these.
     */
    final TextView getVolumeTextView() {
    	return (TextView) findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.TextNowVolume);
    }
    final ArcView getVolumeArcView() {
    	return (ArcView) findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.volume_bg_arc);
    }
    final RotateImageView getVolumeRotateView() {
    	return (RotateImageView) findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.volume_rotate);
    }
    /**
     * Kept between clicks by PowerClickListener; onBarCreated dismisses and clears it.
     */
    AlertDialog networkStandbyDialog;
    /**
     * Loaded in onBarCreated from the mute-on and mute-off light colour resources.
     */
    int lightColorOn;
    int lightColorOff;
	/**
	 * onDestroy removes any pending run of this task from the handler.
	 */
	final Runnable hidePopOverTask = new HidePopOverTask(this);
    
    void findItemFor(Class activityClass) {
	// Unlike goToPortal, no finish is requested, so the control screen stays below the opened
	// screen.
	setTransitionType(3);
	goTo(activityClass);
    }

    /** 電源オンを促すダイアログを表示します(表示中の場合は何もしません) */
    void showTurnOnDeviceAlert() {
	// The dialog also shows when none exists yet; only one that is already showing suppresses it.
	if (dialogManager.getCurrentDialog() == null || !dialogManager.getCurrentDialog().isShowing()) {
	    dialogManager.showOneButton(0, null, getString(R.string.turn_on_device), getString(R.string.ok));
	}
    }
    

    // Members the control screen's items call

    /** The zone shown: the source item's extra actions follow what its source offers. */
    static SourceState getAvrDevice() {
        return getCurrentSource();
    }

    static void updateStatusLayout(ControlActivity activity) {
        activity.updateVolumeView();
    }

    /**
     * The source item's requests: its input list, its input and its speaker settings. No reply
     * hook ends them, so each leaves the queue once sent.
     */
    final ControlAction sourceMenuAction = new ControlAction() {
        @Override
        public void execute() {
            CommandManager.getInstance().requestInputFunction();
            // When this runs as the head, the removal starts the next action within the same call,
            // so consecutive source requests go out back to back.
            removeAction(this);
        }
    };
    final ControlAction sourceSwitchAction = new ControlAction() {
        @Override
        public void execute() {
            CommandManager.getInstance().requestInput();
            removeAction(this);
        }
    };
    final ControlAction sourceSettingsAction = new ControlAction() {
        @Override
        public void execute() {
            CommandManager.getInstance().requestSpeakerSetting();
            removeAction(this);
        }
    };
}
