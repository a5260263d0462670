/*
 * Shows the receiver's inputs for the zone currently on screen, lets the user pick one, and offers
 * HDMI-out radio groups in a pop-over plus a button that opens the PushCon activity in this
 * package. On resume and on refresh, buildPendingActions queues InputSelectAction objects, and
 * only the head of that queue runs. Each device report callback (updateZonePower, updateZoneInput,
 * updateHdmiOutput, onIndexChanged and others) removes the action it answers, and removing the
 * head starts the next one. reloadInputItems rebuilds the list rows from device state read through
 * the CommandManager singleton. View fields are bound in onBarResumed and nulled in onBarPaused,
 * and the four handler runnables are cancelled on pause.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.common.Common;
import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrDevice;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy15Avr;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ItemSelector2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.MhlAvrProfile;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;
import jp.selvedex.avsoft.android.icontrolav.input.controller.LocalInputControllerSet;
import jp.selvedex.avsoft.android.icontrolav.input.controller.ModeSelector;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.custom.PopOverView;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.AvrMemory;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.SourceInfo;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public class InputSelectActivity extends TransitionBarActivity {

    /**
     * Radio view ids shared by every option group. The option at position i of any group binds to
     * RADIO_IDS[i], so a three-entry group leaves radioitem_3 unused and a two-entry group leaves
     * the last two unused.
     */
    private static final int[] RADIO_IDS = {
            R.id.radioitem_0,
            R.id.radioitem_1,
            R.id.radioitem_2,
            R.id.radioitem_3
    };

    /**
     * Each main option holds a label, a radio id and the value that selectMainHdmiOut sends
     * through setMainHdmiOut. "1+2 ON" sends 3, the sum of "1 ON" (1) and "2 ON" (2), and "OFF"
     * sends 0.
     */
    private static final InputHdmiOutOption MAIN_SUB_HDMI4_MIXED_ON =
            new InputHdmiOutOption("1+2 ON", RADIO_IDS[0], 3);
    private static final InputHdmiOutOption MAIN_HDMI4_ONE_ON =
            new InputHdmiOutOption("1 ON", RADIO_IDS[1], 1);
    private static final InputHdmiOutOption MAIN_HDMI4_TWO_ON =
            new InputHdmiOutOption("2 ON", RADIO_IDS[2], 2);
    private static final InputHdmiOutOption MAIN_HDMI4_OFF =
            new InputHdmiOutOption("OFF", RADIO_IDS[3], 0);
    private static final InputHdmiOutOption MAIN_HDMI4_OPTIONS[] = {
            MAIN_SUB_HDMI4_MIXED_ON,
            MAIN_HDMI4_ONE_ON,
            MAIN_HDMI4_TWO_ON,
            MAIN_HDMI4_OFF
    };
    /**
     * The three-cell set is made visible only for AvrController2 in updateMainHdmiOutLayout. It
     * sends the same values 3, 1 and 2 under Main and Sub labels, and it has no OFF entry.
     */
    private static final InputHdmiOutOption MAIN_HDMI3_MAIN_SUB =
            new InputHdmiOutOption("Main+Sub", RADIO_IDS[0], 3);
    private static final InputHdmiOutOption MAIN_HDMI3_MAIN =
            new InputHdmiOutOption("Main", RADIO_IDS[1], 1);
    private static final InputHdmiOutOption MAIN_HDMI3_SUB =
            new InputHdmiOutOption("Sub", RADIO_IDS[2], 2);
    private static final InputHdmiOutOption MAIN_HDMI3_OPTIONS[] = {
            MAIN_HDMI3_MAIN_SUB,
            MAIN_HDMI3_MAIN,
            MAIN_HDMI3_SUB
    };
    /**
     * The two-cell set borrows its values from the four-cell options, so ON sends 1 and OFF sends
     * 0, the same codes as "1 ON" and "OFF".
     */
    private static final InputHdmiOutOption MAIN_HDMI2_ON =
            new InputHdmiOutOption("ON", RADIO_IDS[0], MAIN_HDMI4_ONE_ON.value);
    private static final InputHdmiOutOption MAIN_HDMI2_OFF =
            new InputHdmiOutOption("OFF", RADIO_IDS[1], MAIN_HDMI4_OFF.value);
    private static final InputHdmiOutOption MAIN_HDMI2_OPTIONS[] = {
            MAIN_HDMI2_ON,
            MAIN_HDMI2_OFF
    };
    /**
     * Sub options are sent through setSubHdmiOut: "3 ON" sends 0x04, "4 ON" sends 0x08 and OFF
     * sends 0x00.
     */
    private static final InputSubHdmiOutOption SUB_HDMI3_THREE_ON =
            new InputSubHdmiOutOption("3 ON", RADIO_IDS[0], 0x04);
    private static final InputSubHdmiOutOption SUB_HDMI3_FOUR_ON =
            new InputSubHdmiOutOption("4 ON", RADIO_IDS[1], 0x08);
    private static final InputSubHdmiOutOption SUB_HDMI3_OFF =
            new InputSubHdmiOutOption("OFF", RADIO_IDS[2], 0x00);
    private static final InputSubHdmiOutOption SUB_HDMI3_OPTIONS[] = {
            SUB_HDMI3_THREE_ON,
            SUB_HDMI3_FOUR_ON,
            SUB_HDMI3_OFF
    };
    /**
     * The two-cell sub set reuses 0x04 for ON and 0x00 for OFF from the three-cell options.
     */
    private static final InputSubHdmiOutOption SUB_HDMI2_ON =
            new InputSubHdmiOutOption("ON", RADIO_IDS[0], SUB_HDMI3_THREE_ON.value);
    private static final InputSubHdmiOutOption SUB_HDMI2_OFF =
            new InputSubHdmiOutOption("OFF", RADIO_IDS[1], SUB_HDMI3_OFF.value);
    private static final InputSubHdmiOutOption SUB_HDMI2_OPTIONS[] = {
            SUB_HDMI2_ON,
            SUB_HDMI2_OFF
    };
    /**
     * The alternate set consists of the very same "3 ON" and "4 ON" instances and has no OFF
     * entry. Its selector uses the same container id as subHdmi2Group, and detachSubHdmiGroups
     * chooses between the two by zone.
     */
    private static final InputSubHdmiOutOption SUB_HDMI2_ALT_THREE = SUB_HDMI3_THREE_ON;
    private static final InputSubHdmiOutOption SUB_HDMI2_ALT_FOUR = SUB_HDMI3_FOUR_ON;
    private static final InputSubHdmiOutOption SUB_HDMI2_ALT_OPTIONS[] = {
            SUB_HDMI2_ALT_THREE,
            SUB_HDMI2_ALT_FOUR
    };
    /**
     * Static, so it outlives this instance. It is set in openInputControl and read back through
     * getLastSelectedInput. It holds -1 until an input control screen has been opened.
     */
    static int lastSelectedInput = -1;

    View subHdmiOutLayout;
    PopOverView hdmiOutPopOver;
    View hdmiOutPopOverContent;
    /**
     * Progress view that updateZoneInput hides when the awaited input is reported. It is nulled on
     * pause.
     */
    View progressIndicator;
    private OptionListAdapter listAdapter;

    /**
     * Snapshot of getInputState, taken on every reloadInputItems. updateZonePower and
     * updateZoneInput read this snapshot right after reloading. It starts as the fallback holder
     * in onBarCreated.
     */
    InputStateHolder currentInputState;
    private TextView inputNameText;
    private View inputSelectLayout;
    ListView inputListView;
    private View pushConAreaLayout;
    private View pushConButtonLayout;
    private View pushConButton;
    View hdmiOutLayout;
    private View hdmiOutButton;
    View mainHdmiOutLayout;

    /**
     * Ordered queue of startup and follow-up actions. Only the head is executed, and it stays
     * queued until a report callback removes it. The list is raw, so reads cast back to
     * InputSelectAction.
     */
    final ArrayList pendingActions = new ArrayList<>();

    Handler handler = null;
    /**
     * Rows built by reloadInputItems in filter order. The adapter, the name label and
     * hasActiveInput all read this list.
     */
    final ArrayList inputItems = new ArrayList<>();

    /**
     * Input taken from getCurrentInputInfo in onBarCreated. It is then overwritten by each zone
     * report that is not the awaited input.
     */
    private CodedFunctionDefinition inputInfo = InputSources.currentInput();
    /**
     * Input whose report is awaited. When updateZoneInput receives a matching, non-none report, it
     * resets this field to InputSources.currentInput() and hides the progress view.
     */
    CodedFunctionDefinition pendingInputInfo = InputSources.currentInput();

    /**
     * Posted by updateInputNameText whenever the label text changes. It is cancelled before each
     * list rebuild and on pause.
     */
    private final Runnable refreshNameRunnable = new ScrollToSelectedRunnable(this);

    /**
     * Cancelled when the awaited input arrives in updateZoneInput and on pause, so a delayed run
     * cannot reach a nulled progress view.
     */
    final Runnable hideProgressRunnable = new InputSelectHideViewTask(this);

    /**
     * Delayed refresh queued 1200 ms after a main HDMI-out tap. updateHdmiOutput cancels it when
     * the device confirms first.
     */
    final Runnable applyMainOptionRunnable = new InputSelectRefreshTask(this);

    /**
     * Delayed refresh queued 1200 ms after a sub HDMI-out tap. onSubHdmiUpdated cancels it.
     */
    final Runnable applySubOptionRunnable = new InputSelectUpdateTask(this);

    /**
     * Each selector ties one option array to one radio-group container. updateMainHdmiOutLayout
     * and the two sub layout methods decide which container is visible.
     */
    final InputHdmiOutSelector mainHdmi4Group =
            new InputHdmiOutSelector(this, R.id.IncludeMainHdmiOut4CellRadioGroup, MAIN_HDMI4_OPTIONS);

    final InputHdmiOutSelector mainHdmi3Group =
            new InputHdmiOutSelector(this, R.id.IncludeMainHdmiOut3CellRadioGroup, MAIN_HDMI3_OPTIONS);
    final InputHdmiOutSelector mainHdmi2Group =
            new InputHdmiOutSelector(this, R.id.IncludeMainHdmiOut2CellRadioGroup, MAIN_HDMI2_OPTIONS);
    final InputSubHdmiOutSelector subHdmi3Group =
            new InputSubHdmiOutSelector(this, R.id.IncludeSubHdmiOut3CellRadioGroup, SUB_HDMI3_OPTIONS);
    final InputSubHdmiOutSelector subHdmi2Group =
            new InputSubHdmiOutSelector(this, R.id.IncludeSubHdmiOut2CellRadioGroup, SUB_HDMI2_OPTIONS);
    final InputSubHdmiOutSelector subHdmi2AltGroup =
            new InputSubHdmiOutSelector(this, R.id.IncludeSubHdmiOut2CellRadioGroup, SUB_HDMI2_ALT_OPTIONS);
    /**
     * Position in info.pendingItems of the option that the firstAction walk is waiting for.
     * buildPendingActions resets it to 0 and onIndexChanged advances it.
     */
    int pendingIndex = 0;

    /**
     * Callbacks complete these actions as follows: firstAction in onIndexChanged;
     * refreshStateAction on the main power report or updateSystemInfo; updateInputAction on the
     * main power report; usageAction in onNetworkStandbyReceived; mainSubAction on a power-on
     * report for the shown non-main zone; hdmiOutAction in updateZoneInput.
     */
    final InputSelectAction firstAction = new InputSelectNextItemAction(this);

    final InputSelectAction refreshStateAction = new InputSelectPowerAction(this);

    final InputSelectAction updateInputAction = new InputSelectAudioAction(this);

    final InputSelectAction usageAction = new InputSelectVolumeAction(this);

    final InputSelectAction mainSubAction = new InputSelectStartAction(this);

    final InputSelectAction hdmiOutAction = new InputSelectResetListener(this);

    /**
     * updateZoneInput drops hdmiOutStateAction and may append it again at the tail. The main power
     * report appends audioAction and subAudioAction, and updateHdmiOutput and onSubHdmiUpdated
     * complete them. updateAudioInfo completes zoneAction.
     */
    private final InputSelectAction hdmiOutStateAction = new InputSelectRefreshListener(this);

    private final InputSelectAction audioAction = new InputSelectUpdateListener(this);

    private final InputSelectAction subAudioAction = new InputSelectCloseListener(this);

    private final InputSelectAction zoneAction = new InputSelectStartListener(this);

    /**
     * Attached to the list in onBarResumed and detached in onDestroy.
     */
    private AdapterView.OnItemClickListener itemClickListener = new InputSelectItemClickListener(this);

    /**
     * Maps each zone state to the holder for that zone. getInputState selects the holder for the
     * shown zone. The NONE_STATE holder is the fallback, which onBarCreated installs as the first
     * snapshot. Main and zone 4 use subclasses of the holder.
     */
    private final ModeSelector inputStateMap = Sources.createSelector(
            new InputStateHolder(this, Sources.NONE_STATE),
            new InputStateHolder[] {
                    new InputSelectPrimaryOption(this, Sources.MAIN_STATE),
                    new InputStateHolder(this, Sources.ZONE2_STATE),
                    new InputStateHolder(this, Sources.ZONE3_STATE),
                    new InputSelectSecondaryOption(this, Sources.ZONE4_STATE)
            });

    private final InputController defaultInputController =
            new InputSelectNoopOptionA(this, InputSources.defaultSource);

    /**
     * Pairs each input source with the controller that getInputController returns for it. The
     * controller for InputSources.defaultSource is passed separately from the array.
     */
    final LocalInputControllerSet inputControllerMap = InputSources.createPair(
            defaultInputController,
            new InputController[] {
                    new InputSelectBdpKeyOption(this, InputSources.bdSource),
                    new InputSelectToggleOptionA(this, InputSources.hmgSource),
                    new InputSelectToggleOptionB(this, InputSources.ipodUsbSource),
                    new InputSelectTunerOption(this, InputSources.tunerSource),
                    new InputSelectRokuOption(this, InputSources.mhlSource),
                    new InputSelectNoopOptionB(this, InputSources.adapterPortSource),
                    new InputSelectNoopOptionC(this, InputSources.btAudioSource),
                    new InputSelectToggleOptionC(this, InputSources.btAudioFy16Source),
                    new InputSelectToggleOptionD(this, InputSources.siriusSource),
                    new InputSelectToggleOptionE(this, InputSources.regMidSource),
                    new InputSelectToggleOptionF(this, InputSources.regMidIpodUsbSource),
                    new InputSelectToggleOptionG(this, InputSources.regMidExternalSource),
                    new InputSelectFxOption(this, InputSources.spotifyRemoteSource),
                    new InputSelectMenuOption(this, InputSources.qobuzConnectSource)
            });

    /**
     * True when getSelectedOutput reports none for the shown zone.
     */
    static boolean isOutputUnavailable(InputSelectActivity activity) {
        return activity.getSelectedOutput().isNone();
    }

    /**
     * The answer to dialog id 0 arrives in onViewAction case 0. The warning appears only when the
     * check is enabled, the shown zone's code differs from the device's play zone, and that play
     * zone is powered on.
     */
    static void requestPushCon(InputSelectActivity activity) {
        // Warn first when the selected zone differs from the zone that is playing.
        if (CommandManager.getInstance().isPlayZoneCheckEnabled()
                && activity.getInputState().mode.code != CommandManager.getInstance().getAvrState().status.playZone
                && Sources.ALL_STATES.getByKey(Byte.valueOf(CommandManager.getInstance().getAvrState().status.playZone)).isPoweredOn()) {
            // A dialog that is already on screen is left alone, so repeated taps do not stack
            // alerts.
            if (activity.dialogManager.getCurrentDialog() == null || !activity.dialogManager.getCurrentDialog().isShowing()) {
                activity.dialogManager.showTwoButtons(0,
                        activity.getString(R.string.play_zone_not_match_alert_title),
                        activity.getString(R.string.play_zone_not_match_alert_message),
                        activity.getString(R.string.no),
                        activity.getString(R.string.yes));
            }
        } else {
            activity.openPushConApp();
        }
    }

    static void showHdmiOutPopOver(InputSelectActivity activity) {
        ViewGroup dummyContainer = (ViewGroup) activity.findViewById(R.id.LayoutDummyHdmiOutPopOverContent);
        // The pop-over content starts in a placeholder layout and is moved into the pop-over on first use.
        if (dummyContainer.indexOfChild(activity.hdmiOutPopOverContent) >= 0) {
            dummyContainer.removeAllViews();
            activity.hdmiOutPopOver.addContentView(activity.hdmiOutPopOverContent);
        }
        // The pointer sits at the horizontal centre of the HDMI-out layout and spans its top to
        // its bottom. Example: left 40 and width 80 give x = 80; top 10 and height 30 give a
        // bottom of 40.
        int centerX = activity.hdmiOutLayout.getLeft() + activity.hdmiOutLayout.getWidth() / 2;
        int top = activity.hdmiOutLayout.getTop();
        int bottom = activity.hdmiOutLayout.getHeight() + top;
        activity.hdmiOutPopOver.setPointerPosition(centerX, top, bottom);
        activity.hdmiOutPopOver.setVisibility(View.VISIBLE);
    }

    /**
     * These static bridges let other classes of this package reach private members such as
     * getInputController, navigateTo without animation, and removePendingAction.
     */
    static InputController findInputController(InputSelectActivity activity, InputFunctionDefinition info) {
        return activity.getInputController(info);
    }

    static void navigateWithoutTransition(InputSelectActivity activity, Class target) {
        activity.navigateTo(target, false);
    }

    static void finishPendingAction(InputSelectActivity activity, InputSelectAction action) {
        activity.removePendingAction(action);
    }

    /**
     * Sends the value at once, then restarts a 1200 ms timer on each tap so only one delayed
     * refresh is pending. updateHdmiOutput cancels that refresh when the device answers first.
     */
    static void selectMainHdmiOut(InputSelectActivity activity, InputHdmiOutOption option) {
        CommandManager.getInstance().setMainHdmiOut(option.value);
        activity.handler.removeCallbacks(activity.applyMainOptionRunnable);
        activity.handler.postDelayed(activity.applyMainOptionRunnable, 1200L);
    }

    /**
     * Uses the same debounce as selectMainHdmiOut but with its own runnable, so main and sub taps
     * do not cancel each other's refresh.
     */
    static void selectSubHdmiOut(InputSelectActivity activity, InputSubHdmiOutOption option) {
        CommandManager.getInstance().setSubHdmiOut(option.value);
        activity.handler.removeCallbacks(activity.applySubOptionRunnable);
        activity.handler.postDelayed(activity.applySubOptionRunnable, 1200L);
    }

    /**
     * Removes the action wherever it sits in the queue. The next head runs only when the removed
     * action was the head (index 0) and others remain. Removing a later entry, or an action that
     * is not queued (index -1), starts nothing. remove(Object) takes out only the first matching
     * entry.
     */
    private void removePendingAction(InputSelectAction action) {
        if (!pendingActions.isEmpty()) {
            int idx = pendingActions.indexOf(action);
            pendingActions.remove(action);

            if (!pendingActions.isEmpty() && idx == 0) {
                runFirstPendingAction();
            }
        }
    }

    /**
     * True only while the command manager reports suspended and the input code is 33. onBarCreated
     * then resets input control, and updateZoneInput then skips re-queuing hdmiOutStateAction.
     */
    private static boolean isInputReady(CodedFunctionDefinition info) {
        return CommandManager.getInstance().isSuspended() && info.code == 33;
    }

    /**
     * The transition type is set before leaving; without animation it is -2, no transition. Input
     * selection stays below the opened screen, which its transition stack records as 0.
     */
    void navigateTo(Class target, boolean animate) {
        getTransitionStack().add(0);
        setTransitionType(3);

        if (!animate) {
            setTransitionType(-2);
        }
        goTo(target);
    }

    /**
     * Returns -1 until openInputControl has stored a code.
     */
    static int getLastSelectedInput() {
        return lastSelectedInput;
    }

    /** The BDP key screen that input selection opens: 1 the cursor keys, else the play keys. */
    static int getBdpMode() {
        return getBdpKeyMode();
    }

    static void notifyInputSelectStarted() {
        CommandManager.getInstance().startInputSelect();
    }

    static void notifyInputSelectStopped() {
        CommandManager.getInstance().stopInputSelect();
    }

    static AvrMemory currentAvrState() {
        return CommandManager.getInstance().getAvrState();
    }

    static CommandManager commandManager() {
        return CommandManager.getInstance();
    }

    /** Asks the shown zone's input; its report (updateZoneInput) completes hdmiOutAction. */
    static void resetSelection() {
        getCurrentSource().requestInput();
    }

    static AvrDevice avrDevice() {
        return CommandManager.getInstance().getCommand(AvrDevice.class);
    }

    /**
     * Sets the same transition type 3 that navigateTo and openInputControl use for an animated
     * move.
     */
    static void resetBarItem() {
        setTransitionType(3);
    }

    static void ignoreEvent() {
    }

    /**
     * Reached when the shown zone powers off or is not ready.
     */
    final void openPortal() {
        navigateTo(PortalActivity.class, true);
    }

    final void openPushConApp() {
        // An explicit component in this app's package is targeted. This activity's class name and
        // a flag value travel as extras.
        String callerActivity = getComponentName().getClassName();
        Intent calleeIntent = new Intent("jp.selvedex.avsoft.android.pushcon.VIEW_PU");
        calleeIntent.setComponent(new ComponentName(
                this.getPackageName(),
                "jp.selvedex.avsoft.android.pushcon.PushConActivity"));
        calleeIntent.putExtra("EXTRA_RETURNCOMPOENENT", callerActivity);
        calleeIntent.putExtra("EXTRA_INTENTFLAG", 603979776);

        PackageManager manager = getPackageManager();
        // resolveActivity returns null when nothing matches. Checking first avoids an
        // ActivityNotFoundException from startActivity, and the PushCon state and operation mode
        // are changed only when the launch goes ahead.
        ResolveInfo info = manager.resolveActivity(calleeIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info != null) {
            CommandManager.getInstance().setPushConStarted(true);
            CommandManager.getInstance().setOpeMode(0);
            // The transition type is set before startActivity, and applyTransition runs after it.
            setTransitionType(0);
            startActivity(calleeIntent);
            applyTransition();
        } else {
            Log2.info("+PU+", "Can't Start +PU+ Activity");
        }
    }

    /**
     * Shows the label of the selected item, or "---" when no item is selected. The scroll
     * runnable is reposted only when the text changes. Removing it first keeps at most one copy
     * queued.
     */
    private void updateInputNameText() {
        ArrayList<InputItem> items = inputItems;

        for (InputItem item : items) {
            if (item.isSelected()) {
                String oldText = inputNameText.getText().toString();
                String newText = item.input.getLabel();
                inputNameText.setText(newText);
                if (!oldText.equals(newText)) {
                    handler.removeCallbacks(refreshNameRunnable);
                    handler.post(refreshNameRunnable);
                }
                return;
            }
        }

        inputNameText.setText("---");
    }

    /**
     * An empty list gives false. Each item's input is tested against the shown zone's source, not
     * against its own selected state.
     */
    boolean hasActiveInput() {
        for (InputItem item : (ArrayList<InputItem>) inputItems) {
            if (getCurrentSource().isEntryEnabled(item.input)) {
                return true;
            }
        }

        return false;
    }

    /**
     * A null layout means the views are not bound (before onBarResumed or after onBarPaused), and
     * nothing changes. For AvrController2 the button shows when the source code is 0 or the
     * source's input has code 26. For other devices it needs an enabled input and isRemoteReady.
     */
    private void updatePushConVisibility() {
        if (pushConButtonLayout != null) {
            boolean visible = true;

            if (CommandManager.getInstance().isCurrentCommand(AvrController2.class)) {
                boolean hasInput = true;
                if (getCurrentSource().code != 0 &&
                        InputSources.getInputAt(getCurrentSource().getInputIndex()).code != 26) {
                    hasInput = false;
                }

                if (!hasInput) {
                    visible = false;
                }
            } else {
                if (!hasActiveInput()) {
                    visible = false;
                } else {
                    getInputState();
                    if (!CommandManager.getInstance().isRemoteReady()) {
                        visible = false;
                    }
                }
            }

            pushConButtonLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * INVISIBLE keeps the layout's space. The pop-over is hidden with it so that it does not point
     * at a hidden button.
     */
    private void updateHdmiOutVisibility() {
        if (getInputState().isVisible()) {
            hdmiOutLayout.setVisibility(View.VISIBLE);
        } else {
            hdmiOutLayout.setVisibility(View.INVISIBLE);
            hdmiOutPopOver.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * refreshSelection is called on all three main groups, whichever container is visible at the
     * moment.
     */
    private void detachMainHdmiGroups() {
        mainHdmi4Group.refreshSelection();
        mainHdmi3Group.refreshSelection();
        mainHdmi2Group.refreshSelection();
    }

    /**
     * subHdmi2Group and subHdmi2AltGroup share one container. The main zone refreshes it with the
     * ON/OFF set, zone 4 with the 3 ON/4 ON set, and other zones touch neither.
     */
    private void detachSubHdmiGroups() {
        subHdmi3Group.refreshSelection();
        if (Sources.MAIN_STATE.equals(getCurrentSource())) {
            subHdmi2Group.refreshSelection();
        } else if (Sources.ZONE4_STATE.equals(getCurrentSource())) {
            subHdmi2AltGroup.refreshSelection();
        }
    }

    /**
     * Also re-runs the label update, which may post the scroll runnable.
     */
    private void refreshList() {
        listAdapter.notifyDataSetChanged();
        updateInputNameText();
    }

    /**
     * Resets the queue and the walk index, then appends in a fixed order: firstAction if the
     * device lists pending items; for main, refreshStateAction when a sub zone exists and
     * usageAction when usage is enabled; then updateInputAction, mainSubAction for non-main zones,
     * hdmiOutAction, hdmiOutStateAction, and zoneAction when available. Example: main zone with a
     * sub zone, no pending items, no usage and no zone action gives [refreshStateAction,
     * updateInputAction, hdmiOutAction, hdmiOutStateAction].
     */
    private void buildPendingActions() {
        pendingActions.clear();
        pendingIndex = 0;

        if (!CommandManager.getInstance().getAvrState().info.pendingItems.isEmpty()) {
            pendingActions.add(firstAction);
        }

        if (Sources.MAIN_STATE.equals(getCurrentSource())) {
            if (CommandManager.getInstance().hasSubZone()) {
                pendingActions.add(refreshStateAction);
            }

            if (CommandManager.getInstance().isUsageEnabled()) {
                pendingActions.add(usageAction);
            }

        }

        pendingActions.add(updateInputAction);

        if (!Sources.MAIN_STATE.equals(getCurrentSource())) {
            pendingActions.add(mainSubAction);
        }

        pendingActions.add(hdmiOutAction);
        pendingActions.add(hdmiOutStateAction);

        if (CommandManager.getInstance().hasZoneAction()) {
            pendingActions.add(zoneAction);
        }

        // The head starts before requestStatus. Replies come back through the report callbacks,
        // which then remove actions in turn.
        runFirstPendingAction();
        CommandManager.getInstance().requestStatus();
    }

    /**
     * Runs the head without removing it. It stays first until its callback calls
     * removePendingAction.
     */
    private void runFirstPendingAction() {
        if (!pendingActions.isEmpty()) {
            InputSelectAction action = (InputSelectAction) pendingActions.get(0);
            if (action != null) action.execute();
        }
    }

    private static ItemSelector2 getVideoService() {
        return CommandManager.getInstance().getCommand(ItemSelector2.class);
    }

    /**
     * Any pending scroll is cancelled because the rows are rebuilt. An entry that yields asCode
     * becomes an InputItemOfEntry, otherwise asItem gives an InputItemOfSource. Entries with
     * neither, and items that report not visible, are dropped. listAdapter is still null on the
     * call from onBarCreated, which the null check allows.
     */
    final void reloadInputItems() {
        handler.removeCallbacks(refreshNameRunnable);
        currentInputState = getInputState();

        ArrayList<InputFunctionEntry> list = new ArrayList<>();
        CommandManager.getInstance().getAvrState().info.getInputController().addFiltered(list, new InputSelectItemFilter(this));
        inputItems.clear();

        for (InputFunctionEntry entry : list) {
            InputFunctionEntry input = entry.asCode();
            InputFunctionEntry source = entry.asItem();

            InputItem item = null;

            if (input != null) {
                item = new InputItemOfEntry(this, input);
            } else if (source != null) {
                item = new InputItemOfSource(this, source);
            }

            if (item != null && item.isVisible()) {
                inputItems.add(item);
            }
        }

        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }

        updatePushConVisibility();
    }

    /**
     * Returns SourceInfo.DEFAULT whenever no listed input is enabled. Otherwise the device's
     * current source code is looked up.
     */
    final SourceInfo getSelectedOutput() {
        if (!hasActiveInput()) return SourceInfo.DEFAULT;
        return InputSources.sourceInfoAt(CommandManager.getInstance().getAvrState().status.sourceCode);
    }

    final CodedFunctionDefinition getCurrentInputInfo() {
        return InputSources.getInputAt(getInputState().mode.getInputIndex());
    }

    /**
     * ZONE2 handlers are always registered first. The controller's own source is registered as
     * well only when it differs from ZONE2, so ZONE2 is not registered twice. A null controller or
     * a null source leaves registration untouched.
     */
    final void syncHdmiOutMode() {
        InputController controller = getCurrentInputController();
        if (controller != null) {
            InputSource s = controller.getController();
            if (s != null) {
                getVideoService().registerHandlers(InputSource.ZONE2);
                if (!InputSource.ZONE2.equals(s)) {
                    getVideoService().registerHandlers(s);
                }
            }
        }
    }

    /**
     * The current source picks the holder. Before the zone is known, the selector's fallback
     * applies.
     */
    final InputStateHolder getInputState() {
        return (InputStateHolder) inputStateMap.selectByTarget(getCurrentSource());
    }

    final InputController getCurrentInputController() {
        return getInputController((InputFunctionDefinition) InputSources.getInputAt(getInputState().mode.getInputIndex()));
    }

    /**
     * Resolves through the shown zone's getSourceFor, so one definition can lead to different
     * controllers in different zones.
     */
    private InputController getInputController(InputFunctionDefinition info) {
        return (InputController) inputControllerMap.getController(getCurrentSource().getSourceFor(info));
    }

    /**
     * True once none of the six actions that buildPendingActions queues ahead of
     * hdmiOutStateAction remain. hdmiOutStateAction, zoneAction and the audio actions are not
     * checked.
     */
    static boolean hasNoStartupActions(InputSelectActivity activity) {
        return !activity.pendingActions.contains(activity.firstAction)
                && !activity.pendingActions.contains(activity.refreshStateAction)
                && !activity.pendingActions.contains(activity.usageAction)
                && !activity.pendingActions.contains(activity.updateInputAction)
                && !activity.pendingActions.contains(activity.mainSubAction)
                && !activity.pendingActions.contains(activity.hdmiOutAction);
    }

    /**
     * Example: an inputCount of 3 gives 2, so the four-cell group shows with "HDMI OUT 1/2". An
     * inputCount of 2 with zone mode 1 gives 1, so the two-cell group shows. AvrController2 always
     * gets the three-cell group.
     */
    static void updateMainHdmiOutLayout(InputSelectActivity activity) {
        int outputCount;
        if (CommandManager.getInstance().getAvrState().info.inputCount > 2) {
            outputCount = 2;
        } else if (CommandManager.getInstance().getAvrState().status.hdmiZoneMode == 1) {
            outputCount = CommandManager.getInstance().getAvrState().info.inputCount - 1;
        } else {
            outputCount = CommandManager.getInstance().getAvrState().info.inputCount;
        }
        TextView label = (TextView) activity.mainHdmiOutLayout.findViewById(R.id.TextMainHdmiOut);
        if (CommandManager.getInstance().isCurrentCommand(AvrController2.class)) {
            activity.mainHdmi2Group.getContainer().setVisibility(View.GONE);
            activity.mainHdmi3Group.getContainer().setVisibility(View.VISIBLE);
            activity.mainHdmi4Group.getContainer().setVisibility(View.GONE);
            label.setText("HDMI OUT");
        } else if (outputCount >= 2) {
            activity.mainHdmi4Group.getContainer().setVisibility(View.VISIBLE);
            activity.mainHdmi3Group.getContainer().setVisibility(View.GONE);
            activity.mainHdmi2Group.getContainer().setVisibility(View.GONE);
            label.setText("HDMI OUT 1/2");
        } else if (outputCount > 0) {
            activity.mainHdmi4Group.getContainer().setVisibility(View.GONE);
            activity.mainHdmi3Group.getContainer().setVisibility(View.GONE);
            activity.mainHdmi2Group.getContainer().setVisibility(View.VISIBLE);
            label.setText("HDMI OUT");
        }
        // A count of zero or less hides the whole main section. In that case the group visibility
        // set earlier is left as it was, except in the AvrController2 branch.
        activity.mainHdmiOutLayout.setVisibility(outputCount <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The count is inputCount minus 4 in zone mode 1, otherwise minus 2. Example: an inputCount of
     * 4 in normal mode gives 2, so the three-cell group shows with "HDMI OUT 3/4". An inputCount
     * of 3 gives 1, so the two-cell group shows with "HDMI OUT 3".
     */
    static void updateSubHdmiOutLayout(InputSelectActivity activity) {
        int outputCount;
        if (CommandManager.getInstance().getAvrState().status.hdmiZoneMode == 1) {
            outputCount = CommandManager.getInstance().getAvrState().info.inputCount - 4;
        } else {
            outputCount = CommandManager.getInstance().getAvrState().info.inputCount - 2;
        }
        TextView label = (TextView) activity.subHdmiOutLayout.findViewById(R.id.TextSubHdmiOut);
        if (outputCount >= 2) {
            activity.subHdmi3Group.getContainer().setVisibility(View.VISIBLE);
            activity.subHdmi2Group.getContainer().setVisibility(View.GONE);
            label.setText("HDMI OUT 3/4");
        } else if (outputCount > 0) {
            activity.subHdmi3Group.getContainer().setVisibility(View.GONE);
            activity.subHdmi2Group.getContainer().setVisibility(View.VISIBLE);
            label.setText("HDMI OUT 3");
        }
        activity.subHdmiOutLayout.setVisibility(outputCount <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Only zone mode 1 yields outputs (inputCount minus 2). The three-cell group is always hidden.
     * Example: an inputCount of 4 gives 2, which shows the two-cell group. A count below 2 hides
     * the section.
     */
    static void updateZoneSubHdmiOutLayout(InputSelectActivity activity) {
        int visibleState = View.VISIBLE;
        int outputCount;
        if (CommandManager.getInstance().getAvrState().status.hdmiZoneMode == 1) {
            outputCount = CommandManager.getInstance().getAvrState().info.inputCount - 2;
        } else {
            outputCount = 0;
        }
        TextView label = (TextView) activity.subHdmiOutLayout.findViewById(R.id.TextSubHdmiOut);
        activity.subHdmi3Group.getContainer().setVisibility(View.GONE);
        if (outputCount >= 2) {
            activity.subHdmi2Group.getContainer().setVisibility(View.VISIBLE);
            label.setText("HDMI OUT 3/4");
        }
        activity.subHdmiOutLayout.setVisibility(outputCount < 2 ? View.GONE : visibleState);
    }

    /**
     * The code is stored before leaving, so the control screen can read it back through getLastSelectedInput.
     * Devices without an Onk profile get InputControlActivity.
     */
    static void openInputControl(InputSelectActivity activity) {
        lastSelectedInput = activity.getCurrentInputInfo().code;
        setTransitionType(3);
        // The choice depends only on getNriInfo: null leads to InputControlActivity, anything else
        // to OnkInputControlActivity.
        if (CommandManager.getInstance().getAvrState().info.getNriInfo() == null) {
            activity.goTo(InputControlActivity.class);
        } else {
            activity.goTo(OnkInputControlActivity.class);
        }
    }

    /**
     * Dialog id 1. Its buttons are handled in onViewAction case 1, and a dialog already showing
     * blocks it.
     */
    static void showSpotifyAreaAlert(InputSelectActivity activity) {
        if (activity.dialogManager.getCurrentDialog() == null || !activity.dialogManager.getCurrentDialog().isShowing()) {
            activity.dialogManager.showThreeButtons(1, "Spotify",
                    activity.getString(R.string.spotify_msg_areawarning),
                    activity.getString(R.string.spotify_btn_transit_to_spotifyapp),
                    activity.getString(R.string.spotify_btn_usage),
                    activity.getString(R.string.spotify_btn_cancel));
        }
    }

    @Override
    protected final void onViewAction(View v, int position) {
        switch (position) {
            case 0:
                // The left button (No) dismisses the dialog. Any other button of this dialog falls
                // through to openPushConApp.
                if (dialogManager.isTwoButtonLeft(v)) {
                    dialogManager.dismiss();
                    break;
                }
                if (dialogManager.isTwoButtonRight(v) &&
                        getInputState().mode.isRouted()) {
                }

                openPushConApp();
                break;
            case 1:
                if (dialogManager.isThreeButtonTop(v)) {
                    // Without a Spotify intent, the download prompt (id 2) opens unless another
                    // dialog is already showing.
                    if (hasSpotifyIntent()) {
                        startActivity(getSpotifyIntent());
                    } else {
                        if (dialogManager.getCurrentDialog() != null &&
                                dialogManager.getCurrentDialog().isShowing()) return;
                        dialogManager.showTwoButtons(
                                2,
                                getString(R.string.spotify_dl_alert_title),
                                getString(R.string.spotify_dl_alert_message),
                                getString(R.string.yes),
                                getString(R.string.no));

                    }
                } else if (dialogManager.isThreeButtonMiddle(v)) {
                    // Fy15Avr and MhlAvrProfile read a separate manual string resource. The string
                    // is appended to a fixed base address, and the page opens only when
                    // createViewIntent returns an intent.
                    int resourceId = R.string.spotify_manual_uri;

                    if (CommandManager.getInstance().isCurrentCommand(Fy15Avr.class) ||
                            CommandManager.getInstance().isCurrentCommand(MhlAvrProfile.class)) {
                        resourceId = R.string.spotify_manual_uri_fy15;
                    }

                    String url = "http://manual.example/" + getResources().getString(resourceId);
                    Intent intent = createViewIntent(url);
                    if (intent != null) {
                        startActivity(intent);
                    }
                } else if (dialogManager.isThreeButtonBottom(v)) {
                    dialogManager.dismiss();
                }
                break;
            case 2:
                // Left (Yes) starts the Spotify intent. Right dismisses the dialog.
                if (dialogManager.isTwoButtonLeft(v)) {
                    startActivity(getSpotifyIntent());
                } else if (dialogManager.isTwoButtonRight(v)) {
                    dialogManager.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected final void updateInput() {
        CodedFunctionDefinition info = getCurrentInputInfo();
        if (!getCurrentSource().isDefinitionEnabled(info)) {
            CommandManager.getInstance().getAvrState().status.inputControl.reset();
        }

        reloadInputItems();
        refreshList();
    }

    @Override
    protected final void updateAudioInfo() {
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }

        removePendingAction(zoneAction);
    }

    /**
     * Only confirmations (value 1) of the option expected at pendingIndex advance the walk. With
     * values [5, 7], confirming 5 sends 7, and confirming 7 moves the index to 2, which finishes
     * firstAction. The receiver's reports after the walk (SSC) only refresh the list.
     */
    @Override
    protected final void onIndexChanged(int option, int value) {
        if (value == 1) {
            listAdapter.notifyDataSetChanged();
            // After the walk finishes, pendingIndex equals the size of pendingItems. Returning
            // here keeps the get below in range.
            if (!pendingActions.contains(firstAction)) return;
            int optionValues = ((Integer) CommandManager.getInstance().getAvrState().info.pendingItems.get(pendingIndex)).intValue();
            if (option == optionValues) {
                pendingIndex++;

                if (pendingIndex >= CommandManager.getInstance().getAvrState().info.pendingItems.size()) {
                    removePendingAction(firstAction);
                } else {
                    int action = (Integer) CommandManager.getInstance().getAvrState().info.pendingItems.get(pendingIndex);

                    CommandManager.getInstance().setOption(action);
                }
            }
        }
    }

    @Override
    protected final void updateZonePower(SourceState newState) {
        // Non-main reports matter only for the shown zone: powered off goes back to the portal,
        // and powered on completes mainSubAction.
        if (!Sources.MAIN_STATE.equals(newState)) {

            InputStateHolder holder = (InputStateHolder) inputStateMap.selectByTarget(newState);
            if (holder == getInputState()) {
                if (!holder.mode.isPoweredOn()) {
                    openPortal();
                } else {
                    removePendingAction(mainSubAction);
                }
            }
        } else {
            // The main power report answers refreshStateAction's power request: it leaves the
            // queue, so the head is not asked again on every report.
            removePendingAction(refreshStateAction);
            updateHdmiOutVisibility();
            reloadInputItems();
            InputStateHolder state = getInputState();
            // When the shown zone is not main, this report only completes updateInputAction, or
            // re-runs the head if that action is already gone.
            if (!newState.equals(state.mode)) {
                if (pendingActions.contains(updateInputAction)) {
                    removePendingAction(updateInputAction);
                } else {
                    runFirstPendingAction();
                }
            } else {
                refreshBarViews();
                listAdapter.notifyDataSetChanged();
                // currentInputState was refreshed by reloadInputItems a few lines above.
                if (!currentInputState.mode.isReady()) {
                    openPortal();
                } else {
                    // A powered-on main zone appends audioAction and subAudioAction at the tail,
                    // so they run after the startup actions. A powered-off main zone drops them.
                    if (state.mode.isPoweredOn()) {
                        if (state.isExpandable()) {
                            pendingActions.add(audioAction);
                        }

                        if (state.isEnabled()) {
                            pendingActions.add(subAudioAction);
                        }
                    } else {
                        pendingActions.remove(audioAction);
                        pendingActions.remove(subAudioAction);
                    }

                    if (pendingActions.contains(updateInputAction)) {
                        removePendingAction(updateInputAction);
                    } else {
                        runFirstPendingAction();
                    }
                }
            }
        }
    }

    @Override
    protected final void onBarCreated() {
        setBarContent(R.layout.layout_input_select);
        handler = new Handler();
        currentInputState = (InputStateHolder) inputStateMap.fallback;
        pendingActions.clear();
        reloadInputItems();
        inputInfo = getCurrentInputInfo();
        if (isInputReady(inputInfo)) {
            CommandManager.getInstance().getAvrState().status.inputControl.reset();
        }

        inputListView = (ListView) findViewById(R.id.ListInputSelect);
        inputListView.setItemsCanFocus(true);
        inputListView.setVerticalFadingEdgeEnabled(false);
        listAdapter = new OptionListAdapter(this);
        inputListView.setAdapter(listAdapter);
    }

    @Override
    protected final void onBarResumed() {
        getTransitionStack().clear();
        CommandManager.getInstance().getAvrState().status.inputControl.setEnabled(true);
        int width = getWindowManager().getDefaultDisplay().getWidth();

        inputNameText = (TextView) findViewById(R.id.TextInputSelect);
        inputNameText.setText("---");
        inputSelectLayout = findViewById(R.id.LayoutInputSelectList);
        inputSelectLayout.setVisibility(View.VISIBLE);
        pushConButton = findViewById(R.id.ButtonPushCon);
        pushConButtonLayout = findViewById(R.id.LayoutPushConButton);
        pushConAreaLayout = findViewById(R.id.LayoutPushConArea);
        pushConAreaLayout.setVisibility(View.VISIBLE);
        hdmiOutButton = findViewById(R.id.ButtonHdmiOut);
        hdmiOutLayout = findViewById(R.id.LayoutHdmiOut);
        hdmiOutLayout.setVisibility(View.INVISIBLE);
        hdmiOutPopOverContent = findViewById(R.id.LayoutHdmiOutPopOverContent);
        hdmiOutPopOver = (PopOverView) findViewById(R.id.PopOver);
        progressIndicator = findViewById(R.id.LayoutProgressIndicator);
        progressIndicator.setVisibility(View.INVISIBLE);
        mainHdmiOutLayout = hdmiOutPopOverContent.findViewById(R.id.LayoutMainHdmiOut);
        mainHdmi4Group.bindOptions();
        mainHdmi3Group.bindOptions();
        mainHdmi2Group.bindOptions();
        subHdmiOutLayout = hdmiOutPopOverContent.findViewById(R.id.LayoutSubHdmiOut);
        subHdmi3Group.bindOptions();
        getInputState().refresh();
        // Pop-over width scales with the screen relative to a 320-wide layout.
        ViewGroup.LayoutParams params = hdmiOutPopOverContent.getLayoutParams();
        // Example: a 480-pixel-wide display gives 480 * 260 / 320 = 390.
        params.width = width * 260 / 320;
        hdmiOutPopOverContent.setLayoutParams(params);
        reloadStatus();
        inputListView.setOnItemClickListener(itemClickListener);
        pushConButton.setOnClickListener(new InputSelectFirstClickListener(this));
        hdmiOutButton.setOnClickListener(new InputSelectSecondClickListener(this));

        mainHdmi4Group.setRadioEnabled(true);
        mainHdmi3Group.setRadioEnabled(true);
        mainHdmi2Group.setRadioEnabled(true);
        subHdmi3Group.setRadioEnabled(true);
        subHdmi2Group.setRadioEnabled(true);
        if (isBarReady() && Common.eAppStatus.APL_STATUS_ACTIVE == getAppStatus()) {
            buildPendingActions();
        }
    }

    @Override
    protected final void onBarPaused() {
        hdmiOutPopOver.setVisibility(View.INVISIBLE);
        CommandManager.getInstance().getAvrState().status.inputControl.setEnabled(false);
        handler.removeCallbacks(refreshNameRunnable);
        handler.removeCallbacks(hideProgressRunnable);
        handler.removeCallbacks(applyMainOptionRunnable);
        handler.removeCallbacks(applySubOptionRunnable);
        mainHdmi4Group.setRadioEnabled(false);
        mainHdmi3Group.setRadioEnabled(false);
        mainHdmi2Group.setRadioEnabled(false);
        subHdmi3Group.setRadioEnabled(false);
        subHdmi2Group.setRadioEnabled(false);
        hdmiOutButton.setOnClickListener(null);
        pushConButton.setOnClickListener(null);
        inputNameText = null;
        inputSelectLayout = null;
        pushConButton = null;
        pushConButtonLayout = null;
        pushConAreaLayout = null;
        hdmiOutButton = null;
        hdmiOutLayout = null;
        hdmiOutPopOverContent = null;
        hdmiOutPopOver = null;
        mainHdmiOutLayout = null;
        subHdmiOutLayout = null;
        progressIndicator = null;
    }

    @Override
    protected final void updateConnectionState() {
        reloadInputItems();
        refreshList();
    }

    @Override
    protected final void updateVolume() {
        listAdapter.notifyDataSetChanged();
        updateInputNameText();
    }

    @Override
    protected final void updateZoneInput(SourceState target) {
        InputStateHolder holder = (InputStateHolder) inputStateMap.selectByTarget(target);
        SourceState state = getCurrentSource();

        CommandManager.getInstance().isZoneAvailable(state.code);
        if (holder == getInputState()) {
            CodedFunctionDefinition info = getCurrentInputInfo();
            if (!getCurrentSource().isDefinitionEnabled(info)) {
                CommandManager.getInstance().getAvrState().status.inputControl.reset();
            }

            // isReady2 requires an enabled input, HDMI readiness, an HDMI-type input and a
            // powered-on snapshot. When it holds, the screen type is set from the input code and
            // the application context; otherwise it is set to -1 with a null context.
            boolean isReady2 = false;
            reloadInputItems();
            if (CommandManager.getInstance().getAvrState().info.isInputEnabled(info.code) &&
                    CommandManager.getInstance().isHdmiReady() &&
                    InputSources.getInputInfo(info).isHdmiInput &&
                    currentInputState.mode.isPoweredOn()) {
                isReady2 = true;
            }

            if (isReady2) {
                CommandManager.getInstance().getAvrState().status.inputControl.setScreenType(info.code, getApplicationContext());
            } else {
                CommandManager.getInstance().getAvrState().status.inputControl.setScreenType(-1, (Context) null);
            }


            // The report matches the input the user is waiting for: progress hides, the label
            // updates and the controller's onShow runs. The action queue is not touched in this
            // branch.
            if (pendingInputInfo.equals(info) && !info.isNone()) {
                pendingInputInfo = InputSources.currentInput();
                handler.removeCallbacks(hideProgressRunnable);
                progressIndicator.setVisibility(View.INVISIBLE);
                updateInputNameText();

                InputController controller = getInputController(info);
                if (controller != null) {
                    controller.onShow();
                }
            } else {
                // hdmiOutStateAction is dropped and appended again at the tail only when isReady2
                // holds and isInputReady is false. After that, hdmiOutAction completes, or the
                // head re-runs if hdmiOutAction is already gone.
                syncHdmiOutMode();
                boolean b = true;
                if (!isReady2 || isInputReady(info)) {
                    b = false;
                }

                inputInfo = info;

                refreshList();
                pendingActions.remove(hdmiOutStateAction);
                if (b) {
                    pendingActions.add(hdmiOutStateAction);
                }
                if (pendingActions.contains(hdmiOutAction)) {
                    removePendingAction(hdmiOutAction);
                } else {
                    runFirstPendingAction();
                }
            }
        }
    }

    @Override
    protected final void updateZoneSource(SourceState input) {
        // The adapter is null before onBarCreated has run, hence the check.
        if (input.equals(getCurrentSource()) && listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final void onBarRefresh() {
        super.onBarRefresh();
        if (isBarReady() && Common.eAppStatus.APL_STATUS_ACTIVE == getAppStatus()) {
            buildPendingActions();
        }
    }

    @Override
    protected final void reloadStatus() {
        updateTargetZoneLabel();
        updatePushConVisibility();
        updateHdmiOutVisibility();
        getInputState().hideOutputs();
        refreshList();

        detachMainHdmiGroups();
        detachSubHdmiGroups();
    }

    @Override
    public void onDestroy() {
        inputListView.setOnItemClickListener(null);
        inputListView = null;
        handler = null;
        pendingActions.clear();
        super.onDestroy();
    }

    @Override
    protected final void updateSystemInfo() {
        reloadInputItems();

        removePendingAction(refreshStateAction);
    }

    @Override
    protected final void onNetworkStandbyReceived() {
        getInputState().onHide();
        removePendingAction(usageAction);
    }

    @Override
    protected final void onZoneStatusChanged() {
        getInputState().hideOutputs();
        super.onZoneStatusChanged();
    }

    /**
     * The device confirmed the main output, so the delayed refresh is dropped and audioAction
     * completes. The same HDMI-out reply carries the sub output, which onSubHdmiUpdated handles.
     */
    @Override
    protected final void updateHdmiOutput() {
        handler.removeCallbacks(applyMainOptionRunnable);
        detachMainHdmiGroups();
        removePendingAction(audioAction);
        onSubHdmiUpdated();
    }

    /**
     * The device confirmed the sub output (called from updateHdmiOutput), so the delayed refresh
     * is dropped and subAudioAction completes.
     */
    private void onSubHdmiUpdated() {
        handler.removeCallbacks(applySubOptionRunnable);
        detachSubHdmiGroups();
        removePendingAction(subAudioAction);
    }

}
