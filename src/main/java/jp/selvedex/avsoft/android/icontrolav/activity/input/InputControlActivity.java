/*
 * Runs the input control screen for the input chosen on the list screen. onBarResumed binds the
 * views and click handlers, then reloadStatus starts a 10-second timeout and asks the receiver for
 * status. Later callbacks (updateInput, updateIpodPlayback, updateDisplay) rebuild or refresh the
 * page. refreshInputState reads the shared page info from CommandManager, picks one of five page
 * factories by page kind, and swaps the inflated InputPage only when the factory changes. Button
 * controllers and the static perform* helpers send commands through the InputSource resolved for
 * inputIndex, and views are touched only while viewsReady is true.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.SettingActivity;
import jp.selvedex.avsoft.android.icontrolav.common.Common;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.InputItemSelector;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;
import jp.selvedex.avsoft.android.icontrolav.input.controller.LocalInputControllerSet;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.custom.PopOverView;
import jp.selvedex.avsoft.android.icontrolav.custom.SimpleCallback;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.ControlButtons;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControlPageInfo;
import jp.selvedex.avsoft.android.icontrolav2014.R;
import org.calmelin.util.ObjectArray;

public class InputControlActivity extends TransitionBarActivity {
    private ViewGroup contentContainer;
    private View adjustButtonArea;
    private View controlButtonsArea;
    PopOverView popOver;
    private TextView inputNameText;
    private View progressIndicator;
    View contentBlock;
    View wrapContent;
    InputPage currentInputView;
    private View inputButton;
    /**
     * Index of the input picked on the list screen, read once in onBarCreated. It sets the screen
     * type, builds each page and resolves the InputSource used for commands; updateZoneInput
     * leaves the screen when the zone reports a different index.
     */
    private int inputIndex;
    private SourceState lastInput;
    /**
     * True from the end of view binding in onBarResumed until onBarPaused. Every method that uses
     * the looked-up views checks it first, because those references are null outside that window.
     */
    private boolean viewsReady;
    /**
     * True from onBarCreated until the first select page is built; refreshInputState passes it to
     * setSelected once and then clears it.
     */
    private boolean firstResume;
    /**
     * Set when a status request goes out. onStopInput reads it once to decide whether to ask for
     * status again, then clears it.
     */
    private boolean resumeFromStatus;
    private Handler handler;
    /**
     * Maps a source type to its controller. isCurrentInputSupported casts the result to
     * InputControlModeBase and uses its visibility to decide whether this screen can show the live
     * input.
     */
    private final LocalInputControllerSet inputResolver = InputSources.createPair(
        new InputControlDisabledButton(this, InputSources.defaultSource),
        new InputControlModeBase[] {
            new InputControlModeBase(this, InputSources.hmgSource),
            new InputControlModeBase(this, InputSources.ipodUsbSource),
            new InputControlModeBase(this, InputSources.siriusSource),
            new InputControlModeBase(this, InputSources.regMidSource),
            new InputControlModeBase(this, InputSources.regMidIpodUsbSource),
            new InputControlModeBase(this, InputSources.regMidExternalSource),
            new InputControlModeBase(this, InputSources.spotifyRemoteSource),
            new InputControlModeBase(this, InputSources.btAudioFy16Source),
            new InputControlModeBase(this, InputSources.qobuzConnectSource),
            new InputControlDisabledButton(this, InputSources.bdSource),
            new InputControlDisabledButton(this, InputSources.tunerSource),
            new InputControlDisabledButton(this, InputSources.adapterPortSource),
            new InputControlDisabledButton(this, InputSources.mhlSource),
            new InputControlDisabledButton(this, InputSources.btAudioSource)});
    /**
     * Factory whose page is shown now, or null before the first refresh or when no page kind
     * matched. refreshInputState compares against it by reference to decide whether to rebuild the
     * page.
     */
    InputSourceFactory currentBinding;
    final InputSourceFactory bindingDefault = new InputListFactory(this, this);
    private final InputSourceFactory bindingSelect = new PlayPanelFactory(this, this);
    private final InputSourceFactory bindingDab = new MessagePanelFactory(this, this);
    private final InputSourceFactory bindingTuner = new UncontrolPanelFactory(this, this);
    private final InputSourceFactory bindingPortal = new WaitingPanelFactory(this, this);
    final InputControlSearchPanel progressHelper = new InputControlSearchPanel(this, (byte)0);
    final MoreButtonPopup controlHelper = new MoreButtonPopup(this, (byte)0);
    /**
     * Set with each status request. updateZonePower uses it to reactivate a powered-off main zone
     * once instead of leaving for the portal, and clears it when power or input is handled.
     */
    private boolean pendingRefresh = false;
    /**
     * Posted 10 seconds after reloadStatus and removed by onStopInput, onBarPaused and
     * switchActivity, so it runs only if none of these happens first.
     */
    private final Runnable timeoutTask = new BackToInputSelectTask(this);
    private final SimpleCallback popOverListener = new CustomEventListener(this);
    private final InputPageVisibilityListener visibilityListener = new StateChangeListener(this);
    private final InputPageListener pageListener = new PopupEventHandler(this);
    private View.OnClickListener inputClickListener = new InputControlClickListener(this);
    /**
     * Controllers walked in onBarResumed, onBarPaused and updateButtonVisibility. Each exposes up
     * to three views, and only the tertiary view is given the controller's click listener.
     */
    private final ObjectArray buttonAreas = ObjectArray.of(new InputControlButtonBase[] {
        new ReturnButtonController(this, this),
        new InputControlEnterButton(this),
        new ExtraControlButton(this, this),
        new SubControlButton(this, this),
        new IpodControlButton(this, this),
        new TopMenuButton(this, this),
        new UpdateButton(this, this),
        new SpotifyButton(this, this),
        new MoreButton(this, this),
        new EditButton(this, this),
        new AllDeleteButton(this, this),
        new DoneButton(this, this),
    });

    /**
     * Removes the pending timeout first so it cannot fire after the screen is left. Transition
     * type 3 is then replaced by -2 when transition is false, as settings does, before goTo.
     */
    private void switchActivity(Class activityClass, boolean transition) {
        handler.removeCallbacks(timeoutTask);
        setTransitionType(3);
        if (!transition) {
            setTransitionType(-2);
        }
        goTo(activityClass);
    }
    
    final void backToInputSelect() {
        switchActivity(InputSelectActivity.class, true);
    }
    
    private void backToPortal() {
        switchActivity(PortalActivity.class, true);
    }
    
    @Override
    protected final void updateInputName() {
        if (viewsReady) {
            String inputName = InputSources.inputName(getCurrentInput());
            inputNameText.setText(inputName);
        }
    }
    
    final void updateButtonVisibility() {
        // LayoutGotoPlay shows only if search is hidden, play is available and this is the default
        // page. For example, a default page with play available but search open hides it.
        boolean enableSearch = !(InputControlSearchPanel.isSearchViewVisible(progressHelper) || !getInputStatus().isPlayAvailable() || !getInputStatus().isDefaultPage());
        
        findViewById(R.id.LayoutGotoPlay).setVisibility(enableSearch ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.LayoutCloseSearch).setVisibility(!InputControlSearchPanel.isSearchViewVisible(progressHelper) ? View.INVISIBLE : View.VISIBLE);
        for (InputControlButtonBase buttonArea: (Iterable<InputControlButtonBase>) buttonAreas) buttonArea.updateVisibility();
        MoreButtonPopup.updateState(controlHelper);
    }
    
    /**
     * Static so button controllers and helpers can read the page info from the shared receiver
     * status without an activity instance.
     */
    static InputControlPageInfo getInputStatus() {
        return CommandManager.getInstance().getAvrState().status.inputControl.listInfo.getPageInfo();
    }
    
    /**
     * Re-derives the page from the receiver's page info and replaces the content page only when
     * its kind changed. It always returns true, and it does nothing past the name update while
     * views are unbound.
     */
    private boolean refreshInputState() {
        updateInputName();
        if (viewsReady) {
            InputControlPageInfo page = CommandManager.getInstance().getAvrState().status.inputControl.listInfo.getPageInfo();
            InputSourceFactory binding = null;
            // Page kinds are tested in this order. If none matches, binding stays null, so the old
            // page is torn down and nothing replaces it.
            if (page.isDefaultPage()) binding = bindingDefault;
            else if (page.isSelectPage()) binding = bindingSelect;
            else if (page.isDabPage()) binding = bindingDab;
            else if (page.isTunerPage()) binding = bindingTuner;
            else if (page.isPortalPage()) binding = bindingPortal;
            
            // Search and the more popup belong to the default page only, so any other page closes
            // both.
            if (!getInputStatus().isDefaultPage()) {
                InputControlSearchPanel.closeSearch(progressHelper);
                controlHelper.dismiss();
            }
            
            if (!getInputStatus().hasSearch()) InputControlSearchPanel.closeSearch(progressHelper);
            // Comparing by reference keeps the existing page object while the page kind stays the
            // same; only a change of kind rebuilds it.
            if (binding != currentBinding) {
                if (currentInputView != null) {
                    // Views and listeners are detached before onEnter and clearListener, so the
                    // old page's callbacks no longer reach this activity. The progress indicator
                    // is hidden and the pop-over is reset.
                    contentContainer.removeAllViews();
                    currentInputView.setVisibilityListener(null);
                    currentInputView.setPageListener(null);
                    currentInputView.onEnter();
                    currentInputView.clearListener();
                    currentInputView = null;
                    setButtonTouch(false);
                    popOver.setVisibility(View.INVISIBLE);
                    popOver.reset();
                }
                
                currentBinding = binding;
                if (currentBinding != null) {
                    currentInputView = currentBinding.createPage(inputIndex);
                    // Only the select page gets the first-resume flag. Clearing resumeFromStatus
                    // here means a fresh select page does not trigger the follow-up status request
                    // in onStopInput.
                    if (binding == bindingSelect) {
                        currentInputView.setSelected(firstResume);
                        firstResume = false;
                        resumeFromStatus = false;
                    }
                    
                    // With a non-null root, inflate attaches the layout to contentContainer and
                    // returns that root, so onViewReady receives the container.
                    View view = currentBinding.activity.getLayoutInflater().inflate(currentBinding.layoutId, contentContainer);
                    currentInputView.setVisibilityListener(visibilityListener);
                    currentInputView.setPageListener(pageListener);
                    currentInputView.onViewReady(view);
                }
            }
            
            // onLeave runs on every refresh that has a page, including one just created above.
            if (currentInputView != null) currentInputView.onLeave();
            updateButtonVisibility();
        }
        
        return true;
    }
    
    /**
     * Uses inputIndex rather than the zone's live input, and resolves it through the current
     * source's source type to the InputSource that sends commands.
     */
    final InputSource getCurrentInputInfo() {
        CodedFunctionDefinition input = InputSources.getInputAt(inputIndex);
        return getCurrentSource().getSourceFor((InputFunctionDefinition)input).getInputSource();
    }
    
    /**
     * Prefers the input the receiver reports for the zone, and falls back to the list selection
     * when the receiver reports none.
     */
    final InputFunctionDefinition getCurrentInput() {
        InputFunctionDefinition input = InputSources.getInputAt(CommandManager.getInstance().getAvrState().status.inputSource);
        return input.isNone() ? (InputFunctionDefinition)InputSources.getInputAt(inputIndex) : input;
    }
    
    /**
     * Follows the live input from getCurrentInput, so a switch made on the receiver can make this
     * false.
     */
    private boolean isCurrentInputSupported() {
        SourceType entry = getCurrentSource().getSourceFor(getCurrentInput());
        InputControlModeBase controller = (InputControlModeBase)inputResolver.getController(entry);
        return controller.isVisible();
    }

    static ControlButtons getCurrentInputProperty(InputControlActivity activity) {
        return InputSources.getButtons(activity.getCurrentInput());
    }

    /**
     * The page is notified first, then the shared input control status is reset, and only then is
     * the return command sent.
     */
    static void performReturn(InputControlActivity activity) {
        if (activity.currentInputView != null) activity.currentInputView.onReturn();
        CommandManager.getInstance().getAvrState().status.inputControl.reset();
        activity.getCurrentInputInfo().sendReturn();
    }
    
    /**
     * true shows the progress indicator and false removes it from layout (GONE). The null check
     * covers calls after onBarPaused has dropped the view.
     */
    private void setButtonTouch(boolean enabled) {
        if (progressIndicator != null) progressIndicator.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    // The current page is read but not notified for these commands
    static void performEnter(InputControlActivity activity) {
        if (activity.currentInputView != null) {
            InputPage page = activity.currentInputView;
        }
        activity.getCurrentInputInfo().sendEnter();
    }

    static void performPrevious(InputControlActivity activity) {
        if (activity.currentInputView != null) {
            InputPage page = activity.currentInputView;
        }
        activity.getCurrentInputInfo().sendPrevious();
    }

    static void performNext(InputControlActivity activity) {
        if (activity.currentInputView != null) {
            InputPage page = activity.currentInputView;
        }
        activity.getCurrentInputInfo().sendNext();
    }

    static void performIpodControl(InputControlActivity activity) {
        if (activity.currentInputView != null) {
            InputPage page = activity.currentInputView;
        }
        activity.getCurrentInputInfo().sendIpodControl();
    }

    static void performTopMenu(InputControlActivity activity) {
        if (activity.currentInputView != null) activity.currentInputView.onTopMenu();
        activity.getCurrentInputInfo().sendTopMenu();
    }

    /**
     * Only the page is notified here; no command is sent.
     */
    static void performUpdate(InputControlActivity activity) {
        if (activity.currentInputView != null) activity.currentInputView.onUpdateRequested();
    }

    /**
     * Skips when a dialog is already showing, so repeated taps do not stack alerts. Dialog id 0 is
     * the id that onViewAction matches.
     */
    static void showSpotifyDownloadAlert(InputControlActivity activity) {
        if (activity.dialogManager.getCurrentDialog() == null || !activity.dialogManager.getCurrentDialog().isShowing()) {
            activity.dialogManager.showTwoButtons(0,
                    activity.getString(R.string.spotify_dl_alert_title),
                    activity.getString(R.string.spotify_dl_alert_message),
                    activity.getString(R.string.yes),
                    activity.getString(R.string.no));
        }
    }

    static void cancelMorePopup(InputControlActivity activity) {
        MoreButtonPopup.cancel(activity.controlHelper);
    }

    static void performDeleteAll(InputControlActivity activity) {
        activity.getCurrentInputInfo().sendDeleteAll();
    }

    static void performEditDone(InputControlActivity activity) {
        activity.getCurrentInputInfo().sendEditDone();
    }

    @Override
    protected final void onViewAction(View sender, int viewId) {
        // Id 0 is the Spotify download alert: the left button opens the market intent and the
        // right one dismisses it.
        if (viewId == 0) {
            if (dialogManager.isTwoButtonLeft(sender)) startActivity(getSpotifyMarketIntent());
            else if (dialogManager.isTwoButtonRight(sender)) dialogManager.dismiss();
        }
    }
    
    @Override
    protected final void updateInput() {
        // After refreshing, an input that this screen cannot handle sends the user back to the
        // input list.
        refreshInputState();
        if (!isCurrentInputSupported()) backToInputSelect();
    }
    
    private void onPauseInput() {
        if (currentInputView != null) currentInputView.onPause();
    }
    
    private void onShowInput() {
        if (currentInputView != null) currentInputView.onShow();
    }
    
    @Override
    protected final void updateZonePower(SourceState sourceState) {
        // Only the zone this screen targets counts. When powered off, the screen stays only if it
        // is the main zone, a status request is pending and the main zone is active; then the main
        // zone is reactivated. Every other power-off goes to the portal. Otherwise pendingRefresh
        // is cleared and the input is requested.
        if (sourceState.equals(getCurrentSource())) {
            if (!sourceState.isPoweredOn()) {
                if (!sourceState.equals(Sources.MAIN_STATE) || !pendingRefresh || !CommandManager.getInstance().isMainZoneActive()) {
                    backToPortal();
                    return;
                }

                CommandManager.getInstance().activateMainZone();
            }
            
            pendingRefresh = false;
            CommandManager.getInstance().requestInput();
        }
    }
    
    @Override
    protected final String getItemTitle() {
        return "INPUT CONTROL";
    }
    
    @Override
    protected final void onBarCreated() {
        setBarContent(R.layout.layout_input_control);
        // Keeps the soft keyboard hidden and pans rather than resizes the window.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        controlHelper.createPopup();
        progressHelper.initialize();
        handler = new Handler();
        currentBinding = null;
        currentInputView = null;
        inputIndex = InputSelectActivity.getLastSelectedInput();
        viewsReady = false;
        resumeFromStatus = false;
        firstResume = true;
        // This is a snapshot for reloadStatus, which compares by reference and relabels the
        // zone only when the source object changes.
        lastInput = getCurrentSource();
    }
    
    @Override
    protected final void onBarResumed() {
        InputControlSearchPanel.attach(progressHelper);
        // The screen type is set before the support check, so it is in place even when the screen
        // immediately returns to the list.
        CommandManager.getInstance().getAvrState().status.inputControl.setScreenType(inputIndex, getApplicationContext());
        if (isCurrentInputSupported()) {
            inputButton = findViewById(R.id.ButtonInput);
            inputNameText = (TextView)findViewById(R.id.TextInputName);
            progressIndicator = findViewById(R.id.LayoutProgressIndicator);
            popOver = (PopOverView)findViewById(R.id.PopOver);
            contentBlock = findViewById(R.id.LayoutContentBlock);
            wrapContent = findViewById(R.id.LayoutWrapContent);
            contentContainer = (ViewGroup)findViewById(R.id.LayoutInputControlContent);
            adjustButtonArea = (ViewGroup)findViewById(R.id.LayoutAdjustControlButtonArea);
            controlButtonsArea = (ViewGroup)findViewById(R.id.LayoutControlButtonsArea);
            
            int i1;
            // Primary and secondary views start hidden and tertiary views visible;
            // updateVisibility below sets each controller's real state.
            for (i1 = 0; i1 < buttonAreas.count(); i1++) {
                InputControlButtonBase button = (InputControlButtonBase)buttonAreas.get(i1);
                View areaView = button.getPrimaryView();
                if (areaView != null) areaView.setVisibility(View.INVISIBLE);
                areaView = button.getSecondaryView();
                if (areaView != null) areaView.setVisibility(View.INVISIBLE);
                areaView = button.getTertiaryView();
                if (areaView == null) continue;
                areaView.setVisibility(View.VISIBLE);
            }
            
            inputButton.setOnClickListener(inputClickListener);
            findViewById(R.id.LayoutCloseSearch).setOnClickListener((View.OnClickListener)new ControlListClickListener(this));
            findViewById(R.id.LayoutGotoPlay).setOnClickListener((View.OnClickListener)new InputControlActionListener(this));
            for (InputControlButtonBase buttonArea: (Iterable<InputControlButtonBase>) buttonAreas) {
                View btnView = buttonArea.getTertiaryView();
                if (btnView != null) btnView.setOnClickListener(buttonArea.clickListener);
            }
            
            popOver.setTouchListener(popOverListener);
            // Set before updateInputName, which writes the name only when views are ready.
            viewsReady = true;
            updateInputName();
            for (InputControlButtonBase buttonArea: (Iterable<InputControlButtonBase>) buttonAreas) buttonArea.updateVisibility();
            adjustButtonArea.setVisibility(View.VISIBLE);
            controlButtonsArea.setVisibility(View.VISIBLE);
            reloadStatus();
        }
        // Unsupported inputs go back to the input list
        else backToInputSelect();
    }
    
    @Override
    protected final void onBarPaused() {
        // Undoes onBarResumed: the search panel detaches, the timeout is removed, the page gets
        // onHide and onDestroy, and listeners and view references are dropped. viewsReady false
        // makes later callbacks skip views. currentInputView and currentBinding are kept, and the
        // shared input control status is reset.
        progressHelper.setShowing(false);
        InputControlSearchPanel.detach(progressHelper);
        handler.removeCallbacks(timeoutTask);
        if (currentInputView != null) {
            currentInputView.onHide();
            currentInputView.onDestroy();
        }
        
        if (popOver != null) popOver.setVisibility(View.INVISIBLE);
        CommandManager.getInstance().getAvrState().status.inputControl.setEnabled(false);
        viewsReady = false;
        if (inputButton != null) inputButton.setOnClickListener(null);
        for (InputControlButtonBase buttonArea: (Iterable<InputControlButtonBase>) buttonAreas) {
            View btnView = buttonArea.getTertiaryView();
            if (btnView != null) {
                btnView.setOnTouchListener(null);
                btnView.setOnClickListener(null);
            }
        }
        
        if (popOver != null) popOver.setTouchListener(null);
        inputButton = null;
        inputNameText = null;
        progressIndicator = null;
        popOver = null;
        contentBlock = null;
        wrapContent = null;
        contentContainer = null;
        adjustButtonArea = null;
        controlButtonsArea = null;
        CommandManager.getInstance().getAvrState().status.inputControl.reset();
    }

    @Override
    protected final void updateIpodPlayback() {
        // consumeListChanged decides whether this update rebuilds the page or only refreshes it.
        onStopInput(CommandManager.getInstance().getAvrState().status.inputControl.consumeListChanged());
    }

    /**
     * Handles a playback or list update: it clears pending commands, cancels the timeout, hides
     * progress and cancels the more popup, and rebuilds the page only when contextChanged is true.
     */
    private void onStopInput(boolean contextChanged) {
        CommandManager.getInstance().clearPending();
        handler.removeCallbacks(timeoutTask);
        setButtonTouch(false);
        MoreButtonPopup.cancel(controlHelper);
        if (contextChanged) refreshInputState();
        if (viewsReady) updateButtonVisibility();
        // After a status-driven refresh on a select page whose output is selectable, status is
        // requested once more. Clearing the flag next limits this to once per request.
        if (resumeFromStatus && currentBinding == bindingSelect && !InputSources.getOutput(getCurrentInput()).unselectable) CommandManager.getInstance().requestStatus();
        resumeFromStatus = false;
        if (currentInputView != null) currentInputView.onUpdate();
        progressHelper.refresh();
    }

    @Override
    protected final void updateDisplay() {
        onRefreshInput(true);
    }

    private void onRefreshInput(boolean triggered) {
        updateButtonVisibility();
        if (currentInputView != null) currentInputView.onVisibilityChanged(triggered);
        
    }
    
    @Override
    protected final void updateZoneInput(SourceState sourceState) {
        if (sourceState.equals(getCurrentSource())) {
            // A different input on the receiver returns to the list; the same input registers the
            // current InputSource's handlers with the item selector command.
            if (inputIndex != sourceState.getInputIndex()) backToInputSelect();
            else {
                InputSource source = getCurrentInputInfo();
                CommandManager.getInstance().getCommand(InputItemSelector.class).registerHandlers(source);
            }
        }
    }
    
    @Override
    protected final void onStatusStart() {
        super.onStatusStart();
        // Requests status only with views bound and the app active, and marks the request so
        // onStopInput and updateZonePower can react to it.
        if (viewsReady && getAppStatus() == Common.eAppStatus.APL_STATUS_ACTIVE) {
            resumeFromStatus = true;
            pendingRefresh = true;
            CommandManager.getInstance().requestStatus(getCurrentSource().code);
        }
    }
    
    @Override
    protected final void reloadStatus() {
        // Reference comparison, so the zone label is updated only when a different source object
        // is current.
        if (getCurrentSource() != lastInput) {
            lastInput = getCurrentSource();
            super.updateTargetZoneLabel();
        }
        
        setButtonTouch(true);
        handler.removeCallbacks(timeoutTask);
        // Removing before posting keeps at most one 10000 ms timeout pending.
        handler.postDelayed(timeoutTask, 10000L);
        CommandManager.getInstance().getAvrState().status.inputControl.setEnabled(true);
        CommandManager.getInstance().getAvrState().status.inputControl.setScreenType(inputIndex, getApplicationContext());
        if (viewsReady && getAppStatus() == Common.eAppStatus.APL_STATUS_ACTIVE) {
            resumeFromStatus = true;
            pendingRefresh = true;
            CommandManager.getInstance().requestStatus(getCurrentSource().code);
        }
    }
    
    @Override
    protected final void onPrimaryClick() {
        backToInputSelect();
    }
    
    @Override
    protected final void onSettingsRequested() {
        switchActivity(SettingActivity.class, false);
    }
    
    @Override
    public void onDestroy() {
        // Same page teardown as a page swap in refreshInputState, done before the handler is
        // dropped.
        if (currentInputView != null) {
            currentInputView.setPageListener(null);
            currentInputView.onEnter();
            currentInputView.clearListener();
            currentInputView = null;
        }
        
        handler = null;
        super.onDestroy();
    }
    
    @Override
    protected final void onZoneStatusChanged() {
        super.onZoneStatusChanged();
        onHomeRequested();
    }

    /**
     * Acts only when the main zone is current and off: powerState 1 returns to the input list, and
     * any other value goes to the portal.
     */
    private void onHomeRequested() {
        if (Sources.MAIN_STATE.equals(getCurrentSource()) && !Sources.MAIN_STATE.isPoweredOn()) {
            if (CommandManager.getInstance().getAvrState().status.powerState != 1) backToPortal();
            else backToInputSelect();
        }
    }

    // Members the input control screen calls
    boolean visible = true;

    @Override
    protected void onResume() {
        super.onResume();
        onShowInput();
    }

    @Override
    protected void onPause() {
        onPauseInput();
        super.onPause();
    }

    static InputControlActivity getButtonState(InputControlActivity activity) {
        return activity;
    }

    /**
     * Stores visibility as the inverse of hidden and refreshes the buttons when the views are
     * bound.
     */
    static void setHideState(InputControlActivity activity, boolean hidden) {
        activity.visible = !hidden;
        if (activity.viewsReady) activity.updateButtonVisibility();
    }

    static InputControlPageInfo getCurrent() {
        return getInputStatus();
    }

    static InputControlPageInfo getDevice() {
        return getInputStatus();
    }

    final void onPresetClick() {
        MoreButtonPopup.updateState(controlHelper);
    }

    final void onResetClick() {
        getCurrentInputInfo().sendTopMenu();
    }

    final void applyChanges() {
        progressHelper.applyPendingSearch();
    }

    final void showCategory() {
        getCurrentInputInfo().getFunctions().capabilityQ().isEnabled();
    }

    final void showChannel() {
        getCurrentInputInfo().getFunctions().capabilityR().isEnabled();
    }

    static SourceState getDeviceState() {
        return getCurrentSource();
    }

    final void onSearchViewChanged() {
        updateButtonVisibility();
    }

    final void handleButtonClick() {
        backToInputSelect();
    }
}
