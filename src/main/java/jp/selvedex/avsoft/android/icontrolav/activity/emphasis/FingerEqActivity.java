/*
 * Hosts the finger EQ view and keeps its nine band levels in step with the receiver's
 * FingerEqStatus through CommandManager. onBarCreated starts a HandlerThread and resets state.
 * onBarResumed builds the view on that thread's looper, wires the load, save and reset buttons,
 * sets viewReady and calls updateConnectionState, which returns to the portal when disconnected or
 * else queues the two conditions on the scheduler. applyReceivedStatus loads the session's levels
 * and enables the view. onBarPaused tears the view down and onDestroy quits the thread.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;

import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.common.Common;
import jp.selvedex.avsoft.android.icontrolav.common.Condition;
import jp.selvedex.avsoft.android.icontrolav.common.TaskScheduler;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.FingerEqStatus;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public class FingerEqActivity extends TransitionBarActivity {
    View progressIndicator;
    Handler handler;
    private final int modeId = 83;
    private int state = 1;
    /**
     * Set by onBarCreated and consumed once by the next onBarResumed, which then shows the
     * progress indicator and keeps the view disabled until applyReceivedStatus runs.
     */
    private boolean pendingSetup = false;
    /**
     * Only the first applyReceivedStatus after setup attaches finishedListener and turns looping
     * on. Later calls find this false and detach the listener instead.
     */
    boolean attachListener = true;
    private HandlerThread viewThread;
    private ViewGroup container;
    private View loadButton;
    private View saveButton;
    private View resetButton;
    /**
     * One view row per band, 63 Hz to 16 kHz. Row 12 is 0 dB and lower rows are higher levels.
     * applyFingerEq and buildStatus both reuse this array as scratch.
     */
    private int[] bandValues;
    EmphasisViewFingerEQ fingerEqView;
    /**
     * True only from the view setup in onBarResumed until the start of onBarPaused; it gates
     * startConditions.
     */
    private boolean viewReady = false;
    final EmphasisFinishedListener finishedListener =
        new FingerEqActivityListener(this);
    private final EmphasisUpdateListener refreshListener =
        new FingerEqRefreshListener(this);
    private final Condition enabledCondition = new FingerEqEnabledCondition(this);
    private final Condition stateCondition = new FingerEqStateCondition(this);
    /**
     * startConditions enqueues both conditions in this order each time it runs.
     */
    private final Condition[] conditions =
        new Condition[] { enabledCondition, stateCondition };
    private final TaskScheduler scheduler =
        new FingerEqRepeatTask(this);

    /**
     * Hands the levels to the session's setFingerEq. Nothing is kept locally.
     */
    private static void saveFingerEq(FingerEqStatus status) {
        CommandManager.getInstance().setFingerEq(status);
    }

    /**
     * Converts each band's dB value to a view row and pushes all nine to the view. It needs both
     * bandValues and fingerEqView to be set.
     */
    private void applyFingerEq(FingerEqStatus params) {
        for (int i = 0; i < 9; i++) {
            float dB = 0.0f;

            // The band order here must match buildStatus, which reads the same indices back.
            switch (i) {
            case 0:
                dB = params.level_63Hz;
                break;
            case 1:
                dB = params.level_125Hz;
                break;
            case 2:
                dB = params.level_250Hz;
                break;
            case 3:
                dB = params.level_500Hz;
                break;
            case 4:
                dB = params.level_1kHz;
                break;
            case 5:
                dB = params.level_2kHz;
                break;
            case 6:
                dB = params.level_4kHz;
                break;
            case 7:
                dB = params.level_8kHz;
                break;
            case 8:
                dB = params.level_16kHz;
                break;
            }

            // 0.5 dB per step, clamped to +/-12 steps; view index 0 is the top
            int level = (int) (dB / 0.5f);

            // The cast truncates toward zero before clamping. 1.3 dB gives 2.6 and so step 2,
            // while -20 dB gives -40 and is clamped to -12.
            if (level > 12) {
                level = 12;
            } else if (level < -12) {
                level = -12;
            }

            // Row = 12 - step, so +6 dB (step 12) maps to row 0, 0 dB to row 12 and -6 dB to row
            // 24.
            bandValues[i] = -(level - 12);
        }

        fingerEqView.setBandValues(bandValues);
    }

    static CommandManager getSession() {
        return CommandManager.getInstance();
    }

    private void returnToPortal() {
        setTransitionType(3);
        goTo(PortalActivity.class, true);
    }

    /**
     * Called from onSleepOff and updateConnectionState, and both call it only when the app is
     * active and viewReady is true.
     */
    private void startConditions() {
        for (Condition c : conditions) {
            scheduler.enqueue(c);
        }

        scheduler.start();
    }

    /**
     * Inverse of applyFingerEq: row 6 gives -(6 - 12) * 0.5 = 3.0 dB, and row 24 gives -6.0 dB. It
     * overwrites bandValues with the view's current rows, so fingerEqView must be non-null.
     */
    final FingerEqStatus buildStatus() {
        FingerEqStatus params = new FingerEqStatus();
        fingerEqView.getBandValues(bandValues);
        float[] dB = new float[bandValues.length];

        for (int i = 0; i < bandValues.length; i++) {
            dB[i] = -(bandValues[i] - 12) * 0.5f;
        }

        // Every status built here carries level_All as 0.
        params.level_All = 0f;
        params.level_63Hz = dB[0];
        params.level_125Hz = dB[1];
        params.level_250Hz = dB[2];
        params.level_500Hz = dB[3];
        params.level_1kHz = dB[4];
        params.level_2kHz = dB[5];
        params.level_4kHz = dB[6];
        params.level_8kHz = dB[7];
        params.level_16kHz = dB[8];

        return params;
    }

    static void sendCurrentLevels(FingerEqActivity activity) {
        saveFingerEq(activity.buildStatus());
    }

    static void applyReceivedStatus(FingerEqActivity activity) {
        activity.progressIndicator.setVisibility(View.INVISIBLE);
        // Uses the levels already held in the session's AVR state rather than requesting new ones.
        activity.applyFingerEq(CommandManager.getInstance().getAvrState().status.fingerEqStatus);

        if (activity.fingerEqView != null) {
            if (activity.attachListener) {
                activity.fingerEqView.setListener(activity.finishedListener);
                activity.fingerEqView.setLooping(true);
            } else {
                activity.fingerEqView.setListener((EmphasisFinishedListener) null);
            }

            activity.attachListener = false;
            // The view, disabled since onBarResumed, becomes usable only here.
            activity.fingerEqView.setEnabled(true);
        }
    }

    /**
     * Applies the status from getFingerEqStatus to the view, calls scheduleReset, then sends it to
     * the receiver. savePreset goes the other way, copying current levels into that status without
     * sending anything.
     */
    static void loadPreset(FingerEqActivity activity) {
        FingerEqStatus params = activity.getFingerEqStatus();
        activity.applyFingerEq(params);
        activity.fingerEqView.scheduleReset();
        saveFingerEq(params);
    }

    static void savePreset(FingerEqActivity activity) {
        FingerEqStatus params = activity.buildStatus();
        activity.getFingerEqStatus().copyFrom(params);
    }

    /**
     * Applies and sends a freshly constructed FingerEqStatus, so the levels become whatever that
     * object holds by default.
     */
    static void resetLevels(FingerEqActivity activity) {
        FingerEqStatus params = new FingerEqStatus();
        activity.applyFingerEq(params);
        activity.fingerEqView.scheduleReset();
        saveFingerEq(params);
    }

    @Override
    protected final void onFingerEqReceived() {
        // Stops the scheduler repeating stateCondition once finger EQ data arrives;
        // updateZonePower cancels enabledCondition separately.
        scheduler.cancel(stateCondition);
    }

    @Override
    protected final void updateZonePower(SourceState source) {
        // Only the main zone matters. While it is powered off, status is requested again until
        // enabledCondition has finished, and after that the screen returns to the portal. Power on
        // cancels enabledCondition and refreshes the bar.
        if (Sources.MAIN_STATE.equals(source)) {
            if (! source.isPoweredOn()) {
                if (! scheduler.isFinished(enabledCondition)) {
                    CommandManager.getInstance().requestStatus(1);
                } else {
                    returnToPortal();
                }
            } else {
                scheduler.cancel(enabledCondition);
                super.refreshBarViews();
            }
        }
    }

    @Override
    protected final void onBarCreated() {
        setBarContent(R.layout.layout_finger_eq);
        // The looper of this thread drives the view built in onBarResumed, and onDestroy quits it.
        viewThread = new HandlerThread("FingerEqView");
        viewThread.start();
        // The no-argument Handler binds to the calling thread's looper, here the UI thread, not
        // viewThread.
        handler = new Handler();
        // Resets the scheduler's finished record before any condition is queued; updateZonePower
        // later reads isFinished(enabledCondition).
        scheduler.clearFinished();
        pendingSetup = true;
        attachListener = true;
        fingerEqView = null;
        bandValues = new int[9];
    }

    @Override
    protected final void onBarResumed() {
        container = (ViewGroup) findViewById(R.id.LayoutFingerEQ);
        loadButton = findViewById(R.id.ButtonLoad);
        saveButton = findViewById(R.id.ButtonSave);
        resetButton = findViewById(R.id.ImageButtonEmphasisReset);
        progressIndicator = findViewById(R.id.LayoutProgressIndicator);
        // A new view is built on every resume and started on viewThread's looper. It stays
        // disabled until applyReceivedStatus enables it.
        fingerEqView = new EmphasisViewFingerEQ(this);
        fingerEqView.setEnabled(false);
        fingerEqView.attachLooper(viewThread.getLooper());
        fingerEqView.start();
        container.addView(fingerEqView);
        loadButton.setOnClickListener(new FingerEqClickListener(this));
        saveButton.setOnClickListener(new FingerEqSecondClickListener(this));
        resetButton.setOnClickListener(new FingerEqThirdClickListener(this));
        fingerEqView.setUpdateListener(refreshListener);
        // Set before updateConnectionState so the scheduler can start.
        viewReady = true;
        // clearPending runs before updateConnectionState can enqueue the conditions again.
        scheduler.clearPending();

        if (pendingSetup) {
            pendingSetup = false;
            attachListener = true;

            if (viewReady) {
                progressIndicator.setVisibility(View.VISIBLE);

                if (fingerEqView != null) {
                    fingerEqView.setEnabled(false);
                }
            }
        }

        // May leave for the portal right away if the session is not connected.
        updateConnectionState();
    }

    @Override
    protected final void onBarPaused() {
        // Cleared first so onSleepOff and updateConnectionState stop starting conditions.
        viewReady = false;
        loadButton.setOnClickListener(null);
        saveButton.setOnClickListener(null);
        resetButton.setOnClickListener(null);
        fingerEqView.setListener((EmphasisFinishedListener) null);
        fingerEqView.setUpdateListener((EmphasisUpdateListener) null);

        if (fingerEqView != null) {
            fingerEqView.stop();
            fingerEqView.detach();
        }

        // fingerEqView stays null from here until the next onBarResumed, and the null check in
        // applyReceivedStatus depends on this.
        fingerEqView = null;

        if (container != null) {
            container.removeAllViews();
        }

        container = null;
        loadButton = null;
        saveButton = null;
        resetButton = null;
        progressIndicator = null;
    }

    @Override
    protected final void onSleepOff() {
        super.onSleepOff();

        // Conditions start only when the app is active and a view exists. updateConnectionState uses the
        // same test.
        if (Common.eAppStatus.APL_STATUS_ACTIVE == this.getAppStatus() && viewReady) {
            startConditions();
        }
    }

    @Override
    protected final void updateConnectionState() {
        // A disconnected session leaves the screen whatever viewReady is.
        if (! getSession().isConnected()) {
            returnToPortal();
        } else {
            if (Common.eAppStatus.APL_STATUS_ACTIVE == this.getAppStatus() && viewReady) {
                startConditions();
            }
        }
    }

    @Override
    public void onDestroy() {
        bandValues = null;
        handler = null;

        if (viewThread != null) {
            // Quitting the looper lets viewThread end.
            viewThread.getLooper().quit();
        }

        viewThread = null;
        super.onDestroy();
    }

}
