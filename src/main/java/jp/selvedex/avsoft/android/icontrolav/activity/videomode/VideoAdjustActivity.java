/*
 * Shows ten video adjustment rows, each with a slider, and keeps them in step with the connected
 * device. Device values are read through a queue of get commands in pendingCommands: only the head
 * is requested, and each response handler removes its command, which sends the next head.
 * updateVideoInfo picks a range table and command list by the device's adjust type and configures
 * the sliders. onValidityUnknown then adds or removes list rows according to the device's validity
 * flags. A slider move updates its row at once and, once the slider is released, sends the value
 * after a delay; a pending flag per row stops device responses from overwriting it meanwhile.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.control.ControlActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.SettingActivity;
import jp.selvedex.avsoft.android.icontrolav.common.Common;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public class VideoAdjustActivity extends BaseActivity {
    private static final int hideDelayMs = 1200;

    /**
     * Queue of eCommandGet values still to request; the head is the request currently waiting for
     * a response. It is created in onCreate and cleared and nulled in onDestroy.
     */
    private ArrayList pendingCommands = null;

    /**
     * Item indexes 0..9 address itemViews, itemStates, itemSliders, pendingUpdates and
     * itemLabelIds; indexNone (10) is both the size of those arrays and the "no item" marker.
     */
    private final int indexYnr = 0;
    private final int indexCnr = 1;
    private final int indexBnr = 2;
    private final int indexMnr = 3;
    private final int indexDetail = 4;
    private final int indexSharpness = 5;
    private final int indexBrightness = 6;
    private final int indexContrast = 7;
    private final int indexHue = 8;
    private final int indexChroma = 9;
    private final int indexNone = 10;
    /**
     * Labels are in item index order, so itemLabelIds[i] titles row i.
     */
    private final int[] itemLabelIds = new int[]{
            R.string.ynr, R.string.cnr, R.string.bnr, R.string.mnr,
            R.string.detail, R.string.sharpness, R.string.brightness,
            R.string.contrast, R.string.hue, R.string.chroma_level
    };

    /**
     * Entries are in ascending item index order. onValidityUnknown depends on this order when it
     * maps entries to list positions. This table has no CNR, BNR or MNR entries, matching
     * commandsDefault.
     */
    private final AdjustValue[] itemRangesDefault = new AdjustValue[]{
            new AdjustValue(this, 0, 6, 0, 8, false),
            new AdjustValue(this, 4, 10, -4, 4, true),
            new AdjustValue(this, 5, 11, 0, 8, false),
            new AdjustValue(this, 6, 12, -6, 6, true),
            new AdjustValue(this, 7, 13, -6, 6, true),
            new AdjustValue(this, 8, 14, -6, 6, true),
            new AdjustValue(this, 9, 15, -6, 6, true)
    };
    /**
     * refreshCommands queues these in this order for adjust type 0; onVideoSetupUpdated maps each
     * response back to its item and command.
     */
    private final eCommandGet[] commandsDefault = new eCommandGet[]{
            eCommandGet.GET_VIDEO_ADJUST_YNR,
            eCommandGet.GET_VIDEO_ADJUST_DETAIL,
            eCommandGet.GET_VIDEO_ADJUST_SHARPNESS,
            eCommandGet.GET_VIDEO_ADJUST_BRIGHTNESS,
            eCommandGet.GET_VIDEO_ADJUST_CONTRAST,
            eCommandGet.GET_VIDEO_ADJUST_HUE,
            eCommandGet.GET_VIDEO_ADJUST_CHROMA_LEVEL
    };

    /**
     * Table for adjust type 1: it includes indexes 1 to 3 (CNR, BNR, MNR), leaves out index 5
     * (sharpness), and keeps ascending index order like the default table.
     */
    private final AdjustValue[] itemRangesAlt = new AdjustValue[]{
            new AdjustValue(this, 0, 6, 0, 8, false),
            new AdjustValue(this, 1, 7, 0, 8, false),
            new AdjustValue(this, 2, 8, 0, 8, false),
            new AdjustValue(this, 3, 9, 0, 8, false),
            new AdjustValue(this, 4, 10, 0, 8, false),
            new AdjustValue(this, 6, 12, -6, 6, true),
            new AdjustValue(this, 7, 13, -6, 6, true),
            new AdjustValue(this, 8, 14, -6, 6, true),
            new AdjustValue(this, 9, 15, -6, 6, true)
    };
    /**
     * Matches itemRangesAlt entry for entry.
     */
    private final eCommandGet[] commandsAlt = new eCommandGet[]{
            eCommandGet.GET_VIDEO_ADJUST_YNR,
            eCommandGet.GET_VIDEO_ADJUST_CNR,
            eCommandGet.GET_VIDEO_ADJUST_BNR,
            eCommandGet.GET_VIDEO_ADJUST_MNR,
            eCommandGet.GET_VIDEO_ADJUST_DETAIL,
            eCommandGet.GET_VIDEO_ADJUST_BRIGHTNESS,
            eCommandGet.GET_VIDEO_ADJUST_CONTRAST,
            eCommandGet.GET_VIDEO_ADJUST_HUE,
            eCommandGet.GET_VIDEO_ADJUST_CHROMA_LEVEL
    };

    /**
     * Holds the same reference as itemRangesDefault or itemRangesAlt, or null until
     * updateVideoInfo picks one; updateVideoInfo compares by reference to detect a change.
     */
    private AdjustValue[] activeRanges = null;
    private ListView listView;
    /**
     * Adapter items are Integer item indexes, kept in the same order as activeRanges.
     */
    private AdjustListAdapter adapter = null;

    /**
     * One inflated row per item index. All ten are kept even when a row is not in the list, so
     * sliders keep their listeners and ranges.
     */
    View[] itemViews;
    /**
     * Per-item send state holding the pending flag and the delayed sendTask posted by
     * onSliderChanged.
     */
    final AdjustSendState[] itemStates = new AdjustSendState[indexNone];
    /**
     * Per-item slider state, refreshed on each change and cancelled in onDestroy.
     */
    final SliderUpdateState[] itemSliders = new SliderUpdateState[indexNone];
    /**
     * Last value sent per item; isOutOfSync compares it with the value the device reports.
     */
    final AdjustTimerState[] pendingUpdates = new AdjustTimerState[indexNone];

    /**
     * Runs the delayed sends; created in onCreate and nulled in onDestroy.
     */
    Handler handler;

    /**
     * Removes every occurrence of command, scanning from the end so removals do not shift indexes
     * still to be checked. The next command is sent only when the removed one was the head,
     * because otherwise a different head is still waiting for its own response. Example: with the
     * queue [POWER, VALIDITY, PRESET], a POWER response removes POWER and requests VALIDITY; a
     * stray PRESET response removes PRESET but sends nothing. A null or empty queue does nothing.
     */
    private void removeCommand(eCommandGet command) {
        if (pendingCommands != null && pendingCommands.size() != 0) {
            boolean isPriority = command == pendingCommands.get(0);
            for (int i = pendingCommands.size() - 1; i >= 0; --i) {
                if (command == pendingCommands.get(i)) {
                    pendingCommands.remove(i);
                }
            }

            if (pendingCommands.size() != 0 && isPriority) {
                sendNextCommand();
            }
        }
    }

    // Remembers the value sent for an item and sends it to the device
    static void sendAdjustValue(VideoAdjustActivity activity, int index, int value) {
        // Indexes outside 0..9 become 10 and are dropped without sending.
        int itemIndex = (index >= 0 && index <= 9) ? index : 10;
        if (10 != itemIndex) {
            // The value is recorded before sending, so isOutOfSync can compare the device's reply
            // with it.
            AdjustTimerState state = activity.pendingUpdates[index];
            state.hasSent = true;
            state.sentValue = value;
            CommandManager.getInstance().setVideoAdjust(itemIndex, value);
        }
    }

    // Shows the slider value and schedules sending it once the slider is released
    static void onSliderChanged(VideoAdjustActivity activity, int index, SliderView slider, int value) {
        if (index < 10) {
            ((TextView) activity.itemViews[index].findViewById(R.id.TextViewNowViewVideoAdjustItemValue)).setText("" + value);
            boolean released = false;
            // A locked slider is still being dragged; only an unlocked one counts as released.
            if (!slider.isLocked()) {
                released = true;
            }
            activity.itemSliders[index].refresh(released);
            // While pending is set, device responses do not overwrite this item's display (see
            // onVideoSetupUpdated).
            activity.itemStates[index].pending = true;
            if (released) {
                // Removing and then posting restarts the 1200 ms wait, so a run of quick changes
                // sends only the last value. While the slider is held, nothing is scheduled.
                activity.handler.removeCallbacks(activity.itemStates[index].sendTask);
                activity.handler.postDelayed(activity.itemStates[index].sendTask, 1200L);
            }
        }
    }

    // True when no value was sent yet or the device reports a different value than the one sent
    static boolean isOutOfSync(VideoAdjustActivity activity, int index) {
        byte current;
        // Reads the device's current value for the item from the shared status; indexes outside
        // 0..9 compare against 0.
        switch (index) {
            case 0:
                current = CommandManager.getInstance().getAvrState().status.channelTrimA;
                break;
            case 1:
                current = CommandManager.getInstance().getAvrState().status.channelTrimB;
                break;
            case 2:
                current = CommandManager.getInstance().getAvrState().status.channelTrimC;
                break;
            case 3:
                current = CommandManager.getInstance().getAvrState().status.channelTrimD;
                break;
            case 4:
                current = CommandManager.getInstance().getAvrState().status.channelTrimE;
                break;
            case 5:
                current = CommandManager.getInstance().getAvrState().status.channelTrimF;
                break;
            case 6:
                current = CommandManager.getInstance().getAvrState().status.channelTrimG;
                break;
            case 7:
                current = CommandManager.getInstance().getAvrState().status.channelTrimH;
                break;
            case 8:
                current = CommandManager.getInstance().getAvrState().status.channelTrimI;
                break;
            case 9:
                current = CommandManager.getInstance().getAvrState().status.channelTrimJ;
                break;
            default:
                current = 0;
                break;
        }
        // Example: sent 3 and the device reports 3 gives false; the device reports 2 gives true.
        return !activity.pendingUpdates[index].hasSent || current != activity.pendingUpdates[index].sentValue;
    }

    /**
     * Builds the row, slider state and timer state for every item index whatever the adjust type;
     * ranges and list membership are applied later by updateVideoInfo and onValidityUnknown.
     */
    private void initItemViews() {
        itemViews = new View[indexNone];
        for (int i = 0; i < indexNone; i++) {
            itemViews[i] = getLayoutInflater().inflate(R.layout.layout_video_mode_video_adjust_cell, null);
            ((TextView) itemViews[i].findViewById(R.id.TextViewVideoAdjustItem)).setText(getString(itemLabelIds[i]));
            SliderView mSlider = (SliderView) itemViews[i].findViewById(R.id.SliderViewVideoAdjustItem);
            itemSliders[i] = new SliderUpdateState(this, i, mSlider);
            pendingUpdates[i] = new AdjustTimerState(this);
        }
        listView = (ListView) findViewById(R.id.ListVideoAdjust);
        listView.setItemsCanFocus(false);
        // The adapter starts empty. Rows are added by onValidityUnknown once validity is known.
        adapter = new AdjustListAdapter(this, this, new ArrayList());
        listView.setAdapter(adapter);
    }

    /**
     * Turns off item click handling and gives each slider a listener that carries its item index;
     * itemViews must already be filled by initItemViews.
     */
    private void bindSliders() {
        listView.setOnItemClickListener(null);
        for (int i = 0; i < indexNone; i++) {
            SliderView sliderView = (SliderView) itemViews[i].findViewById(R.id.SliderViewVideoAdjustItem);
            sliderView.setListener(new VideoAdjustSliderListener(this, i));
        }
    }

    /**
     * Leaves this screen with transition type 5, set before finish and applied after it.
     */
    private void closeScreen() {
        setTransitionType(5);
        finish();
        applyTransition();
    }

    /**
     * Sends only the head of the queue. The rest go out one at a time as responses arrive. The
     * parameter numbers 5..15 match the command types handled in onVideoSetupUpdated.
     */
    private void sendNextCommand() {
        // An empty queue sends nothing. The queue must be non-null, which holds between onCreate
        // and onDestroy.
        if (pendingCommands.size() > 0) {
            // The enum constant is mapped to a case number, so reordering the enum does not change
            // which request goes out. Example: GET_VIDEO_ADJUST_HUE maps to 13 and requests
            // parameter 14; the response comes back as commandType 14 and removes
            // GET_VIDEO_ADJUST_HUE. An unmapped constant maps to 0, only logs a warning and stays
            // at the head.
            switch (mapCommandOrdinals()[((eCommandGet) pendingCommands.get(0)).ordinal()]) {
                case 1: // GET_POWER
                    CommandManager.getInstance().requestPower();
                    break;
                case 2: // GET_OPERATION_MODE
                    CommandManager.getInstance().requestOperationMode();
                    break;
                case 3: // GET_VIDEO_MODE_VALIDITY
                    CommandManager.getInstance().requestVideoModeValidity();
                    break;
                case 4: // GET_VIDEO_MODE_PRESET
                    CommandManager.getInstance().requestVideoParameter(5);
                    break;
                case 5: // GET_VIDEO_ADJUST_YNR
                    CommandManager.getInstance().requestVideoParameter(6);
                    break;
                case 6: // GET_VIDEO_ADJUST_CNR
                    CommandManager.getInstance().requestVideoParameter(7);
                    break;
                case 7: // GET_VIDEO_ADJUST_BNR
                    CommandManager.getInstance().requestVideoParameter(8);
                    break;
                case 8: // GET_VIDEO_ADJUST_MNR
                    CommandManager.getInstance().requestVideoParameter(9);
                    break;
                case 9: // GET_VIDEO_ADJUST_DETAIL
                    CommandManager.getInstance().requestVideoParameter(10);
                    break;
                case 10: // GET_VIDEO_ADJUST_SHARPNESS
                    CommandManager.getInstance().requestVideoParameter(11);
                    break;
                case 11: // GET_VIDEO_ADJUST_BRIGHTNESS
                    CommandManager.getInstance().requestVideoParameter(12);
                    break;
                case 12: // GET_VIDEO_ADJUST_CONTRAST
                    CommandManager.getInstance().requestVideoParameter(13);
                    break;
                case 13: // GET_VIDEO_ADJUST_HUE
                    CommandManager.getInstance().requestVideoParameter(14);
                    break;
                case 14: // GET_VIDEO_ADJUST_CHROMA_LEVEL
                    CommandManager.getInstance().requestVideoParameter(15);
                    break;
                default:
                    Log2.warn("VIDEO MODE", "Illegal Command");
            }
        }
    }

    private static int[] commandOrdinals;
    /**
     * Builds the ordinal-to-case table once and caches it in the static field. Slots default to 0,
     * which falls to the default branch in sendNextCommand. Each assignment has its own
     * NoSuchFieldError catch, so a missing constant leaves only its own slot at 0.
     */
    private static int[] mapCommandOrdinals() {
        if (commandOrdinals != null) return commandOrdinals;

        int[] mapped = new int[eCommandGet.values().length];
        try { mapped[eCommandGet.GET_OPERATION_MODE.ordinal()] = 2; } catch (NoSuchFieldError e) {}
        try { mapped[eCommandGet.GET_POWER.ordinal()] = 1; } catch (NoSuchFieldError e) {}
        try { mapped[eCommandGet.GET_VIDEO_ADJUST_BNR.ordinal()] = 7; } catch (NoSuchFieldError e) {}
        try { mapped[eCommandGet.GET_VIDEO_ADJUST_BRIGHTNESS.ordinal()] = 11; } catch (NoSuchFieldError e) {}
        try { mapped[eCommandGet.GET_VIDEO_ADJUST_CHROMA_LEVEL.ordinal()] = 14; } catch (NoSuchFieldError e) {}
        try { mapped[eCommandGet.GET_VIDEO_ADJUST_CNR.ordinal()] = 6; } catch (NoSuchFieldError e) {}
        try { mapped[eCommandGet.GET_VIDEO_ADJUST_CONTRAST.ordinal()] = 12; } catch (NoSuchFieldError e) {}
        try { mapped[eCommandGet.GET_VIDEO_ADJUST_DETAIL.ordinal()] = 9; } catch (NoSuchFieldError e) {}
        try { mapped[eCommandGet.GET_VIDEO_ADJUST_HUE.ordinal()] = 13; } catch (NoSuchFieldError e) {}
        try { mapped[eCommandGet.GET_VIDEO_ADJUST_MNR.ordinal()] = 8; } catch (NoSuchFieldError e) {}
        try { mapped[eCommandGet.GET_VIDEO_ADJUST_SHARPNESS.ordinal()] = 10; } catch (NoSuchFieldError e) {}
        try { mapped[eCommandGet.GET_VIDEO_ADJUST_YNR.ordinal()] = 5; } catch (NoSuchFieldError e) {}
        try { mapped[eCommandGet.GET_VIDEO_MODE_PRESET.ordinal()] = 4; } catch (NoSuchFieldError e) {}
        try { mapped[eCommandGet.GET_VIDEO_MODE_VALIDITY.ordinal()] = 3; } catch (NoSuchFieldError e) {}
        return commandOrdinals = mapped;
    }

    /**
     * Rebuilds the queue from scratch and sends its head: power and operation mode (only with
     * includePower), then validity, preset, and the item reads for the current adjust type.
     * Example: type 0 with operation mode available gives 2 + 2 + 7 = 11 entries; type 1 without
     * power gives 2 + 9 = 11. Adjust types other than 0 and 1 queue no item reads. A late response
     * for a dropped command removes nothing and sends nothing, since that command is no longer the
     * head.
     */
    private void refreshCommands(boolean includePower) {
        pendingCommands.clear();
        eCommandGet[] modeCommands = null;
        switch (CommandManager.getInstance().getAvrState().info.videoAdjustType) {
            case 0:
                modeCommands = commandsDefault;
                break;
            case 1:
                modeCommands = commandsAlt;
                break;
        }

        if (includePower) {
            pendingCommands.add(eCommandGet.GET_POWER);
            if (CommandManager.getInstance().isOpeModeAvailable()) {
                pendingCommands.add(eCommandGet.GET_OPERATION_MODE);
            }
        }

        pendingCommands.add(eCommandGet.GET_VIDEO_MODE_VALIDITY);
        pendingCommands.add(eCommandGet.GET_VIDEO_MODE_PRESET);
        if (modeCommands != null) {
            for (int i = 0; i < modeCommands.length; i++) {
                pendingCommands.add(modeCommands[i]);
            }
        }
        sendNextCommand();
    }

    /**
     * Destination 1 opens settings, 6 the control screen and 3 the portal; any other code only
     * sets the transition type.
     */
    private void navigateTo(int destination) {
        setTransitionType(3);
        switch (destination) {
            case 1:
                goTo(SettingActivity.class);
                break;
            case 6:
                goTo(ControlActivity.class);
                break;
            case 3:
                goTo(PortalActivity.class);
                break;
        }
    }

    /**
     * Skips a locked slider, so a value that arrives while the user drags does not move the thumb.
     */
    final void refreshItemValue(int itemIndex) {
        View itemView = itemViews[itemIndex];
        TextView valueText = (TextView) itemView.findViewById(R.id.TextViewNowViewVideoAdjustItemValue);
        SliderView slider = (SliderView) itemView.findViewById(R.id.SliderViewVideoAdjustItem);
        if (!slider.isLocked()) {
            byte value = 0;
            switch (itemIndex) {
                case 0:
                    value = CommandManager.getInstance().getAvrState().status.channelTrimA;
                    break;
                case 1:
                    value = CommandManager.getInstance().getAvrState().status.channelTrimB;
                    break;
                case 2:
                    value = CommandManager.getInstance().getAvrState().status.channelTrimC;
                    break;
                case 3:
                    value = CommandManager.getInstance().getAvrState().status.channelTrimD;
                    break;
                case 4:
                    value = CommandManager.getInstance().getAvrState().status.channelTrimE;
                    break;
                case 5:
                    value = CommandManager.getInstance().getAvrState().status.channelTrimF;
                    break;
                case 6:
                    value = CommandManager.getInstance().getAvrState().status.channelTrimG;
                    break;
                case 7:
                    value = CommandManager.getInstance().getAvrState().status.channelTrimH;
                    break;
                case 8:
                    value = CommandManager.getInstance().getAvrState().status.channelTrimI;
                    break;
                case 9:
                    value = CommandManager.getInstance().getAvrState().status.channelTrimJ;
                    break;
            }
            valueText.setText("" + value);
            slider.setValue(value);
        }
    }

    @Override
    protected final void onValidityUnknown() {
        // If activeFlags[1] is false, the screen closes; otherwise the list rows are reconciled
        // with the flags.
        if (!CommandManager.getInstance().getAvrState().status.activeFlags[1]) {
            closeScreen();
        } else {
            if (activeRanges != null) {
                // offset counts the items already skipped, so list positions stay aligned
                int offset = 0;
                for (int i = 0; i < activeRanges.length; i++) {
                    AdjustValue item = activeRanges[i];
                    int listIndex = i - offset;
                    // Past the end of the adapter, the position reads as indexNone, which never
                    // equals a table index, so a valid item there is appended.
                    Integer listItem = listIndex < adapter.getCount() ? ((Integer) adapter.getItem(listIndex)) : indexNone;
                    if (CommandManager.getInstance().getAvrState().status.activeFlags[item.validityIndex]) {
                        // Comparing an Integer with an int unboxes it, so this compares values,
                        // not references.
                        if (listItem != item.index) {
                            adapter.insert(Integer.valueOf(item.index), listIndex);
                        }
                    } else {
                        if (listItem == item.index) {
                            adapter.remove(listItem);
                        }
                        // offset grows for every invalid entry, whether it was removed or was
                        // never listed. Example: with the default table and DETAIL (i = 1)
                        // invalid, SHARPNESS (i = 2) is checked at list position 1.
                        offset++;
                    }
                }
            }
            // Completes the validity request so the queue can move on.
            removeCommand(eCommandGet.GET_VIDEO_MODE_VALIDITY);
        }
    }

    @Override
    protected final void updateZonePower(SourceState source) {
        // Only the main zone is handled. Power state 0 leaves for the portal; any other state
        // completes the power request.
        if (Sources.MAIN_STATE.equals(source)) {
            if (source.getPowerState() == 0) {
                navigateTo(3);
            } else {
                removeCommand(eCommandGet.GET_POWER);
            }
        }
    }

    @Override
    protected final void onVideoSetupUpdated(int commandType) {
        // Type 5 answers GET_VIDEO_MODE_PRESET; the screen stays open only while extOnOff is 4.
        if (5 == commandType) {
            if (4 != CommandManager.getInstance().getAvrState().status.extOnOff) {
                closeScreen();
            } else {
                removeCommand(eCommandGet.GET_VIDEO_MODE_PRESET);
            }
        } else {
            // Types 6..15 map to item indexes 0..9; any other type leaves indexNone and is
            // ignored.
            int itemIndex = indexNone;
            eCommandGet command = null;
            switch (commandType) {
                case 6:
                    itemIndex = indexYnr;
                    command = eCommandGet.GET_VIDEO_ADJUST_YNR;
                    break;
                case 7:
                    itemIndex = indexCnr;
                    command = eCommandGet.GET_VIDEO_ADJUST_CNR;
                    break;
                case 8:
                    itemIndex = indexBnr;
                    command = eCommandGet.GET_VIDEO_ADJUST_BNR;
                    break;
                case 9:
                    itemIndex = indexMnr;
                    command = eCommandGet.GET_VIDEO_ADJUST_MNR;
                    break;
                case 10:
                    itemIndex = indexDetail;
                    command = eCommandGet.GET_VIDEO_ADJUST_DETAIL;
                    break;
                case 11:
                    itemIndex = indexSharpness;
                    command = eCommandGet.GET_VIDEO_ADJUST_SHARPNESS;
                    break;
                case 12:
                    itemIndex = indexBrightness;
                    command = eCommandGet.GET_VIDEO_ADJUST_BRIGHTNESS;
                    break;
                case 13:
                    itemIndex = indexContrast;
                    command = eCommandGet.GET_VIDEO_ADJUST_CONTRAST;
                    break;
                case 14:
                    itemIndex = indexHue;
                    command = eCommandGet.GET_VIDEO_ADJUST_HUE;
                    break;
                case 15:
                    itemIndex = indexChroma;
                    command = eCommandGet.GET_VIDEO_ADJUST_CHROMA_LEVEL;
                    break;
            }

            if (indexNone != itemIndex) {
                // A pending row keeps the user's value on screen, but the command is removed
                // either way, so the queue still advances.
                if (!itemStates[itemIndex].pending) {
                    refreshItemValue(itemIndex);
                }
                removeCommand(command);
            }
        }
    }

    @Override
    protected final void updateOperationMode() {
        // opeMode 1 leaves for the control screen; any other value completes the operation mode
        // request.
        if (1 == CommandManager.getInstance().getAvrState().status.opeMode) {
            navigateTo(6);
        } else {
            removeCommand(eCommandGet.GET_OPERATION_MODE);
        }
    }

    @Override
    protected final void updateZoneSource(SourceState source) {
        // A source change on the main zone requests validity, preset and item values again,
        // without reading power again.
        if (Sources.MAIN_STATE.equals(source)) {
            refreshCommands(false);
        }
    }

    @Override
    protected final void onStatusStart() {
        super.onStatusStart();
        // Requests go out only while the app status is active.
        if (Common.eAppStatus.APL_STATUS_ACTIVE == getAppStatus()) {
            refreshCommands(true);
        }
    }

    @Override
    protected final void updateVideoInfo() {
        // Without video adjust support, the screen leaves for the control screen. With support,
        // the range table follows videoAdjustType.
        if (CommandManager.getInstance().getAvrState().info.isVideoAdjustSupported()) {
            AdjustValue[] rangeDef = null;
            switch (CommandManager.getInstance().getAvrState().info.videoAdjustType) {
                case 0:
                    rangeDef = itemRangesDefault;
                    break;
                case 1:
                    rangeDef = itemRangesAlt;
                    break;
            }

            // The tables are fields, so the reference comparison detects a change of adjust type.
            // Sliders are reconfigured only on a change. Clearing the adapter lets
            // onValidityUnknown rebuild the rows for the new table.
            if (rangeDef != activeRanges) {
                activeRanges = rangeDef;
                // Each table entry sets its row's min and max labels, slider range and zero mark;
                // rows that are not in the table keep their earlier settings.
                for (int i = 0; i < activeRanges.length; i++) {
                    AdjustValue range = activeRanges[i];
                    View itemView = itemViews[range.index];
                    SliderView slider = (SliderView) itemView.findViewById(R.id.SliderViewVideoAdjustItem);
                    TextView minLabel = (TextView) itemView.findViewById(R.id.TextVideoAdjustSliderMin);
                    TextView maxLabel = (TextView) itemView.findViewById(R.id.TextVideoAdjustSliderMax);
                    minLabel.setText("" + range.min);
                    maxLabel.setText("" + range.max);
                    slider.setRangeAtMin(range.min, range.max);
                    slider.setShowMark0(range.showMark0);
                }

                if (adapter != null) {
                    adapter.clear();
                }
            }

            // The queue is rebuilt on every call while the app is active, whether or not the table
            // changed.
            if (Common.eAppStatus.APL_STATUS_ACTIVE == getAppStatus()) {
                refreshCommands(true);
            }
            return;
        }
        navigateTo(6);
    }

    @Override
    public final void onBackPressed() {
        // Back leaves the same way as closeScreen.
        closeScreen();
    }

    @Override
    protected final void onSettingsRequested() {
        // Opens the settings screen.
        navigateTo(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The handler, the queue and itemStates are created before the rows are built and the
        // sliders bound, because onSliderChanged uses the handler and itemStates.
        super.onCreate(savedInstanceState);
        setLayoutWithTitle(R.layout.layout_video_mode_video_adjust, "MEMORY");
        setTopBarLeft(0);
        setTopBarRight(0);
        handler = new Handler();
        pendingCommands = new ArrayList();
        // Starting from null makes the first updateVideoInfo treat the table as changed and
        // configure the sliders.
        activeRanges = null;
        for (int i = 0; i < itemStates.length; i++) {
            itemStates[i] = new AdjustSendState(this, i);
        }
        initItemViews();
        bindSliders();
    }

    @Override
    public void onDestroy() {
        // Slider listeners are removed before the rows are dropped, and each slider state is
        // cancelled.
        listView.setOnItemClickListener(null);
        for (int i = 0; i < indexNone; i++) {
            SliderView sliderView = (SliderView) itemViews[i].findViewById(R.id.SliderViewVideoAdjustItem);
            sliderView.setListener(null);
        }
        for (int i = 0; i < indexNone; i++) {
            itemViews[i] = null;
            itemSliders[i].cancel();
            itemSliders[i] = null;
        }
        itemViews = null;
        pendingCommands.clear();
        pendingCommands = null;
        activeRanges = null;
        handler = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops any send still waiting and clears pending, so a value not yet sent at pause is
        // never sent, and device responses update every row again.
        for (int i = 0; i < itemStates.length; i++) {
            handler.removeCallbacks(itemStates[i].sendTask);
            itemStates[i].pending = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the range table and requests fresh values through updateVideoInfo.
        updateVideoInfo();
    }

    /**
     * Command types held in pendingCommands; sendNextCommand maps them through mapCommandOrdinals
     * by constant, not by declaration order.
     */
    enum eCommandGet {
        GET_POWER,
        GET_OPERATION_MODE,
        GET_VIDEO_MODE_VALIDITY,
        GET_VIDEO_MODE_PRESET,
        GET_VIDEO_ADJUST_YNR,
        GET_VIDEO_ADJUST_CNR,
        GET_VIDEO_ADJUST_BNR,
        GET_VIDEO_ADJUST_MNR,
        GET_VIDEO_ADJUST_DETAIL,
        GET_VIDEO_ADJUST_SHARPNESS,
        GET_VIDEO_ADJUST_BRIGHTNESS,
        GET_VIDEO_ADJUST_CONTRAST,
        GET_VIDEO_ADJUST_HUE,
        GET_VIDEO_ADJUST_CHROMA_LEVEL;
    }
}
