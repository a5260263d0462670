/*
 * Drives the balance screen. On resume it queues status requests (power, audio, an optional
 * speaker setting, then balance) and sends only the head of the queue; each reply callback removes
 * its entry and sends the next. When the queue empties, updateFromStatus seeds the tilt sensor
 * from the stored position, draws it and applies the hold state. In roll mode setSensorActive
 * starts two timers: one steps the sensor and redraws, the other recomputes speaker offsets and
 * sends them. The static holding flag is shared with the click listeners, and viewReady guards
 * every view access between resume and pause.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.DialogManager;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.SettingActivity;
import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav.common.RepeatingTask;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.BalanceStatus;
import jp.selvedex.avsoft.android.icontrolav2014.R;

// バランス調整画面の動作を制御するクラス
public class BalanceActivity extends TransitionBarActivity {

	// 画面表示時に順に送信する取得コマンド
	enum eCommandGet {
		/**
		 * Order matters: reloadStatus queues these in this order and requestNextCommand always
		 * sends the first entry left in the queue.
		 */
		GET_POWER, GET_AUDIO_STATUS, GET_SPEAKER_SETTING, GET_BALANCE;
	}

	private final boolean debugFlag = false;
	private final int initialMode = 0;

	private final int holdDelayMs = 1000;
	private final int fadeDurationMs = 300;
	private final int sensorDelayMs = 33;
	private final int updateIntervalMs = 83;

	private final int ballRadius = 144;
	/**
	 * Index 0 is hold and 1 is roll; the same index picks both the drawable level of holdImage and
	 * the text from labels.
	 */
	private final int statusIndexA = 0;
	private final int statusIndexB = 1;
	private final String[] labels = { "HOLD", "ROLL" };

	/**
	 * While this is positive, a main-zone power report of 0 after loading returns to the portal.
	 */
	private int powerState = 1;

	/**
	 * Null until onBarCreated and set to null again in onDestroy; holds requests that are sent but
	 * not yet answered.
	 */
	private ArrayList<eCommandGet> pendingCommands = null;
	/**
	 * Once true, reply callbacks no longer touch the queue and reloadStatus goes straight to
	 * updateFromStatus.
	 */
	private boolean commandsDone = false;
	/**
	 * Makes the next resume show the progress indicator and disable the balance view until loading
	 * completes.
	 */
	private boolean needsInit = false;

	private View touchLayout;
	private BalanceView balanceView;
	private View holdImage;
	private TextView holdText;
	View holdLayout;
	private View resetButton;
	private View progressIndicator;

	/**
	 * True only between onBarResumed and onBarPaused, when the view fields are non-null.
	 */
	boolean viewReady = false;

	Handler handler;
	private HandlerThread msgThread = null;
	private SensorManager sensorManager;
	final TiltSensor sensorListener;
	final BalanceOffsetCalculator offsetCalculator;

	private final Runnable sensorTask;
	private final RepeatingTask sensorUpdateTimer;
	private final Runnable updateTask;
	private final RepeatingTask updateTimer;
	Runnable fadeTask;

	/**
	 * Static so the listeners can toggle it; reloadStatus forces it back to true on each load.
	 */
	static boolean holding = true;

	/**
	 * Timers are built once here; setSensorActive re-attaches their tasks each time rolling
	 * starts.
	 */
	public BalanceActivity() {
		sensorListener = new TiltSensor();
		offsetCalculator = new BalanceOffsetCalculator(this);
		sensorTask = new SensorUpdateTask(this);
		sensorUpdateTimer = new RepeatingTask(sensorDelayMs, sensorTask);
		updateTask = new StatusSendTask(this);
		updateTimer = new RepeatingTask(updateIntervalMs, updateTask);
		fadeTask = new FadeOutTask(this);
	}

	/**
	 * Callers pass magnitude, angle and the sensor X and Y; values arriving while the views are
	 * released are dropped.
	 */
	final void updateBalanceView(float x, float y, float z, float w) {
		if (viewReady == true) {
			balanceView.setTarget(x, y, z, w);
		}
	}

	/**
	 * Replies not in the queue (unsolicited or repeated) are ignored. Every copy is removed,
	 * walking backward so indices stay valid. Example: queue [GET_POWER, GET_AUDIO_STATUS,
	 * GET_BALANCE] and a power reply leaves [GET_AUDIO_STATUS, GET_BALANCE] and requests audio
	 * status; the last reply sets commandsDone and applies the status.
	 */
	private void onCommandReceived(eCommandGet balancecommand) {
		if (pendingCommands == null || pendingCommands.size() == 0
				|| !pendingCommands.contains(balancecommand)) {
			return;
		}
		for (int i = pendingCommands.size() - 1; i >= 0; i--) {
			if (balancecommand == pendingCommands.get(i)) {
				pendingCommands.remove(i);
			}
		}
		if (pendingCommands.size() != 0) {
			requestNextCommand();
		} else {
			commandsDone = true;
			updateFromStatus();
		}
	}

	static void sendStatus(BalanceStatus balancestatus) {
		CommandManager.getInstance().setBalance(balancestatus);
	}

	/**
	 * Transition type 3 is set before finish so applyTransition uses it.
	 */
	private void exitBalance() {
		setTransitionType(3);
		finish();
		applyTransition();
	}

	/**
	 * Hold stops the sensors before showing pause; roll shows play and then starts them, so no
	 * update runs against a paused display.
	 */
	final void applyHoldState() {
		if (viewReady == true) {
			if (holding == true) {
				setSensorActive(false);
				balanceView.showPause();
				holdImage.getBackground().setLevel(statusIndexA);
				holdText.setText(labels[statusIndexA]);
				holdLayout.setVisibility(View.VISIBLE);
			} else {
				holdImage.getBackground().setLevel(statusIndexB);
				holdText.setText(labels[statusIndexB]);
				balanceView.showPlay();
				setSensorActive(true);
			}
		}
	}

	/**
	 * The listener is detached before cancelling so ending the animation here does not run the
	 * hide callback on holdLayout.
	 */
	final void cancelHoldAnimation() {
		if (viewReady == true) {
			Animation animation = holdLayout.getAnimation();
			if (animation != null) {
				animation.setAnimationListener(null);
				animation.cancel();
				animation.reset();
			}
			holdLayout.setAnimation(null);
			holdLayout.clearAnimation();
		}
	}

	/**
	 * The head entry stays queued until its reply arrives in onCommandReceived.
	 */
	private void requestNextCommand() {
		if (pendingCommands.size() > 0) {
			eCommandGet balancecommand = pendingCommands.get(0);
			switch (balancecommand) {
			case GET_POWER:
				CommandManager.getInstance().requestPower();
				break;

			case GET_AUDIO_STATUS:
				CommandManager.getInstance().requestAudioStatus();
				break;
			
			case GET_SPEAKER_SETTING:
				CommandManager.getInstance().requestSpeakerSetting();
				break;

			case GET_BALANCE:
				CommandManager.getInstance().requestBalance();
				break;
			default:
				Log2.warn("Balance", "Illegal Command");
				break;
			}
		}
	}

	/**
	 * The working status is sent only when it differs from the device state other than the
	 * subwoofer, avoiding a redundant send. The sensor then restarts from the stored position so
	 * the ball appears where it was left.
	 */
	private void updateFromStatus() {
		progressIndicator.setVisibility(View.INVISIBLE);
		BalanceStatus balancestatus = getBalanceStatus();
		BalanceStatus balancestatus1 = CommandManager.getInstance().getAvrState().status.balanceStatus;
		if (!balancestatus
				.equalsExceptSubWoofer(balancestatus1)) {
			sendStatus(balancestatus);
		}
		sensorListener
				.reset(balancestatus.positionX, balancestatus.positionY);
		updateBalanceView((float) sensorListener.getMagnitude(),
				(float) sensorListener.getAngle(), (float) sensorListener.getX(),
				(float) sensorListener.getY());
		applyHoldState();
		balanceView.setEnabled(true);
	}

	/**
	 * 1 opens settings and 3 opens the portal; any other value only sets the transition type.
	 */
	private void navigateTo(int i) {
		setTransitionType(3);
		switch (i) {
		case 1:
			goTo(SettingActivity.class);
			break;
		case 3:
			goTo(PortalActivity.class, true);
			break;
		default:
			break;
		}
	}

	/**
	 * Tasks are cleared on stop so a stopped timer keeps no reference to them.
	 */
	private void setSensorActive(boolean flag) {
		if (flag) {
			sensorUpdateTimer.setTask(sensorTask);
			updateTimer.setTask(updateTask);
			sensorUpdateTimer.start();
			updateTimer.start();
			// Only the first accelerometer is used; with none, the timers still run but the sensor
			// gets no readings.
			List<Sensor> list = sensorManager
					.getSensorList(Sensor.TYPE_ACCELEROMETER);
			if (list.size() > 0) {
				sensorManager.registerListener(
						sensorListener, list.get(0), SensorManager.SENSOR_DELAY_GAME);
			}
		} else {
			sensorManager
					.unregisterListener(sensorListener);
			sensorUpdateTimer.stop();
			updateTimer.stop();
			sensorUpdateTimer.setTask(null);
			updateTimer.setTask(null);
		}
	}

	@Override
	protected final void onViewAction(View view, int i) {
		switch (i) {
		case 0:
			if (dialogManager.isTwoButtonLeft(view))
				exitBalance();
			else
				updateFromStatus();
			break;
		}
	}

	@Override
	protected final boolean onDialogKey(DialogManager dialogmanager, int keycode, KeyEvent keyevent) {
		if (keycode == KeyEvent.KEYCODE_BACK) {
			exitBalance();
			return true;
		}
		if (keycode == KeyEvent.KEYCODE_SEARCH) {
			return true;
		}
		// キーイベントを処理していない場合は親クラスで処理
		return super.onDialogKey(dialogmanager, keycode,
				keyevent);
	}

	@Override
	protected final void updateSpeaker() {
		if (!commandsDone) {
			onCommandReceived(eCommandGet.GET_SPEAKER_SETTING);
		}
	}

	@Override
	protected final void onBalanceReceived() {
		if (!commandsDone) {
			onCommandReceived(eCommandGet.GET_BALANCE);
		}
	}

	@Override
	protected final void updateAudioInfo() {
		if (!commandsDone) {
			onCommandReceived(eCommandGet.GET_AUDIO_STATUS);
		}
	}

	@Override
	protected final void updateZonePower(SourceState sourcestate) {
		if (Sources.MAIN_STATE.equals(sourcestate)) {
			int mode = sourcestate.getPowerState();
			if (commandsDone) {
				if (powerState > 0 && mode == 0) {
					navigateTo(3);
				}
			} else if(mode==0){
				CommandManager.getInstance().setPower(1);
			}else{
				onCommandReceived(eCommandGet.GET_POWER);
				CommandManager.getInstance().requestStatus();
				super.refreshBarViews();
			}
		}
	}

	@Override
	protected final void onBarCreated() {
		setBarContent(R.layout.layout_balance);
		msgThread = new HandlerThread("BalanceView");
		msgThread.start();
		handler = new Handler();
		sensorManager = (SensorManager) getSystemService("sensor");
		pendingCommands = new ArrayList<eCommandGet>();
		commandsDone = false;
		needsInit = true;
	}

	@Override
	protected final void onBarResumed() {
		touchLayout = findViewById(R.id.LayoutTouchScreen);
		balanceView = (BalanceView) findViewById(R.id.BalanceView);
		holdImage = findViewById(R.id.ImageViewBalanceHold);
		holdText = (TextView) findViewById(R.id.TextViewBalanceHold);
		holdLayout = findViewById(R.id.LayoutBalanceHold);
		resetButton = findViewById(R.id.ImageButtonBalanceReset);
		progressIndicator = findViewById(R.id.LayoutProgressIndicator);
		touchLayout.setOnClickListener(new HoldClickListener(this));
		resetButton.setOnClickListener(new ResetClickListener(this));
		viewReady = true;
		balanceView.start(msgThread.getLooper());
		if (needsInit) {
			needsInit = false;
			if (viewReady == true) {
				progressIndicator.setVisibility(View.VISIBLE);
				balanceView.setEnabled(false);
				holdLayout.setVisibility(View.INVISIBLE);
			}
		}
		reloadStatus();
	}

	@Override
	protected final void onBarPaused() {
		handler.removeCallbacks(fadeTask);
		cancelHoldAnimation();
		setSensorActive(false);
		balanceView.stop();
		viewReady = false;
		touchLayout.setOnClickListener(null);
		resetButton.setOnClickListener(null);
		touchLayout = null;
		balanceView = null;
		holdImage = null;
		holdText = null;
		holdLayout = null;
		resetButton = null;
		progressIndicator = null;
	}

	@Override
	protected final void reloadStatus() {
		holding = true;
		if (!commandsDone) {
			pendingCommands.clear();
			pendingCommands.add(eCommandGet.GET_POWER);
			pendingCommands.add(eCommandGet.GET_AUDIO_STATUS);
			if (CommandManager.getInstance().isCurrentCommand(AvrController2.class)) {
				pendingCommands.add(eCommandGet.GET_SPEAKER_SETTING);
			}
			pendingCommands.add(eCommandGet.GET_BALANCE);
			commandsDone = false;
			requestNextCommand();
		} else {
			updateFromStatus();
		}
	}

	@Override
	protected final void onPrimaryClick() {
		navigateTo(3);
	}

	@Override
	protected final void onSettingsRequested() {
		commandsDone = false;
		pendingCommands.clear();
		needsInit = true;
		navigateTo(1);
	}

	@Override
	public void onDestroy() {
		if (pendingCommands != null) {
			pendingCommands.clear();
		}
		pendingCommands = null;
		sensorManager = null;
		if (msgThread != null) {
			msgThread.quit();
		}
		msgThread = null;
		handler = null;
		super.onDestroy();
	}
}
