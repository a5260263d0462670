/*
 * Runs the sound-feature screen for the connected receiver, showing feature groups as items in a
 * physics view, in a lineup or as a list. onBarCreated sets the layout, picks the feature source
 * by the kind of command CommandManager reports as current, and reads the physics settings from
 * preferences. onBarResumed shows the progress bar and starts taskScheduler. When onDataReady
 * runs, it either finishes resetChain (no features yet) or re-prepares the existing groups and
 * restarts physics. startPhysics and stopPhysics start and stop the thread, sensor registration
 * and updateChecker together, and onBarPaused undoes what resuming set up. Most helpers share the
 * features array and the selectedItem/focusedItem pair.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.common.CheckGroup;
import jp.selvedex.avsoft.android.icontrolav.common.Condition;
import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav.common.RepeatingTask;
import jp.selvedex.avsoft.android.icontrolav.common.StepQueue;
import jp.selvedex.avsoft.android.icontrolav.common.TaskScheduler;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrControl;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrDevice;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy13Avr;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy16Receiver;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.AvrMemory;

public class SoundExpActivity extends TransitionBarActivity
{
	/**
	 * Each id comes from nextRequestCode(), so these three never collide with one another in
	 * onCreateDialog.
	 */
	static final int helpDialogId = nextRequestCode();
	static final int resetDialogId = nextRequestCode();
	static final int unavailableDialogId = nextRequestCode();

	/**
	 * Built in the constructor for Sources.MAIN_STATE. onDataReady activates it and onStop
	 * deactivates it; onBarResumed sets its listener and onBarPaused clears it.
	 */
	SoundExpMode dataManager;
	Handler handler;
	/**
	 * The physics simulation thread
	 */
	HandlerThread physicsThread;
	/**
	 * Registers the sensor listener with the sensor manager
	 */
	private SensorListenerProxy sensorHelper;
	/**
	 * Sound feature groups currently shown
	 */
	FeatureGroup[] features;
	/**
	 * Adapts features list to list view
	 */
	FeatureListAdapter listAdapter;
	/**
	 * Provides feature groups based on the connected device's capabilities
	 */
	SoundItemGroup featureSource;
	/**
	 * Periodic task running while the physics simulation runs
	 */
	private RepeatingTask updateChecker;

	/**
	 * Currently highlighted item
	 */
	ControlBase selectedItem;
	/**
	 * Set by focusItem. setCurrentItem clears it when another item becomes current, and
	 * clearAndReset clears it too. isFocused compares it by identity.
	 */
	ControlBase focusedItem;
	/**
	 * When onDataReady runs and this is non-null, commitChanges is called on it once and the field
	 * is cleared.
	 */
	FeatureGroup pendingFeature;
	UndoRedoButton stateMachine;
	float baseOffset;
	boolean resetRequested;
	float gravity;
	/**
	 * Default 60, overwritten from "soundexp_fps" in onBarCreated. resetFeatures passes it to the
	 * view's initialize, where it becomes the view's speed.
	 */
	float frameRate;
	/**
	 * Multiplied by 0.2375 to give the physics view's scale; the default 1.3 gives 0.30875.
	 */
	private float invisibleHeight;
	float centerX;
	float centerY;
	/**
	 * While true, startPhysics hides the progress bar and returns without starting a thread or the
	 * sensor.
	 */
	boolean physicsUnavailable;
	/**
	 * resetFeatures restores its state on the first load, and onBarPaused saves it before physics
	 * stops.
	 */
	ViewModeState resetTask;
	private final SoundExpHost featureListener;
	private View.OnTouchListener touchListener;
	private final SensorEventListener sensorListener;
	/**
	 * Queued on taskScheduler again at every resume.
	 */
	final Condition renderListener;

	final TaskScheduler taskScheduler;
	private final ModeListener dataListener;

	/**
	 * Steps run when no features have been loaded yet
	 */
	final StepQueue resetChain;
	/**
	 * Its three ids are added in onBarCreated. On reloads after the first, resetFeatures checks
	 * the physics radio.
	 */
	final CheckGroup radioGroup;
	final CompoundButton.OnCheckedChangeListener physicsCheckListener;
	final CompoundButton.OnCheckedChangeListener lineupCheckListener;
	final CompoundButton.OnCheckedChangeListener listModeCheckListener;
	private final View.OnClickListener resetClickListener;

	final Runnable updateRunnable;

	final ViewTransitionListener viewListener;
	final ScreenTouchListener viewCallback;

	private final SoundItemSelectListener eventListener;

	final GroupBuilder featureFilter;

	private final AvrListener sensorCallback;

	/**
	 * prepareFeatures removes it before posting it again, so at most one copy waits on the
	 * handler. onBarPaused removes it so it cannot run after pausing.
	 */
	private final Runnable startRunnable;

	/**
	 * Static, so any BaseActivity can build it. OK dismisses the dialog, and the second button's
	 * listener is given the activity.
	 */
	public static Dialog createHelpDialog(BaseActivity activity)
	{
		return new AlertDialog.Builder(activity)
		.setTitle(jp.selvedex.avsoft.android.icontrolav2014.R.string.help)
		.setMessage(jp.selvedex.avsoft.android.icontrolav2014.R.string.audio_prohibit_alert)
		.setPositiveButton("OK", new DismissOnClickListener())
		.setNegativeButton("LISTENING MODE", new OpenListeningModeListener(activity))
		.create();
	}

	public SoundExpActivity()
	{
		super();
		dataManager = SoundExpMode.forState(Sources.MAIN_STATE);

		sensorHelper = new SensorListenerProxy();
		baseOffset = 0.0F;
		gravity = 9.8F;
		frameRate = 60.0F;
		selectedItem = null;
		focusedItem = null;
		stateMachine = new UndoRedoButton(this);
		pendingFeature = null;
		resetRequested = false;
		invisibleHeight = 1.3F;
		centerX = 0.5F;
		centerY = -1.2F;
		physicsUnavailable = false;
		resetTask = new ViewModeState(this, (byte) 0);
		// Each helper is built once per instance with the activity itself. The same object can
		// then be registered and later removed: setPhysicsEnabled adds and removes this very
		// sensorCallback instance on CommandManager.
		featureListener = new SoundExpActivityCallbacks(this);
		touchListener = new ConsumeTouchListener(this);
		sensorListener = new SensorTiltListener(this);
		renderListener = new PlaybackAvailabilityCheck(this);
		taskScheduler = new SoundExpHandlerTask(this);
		dataListener = new SoundExpEventListener(this);
		// Runs only when onDataReady finds no features loaded yet. finish() at the first step
		// registers it and runs UpdateStatusRunnable, the one step that is no listener.
		resetChain = new StepQueue((byte) 0).setFinishAction(new UpdateStatusRunnable(this)).add(new SoundExpStartCallbacks(this)).add(new RefreshTask(this));
		// Only the object is built here; its ids are added in onBarCreated once the layout exists.
		radioGroup = new SoundExpListener(this);
		physicsCheckListener = new PhysicsMaskToggleListener(this);
		lineupCheckListener = new MaskToggleListener(this);
		listModeCheckListener = new ExpSwitchListener(this);
		resetClickListener = new SettingsButtonClickListener(this);
		updateRunnable = new SoundExpDelayedUpdate(this);
		viewListener = new ActivityTransitionListener(this);
		viewCallback = new ActivityTouchListener(this);
		eventListener = new SettingProhibitListener(this);
		featureFilter = new FeatureGroupBuilder(this);
		sensorCallback = new SoundExpAvrListener(this);
		startRunnable = new PauseAndShowRunnable(this);
	}

	/**
	 * Preferences are kept as strings. A missing key or text that Float.parseFloat rejects leaves
	 * the default: "0.8" gives 0.8f, while "abc" gives defaultValue.
	 */
	private static float getFloatPreference(SharedPreferences preferences, String key, float defaultValue)
	{
		String value = preferences.getString(key, null);
		if (value != null)
			try
			{
				defaultValue = Float.parseFloat(value);
			}
			catch (Exception e)
			{
			}
		return defaultValue;
	}

	/**
	 * Same as getFloatPreference, but for ints; "1.5" fails parseInt and yields the default.
	 */
	private static int getIntPreference(SharedPreferences preferences, String key, int defaultValue)
	{
		String value = preferences.getString(key, null);
		if (value != null)
			try
			{
				defaultValue = Integer.parseInt(value);
			}
			catch (Exception e)
			{
			}
		return defaultValue;
	}

	/**
	 * focusedItem is set before setCurrentItem. setCurrentItem then sees focusedItem == control
	 * and keeps the focus instead of clearing it.
	 */
	static void focusItem(SoundExpActivity activity, ControlBase control)
	{
		activity.focusedItem = control;
		activity.setCurrentItem(control);
	}

	/**
	 * Does nothing for a null control or one with description id 0. The show animation
	 * only plays when the view becomes visible.
	 */
	private void showDescription(ControlBase control)
	{
		if ((control != null) && (control.getParams().getDescriptionId() != 0))
		{
			View view = findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.description);
			if (view.getVisibility() != View.VISIBLE)
			{
				Animation anim = AnimationUtils.loadAnimation(this, jp.selvedex.avsoft.android.icontrolav2014.R.anim.soundexp_nameplate_show);
				view.setVisibility(View.VISIBLE);
				view.startAnimation(anim);
			}
			((TextView) findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.description_txt)).setText(control.getParams().getDescriptionId());
		}
	}

	/**
	 * Does nothing for a null control, or while the listMode toggle is checked. animated decides
	 * whether the question button can show: it shows only when the description id is above 0.
	 * visible decides whether the show animation plays when the plate turns visible.
	 */
	void showNamePlate(ControlBase control, boolean animated, boolean visible)
	{
		if ((control != null) && (!((CompoundButton) findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.listMode)).isChecked()))
		{
			// The control's getValue() is used as the drawable resource for the icon.
			findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.namePlateIcon).setBackgroundResource(control.getValue());

			((TextView) findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.namePlateName)).setText(control.getLabel());

			CompoundButton button = (CompoundButton) findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.namePlateQuestion);

			if ((animated) && (control.getParams().getDescriptionId() > 0))
			{
				// If the question toggle was already checked, the new control's description is
				// shown at once, without waiting for a toggle.
				if (button.isChecked())
					showDescription(control);

				// A new listener is bound to this control on each call, so toggling the question
				// button refers to the control shown now.
				button.setOnCheckedChangeListener(new ControlCheckedListener(this, control));
				button.setVisibility(View.VISIBLE);
			}
			else
			{
				// The button is leaving, so any open description is hidden, with its animation.
				if (button.getVisibility() == View.VISIBLE)
					hideDescription(true);

				button.setVisibility(View.GONE);
			}

			View view = findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.namePlate);
			view.setOnTouchListener(touchListener);

			if (view.getVisibility() != View.VISIBLE)
			{
				view.setVisibility(View.VISIBLE);
				if (visible)
				{
					Animation anim = AnimationUtils.loadAnimation(this, jp.selvedex.avsoft.android.icontrolav2014.R.anim.soundexp_nameplate_show);
					view.startAnimation(anim);
				}
			}
		}
	}

	/**
	 * Calls finishAll on each group; a null array is skipped.
	 */
	static void beginUpdates(FeatureGroup[] groups)
	{
		if (groups != null)
		{
			for (FeatureGroup group : groups)
				group.finishAll();
		}
	}

	/**
	 * Marks every ControlBase selected or not, and adds or removes sensorCallback on
	 * CommandManager to match. A null array still updates the listener.
	 */
	private void setPhysicsEnabled(FeatureGroup[] groups, boolean enabled)
	{
		if (groups != null)
		{
			int j = groups.length;
			for (int i = 0; i < j; i++)
			{
				FeatureGroup group = groups[i];
				for (ItemRenderer renderer : group.getParts())
				{
					// Only parts that are ControlBase are marked; other ItemRenderer parts are
					// left alone.
					if (renderer instanceof ControlBase)
						((ControlBase) renderer).setSelected(enabled);
				}
			}
		}
		if (enabled)
			CommandManager.getInstance().addListener(sensorCallback);
		else
			CommandManager.getInstance().removeListener(sensorCallback);
	}

	/**
	 * The focus is dropped unless item is the focused one. The old item's highlight is turned off
	 * before the new one's is turned on, so this method leaves at most one item highlighted.
	 * Passing null clears the selection.
	 */
	void setCurrentItem(ControlBase item)
	{
		if (focusedItem != item)
			focusedItem = null;
		if (selectedItem != null)
			selectedItem.setHighlighted(false);
		selectedItem = item;
		if (selectedItem != null)
			selectedItem.setHighlighted(true);
	}

	/**
	 * Calls resumeAll on each group; a null array is skipped.
	 */
	static void endUpdates(FeatureGroup[] groups)
	{
		if (groups != null)
		{
			for (FeatureGroup group : groups)
				group.resumeAll();
		}
	}

	/**
	 * In list mode it returns false and changes nothing. Otherwise the physics view selects the
	 * group's owner and it returns true.
	 */
	static boolean selectFeature(SoundExpActivity activity, FeatureGroup group)
	{
		if (((CompoundButton) activity.findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.listMode)).isChecked())
			return false;
		activity.getPhysicsView().selectItem(group);
		return true;
	}

	protected static CommandManager getCommandManager()
	{
		return CommandManager.getInstance();
	}

	static AvrController2 getAvrController2()
	{
		return CommandManager.getInstance().getCommand(AvrController2.class);
	}

	/**
	 * The connected receiver's controller, whichever family it is: the screen serves the line
	 * dialect's devices as well as AvrController2.
	 */
	static AvrController getController()
	{
		return CommandManager.getInstance().getCommand(AvrController.class);
	}

	static AvrMemory getRemoconMemory()
	{
		return CommandManager.getInstance().getAvrState();
	}

	static AvrDevice getAvrDevice()
	{
		return CommandManager.getInstance().getCommand(AvrDevice.class);
	}

	/**
	 * Looked up through findViewById on each call, so it needs the layout set in onBarCreated.
	 */
	final SoundExpView getPhysicsView()
	{
		return (SoundExpView) findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.physics);
	}

	/**
	 * dataManager is activated first. With no features yet, resetChain builds them. With existing
	 * groups, prepareFeatures and startPhysics reuse them. pendingFeature is committed after
	 * either path.
	 */
	static void onDataReady(SoundExpActivity activity)
	{
		activity.dataManager.activate();
		if (activity.features == null)
			activity.resetChain.finish();
		else
		{
			activity.prepareFeatures(activity.features);
			activity.startPhysics(activity.features);
		}
		if (activity.pendingFeature != null)
		{
			activity.pendingFeature.commitChanges();
			activity.pendingFeature = null;
		}
	}

	private void startPhysics(FeatureGroup[] groups)
	{
		// The progress bar is hidden even when physics is unavailable.
		findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.progressbar).setVisibility(View.INVISIBLE);
		Log2.log("SoundExpActivity.startPhysics() begin");
		if (physicsUnavailable)
		{
			Log2.log("SoundExpActivity.startPhysics() not available");
			return;
		}

		// stopPhysics also resets the groups and recycles stateMachine, so only one thread runs at
		// a time and each start begins from a reset state.
		if (physicsThread != null)
			stopPhysics(groups);

		physicsThread = new SoundExpPhysicsThread(this, "SoundExplore", groups);
		physicsThread.start();

		SensorManager sensorManager = (SensorManager) getSystemService("sensor");
		sensorHelper.register(sensorManager, sensorListener);
		// updateChecker is created in onBarCreated, so startPhysics must not run before
		// onBarCreated has passed the source check.
		updateChecker.start();

		// In list mode the view's running flag is set here.
		if (((CompoundButton) findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.listMode)).isChecked())
			getPhysicsView().resume();

		Log2.log("SoundExpActivity.startPhysics() end");
	}

	static boolean isFocused(SoundExpActivity activity, ControlBase control)
	{
		return activity.focusedItem == control;
	}

	/**
	 * Undoes startPhysics step by step: it stops the checker, unregisters the sensor by passing
	 * nulls, drops the view's render handler and quits the thread. A missing thread is skipped.
	 * Groups are reset and stateMachine recycled every time.
	 */
	private void stopPhysics(FeatureGroup[] groups)
	{
		updateChecker.stop();

		sensorHelper.register(null, null);

		getPhysicsView().stopUpdates();

		if (physicsThread != null)
		{
			physicsThread.quit();
			physicsThread = null;
		}

		if (groups != null)
		{
			for (FeatureGroup group : groups)
				group.resetAll();
		}

		stateMachine.recycle();
	}

	/**
	 * groups must not be null, because the loop dereferences it. The intent extra
	 * "EXTRA_DO_RESET_FIRST", true when absent, is passed to each group's setActive. It then
	 * requests receiver status after enabling physics.
	 */
	void prepareFeatures(FeatureGroup[] groups)
	{
		boolean shouldReset = getIntent().getBooleanExtra("EXTRA_DO_RESET_FIRST", true);
		setPhysicsEnabled(groups, true);
		for (FeatureGroup group : groups)
			group.setActive(shouldReset);
		getHandler().removeCallbacks(startRunnable);
		getHandler().post(startRunnable);
		CommandManager.getInstance().requestStatus();
	}

	private void hideNamePlate(boolean animate)
	{
		// The listener is removed before setChecked(false), so unchecking does not fire the
		// previous control's ControlCheckedListener.
		CompoundButton button = (CompoundButton) findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.namePlateQuestion);
		button.setOnCheckedChangeListener(null);
		button.setChecked(false);

		View view = findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.namePlate);
		// The hide animation plays only if the plate was visible; either way the plate ends
		// invisible.
		if ((animate) && (view.getVisibility() == View.VISIBLE))
		{
			Animation animation = AnimationUtils.loadAnimation(this, jp.selvedex.avsoft.android.icontrolav2014.R.anim.soundexp_nameplate_hide);
			view.startAnimation(animation);
		}
		view.setVisibility(View.INVISIBLE);
		hideDescription(animate);
	}

	private void hideDescription(boolean animate)
	{
		View view = findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.description);
		if ((animate) && (view.getVisibility() == View.VISIBLE))
		{
			Animation animation = AnimationUtils.loadAnimation(this, jp.selvedex.avsoft.android.icontrolav2014.R.anim.soundexp_nameplate_hide);
			view.startAnimation(animation);
		}
		view.setVisibility(View.INVISIBLE);
	}

	/**
	 * Stops and disables the old groups, then rebuilds the groups from featureSource through
	 * featureFilter and refills the list adapter. It then re-initializes the view with one
	 * ItemElementHost effect plus one PageElementHost per group; with 3 groups these are given
	 * indices 0, 1 and 2, each with count 3. Last, it restarts physics.
	 */
	static void resetFeatures(SoundExpActivity activity)
	{
		Log2.log("SoundExpActivity.resetFeatures() begin");
		// Read before features is replaced, since the value decides the intro path below.
		boolean firstTime = activity.features == null;
		activity.setPhysicsEnabled(activity.features, false);
		activity.stopPhysics(activity.features);
		List list = activity.featureSource.buildItems(activity.featureFilter);
		FeatureGroup[] groups = new FeatureGroup[list.size()];
		for (int i = 0; i < groups.length; i++)
			groups[i] = (FeatureGroup) list.get(i);
		activity.listAdapter.clear();
		for (FeatureGroup group : groups)
			activity.listAdapter.add(group);
		activity.features = groups;
		activity.prepareFeatures(activity.features);

		FeatureGroup[] current = activity.features;
		UndoRedoButton button = activity.stateMachine;
		SoundExpView view = activity.getPhysicsView();
		// initialize replaces the view's item, effect and drawable lists, so hosts from an earlier
		// load are not kept.
		view.initialize(activity.frameRate);
		view.setPhysicsListener(activity.viewListener);
		view.setViewListener(activity.viewCallback);
		int count = current.length;
		view.addEffect(new ItemElementHost(activity, view, button, count));
		for (int i = 0; i < current.length; i++)
			view.addItem(new PageElementHost(activity, view, current[i], current.length, i));

		// first load plays the intro, later loads just go back to physics mode
		if (firstTime)
			activity.resetTask.restoreState();
		else
			activity.radioGroup.setChecked(jp.selvedex.avsoft.android.icontrolav2014.R.id.radio_item_physics, true);
		activity.startPhysics(activity.features);
		Log2.log("SoundExpActivity.resetFeatures() end");
	}

	/**
	 * Returns false and resets nothing when the view's active mode is already physics. Otherwise
	 * it resets physics mode and returns true.
	 */
	static boolean returnToPhysics(SoundExpActivity activity)
	{
		SoundExpView view = activity.getPhysicsView();
		if (view.isPhysicsMode(view.getActiveMode()))
			return false;
		view.resetPhysicsMode();
		return true;
	}

	/**
	 * Always resets lineup mode and returns true.
	 */
	static boolean returnToLineup(SoundExpActivity activity)
	{
		activity.getPhysicsView().resetLineupMode();
		return true;
	}

	/**
	 * The physics view is hidden but its running flag is set. The adapter is attached only while
	 * the list is shown.
	 */
	static void enterListMode(SoundExpActivity activity)
	{
		Log2.log("enterListMode begin");
		ListView view = (ListView) activity.findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.soundexp_list);
		activity.getPhysicsView().setVisibility(View.INVISIBLE);
		activity.getPhysicsView().resume();
		activity.hideNamePlate(true);
		view.setAdapter(activity.listAdapter);
		view.setVisibility(View.VISIBLE);
	}

	/**
	 * The adapter is detached before the physics view returns. In item mode, the first part of the
	 * selected item's layout gets a name plate with its question button. Otherwise the previously
	 * selected item gets one without it.
	 */
	static void exitListMode(SoundExpActivity activity)
	{
		ListView view = (ListView) activity.findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.soundexp_list);
		view.setVisibility(View.GONE);
		view.setAdapter(null);
		SoundExpView physicsView = activity.getPhysicsView();
		if (physicsView.isItemMode(physicsView.getActiveMode()))
			activity.showNamePlate((ControlBase) physicsView.getSelectedItem().getLayout().getFirstPart(), true, true);
		else if (activity.selectedItem != null)
			activity.showNamePlate(activity.selectedItem, false, true);
		// A new PauseAndShowRunnable, the same type as startRunnable, is run on the UI thread.
		activity.runOnUiThread(new PauseAndShowRunnable(activity));
	}

	@Override
	protected final void onBarCreated()
	{
		// The layout must be set first; every findViewById below depends on it.
		setBarContent(jp.selvedex.avsoft.android.icontrolav2014.R.layout.layout_soundexp);

		taskScheduler.clearFinished();

		// On a reused instance the old groups are reset and features is cleared, so the next
		// onDataReady takes the resetChain path.
		if (features != null)
		{
			Log2.log("reuse SoundExpActivity instance");
			for (int i = 0; i < features.length; i++)
				features[i].resetAll();
			features = null;
		}

		// The first matching command type wins, and AvrDevice is tried last. With none of them,
		// the activity finishes and returns before handler and updateChecker are created.
		if (CommandManager.getInstance().isCurrentCommand(AvrController2.class))
			featureSource = SoundGroupE.create(featureListener);
		else if (CommandManager.getInstance().isCurrentCommand(Fy16Receiver.class))
			featureSource = SoundGroupD.create(featureListener);
		else if (CommandManager.getInstance().isCurrentCommand(AvrControl.class))
			featureSource = SoundGroupC.create(featureListener);
		else if (CommandManager.getInstance().isCurrentCommand(Fy13Avr.class))
			featureSource = SoundGroupB.create(featureListener);
		else
		{
			if (CommandManager.getInstance().isCurrentCommand(AvrDevice.class))
				featureSource = SoundGroupA.create(featureListener);
			else
			{
				finish();
				return;
			}
		}

		handler = new Handler();

		// Built here, so startPhysics and stopPhysics, which call it, rely on this line having
		// run.
		updateChecker = new RepeatingTask(200L, new UpdateCallback(this));

		findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.radio_mask).setOnTouchListener(touchListener);
		findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.button_reset).setOnClickListener(resetClickListener);

		radioGroup.addId(jp.selvedex.avsoft.android.icontrolav2014.R.id.radio_item_physics)
				.addId(jp.selvedex.avsoft.android.icontrolav2014.R.id.radio_item_lineup)
				.addId(jp.selvedex.avsoft.android.icontrolav2014.R.id.listMode);

		ListView view = (ListView) findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.soundexp_list);
		listAdapter = new FeatureListAdapter(this);
		view.setRecyclerListener(listAdapter);
		view.setOnItemClickListener(new FeatureItemClickListener(this));

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		PhysicsSettings config = PhysicsWorld.DEFAULT_SETTINGS;
		// Custom settings are used when the key is absent. The three values are reset to their
		// defaults first, so a reused instance does not keep earlier values.
		boolean custom = prefs.getBoolean("physics_config_custom", true);
		invisibleHeight = 1.3f;
		centerX = 0.5f;
		centerY = -1.2f;

		if (custom)
		{
			// Each value falls back to the matching field of PhysicsWorld.DEFAULT_SETTINGS when
			// its preference is missing or cannot be parsed.
			config = new PhysicsSettings(
					getFloatPreference(prefs, "physics_config_itv", config.getItv()),
					getFloatPreference(prefs, "physics_config_itp", config.getItp()),
					getFloatPreference(prefs, "physics_config_mpw", config.getMpw()),
					getFloatPreference(prefs, "physics_config_gs", config.getGs()),
					getFloatPreference(prefs, "physics_config_cvx", config.getCvx()),
					getFloatPreference(prefs, "physics_config_cvy", config.getCvy()),
					getFloatPreference(prefs, "physics_config_cd", config.getCd()),
					getFloatPreference(prefs, "physics_config_cr", config.getCr()),
					getFloatPreference(prefs, "physics_config_cf", config.getCf()),
					getFloatPreference(prefs, "physics_config_br", config.getBr()),
					getFloatPreference(prefs, "physics_config_bf", config.getBf()),
					getFloatPreference(prefs, "physics_config_wr", config.getWr()),
					getFloatPreference(prefs, "physics_config_wf", config.getWf()));

			invisibleHeight = getFloatPreference(prefs, "physics_config_invisible_height", 1.3f);
			centerX = getFloatPreference(prefs, "physics_config_cpx", 0.5f);
			centerY = getFloatPreference(prefs, "physics_config_cpy", -1.2f);
		}

		getPhysicsView().scale = (invisibleHeight * 0.2375f);
		// Settings are passed to PhysicsWorld through a static call, not to this view.
		PhysicsWorld.setSettings(config);

		// Read whether or not custom settings are on; the int 60 becomes 60.0f as the default.
		frameRate = getFloatPreference(prefs, "soundexp_fps", 60);
	}

	/**
	 * Registers the listeners and clears the scheduler's pending work. It shows the progress bar
	 * with a touch listener, then queues renderListener and starts the scheduler. startPhysics
	 * hides the bar again.
	 */
	@Override
	protected final void onBarResumed()
	{
		SoundExpManager.setListener(eventListener);
		dataManager.setListener(dataListener);

		taskScheduler.clearPending();

		findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.progressbar).setOnTouchListener(touchListener);
		findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.progressbar).setVisibility(View.VISIBLE);

		taskScheduler.enqueue(renderListener);
		taskScheduler.start();
	}

	/**
	 * Mirrors resume. The pending startRunnable is removed, and setPhysicsEnabled(false) unselects
	 * the controls and removes sensorCallback. resetTask saves its state before physics stops, and
	 * the listeners are cleared last.
	 */
	@Override
	protected final void onBarPaused()
	{
		getHandler().removeCallbacks(startRunnable);

		setPhysicsEnabled(features, false);

		resetTask.saveState();

		stopPhysics(features);

		dataManager.setListener(null);
		SoundExpManager.setListener(null);
	}

	/**
	 * Paired with the activate call in onDataReady.
	 */
	@Override
	protected final void onStop()
	{
		super.onStop();
		dataManager.deactivate();
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog out = null;

		if (id == helpDialogId)
			out = createHelpDialog(this);
		else if (id == resetDialogId)
		{
			// The reset dialog's listeners get the features array held when the dialog is built.
			FeatureGroup[] groups = features;

			// Three-button layout: button_0 loads, button_1 restores defaults, button_2 cancels.
			View view = getLayoutInflater().inflate(jp.selvedex.avsoft.android.icontrolav2014.R.layout.layout_dialog_vertical_3buttons, null);
			out = new AlertDialog.Builder(this)
			.setMessage(jp.selvedex.avsoft.android.icontrolav2014.R.string.sound_setting_reset)
			.setView(view)
			.create();

			((TextView) view.findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.button_0)).setText(jp.selvedex.avsoft.android.icontrolav2014.R.string.sound_setting_reset_load);
			((TextView) view.findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.button_1)).setText(jp.selvedex.avsoft.android.icontrolav2014.R.string.sound_setting_reset_default);
			((TextView) view.findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.button_2)).setText(jp.selvedex.avsoft.android.icontrolav2014.R.string.cancel);

			view.findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.button_0).setOnClickListener(new ResetFeatureClickListener(this, groups, (AlertDialog)out));
			view.findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.button_1).setOnClickListener(new ClearFeatureClickListener(this, groups, (AlertDialog)out));
			view.findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.button_2).setOnClickListener(new DismissClickListener(this, (AlertDialog)out));
		}

		else if (id == unavailableDialogId)
		{
			out = new AlertDialog.Builder(this)
			.setMessage(jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_unavailable_alert)
			.setPositiveButton("OK", new FinishClickListener(this))
			.create();
		}

		else
			out = super.onCreateDialog(id);
		return out;
	}

	// Members the activity's helpers call
	static void clearItemSelection(SoundExpActivity activity)
	{
		activity.hideNamePlate(true);
	}

	/**
	 * The question button was unchecked: no item keeps the focus and the description goes.
	 */
	void clearAndReset()
	{
		focusedItem = null;
		hideDescription(true);
	}

	/**
	 * Null clears the selection and hides the name plate.
	 */
	void resetItemRenderer(ControlBase item)
	{
		setCurrentItem(item);
		if (item == null)
			hideNamePlate(true);
	}

	/**
	 * Same as resetItemRenderer(null): clears the selection and hides the plate.
	 */
	void resetToList()
	{
		resetItemRenderer(null);
	}

	/**
	 * The boolean from returnToPhysics is ignored.
	 */
	void showPhysicsPage()
	{
		returnToPhysics(this);
	}

	/**
	 * Lays the active screen's items out again.
	 */
	void resetLayout()
	{
		SoundExpView view = getPhysicsView();
		if (view.isPhysicsMode(view.getActiveMode()))
			view.resetPhysicsMode();
		else
			view.resetLineupMode();
	}

	/**
	 * A second click on the selected control opens its setting; another control becomes the
	 * selected one.
	 */
	void onItemClick(ControlBase control, boolean repeated)
	{
		if (repeated)
			control.select();
		else
		{
			setCurrentItem(control);
			showNamePlate(control, true, true);
		}
	}

}
