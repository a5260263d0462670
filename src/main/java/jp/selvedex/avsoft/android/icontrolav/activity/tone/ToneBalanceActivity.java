/*
 * Runs the tone/balance screen for whichever zone source is current. It binds bass, treble, left,
 * right and combined balance sliders plus a tone-mode radio group, and keeps them in step with
 * status reports for that source. Per-zone limits and values come from the BaseToneControl that
 * stateProxy selects. Each status callback refreshes its slider only when the report is for the
 * current source, then drops the matching ToneAction from taskQueue so the next queued head runs.
 * Static helpers let listener and runnable helpers set the sliding flags and send or request
 * values. Views are bound in onResume and released in onPause.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.tone;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.balance.BalanceActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.SettingActivity;
import jp.selvedex.avsoft.android.icontrolav.common.Common;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.input.controller.ModeSelector;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.custom.OnValueChangeListener;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.AvrMemory;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ToneInfo;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public class ToneBalanceActivity extends BaseActivity {

	/**
	 * Actions are matched by identity, so each ToneAction field must stay a single instance.
	 * Removing initial_task from [initial_task, refresh_task] leaves [refresh_task] and runs it.
	 */
	private final void removeTask(ToneAction toneaction) {
		if(!taskQueue.isEmpty()) {
            // The scan goes backwards so a removal does not shift entries that are still to be
            // visited.
            for(int i = taskQueue.size() - 1; i >= 0; i--) {
                if(toneaction == taskQueue.get(i)) {
                    taskQueue.remove(i);
                }
            }

            // The head runs whether or not anything was removed, so a report can run a
            // still-pending head again.
            if(!taskQueue.isEmpty())
                runFirstTask();
        }
	}
	
	private final void openActivity(Class<?> activity, boolean finish) {
		// The transition type is set before leaving the screen, for both the finishing and the non-finishing
		// path.
		setTransitionType(3);
		if(finish)
			goToAndFinish(activity);
		else
			goTo(activity);
	}
	
	/**
	 * Both listeners are created once per activity instance, attached in onResume and detached in
	 * onPause.
	 */
	private RadioGroup.OnCheckedChangeListener radioChangeListener = new ToneRadioListener(this);
	private OnValueChangeListener sliderListener = new ToneSliderListener(this);
	/**
	 * Without AvrController2, index 0 refreshes the left slider and drops lchRch_task, and index 1
	 * refreshes the right slider and drops tone_task. Any other index does neither. With
	 * AvrController2, the combined slider is refreshed for any index and lchRch_task is dropped.
	 * Reports for a non-current source are ignored.
	 */
	private final void onRadioCheckedTask(SourceState sources, int i) {
		if(sources.equals(getCurrentSource())) {
			if(!CommandManager.getInstance().isCurrentCommand(AvrController2.class)) {
				refreshToneSlider(i);
				switch(i) {
				case 0: 
					removeTask(lchRch_task);
					break;

				case 1: 
					removeTask(tone_task);
					break;
				}
			} else {
				refreshLchRchSlider();
				removeTask(lchRch_task);
			}
		}
	}

	private final void updateViews() {
	    boolean flag = true;
        // The control may be null right after resume; onResume calls this only when currentState()
        // is non-null, and onZoneStatusChanged only after its own null check.
        BaseToneControl control = currentState();
        // The balance area is usable only when the control is not fixed and is active.
        boolean flag1 = !control.isFixed() && control.isActive();

		// The balance button appears only for fixed controls.
		balanceButtonLayout.setVisibility(control.isFixed() ? View.VISIBLE : View.GONE);
		// AvrController2 uses the single combined slider group; other commands use the separate
		// left and right groups.
		if(CommandManager.getInstance().isCurrentCommand(AvrController2.class)) {
			balanceSliderGroup.setVisibility(View.GONE);
            singleBalanceSliderGroup.setVisibility(flag1 ? View.VISIBLE : View.GONE);
		} else {
			balanceSliderGroup.setVisibility(flag1 ? View.VISIBLE : View.GONE);
            singleBalanceSliderGroup.setVisibility(View.GONE);
		}
		// INVISIBLE, not GONE, keeps the overlays' layout space while they are hidden.
		invalidBalanceNameView.setVisibility(flag1 ? View.INVISIBLE : View.VISIBLE);
        invalidBalanceSliderView.setVisibility(flag1 ? View.INVISIBLE : View.VISIBLE);
        // In targetSliderValues, level holds the slider minimum and balance the maximum, as passed
        // to setRange, while enabled decides whether the zero mark is shown.
        targetSliderValues[lchSlot].level = control.getMinRange();
        targetSliderValues[lchSlot].balance = control.getMaxRange();
		targetSliderValues[lchSlot].enabled = control.isSymmetric();
		targetSliderValues[rchSlot].level = control.getMinRange();
        targetSliderValues[rchSlot].balance = control.getMaxRange();
		targetSliderValues[rchSlot].enabled = control.isSymmetric();
		targetSliderValues[lrchSlot].level = control.getMinRange();
        targetSliderValues[lrchSlot].balance = control.getMaxRange();
		targetSliderValues[lrchSlot].enabled = control.isSymmetric();
		lchMinText.setText((new StringBuilder()).append(control.getMinRange()).toString());
		lchMaxText.setText((new StringBuilder()).append(control.getMaxRange()).toString());
		rchMinText.setText((new StringBuilder()).append(control.getMinRange()).toString());
		rchMaxText.setText((new StringBuilder()).append(control.getMaxRange()).toString());
        targetSliderValues[bassSlot].level = control.getMinValue();
        targetSliderValues[bassSlot].balance = control.getMaxValue();
        // The zero mark appears only for a range centred on zero: a range of -10..10 sums to 0 and
        // shows it, while -6..10 sums to 4 and hides it.
        targetSliderValues[bassSlot].enabled = (control.getMinValue() + control.getMaxValue() == 0) ? flag : false;
		bassMinText.setText((new StringBuilder()).append(control.getMinValue()).toString());
		bassMaxText.setText((new StringBuilder()).append(control.getMaxValue()).toString());
        targetSliderValues[trebleSlot].level = control.getMinLimit();
        targetSliderValues[trebleSlot].balance = control.getMaxLimit();
        targetSliderValues[trebleSlot].enabled = (control.getMinLimit() + control.getMaxLimit() == 0) ? flag : false;
		trebleMinText.setText((new StringBuilder()).append(control.getMinLimit()).toString());
		trebleMaxText.setText((new StringBuilder()).append(control.getMaxLimit()).toString());
		// The new ranges take effect only when setSliderValue is next called for each slot,
		// because the range is applied there.
		refreshToneSliders();
	}

	private final void closeToneScreen() {
		// The transition type is set before finish and applyTransition so the close animation uses
		// it.
		setTransitionType(3);
		finish();
		applyTransition();
	}
	
	private final void refreshToneSliders() {
	    BaseToneControl control = currentState();

		// When shown, the grey-out over the radios is lifted and the radios also update the
		// tone-slider overlay. Otherwise the radios keep their overlay while bass and treble are
		// pushed from the stored status.
		if(control.isShown()) {
			invalidToneGroupView.setVisibility(View.INVISIBLE);
			updateRadioGroup(true);
		} else {
			invalidToneGroupView.setVisibility(View.VISIBLE);
            updateRadioGroup(false);
			invalidToneSliderView.setVisibility(View.INVISIBLE);
            setSliderValue(bassSlot, (int) control.toneStatus.getBassValue());
            setSliderValue(trebleSlot, (int) control.toneStatus.getTrebleValue());
		}
	}

	private final void refreshBassSlider() {
		// This is skipped while the user drags bass, between beginBassChange and endBassChange, so
		// an incoming report does not move the thumb.
		if(!bass_sliding)
			setSliderValue(bassSlot, (int) currentState().toneStatus.getBassValue());
	}

	private final void refreshTrebleSlider() {
		if(!treble_sliding)
			setSliderValue(trebleSlot, (int) currentState().toneStatus.getTrebleValue());
	}

	private final void refreshLchRchSlider() {
	    BaseToneControl control = currentState();
		int value;
		// Left values are shown as negative positions on the combined slider.
        if(control.toneStatus.getLeftValue() > 0.0F)
            value = (int) control.toneStatus.getLeftValue() * -1;
		else if(control.toneStatus.getRightValue() > 0.0F)
            value = (int) control.toneStatus.getRightValue();
		else
			value = 0;
		setSliderValue(lrchSlot, value);
	}
	
	private final void startToneTask() {
		// The queue is reset so actions left from an earlier zone or session cannot run. At this
		// point initial_task is the first entry, and only the head is executed.
		taskQueue.clear();
		taskQueue.add(initial_task);
        BaseToneControl control = currentState();
        control.addEntries();
		runFirstTask();
	}
	
	private final void runFirstTask() {
		// Only the head runs here. Later entries run as status reports remove earlier ones through
		// removeTask.
		if(!taskQueue.isEmpty())
			((ToneAction) taskQueue.get(0)).execute();
	}

	private final BaseToneControl currentState() {
		// The ModeSelector picks the control for the current source; callers that can see a null
		// result check for it.
		return (BaseToneControl)selectMode(stateProxy);
	}

	/**
	 * Slot i is 0 bass, 1 treble, 2 left, 3 right or 4 combined, and j is the value. Any other
	 * slot, or a view nulled by onPause, leaves the views null and makes the call do nothing.
	 */
	private final void setSliderValue(int i, int j) {
		SliderView sliderview = null;
		TextView textview = null;
		int k = j;
		switch(i) {
            case 2:
                sliderview = lchSlider;
                textview = lchValue;
                break;

            case 3:
                sliderview = rchSlider;
                textview = rchValue;
                break;

            case 4:
                sliderview = lrchSlider;
                textview = lrchValue;
                // The combined slider shows only the size of the value, so j = -5 keeps its thumb
                // left of centre but displays "5".
                k = Math.abs(j);
                break;

            case 0:
                sliderview = bassSlider;
                textview = bassValue;
                break;

            case 1:
                sliderview = trebleSlider;
                textview = trebleValue;
                break;
        }
		if(sliderview != null && textview != null) {
            // Only minimum and maximum are compared, so the zero-mark flag is reapplied only
            // together with a range change.
            boolean flag = lastSliderValues[i].level == targetSliderValues[i].level
                    && lastSliderValues[i].balance == targetSliderValues[i].balance;

            // The range is applied again only when it differs from the last one set.
            if(!flag) {
                sliderview.setRange(targetSliderValues[i].level, targetSliderValues[i].balance, j);
                if(sliderview.isShowMark0() != targetSliderValues[i].enabled)
                    sliderview.setShowMark0(targetSliderValues[i].enabled);
                // A fresh ToneState is used so that later edits to targetSliderValues[i] are not
                // seen through lastSliderValues[i].
                lastSliderValues[i] = new ToneState(targetSliderValues[i].activity);
                lastSliderValues[i].level = targetSliderValues[i].level;
                lastSliderValues[i].balance = targetSliderValues[i].balance;
                lastSliderValues[i].enabled = targetSliderValues[i].enabled;
            } else {
                sliderview.setValue(j);
            }
			textview.setText((new StringBuilder()).append(k).toString());
		}
	}

	private final void updateRadioGroup(boolean flag) {
		// This is skipped between beginToneModeChange and endToneModeChange so a pending user
		// choice is not overwritten by a report.
		if(!ignoreRadioChange) {
            BaseToneControl control = currentState();
            byte mode = control.toneStatus.getMode();
            int i = -1;
            switch(mode) {
                // Mode 0 checks BYPASS and mode 1 checks ON; any other mode clears the group.
                case 0:
                    i = bypassRadioId;
                    break;

                case 1:
                    i = onRadioId;
                    break;

                default:
                    break;
            }
            // The listener is detached around the programmatic check so radioChangeListener does
            // not receive it as a user selection.
            toneRadioGroup.setOnCheckedChangeListener(null);

            if(i != -1)
                toneRadioGroup.check(i);
            else
                toneRadioGroup.clearCheck();

            toneRadioGroup.setOnCheckedChangeListener(radioChangeListener);

            if(flag)
                updateToneVisibility(mode);
        }
	}

	private final void onBalanceChanged(SourceState sources) {
		// A tone-mode report resyncs the radios and drops balance_task, which advances the queue.
		if(sources.equals(getCurrentSource())) {
            updateRadioGroup(true);
            removeTask(balance_task);
        }
	}

	private final void onBassChanged(SourceState sources) {
		// A bass report refreshes bass and drops lch_task.
		if(sources.equals(getCurrentSource())) {
            refreshBassSlider();
            removeTask(lch_task);
        }
	}

	private final void onTrebleChanged(SourceState sources) {
		// A treble report refreshes treble and drops rch_task.
		if(sources.equals(getCurrentSource())) {
            refreshTrebleSlider();
            removeTask(rch_task);
        }
	}

	final void updateToneVisibility(int i) {
		// The tone sliders are greyed out unless the mode is 1, ON. For example, BYPASS (0) shows
		// the overlay.
		invalidToneSliderView.setVisibility(i != 1 ? View.VISIBLE : View.INVISIBLE);
	}

	private final void refreshToneSlider(int i) {
		// This is skipped while a balance drag is in progress, between beginBalanceChange and
		// endBalanceChange.
		if(!lchRch_sliding) {
			BaseToneControl tonebalancehelper = currentState();
			switch(i) {
				case 0: 
					setSliderValue(lchSlot, (int) tonebalancehelper.toneStatus.getLeftValue());
					break;

				case 1: 
					setSliderValue(rchSlot, (int) tonebalancehelper.toneStatus.getRightValue());
					break;
			}
		}
	}

	@Override
	protected final void onActivityEnter() {
		// Only the main source is handled. With no pending actions, status is requested at once.
		// Otherwise refresh_task is queued once at the tail, and contains() stops duplicates, so
		// it runs after the pending actions.
		if(Sources.MAIN_STATE.equals(getCurrentSource())) {
			if(taskQueue.isEmpty()) {
                CommandManager.getInstance().requestStatus();
            } else if(!taskQueue.contains(refresh_task)) {
                taskQueue.add(refresh_task);
            }
		}
	}

	@Override
	protected final void onActivityLeave() {
		if(Sources.MAIN_STATE.equals(getCurrentSource()))
			refreshToneSliders();
		// refresh_task is dropped for any source, which also runs the next head if one remains.
		removeTask(refresh_task);
	}

	@Override
	protected final void updateTone() {
		// Tone, bass and treble reports map to balance (the tone mode radios), bass and treble handling.
		onBalanceChanged(Sources.MAIN_STATE);
	}

	@Override
	protected final void updateBass() {
		onBassChanged(Sources.MAIN_STATE);
	}

	@Override
	protected final void updateTreble() {
		onTrebleChanged(Sources.MAIN_STATE);
	}

	@Override
	protected final void updateZone2Tone() {
		onBalanceChanged(Sources.ZONE2_STATE);
	}

	@Override
	protected final void updateZone2Bass() {
		onBassChanged(Sources.ZONE2_STATE);
	}

	@Override
	protected final void updateZone2Treble() {
		onTrebleChanged(Sources.ZONE2_STATE);
	}

	@Override
	protected final void updateZone3Bass() {
		onBassChanged(Sources.ZONE3_STATE);
	}

	@Override
	protected final void updateZone3Treble() {
		onTrebleChanged(Sources.ZONE3_STATE);
	}

	@Override
	protected final void updateZonePower(SourceState sources) {
		// The else belongs to the inner if. Power 0 on the current source leaves for the portal
		// and finishes this screen, while any other power state drops initial_task.
		if(sources.equals(getCurrentSource()))
			if(sources.getPowerState() == 0)
				openActivity(PortalActivity.class, true);
			else
				removeTask(initial_task);
	}

	@Override
	protected final void onZone2Value(int i) {
		onRadioCheckedTask(Sources.ZONE2_STATE, i);
	}

	@Override
	protected final void onZone3Value(int i) {
		onRadioCheckedTask(Sources.ZONE3_STATE, i);
	}

	@Override
	protected final void onStatusStart() {
		super.onStatusStart();
		// Polling starts only while the app status is active.
		if(getAppStatus() == Common.eAppStatus.APL_STATUS_ACTIVE)
			startToneTask();
	}

	@Override
	protected final void onZoneStatusChanged() {
	    BaseToneControl control = currentState();
		boolean flag = false;

		// The first non-null control is latched into lastState and the views are built from it.
		// Later, a null control or a different control object, for example after a switch from
		// main to zone 2, closes the screen.
		if(control != null) {
			if(lastState == null) {
				lastState = control;
				updateViews();
			}
			flag = lastState == control;
		}

		if(!flag) {
			closeToneScreen();
		} else {
			refreshToneSliders();
			refreshBassSlider();
			refreshTrebleSlider();

			// AvrController2 uses the combined slider; other commands refresh left (0) and right
			// (1) separately.
			if(CommandManager.getInstance().isCurrentCommand(AvrController2.class)) {
				refreshLchRchSlider();
			} else {
				refreshToneSlider(0);
				refreshToneSlider(1);
			}
			// The queue restarts on every status change while the app is active.
			if(getAppStatus() == Common.eAppStatus.APL_STATUS_ACTIVE)
				startToneTask();
		}
	}

	@Override
	protected final void onPrimaryClick() {
		closeToneScreen();
	}

	@Override
	protected final void onSettingsRequested() {
		openActivity(SettingActivity.class, false);
	}

	/**
	 * Entry point for helper classes that open the balance screen without finishing this one.
	 */
	static void openBalanceScreen(ToneBalanceActivity activity) {
		activity.openActivity(BalanceActivity.class, false);
	}

	static void endToneModeChange(ToneBalanceActivity activity) {
		// balance_task is dropped only under AvrController2. The flag is cleared before the
		// tone-mode request so the reply can update the radios again.
		if(CommandManager.getInstance().isCurrentCommand(AvrController2.class)) {
			activity.removeTask(activity.balance_task);
		}
		activity.ignoreRadioChange = false;
		getCurrentSource().requestToneMode();
	}

	static void endBalanceChange(ToneBalanceActivity activity, int channel) {
		// Only channel 0 clears lchRch_sliding; for any other channel only that channel's balance
		// is requested.
		switch(channel) {
			case 0:
				activity.lchRch_sliding = false;
				break;
			default:
				break;
		}
		getCurrentSource().requestBalance(channel);
	}

	static void endBassChange(ToneBalanceActivity activity) {
		// The flag is cleared before the request so the bass report that follows can refresh the
		// slider.
		activity.bass_sliding = false;
		getCurrentSource().requestBass();
	}

	static CommandManager commandManager() {
		return CommandManager.getInstance();
	}

	/**
	 * Requests status for the current source's code, unlike ToneRefreshTask, which calls
	 * requestStatus with no argument.
	 */
	static void requestStatus() {
		CommandManager.getInstance().requestStatus(getCurrentSource().code);
	}

	/**
	 * Returns the first FRONT entry in the receiver's tone list, or null when there is none.
	 */
	static ToneInfo findFrontToneInfo() {
		Iterator iterator = CommandManager.getInstance().getAvrState().info.getNriInfo().getTones().iterator();
		ToneInfo info;
		while(iterator.hasNext()) {
			info = (ToneInfo) iterator.next();
			if(info.getType() == ToneInfo.TypeEnum.FRONT) {
				return info;
			}
		}
		info = null;
		return info;
	}

	static AvrMemory avrMemory() {
		return CommandManager.getInstance().getAvrState();
	}

	static void sendBalance(int left, int right) {
		getCurrentSource().setBalance(left, right);
	}

	static void endTrebleChange(ToneBalanceActivity activity) {
		activity.treble_sliding = false;
		getCurrentSource().requestTreble();
	}

	static void beginToneModeChange(ToneBalanceActivity activity) {
		activity.ignoreRadioChange = true;
	}

	static void sendToneMode(int mode) {
		getCurrentSource().setToneMode(mode);
	}

	static void sendBass(int value) {
		// The slider's int value is widened to float for the source.
		getCurrentSource().setBass((float) value);
	}

	static void sendTreble(int value) {
		getCurrentSource().setTreble((float) value);
	}

	static void beginBassChange(ToneBalanceActivity activity) {
		activity.bass_sliding = true;
	}

	static void beginTrebleChange(ToneBalanceActivity activity) {
		activity.treble_sliding = true;
	}

	static void beginBalanceChange(ToneBalanceActivity activity) {
		activity.lchRch_sliding = true;
	}

	private final int timeoutMs = 1200;
	/**
	 * Slot indices shared by the ToneState arrays, setSliderValue's switch and the SliderTracker
	 * array; they are assigned in the constructor.
	 */
	private final int bassSlot;
	private final int trebleSlot;
	private final int lchSlot;
	private final int rchSlot;
	private final int lrchSlot;
	private final int spareSlot;
	private final int radioIds[];
	/**
	 * These queue actions are created once in the constructor. removeTask compares them by
	 * identity, so they must not be replaced.
	 */
	final ToneAction refresh_task;
	private final ToneAction initial_task;
	final ToneAction balance_task;
	final ToneAction lch_task;
	final ToneAction rch_task;
	final ToneAction lchRch_task;
	final ToneAction tone_task;
	TextView bassValue;
	TextView trebleValue;
	TextView lchValue;
	TextView rchValue;
	TextView lrchValue;
	SliderView bassSlider;
	SliderView trebleSlider;
	SliderView lchSlider;
	SliderView rchSlider;
	SliderView lrchSlider;
	/**
	 * One tracker per slider slot, created in onResume and stopped and cleared in onPause.
	 */
	SliderTracker toneSliderHelpers[];
	int onRadioId;
	int bypassRadioId;
	private RadioGroup toneRadioGroup;
	/**
	 * True while a tone-mode change is pending; updateRadioGroup leaves the radios alone then.
	 */
	boolean ignoreRadioChange;
	/**
	 * Created in onCreate and set to null in onDestroy after its callbacks are removed.
	 */
	Handler handler;
	/**
	 * Holds ToneActions; the head is the action currently waiting for its status report.
	 */
	final ArrayList taskQueue;
	/**
	 * Five slots each. Target holds the wanted range, and last holds the range last applied to the
	 * slider.
	 */
	private ToneState targetSliderValues[];
	private ToneState lastSliderValues[];
	private View invalidToneGroupView;
	private View invalidToneSliderView;
	private TextView bassTitle;
	private TextView bassMinText;
	private TextView bassMaxText;
	private TextView trebleTitle;
	private TextView trebleMinText;
	private TextView trebleMaxText;
	private View invalidBalanceNameView;
	private View invalidBalanceSliderView;
	private View balanceButtonLayout;
	private View balanceButton;
	private View balanceSliderGroup;
	private View singleBalanceSliderGroup;
	private TextView lchTitle;
	private TextView lchMinText;
	private TextView lchMaxText;
	private TextView rchTitle;
	private TextView rchMinText;
	private TextView rchMaxText;
	private TextView lrchTitle;
	private TextView lrchMinText;
	private TextView lrchMaxText;
	/**
	 * Set while the user drags a slider, so status reports do not overwrite its value.
	 */
	boolean bass_sliding;
	boolean treble_sliding;
	boolean lchRch_sliding;
	/**
	 * The control latched by onZoneStatusChanged; any other control selected later closes the
	 * screen.
	 */
	private BaseToneControl lastState;
	private final ModeSelector stateProxy;
	private final BaseToneControl stateHolder;
	/**
	 * These runnables are kept as fields so onDestroy can remove the same instances from the
	 * handler.
	 */
	final Runnable lch_task_runnable = new DelayedUpdateTask(this);
	final Runnable refresh_task_runnable = new DelayedResetTask(this);
	final Runnable rch_reset = new RchTimeoutTask(this);
	final Runnable lch_reset = new LchTimeoutTask(this);
	final Runnable tone_reset = new ToneTimeoutTask(this);

	public ToneBalanceActivity() {
		bassSlot = 0;
		trebleSlot = 1;
		lchSlot = 2;
		rchSlot = 3;
		lrchSlot = 4;
		spareSlot = 5;
		refresh_task = new ToneRefreshTask(this);
		initial_task = new ResetAllTonesAction(this);
		balance_task = new ResetToneAction(this);
		lch_task = new RefreshToneAction(this);
		rch_task = new UpdateAllTonesAction(this);
		lchRch_task = new ResetChannelZeroAction(this);
		tone_task = new ResetChannelOneAction(this);
		taskQueue = new ArrayList();
		radioIds = (new int[] {
                R.id.radioitem_0, R.id.radioitem_1
        });
		lastState = null;
        stateHolder = new FlatToneControl(this, this, Sources.NONE_STATE);
        // stateHolder, built for NONE_STATE, goes to the selector together with the controls for
        // MAIN, ZONE2 and ZONE3.
        stateProxy = Sources.createSelector(stateHolder, new BaseToneControl[] {
				new BalanceToneControl(this, this, Sources.MAIN_STATE),
				new BassToneControl(this, this, Sources.ZONE2_STATE),
				new TrebleToneControl(this, this, Sources.ZONE3_STATE)
		});
	}

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLayoutWithTitle(R.layout.layout_tone_balance, "TONE/BALANCE");
		setTopBarLeft(0);
		handler = new Handler();
		ignoreRadioChange = false;
		bass_sliding = false;
		treble_sliding = false;
		lchRch_sliding = false;
		// Every slot is filled so that setSliderValue never reads a null ToneState.
		lastSliderValues = new ToneState[5];
		targetSliderValues = new ToneState[5];
		for(int i = 0; i < targetSliderValues.length; i++) {
			lastSliderValues[i] = new ToneState(this);
			targetSliderValues[i] = new ToneState(this);
		}
	}

    @Override
	public void onDestroy() {
        // All posted runnables are removed before handler is set to null, so none runs against a
        // destroyed screen.
        handler.removeCallbacks(lch_task_runnable);
		handler.removeCallbacks(refresh_task_runnable);
		handler.removeCallbacks(rch_reset);
		handler.removeCallbacks(lch_reset);
		handler.removeCallbacks(tone_reset);
		taskQueue.clear();
        handler = null;
		super.onDestroy();
	}

    @Override
	public void onPause() {
		super.onPause();
		// Listeners are detached before the views are nulled, so no callback sees a half-released
		// screen.
		toneRadioGroup.setOnCheckedChangeListener(null);
		balanceButton.setOnClickListener(null);
		bassSlider.setListener(null);
		trebleSlider.setListener(null);
		lchSlider.setListener(null);
		rchSlider.setListener(null);
        lrchSlider.setListener(null);
		// Trackers are stopped before being dropped; onResume creates new ones.
		for(int i = 0; i < toneSliderHelpers.length; i++) {
			toneSliderHelpers[i].stop();
			toneSliderHelpers[i] = null;
		}
		toneSliderHelpers = null;
		invalidToneGroupView = null;
		toneRadioGroup = null;
		invalidToneSliderView = null;
		bassTitle = null;
		bassValue = null;
		bassSlider = null;
        bassMinText = null;
		bassMaxText = null;
		trebleTitle = null;
		trebleValue = null;
		trebleSlider = null;
		trebleMinText = null;
		trebleMaxText = null;
		invalidBalanceNameView = null;
		invalidBalanceSliderView = null;
		balanceButtonLayout = null;
		balanceButton = null;
		balanceSliderGroup = null;
		singleBalanceSliderGroup = null;
		lchTitle = null;
		lchValue = null;
		lchSlider = null;
        lchMinText = null;
		lchMaxText = null;
		rchTitle = null;
		rchValue = null;
		rchSlider = null;
        rchMinText = null;
		rchMaxText = null;
		lrchTitle = null;
		lrchValue = null;
		lrchSlider = null;
        lrchMinText = null;
		lrchMaxText = null;
	}

    @Override
	public void onResume() {
		super.onResume();
		// The overlays start visible and the balance groups start hidden until updateViews decides
		// otherwise.
		invalidToneGroupView = findViewById(R.id.ViewInvalidToneGroup);
		invalidToneGroupView.setVisibility(View.VISIBLE);
		View toneLayout = findViewById(R.id.FrameToneButton);
		toneRadioGroup = (RadioGroup)toneLayout.findViewById(R.id.radiogroup);
		((RadioButton)toneRadioGroup.findViewById(R.id.radioitem_0)).setText("BYPASS");
		((RadioButton)toneRadioGroup.findViewById(R.id.radioitem_1)).setText("ON");
		bypassRadioId = toneRadioGroup.findViewById(R.id.radioitem_0).getId();
		onRadioId = toneRadioGroup.findViewById(R.id.radioitem_1).getId();
		applyRadioTextColors(toneRadioGroup, radioIds);
		toneRadioGroup.clearCheck();
		// AvrController2 hides the tone-mode radio frame entirely.
		if(CommandManager.getInstance().isCurrentCommand(AvrController2.class))
			toneLayout.setVisibility(View.GONE);
		invalidToneSliderView = findViewById(R.id.ViewInvalidToneSlider);
		View bassLayout = findViewById(R.id.LayoutToneBass);
		bassTitle = (TextView)bassLayout.findViewById(R.id.TextToneBalanceItem);
		bassValue = (TextView)bassLayout.findViewById(R.id.TextNowToneBalanceItemValue);
		bassSlider = (SliderView)bassLayout.findViewById(R.id.SliderToneBalance);
        bassMinText = (TextView)bassLayout.findViewById(R.id.TextToneBalanceSliderMin);
        bassMaxText = (TextView)bassLayout.findViewById(R.id.TextToneBalanceSliderMax);
		bassTitle.setText("Bass");
		bassValue.setText("");
        bassMinText.setText("");
		bassMaxText.setText("");
		View trebleLayout = findViewById(R.id.LayoutToneTreble);
		trebleTitle = (TextView)trebleLayout.findViewById(R.id.TextToneBalanceItem);
		trebleValue = (TextView)trebleLayout.findViewById(R.id.TextNowToneBalanceItemValue);
		trebleSlider = (SliderView)trebleLayout.findViewById(R.id.SliderToneBalance);
		trebleMinText = (TextView)trebleLayout.findViewById(R.id.TextToneBalanceSliderMin);
		trebleMaxText = (TextView)trebleLayout.findViewById(R.id.TextToneBalanceSliderMax);
		trebleTitle.setText("Treble");
		trebleValue.setText("");
		trebleMinText.setText("");
		trebleMaxText.setText("");
		invalidBalanceNameView = findViewById(R.id.ViewInvalidBalanceName);
		invalidBalanceNameView.setVisibility(View.VISIBLE);
		invalidBalanceSliderView = findViewById(R.id.ViewInvalidBalanceSlider);
		invalidBalanceSliderView.setVisibility(View.VISIBLE);
		balanceButtonLayout = findViewById(R.id.LayoutBalanceButton);
		balanceButtonLayout.setVisibility(View.GONE);
		balanceButton = findViewById(R.id.ButtonBalance);
		balanceSliderGroup = findViewById(R.id.LayoutGroupBalanceSlider);
		balanceSliderGroup.setVisibility(View.GONE);
		View lchLayout = findViewById(R.id.LayoutBalanceLch);
		lchTitle = (TextView)lchLayout.findViewById(R.id.TextToneBalanceItem);
		lchValue = (TextView)lchLayout.findViewById(R.id.TextNowToneBalanceItemValue);
		lchSlider = (SliderView)lchLayout.findViewById(R.id.SliderToneBalance);
        lchMinText = (TextView)lchLayout.findViewById(R.id.TextToneBalanceSliderMin);
        lchMaxText = (TextView)lchLayout.findViewById(R.id.TextToneBalanceSliderMax);
		lchTitle.setText("L CH");
		lchValue.setText("");
        lchMinText.setText("");
		lchMaxText.setText("");
		View rchLayout = findViewById(R.id.LayoutBalanceRch);
		rchTitle = (TextView)rchLayout.findViewById(R.id.TextToneBalanceItem);
		rchValue = (TextView)rchLayout.findViewById(R.id.TextNowToneBalanceItemValue);
		rchSlider = (SliderView)rchLayout.findViewById(R.id.SliderToneBalance);
        rchMinText = (TextView)rchLayout.findViewById(R.id.TextToneBalanceSliderMin);
        rchMaxText = (TextView)rchLayout.findViewById(R.id.TextToneBalanceSliderMax);
		rchTitle.setText("R CH");
		rchValue.setText("");
        rchMinText.setText("");
		rchMaxText.setText("");
		singleBalanceSliderGroup = findViewById(R.id.LayoutGroupBalanceSliderOnk);
		singleBalanceSliderGroup.setVisibility(View.GONE);
		View lrchLayout = findViewById(R.id.LayoutBalanceLRch);
		lrchTitle = (TextView)lrchLayout.findViewById(R.id.TextToneBalanceItem);
		lrchValue = (TextView)lrchLayout.findViewById(R.id.TextNowToneBalanceItemValue);
		lrchSlider = (SliderView)lrchLayout.findViewById(R.id.SliderToneBalance);
        lrchMinText = (TextView)lrchLayout.findViewById(R.id.TextToneBalanceSliderMin);
        lrchMaxText = (TextView)lrchLayout.findViewById(R.id.TextToneBalanceSliderMax);
		lrchTitle.setText("");
		lrchValue.setText("");
        lrchMinText.setText("Lch");
		lrchMaxText.setText("Rch");
		toneSliderHelpers = new SliderTracker[5];
		// Each tracker's index matches the slot numbering used by setSliderValue.
		toneSliderHelpers[0] = new SliderTracker(this, 0, bassSlider);
		toneSliderHelpers[1] = new SliderTracker(this, 1, trebleSlider);
		toneSliderHelpers[2] = new SliderTracker(this, 2, lchSlider);
		toneSliderHelpers[3] = new SliderTracker(this, 3, rchSlider);
		toneSliderHelpers[4] = new SliderTracker(this, 4, lrchSlider);
		// Listeners are attached only after every view is bound.
		toneRadioGroup.setOnCheckedChangeListener(radioChangeListener);
		balanceButton.setOnClickListener(new ResetClickListener(this));
		bassSlider.setListener(sliderListener);
		trebleSlider.setListener(sliderListener);
		lchSlider.setListener(sliderListener);
		rchSlider.setListener(sliderListener);
		lrchSlider.setListener(sliderListener);
		// Builds with the current state first, if there is one. onStatusRefresh may then latch it and rebuild, or
		// close the screen.
		if(currentState() != null)
			updateViews();
		onZoneStatusChanged();
    }
}
