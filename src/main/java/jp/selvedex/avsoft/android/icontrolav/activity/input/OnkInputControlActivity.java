/*
 * Runs the input control screen for the receiver's network and USB sources. On resume it checks
 * that the current input is usable, binds views and listeners, and calls reloadStatus.
 * reloadStatus refreshes the shared netUsbList, shows a progress indicator and posts a 10-second
 * timeout. The list answers through onListChanged, which picks a page by UI type from one of the
 * providers, swaps it into inputControlContent, cancels the timeout and hides the progress
 * indicator. Zone, power, input and source-removal callbacks from the base activity send the user
 * to input select or the portal once the screen's input no longer applies, and onBarPaused undoes
 * what resume registered.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.app.AlertDialog;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.calmelin.util.ObjectArray;

import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.SettingActivity;
import jp.selvedex.avsoft.android.icontrolav.common.Common;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ItemSelector2;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;
import jp.selvedex.avsoft.android.icontrolav.input.controller.LocalInputController;
import jp.selvedex.avsoft.android.icontrolav.input.controller.LocalInputControllerSet;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.onkyo.IconResolver;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbController;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbList;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbListener;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbPlayer;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.PlayerListener;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NetworkServiceId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NetworkServiceInfo;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.TimerScheduler;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.ViewAnimations;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui.BasePage;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui.NetUsbOverlay;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui.NonControllableView;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Registered with both the shared NetUsbList and its player, so list, text, info and
 * playback-state changes all arrive here while the screen is resumed.
 */
public class OnkInputControlActivity extends TransitionBarActivity implements NetUsbListener, PlayerListener {

  /**
   * At most one login error dialog is kept; onTextChanged builds a new one only when this is null
   * or no longer showing, and onBarPaused dismisses and clears it.
   */
  AlertDialog loginErrorDialog;
  OnkInputControlActivity self;
  /**
   * The popup for the latest controller. onControllerChanged replaces it, onBarPaused hides it,
   * and onPageClosed drops the reference.
   */
  NetUsbOverlay netUsbOverlay;

  private NetUsbPlayer netUsbPlayer;
  private View progressIndicator;
  private View adjustControlButtonArea;
  View controlButtonsArea;
  private TextView inputNameText;
  private View inputButton;
  /**
   * Index of the input last picked in InputSelectActivity. It is the fallback when the AVR status
   * input has no definition, and updateZoneInput compares it with the index a zone reports.
   */
  private int inputIndex;
  private ViewGroup inputControlContent;

  NetUsbList netUsbList;

  private TimerScheduler timerScheduler;
  /**
   * Page now shown in inputControlContent. It is null until the first list arrives, which makes
   * onListChanged add the first page without animation.
   */
  BasePage currentPage;
  private final PageProvider netTopProvider = new NetTopProvider(this, this);
  private final PageProvider favoriteProvider = new FavoriteProvider(this, this);
  private final PageProvider playbackProvider = new PlaybackProvider(this, this);
  private final PageProvider inputSelectProvider = new InputSelectProvider(this, this);
  private final PageProvider customPopupProvider = new CustomPopupProvider(this, this);
  private Handler handler;
  /**
   * Set whenever this screen sends a status request; updateZonePower reads it to decide whether a
   * power-off may reconnect, then clears it.
   */
  private boolean autoActivate;
  /**
   * True only from a successful onBarResumed until onBarPaused, while the bound view fields are
   * non-null.
   */
  boolean contentReady;
  /**
   * Compared by reference in reloadStatus so the zone label is only updated when the source object
   * changes.
   */
  private SourceState lastInputState;

  /**
   * Controller Selection
   */
  private final LocalInputControllerSet inputControllers = InputSources.createPair(
    new DisabledInputItem(this, InputSources.defaultSource), new LocalInputController[] {
    new InputItemWithState(this, InputSources.hmgSource),
    new InputItemWithState(this, InputSources.ipodUsbSource),
    new InputItemWithState(this, InputSources.siriusSource),
    new InputItemWithState(this, InputSources.regMidSource),
    new InputItemWithState(this, InputSources.regMidIpodUsbSource),
    new InputItemWithState(this, InputSources.regMidExternalSource),
    new InputItemWithState(this, InputSources.spotifyRemoteSource),
    new InputItemWithState(this, InputSources.btAudioFy16Source),
    new InputItemWithState(this, InputSources.qobuzConnectSource),
    new DisabledInputItem(this, InputSources.bdSource),
    new DisabledInputItem(this, InputSources.tunerSource),
    new DisabledInputItem(this, InputSources.adapterPortSource),
    new DisabledInputItem(this, InputSources.mhlSource),
    new DisabledInputItem(this, InputSources.btAudioSource)
  });

  /**
   * Posted 10 seconds after each reloadStatus. It is removed when a list arrives, before navigating
   * away, and on pause.
   */
  private final Runnable screenTimeoutRunnable = new ScreenTimeoutTask(this);

  /**
   * Attached to inputButton in bindListeners and detached in onBarPaused.
   */
  private View.OnClickListener inputClickListener = new InputClickListener(this);

  /**
   * Holds two slots. bindViews hides each slot's image and button and shows its text view, and
   * updateVisibility later decides what each slot shows.
   */
  private final ObjectArray controlSlots = ObjectArray.of(new ControlSlot[] {
    new FirstControlSlot(this, this),
    new SecondControlSlot(this, this)
  });

  @Override
  protected final void updateInputName() {
    // inputNameText is null before bindViews and after onBarPaused, so the name is only written
    // while contentReady is set.
    if (contentReady) {
      InputFunctionDefinition inputDef = this.currentInputDefinition();
      String inputName = InputSources.inputName(inputDef);
      this.inputNameText.setText(inputName);
    }
  }

  /**
   * Takes the input that the AVR status reports. When that definition is none, it falls back to
   * the index remembered from input select.
   */
  private InputFunctionDefinition currentInputDefinition() {
    InputFunctionDefinition __inputDef = InputSources.getInputAt(
        CommandManager.getInstance().getAvrState().status.inputSource);

    if (__inputDef.isNone()) {
      __inputDef = InputSources.getInputAt(this.inputIndex);
    }
    return __inputDef;
  }

  private boolean isCurrentInputReady() {
    // Maps the current input definition to a source type, then asks the controller registered for
    // that type whether it is enabled. False makes the callers leave for input select.
    SourceType input = getCurrentSource().getSourceFor(this.currentInputDefinition());
  
    return ((InputItemWithState) this.inputControllers.getController(input)).isEnabled();
  }

  private void setProgressVisible(boolean visible) {
    // Null after onBarPaused clears the view references, so late calls do nothing.
    if (this.progressIndicator != null) {
      int visibility = visible ? View.VISIBLE : View.GONE;

      this.progressIndicator.setVisibility(visibility);
    }
  }

  final void goToInputSelect() {
    this.navigateTo(InputSelectActivity.class, true);
  }

  private void goToPortal() {
    this.navigateTo(PortalActivity.class, true);
  }

  /**
   * Cancels the pending timeout first so it cannot fire after the screen is left. When no slide is
   * wanted, the second transition type set here overrides the first before goTo runs.
   */
  private void navigateTo(Class targetClass, boolean animateSlide) {
    handler.removeCallbacks(screenTimeoutRunnable);
    setTransitionType(3);

    if (!animateSlide) {
      setTransitionType(-2);
    }
    goTo(targetClass);
  }

  /**
   * Looks up views again on every resume, because onBarPaused nulls these fields.
   */
  private void bindViews() {
    this.inputButton = findViewById(R.id.ButtonInput);
    this.inputNameText = (TextView) findViewById(R.id.TextInputName);
    this.progressIndicator = findViewById(R.id.LayoutProgressIndicator);
    this.inputControlContent = (ViewGroup) findViewById(R.id.LayoutInputControlContent);
    this.adjustControlButtonArea = (ViewGroup) findViewById(R.id.LayoutAdjustControlButtonArea);
    this.controlButtonsArea = (ViewGroup) findViewById(R.id.LayoutControlButtonsArea);
    // Each slot starts with image and button hidden and the text view shown, until showControls
    // asks the slots to update.
    for (int i = 0; i < controlSlots.count(); i++) {
      ControlSlot slot = (ControlSlot) controlSlots.get(i);

      View view = slot.getImageView();
      if (view != null) view.setVisibility(View.INVISIBLE);

      view = slot.getButtonView();
      if (view != null) view.setVisibility(View.INVISIBLE);

      view = slot.getButtonTextView();
      if (view != null) view.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Only each slot's text view gets a click listener, and only when it exists. onBarPaused clears
   * both touch and click listeners on the same views.
   */
  private void bindListeners() {
    this.inputButton.setOnClickListener(this.inputClickListener);
    findViewById(R.id.LayoutCloseSearch).setOnClickListener(new CloseSearchListener(this));
    findViewById(R.id.LayoutGotoPlay).setOnClickListener(new GotoPlayListener(this));

    for (ControlSlot slot : (Iterable<ControlSlot>) this.controlSlots) {
      View secondaryView = slot.getButtonTextView();

      if (secondaryView != null) {
          secondaryView.setOnClickListener(slot.clickListener);
    }
  }
  }

  /**
   * Unlike refreshControls, this also makes the two button areas visible, and it runs once per
   * resume after the views are bound.
   */
  private void showControls() {
    for (ControlSlot slot : (Iterable<ControlSlot>) this.controlSlots) {
      slot.updateVisibility();
  }
    this.adjustControlButtonArea.setVisibility(View.VISIBLE);
    this.controlButtonsArea.setVisibility(View.VISIBLE);
  }

  /**
   * Looks the play shortcut up by id instead of using a field, so it works whatever the state of
   * the bound fields. The shortcut shows only when the list has playback.
   */
  void refreshControls() {
    View gotoPlay = this.findViewById(R.id.LayoutGotoPlay);
    int visibility = this.netUsbList.hasPlayback() ? View.VISIBLE : View.INVISIBLE;
    gotoPlay.setVisibility(visibility);

    for (ControlSlot slot : (Iterable<ControlSlot>) this.controlSlots) {
      slot.updateVisibility();
    }
  }

  /**
   * Action 0 is the two-button dialog: the left button opens the Spotify market intent and the
   * right one dismisses the dialog. Other action ids are ignored.
   */
  @Override protected final void onViewAction(View pressedView, int actionId) {
    switch (actionId) {
      case 0:
        if (this.dialogManager.isTwoButtonLeft(pressedView)) {
          Intent intent = this.getSpotifyMarketIntent();
          this.startActivity(intent);
        } else if (this.dialogManager.isTwoButtonRight(pressedView)) {
          this.dialogManager.dismiss();
        }

        break;
    }
  }

  /**
   * A second error while the dialog is showing is dropped, so the first message stays on screen.
   */
  @Override public final void onTextChanged(String url, String message) {
    if (loginErrorDialog == null || !loginErrorDialog.isShowing()) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
      dialogBuilder.setTitle(IconResolver.getLocalizedString(R.string.onk_netLoginError));
      dialogBuilder.setMessage(message);
      dialogBuilder.setPositiveButton(IconResolver.getLocalizedString(R.string.onk_ok), new LoginErrorOkListener(this));
        loginErrorDialog = dialogBuilder.create();
      loginErrorDialog.show();
    }
  }

  /**
   * Picks the page for the new UI type and swaps it into inputControlContent. For example, MENU on
   * the FAVORITE service gives the not-controllable message; if that view is already current, only
   * its text changes and no view is added.
   */
  @Override public final void onListChanged(NetUsbList.UiType uiType, NetUsbList.Dir animation) {
    // With no page yet there is nothing to slide from, so any animation becomes REPLACE.
    final NetUsbList.Dir constraintAnimation = currentPage == null ? NetUsbList.Dir.REPLACE : animation;
    // The repeating timer starts only once while the service is changing, and any other UI type
    // cancels it.
    if(uiType == NetUsbList.UiType.SERVICE_CHANGING) {
      if(!timerScheduler.isRunning()){
        timerScheduler.scheduleRepeating(new ServiceChangeListener(this));
      }
    } else {
      timerScheduler.cancel(0);
    }
    BasePage newReportView = null;
    String nonControlStatus = null;
    // set for every state that shows a message page instead of a list
    boolean showNonControl = false;
    switch(uiType) {
      case LIST:
      case MENU:
      case MENU_LIST:
        // Menu types on the favorite or net-top service are not shown as lists; they get the
        // not-controllable message instead.
        if((netUsbList.getServiceId() == NetworkServiceId.FAVORITE || netUsbList.getServiceId() == NetworkServiceId.NET_TOP) && (uiType == NetUsbList.UiType.MENU || uiType == NetUsbList.UiType.MENU_LIST)) {
          nonControlStatus = getResources().getString(R.string.onk_netNonControllable);
          showNonControl = true;
          break;
        }
        if(netUsbList.getServiceId()==NetworkServiceId.NET_TOP){
          newReportView = netTopProvider.createView();
          break;
        }
        // Other lists use the favorite provider only when a current path exists. Otherwise no page
        // is chosen and the current one stays.
        if(netUsbList.getCurrentPath() != null){
          newReportView = favoriteProvider.createView();
        }
        break;
      case PLAYBACK:
        newReportView = playbackProvider.createView();
        break;
      case CUSTOM_POPUP:
        newReportView = customPopupProvider.createView();
        break;
      case USB_NON_CONTROLABLE:{
        // Device types outside these four leave 0, so the message stays null and "No Control" is
        // shown.
        int nonControlString = 0;
        switch(netUsbList.getUsbDeviceType()) {
          case NONE:
            nonControlString = R.string.onk_usbNoDevice;
            break;
          case DISABLED:
            nonControlString = R.string.onk_usbDisabled;
            break;
          case WIRELESS_ADAPTER:
            nonControlString = R.string.onk_usbWirelessAdapterConnected;
            break;
          case BLUETOOTH_ADAPTER:
            nonControlString = R.string.onk_usbBluetoothAdapterConnected;
            break;
        }
        if(nonControlString != 0) {
          nonControlStatus = getResources().getString(nonControlString);
        }
        showNonControl = true;
        break;}
      case SERVICE_CHANGING:
        nonControlStatus = getResources().getString(R.string.onk_connecting);
        showNonControl = true;
        break;
    }
    if (showNonControl) {
      // Reuses the shown message page when there is one, so repeated messages update text in place
      // instead of stacking views.
      NonControllableView nonControlView = currentPage instanceof NonControllableView ?  (NonControllableView)currentPage : (NonControllableView)inputSelectProvider.createView();
      nonControlView.setMessage(nonControlStatus == null?"No Control":nonControlStatus);
      newReportView = nonControlView;
    }
    if(newReportView != null) {
      BasePage oldPageView = currentPage;
      // The same page object means nothing to add or remove, which is the case for a reused
      // message page.
      if(oldPageView != newReportView){
        // The new page goes in at index 0 and fills the container.
        inputControlContent.addView(newReportView.createView(), 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        currentPage = newReportView;
        if(newReportView != null && oldPageView != null && constraintAnimation != NetUsbList.Dir.REPLACE) {
          // DOWN slides up; UP or other non-REPLACE values slide the other way.
          boolean slideUp = constraintAnimation == NetUsbList.Dir.DOWN;
          ViewAnimations.slideAndSwap((FrameLayout) inputControlContent, oldPageView.getView(), newReportView.getView(), slideUp);
        } else if(oldPageView != null){
          inputControlContent.removeView(oldPageView.getView());
        }
      }
    }

    // Runs even when the page is unchanged: a list arriving always cancels the timeout and hides
    // progress.
    refreshControls();
    handler.removeCallbacks(screenTimeoutRunnable);
    setProgressVisible(false);
  }

  @Override public final void onUsbDeviceChanged(NetUsbList.UsbDeviceType type) {

  }

  @Override public final void onContentInfo(NetUsbPlayer.ContentInfo info) {
  }

  /**
   * A player state change only affects control visibility.
   */
  @Override public final void onStateChanged(NetUsbPlayer.State state) {
    this.refreshControls();
  }

  @Override public final void onControllerChanged(NetUsbController controller) {
    // Only one overlay is shown at a time; the previous one is hidden before a new one is shown
    // for the new controller.
    if (this.netUsbOverlay != null) {
      this.netUsbOverlay.hide(true);
    }

    this.netUsbOverlay = new NetUsbOverlay(this, controller);
    this.netUsbOverlay.setDismissListener(new PopupDismissListener(this));
    this.netUsbOverlay.show((FrameLayout) this.inputControlContent);
  }


  @Override public final void onInfoChanged(NetworkServiceInfo oldInfo, NetworkServiceInfo newInfo) {
    // Info changes for the THIS_DEVICE service do not refresh the controls.
    if (!(newInfo.getServiceId() == NetworkServiceId.THIS_DEVICE)) {
      this.refreshControls();
    }
  }


  @Override public final void onEnded() {

  }

  @Override protected final String getItemTitle() {
    return "INPUT CONTROL";
  }

  /**
   * netUsbList and its player are read once here from the shared AVR status; resume and pause then
   * add and remove listeners on these same objects.
   */
  @Override protected final void onBarCreated() {
    this.setBarContent(R.layout.layout_input_control);
    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    this.handler = new Handler();
    this.currentPage = null;
    this.self = this;
    this.inputIndex = InputSelectActivity.getLastSelectedInput();
    this.contentReady = false;
    this.lastInputState = getCurrentSource();
    this.netUsbList = CommandManager.getInstance().getAvrState().status.netUsbList;
    this.netUsbPlayer = netUsbList.getPlayer();
  }

  @Override protected final void onBarResumed() {
    // A new scheduler on each resume, because onBarPaused cancels every timer of the old one.
    this.timerScheduler = new TimerScheduler(new Handler(), 1);
    // Listeners are added before the readiness check, so even the path that leaves for input
    // select relies on onBarPaused to remove them.
    this.netUsbList.addListener(this);
    this.netUsbPlayer.addListener(this);
    if (!isCurrentInputReady()) {
      this.goToInputSelect();
    } else {
      // bindViews must run before contentReady is set, because updateInputName and showControls
      // use the bound views.
      this.bindViews();
      this.bindListeners();
      this.contentReady = true;
      this.updateInputName();
      this.showControls();
      this.reloadStatus();
    }
  }
  @Override protected final void onBarPaused() {
    if(this.netUsbOverlay != null){
      // Hidden with false here, while onControllerChanged hides the old overlay with true.
      this.netUsbOverlay.hide(false);
    }
    this.netUsbList.removeListener(this);
    this.netUsbPlayer.removeListener(this);
    this.timerScheduler.cancelAll();
    if(this.loginErrorDialog != null){
      if(this.loginErrorDialog.isShowing()){
        this.loginErrorDialog.dismiss();
      }
      this.loginErrorDialog = null;
    }
    this.handler.removeCallbacks(this.screenTimeoutRunnable);
    // Turns input control off in the shared AVR status; reloadStatus turns it back on.
    CommandManager.getInstance().getAvrState().status.inputControl.setEnabled(false);
    this.contentReady = false;
    if (this.inputButton != null) {
      this.inputButton.setOnClickListener(null);
    }

    for (ControlSlot slot : (Iterable<ControlSlot>) this.controlSlots) {
        View secondaryView = slot.getButtonTextView();
        if (secondaryView != null) {
          // Both touch and click listeners are removed, so released views cannot call back into
          // this activity.
          secondaryView.setOnTouchListener(null);
        secondaryView.setOnClickListener(null);
        }
      }

    this.inputButton = null;
    this.inputNameText = null;
    this.progressIndicator = null;
    this.inputControlContent = null;
    this.adjustControlButtonArea = null;
    this.controlButtonsArea = null;
  }

  @Override protected final void updateConnectionState() {
    this.refreshControls();
  }
  
  @Override protected final void updateZoneInput(SourceState input) {
    // Only reports for this screen's source matter. A different input index leaves for input
    // select; the same index registers the item selector handlers for the input's source and sends
    // the queued commands.
    if (input.equals(getCurrentSource())) {
      if (this.inputIndex != input.getInputIndex()) this.goToInputSelect();
      else{
        CodedFunctionDefinition kInfo = InputSources.getInputAt(this.inputIndex);
        SourceType constraintSource2 = getCurrentSource().getSourceFor((InputFunctionDefinition) kInfo);
        InputSource source = constraintSource2.getInputSource();
        final ItemSelector2 itemSelector = CommandManager.getInstance().getCommand(ItemSelector2.class);
        itemSelector.registerHandlers(source);
        CommandManager.getInstance().sendPending();
      }
    }
  }

  @Override protected final void onBarRefresh() {
    super.onBarRefresh();
    // Asks for status only while content is ready and the app is active, and marks autoActivate so
    // a following power report may reconnect.
    if (this.contentReady && this.getAppStatus() == Common.eAppStatus.APL_STATUS_ACTIVE) {
      this.autoActivate = true;
      CommandManager.getInstance().requestStatus(getCurrentSource().code);
    }
  }

  @Override protected final void reloadStatus() {
    this.netUsbList.refresh();
    // Reference comparison: the zone label changes only when a different source object is current.
    if (getCurrentSource() != this.lastInputState) {
      this.lastInputState = getCurrentSource();
      super.updateTargetZoneLabel();
    }
    this.setProgressVisible(true);
    this.handler.removeCallbacks(this.screenTimeoutRunnable);
    // Restarts the 10-second timeout on each reload; only a list arriving, leaving the screen or
    // pausing cancels it.
    this.handler.postDelayed(this.screenTimeoutRunnable, 10000L);
    CommandManager.getInstance().getAvrState().status.inputControl.setEnabled(true);
    // Tells the shared input control state which screen type to use for the remembered input
    // index.
    CommandManager.getInstance().getAvrState().status.inputControl.setScreenType(this.inputIndex, this.getApplicationContext());
    if (this.contentReady && this.getAppStatus() == Common.eAppStatus.APL_STATUS_ACTIVE) {
      this.autoActivate = true;
      CommandManager.getInstance().requestStatus(getCurrentSource().code);
    }
  }

  /**
   * Leaves for input select when this screen's source is removed. It hangs on the removed-source
   * hook, not on input reports: those reach updateZoneSource, and the screen asks its own input,
   * so it would leave on each; another input reported leaves through updateZoneInput.
   */
  @Override protected final void onSourceRemoved(SourceState source) {
    if (source.equals(getCurrentSource())) onInputRemoved();
  }

  private void onInputRemoved() {
    this.goToInputSelect();
  }

  @Override protected final void onSettingsRequested() {
    this.navigateTo(SettingActivity.class, false);
  }

  @Override public void onDestroy(){
    this.handler = null;
    super.onDestroy();
  }

  /**
   * Refreshes the name and controls first, then leaves if the controller for the current input is
   * no longer enabled.
   */
  @Override protected final void updateInput() {
    this.updateInputName();
    this.refreshControls();
    if (!this.isCurrentInputReady()){
      this.goToInputSelect();
    }
  }
  @Override protected final void updateZonePower(SourceState input) {
    if (input.equals(getCurrentSource())) {
    // Power off leaves for the portal unless this is the main state, an apply from this screen is
    // pending and a connection exists. Only then is a reconnect attempted.
    if (!input.isPoweredOn()) {
      if(!input.equals(Sources.MAIN_STATE) || !this.autoActivate || !CommandManager.getInstance().isConnected()){
        this.goToPortal();
        return;
      }
      CommandManager.getInstance().reconnect();
    }
      // Reached when the source is on, or after a reconnect of the main state: clears autoActivate
      // and asks for the input again. For example, main state off, autoActivate true and connected
      // reconnects and then requests the input.
      this.autoActivate = false;
      CommandManager.getInstance().requestInput();
    }
  }
  @Override protected final void onZoneStatusChanged() {
    // The base class handles the zone status first, then the standby check runs.
    super.onZoneStatusChanged();
    onStandbyChanged();
  }

  private void onStandbyChanged() {
    // Main state powered off: power off goes to the portal, any other standby change goes back to
    // input selection.
    if (Sources.MAIN_STATE.equals(getCurrentSource()) && !Sources.MAIN_STATE.isPoweredOn()) {
      if(CommandManager.getInstance().getAvrState().status.powerState != 1) {
        this.goToPortal();
      } else {
        this.goToInputSelect();
      }
    }
  }

  // Members the input control screen's listeners and slots call
  final boolean hasMenu() {
    // True when the current input definition's buttons include a top menu.
    return InputSources.getButtons(currentInputDefinition()).topMenu;
  }

  /**
   * Sends a PLAYBACK list change with REPLACE, so the playback page replaces the current one
   * without sliding.
   */
  final void gotoPlay() {
    onListChanged(NetUsbList.UiType.PLAYBACK, NetUsbList.Dir.REPLACE);
  }

  final void onPageClosed() {
    // Forgets the overlay so onControllerChanged and onBarPaused do not hide it again.
    this.netUsbOverlay = null;
  }

  final void onLoginErrorConfirmed() {
    // Sends an NTC command with "RETURN" through the list.
    this.netUsbList.sendCommand(IscpCommand.NTC, "RETURN");
  }
}
