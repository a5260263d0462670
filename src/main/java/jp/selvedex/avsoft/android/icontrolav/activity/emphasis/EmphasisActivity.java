/*
 * Lets the user adjust dialogue and bass emphasis levels, by touch or by tilting the device, and
 * nine finger EQ bands, and sends each result through the CommandManager singleton. The static
 * tabMode drives switchMode. switchMode tears down the previous adjustment view, builds a new one
 * on a shared HandlerThread looper, and sets the static step count and the BalanceStatus dB limits
 * that every level conversion reads. onBarResumed binds the views and onBarPaused drops them, and
 * the active flag guards most UI methods in between. registerKeys queues status conditions on a
 * TaskScheduler, and the receive callbacks cancel them as data arrives. refreshLevels turns stored
 * dB values into display steps, while tilt positions and view values are turned back into dB and
 * saved.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.activity.DialogManager;
import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.SettingActivity;
import jp.selvedex.avsoft.android.icontrolav.common.Common;
import jp.selvedex.avsoft.android.icontrolav.common.Condition;
import jp.selvedex.avsoft.android.icontrolav.common.RepeatingTask;
import jp.selvedex.avsoft.android.icontrolav.common.TaskScheduler;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.BalanceStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.FingerEqStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 概要 Dialogue/Bass強調とフィンガーEQの調整画面
 */
public class EmphasisActivity extends TransitionBarActivity {

	/**
	 * アプリ内在処理 dB値をlevel表示数に変換する
	 *
	 * @param balanceLevel dB値
	 * @return int level表示数
	 */
	private static int levelDisplay(final float balanceLevel) {
		// Truncates to 0.5 dB steps above the current minimum and clamps to 0..balanceDisplay-1.
		// With ±12 dB and 49 steps, 0 dB gives 24 and 12 dB gives 48. With ±15 dB and 61 steps, 0
		// dB gives 30 and 15 dB gives 60.
		int display = (int) ((balanceLevel - BalanceStatus.MIN_BALANCE_LEVEL) / 0.5F);

		// Upper clamp: with 49 steps, 13 dB gives (13 + 12) / 0.5 = 50, which is cut to the top
		// index 48.
		if (display >= (EmphasisActivity.balanceDisplay - 1)) {
			display = EmphasisActivity.balanceDisplay - 1;
		} else if (display < 0) {
			// Lower clamp: with ±12 dB, -13 dB gives (int) -2, which becomes 0.
			display = 0;
		}

		return display;
	}

	/**
	 * アプリ内在処理 バランス状態に強調レベルを設定する
	 *
	 * @param index 調整対象
	 * @param level balance level値
	 */
	private void setEmphasisLevel(final int index, final float level) {
		// Any index other than DIALOG_MODE and BASS_MODE changes nothing.
		BalanceStatus balance = getBalanceStatus();

		// Both cases store the level on the object from getBalanceStatus. Bass also pushes it into
		// that object's speaker offsets through setBassLevel, while dialogue only sets its field.
		switch (index) {
		case EmphasisActivity.DIALOG_MODE:
			{
				balance.levelEmphasisDialog = level;
				break;
			}

		case EmphasisActivity.BASS_MODE:
			{
				balance.levelEmphasisBass = level;
				balance.getOffsets().setBassLevel(level);
				break;
			}

		default:
			{
				break;
			}
		}
	}

	/**
	 * アプリ内在処理 傾きセンサーの位置からレベルを更新して保存する
	 *
	 * @param activity 対象画面
	 */
	static void applyTiltLevel(final EmphasisActivity activity) {
		// The filter is updated before the position is read. refreshLevels sets this listener's
		// position from levelDisplay and switchMode sets its range from balanceDisplay, so the
		// value read here is a display step.
		activity.sensorListener.updateFilter();
		final int level = activity.sensorListener.getPosition();
		// The edits below go into the object returned by customCopy, and that object is what
		// saveBalance sends.
		final BalanceStatus balance = CommandManager.getInstance().getAvrState().status.balanceStatus.customCopy();

		// Inverse of levelDisplay when the limits are symmetric. With ±12 dB, step 24 gives 0 dB
		// and step 48 gives 12 dB. With ±15 dB, step 30 gives 0 dB and step 60 gives 15 dB.
		float decibel = level * 0.5F - BalanceStatus.MAX_BALANCE_LEVEL;

		// A step outside the range is limited here: with ±12 dB, step 50 would give 13 dB and is
		// reduced to 12.
		if (decibel < BalanceStatus.MIN_BALANCE_LEVEL) {
			decibel = BalanceStatus.MIN_BALANCE_LEVEL;
		} else if (decibel > BalanceStatus.MAX_BALANCE_LEVEL) {
			decibel = BalanceStatus.MAX_BALANCE_LEVEL;
		}

		// The view is redrawn with the raw step against the top index. Dialogue writes the center
		// offset and Bass writes the bass offset. Any other mode leaves the balance unchanged, but
		// it is still saved below.
		switch (activity.currentMode) {
		case EmphasisActivity.DIALOG_MODE: {
			activity.dialogView.setSize(level, balanceDisplay - 1);
			balance.getOffsets().center.setLevel(decibel);
			break;
		}
		case EmphasisActivity.BASS_MODE: {
			activity.bassView.setSize(level, balanceDisplay - 1);
			balance.getOffsets().setBassLevel(decibel);
			break;
		}
		default: {
			break;
		}
		}

		// The edits above go to a copy, and only that copy is saved. setEmphasisLevel records the same dB
		// value in the BalanceStatus returned by getBalanceStatus.
		activity.setEmphasisLevel(activity.currentMode, decibel);
		saveBalance(balance);
	}

	/**
	 * アプリ内在処理 Tiltタイマーを開始/停止する
	 *
	 * @param activity 対象画面
	 * @param enabled 開始Flag
	 */
	static void enableTiltTimer(final EmphasisActivity activity, final boolean enabled) {
		// Static entry to the private setTiltTimerActive; the flag is passed through unchanged.
		activity.setTiltTimerActive(enabled);
	}

	/**
	 * アプリ内在処理 スワイプエクスポージャーの設定値を保存
	 *
	 * @param balance 設定変更するバランス
	 */
	private static final void saveBalance(BalanceStatus balance) {
		// Both save helpers hand the status straight to the CommandManager singleton and keep
		// nothing locally.
		CommandManager.getInstance().setBalance(balance);
	}

	/**
	 * アプリ内在処理 フィンガーEQ設定値を保存
	 *
	 * @param fingerEq フィンガーEQ設定値
	 */
	private static final void saveFingerEq(FingerEqStatus fingerEq) {
		CommandManager.getInstance().setFingerEq(fingerEq);
	}

	/**
	 * アプリ内在処理 傾きセンサーの位置を表示に反映する
	 *
	 * @param activity 対象画面
	 */
	static void updateCrashLevel(final EmphasisActivity activity) {
		// Only modes marked in tiltSensorMode feed the indicator, and in that table only Bass is
		// marked.
		if (activity.tiltSensorMode[activity.currentMode]) {
			activity.glassCrashAnimator.advance(activity.sensorListener.getPosition());
		}
	}

	/**
	 * アプリ内在処理 フィンガーEQ設定値をForm表示する
	 */
	private void applyFingerEq(FingerEqStatus fingerEq) {
		float level = 0;
		// Band index i runs from 63 Hz up to 16 kHz. buildFingerEqStatus reads the view back in
		// this same order.
		for (int i = 0; i < 9; i++) {

			switch (i) {
			case 0: {
				level = fingerEq.level_63Hz;
				break;
			}
			case 1: {
				level = fingerEq.level_125Hz;
				break;
			}
			case 2: {
				level = fingerEq.level_250Hz;
				break;
			}
			case 3: {
				level = fingerEq.level_500Hz;
				break;
			}
			case 4: {
				level = fingerEq.level_1kHz;
				break;
			}
			case 5: {
				level = fingerEq.level_2kHz;
				break;
			}
			case 6: {
				level = fingerEq.level_4kHz;
				break;
			}
			case 7: {
				level = fingerEq.level_8kHz;
				break;
			}
			case 8: {
				level = fingerEq.level_16kHz;
				break;
			}
			default: {
				level = 0F;
				break;
			}

			}
			// Converts dB to half-dB steps, truncated toward zero and limited to ±12 steps (±6
			// dB). For example, 3.7 dB gives 7.
			int eqLevel = (int) (level / 0.5F);

			if (eqLevel > 12) {
				eqLevel = 12;
			} else if (eqLevel < -12) {
				eqLevel = -12;
			}

			// Flips and shifts the step into 0..24, with the top of the range at 0: +6 dB gives 0,
			// 0 dB gives 12, -6 dB gives 24. The 3.7 dB example gives 5, which buildFingerEqStatus
			// turns back into 3.5 dB.
			eqLevels[i] = -(eqLevel - 12);
		}
		fingerEqView.setBandValues(eqLevels);
	}

	/**
	 * 概要 タブ選択をBassに戻す
	 */
	public static void resetTabMode() {
		// tabMode is static, so this choice also applies to the next instance of the screen.
		EmphasisActivity.tabMode = EmphasisActivity.tabBassMode;
	}

	protected static CommandManager getCommandManager() {
		return CommandManager.getInstance();
	}

	/**
	 * アプリ内在処理 Emphaisタブを両方とも非選択にする
	 */
	private void deselectTabs() {
		getBassTab().setSelected(false);
		getDialogTab().setSelected(false);
	}

	/**
	 * アプリ内在処理 BassタブのViewを取得する
	 *
	 * @return BassタブのView
	 */
	private View getBassTab() {
		// Each call resets the tab label, then returns the left half of the two-tab bar as the
		// Bass tab. getDialogTab does the same for the right half.
		TextView textViewBass = (TextView) findViewById(R.id.dialog_bass_tab).findViewById(R.id.bottom_tab2_left_text);
		textViewBass.setText("Bass");
		return findViewById(R.id.dialog_bass_tab).findViewById(R.id.bottom_tab2_left);
	}

	/**
	 * アプリ内在処理 DialogueタブのViewを取得する
	 *
	 * @return DialogueタブのView
	 */
	private View getDialogTab() {
		TextView textViewDialog = (TextView) findViewById(R.id.dialog_bass_tab).findViewById(R.id.bottom_tab2_right_text);
		textViewDialog.setText("Dialogue");
		return findViewById(R.id.dialog_bass_tab).findViewById(R.id.bottom_tab2_right);
	}

	/**
	 * アプリ内在処理 画面activity破棄
	 */
	private void exitEmphasis() {
		// The transition type is set before finish, as in navigateTo.
		setTransitionType(3);
		finish();
		applyTransition();
	}

	/**
	 * アプリ内在処理 HOLD/TILT処理のprogressを表示する
	 */
	final void showHoldProgress() {
		// Does nothing while inactive, because onBarPaused nulls these views.
		if (active) {
			progressIndicator.setVisibility(View.VISIBLE);
			glassCrashAnimator.reset();

			if (activeView != null) {
				activeView.setEnabled(false);
			}

			holdLayout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * アプリ内在処理 Emphaisタブの表示を変更する
	 */
	final void updateTabSelection() {
		if (active) {
			// Any other tab value, such as tabFingerEQMode, leaves both emphasis tabs unselected.
			switch (tabMode) {
			case EmphasisActivity.tabDialogMode: {
				getBassTab().setSelected(false);
				getDialogTab().setSelected(true);
				break;
			}
			case EmphasisActivity.tabBassMode: {
				getBassTab().setSelected(true);
				getDialogTab().setSelected(false);
				break;
			}
			default: {
				deselectTabs();
				break;
			}
			}
		}
	}

	/**
	 * アプリ内在処理 選択タブに応じて調整Viewを切り替える
	 */
	final void switchMode() {
		if (active) {
			ViewGroup newContainer = null;
			int newMode = EmphasisActivity.NONE_MODE;

			// An unknown tab leaves newMode at NONE_MODE and newContainer at null.
			switch (tabMode) {
			case EmphasisActivity.tabDialogMode: {
				newMode = EmphasisActivity.DIALOG_MODE;
				newContainer = layoutEmphasis;

				break;
			}

			case EmphasisActivity.tabBassMode: {
				newMode = EmphasisActivity.BASS_MODE;
				newContainer = layoutEmphasis;
				break;
			}

			case EmphasisActivity.tabFingerEQMode: {
				newMode = EmphasisActivity.FINGER_EQ_MODE;
				newContainer = layoutFingerEq;
				break;
			}

			default: {
				break;
			}
			}

			// The view is rebuilt only when the mode changes. The range settings after this block
			// run on every call.
			if (newMode != currentMode) {
				// The sensor and the tilt timer are stopped before the view they update is
				// removed.
				setSensorActive(false);
				setTiltTimerActive(false);

				if (activeView != null) {
					activeView.setListener((EmphasisFinishedListener) null);

					activeView.stop();
					activeView.detach();
					activeView = null;

					// releaseView also sets currentMode to NONE_MODE, which the assignment below
					// then overwrites.
					releaseView();
				}

				layoutEmphasis.setVisibility(View.INVISIBLE);
				layoutFingerEq.setVisibility(View.INVISIBLE);
				// Both containers are emptied so that only the new view is attached.
				layoutEmphasis.removeAllViews();
				layoutFingerEq.removeAllViews();

				currentMode = newMode;

				switch (currentMode) {
				case EmphasisActivity.BASS_MODE: {
					bassView = new EmphasisViewBass(this);
					activeView = bassView;
					break;
				}

				case EmphasisActivity.DIALOG_MODE: {
					dialogView = new EmphasisViewDialog(this);
					activeView = dialogView;
					break;
				}

				case EmphasisActivity.FINGER_EQ_MODE: {
					fingerEqView = new EmphasisViewFingerEQ(this);
					fingerEqView.setUpdateListener(fingerEqListener);
					activeView = fingerEqView;
					break;
				}

				default: {
					break;
				}
				}

				// newContainer is set in the same cases that create a view, so it is non-null
				// here. The view starts disabled and runs on the shared handler-thread looper;
				// refreshLevels enables it once values are shown.
				if (activeView != null) {
					activeView.setEnabled(false);
					activeView.attachLooper(handlerThread.getLooper());
					activeView.start();
					newContainer.addView(activeView);
					newContainer.setVisibility(View.VISIBLE);
				}

				// markPending takes a mode index, so Bass and Dialogue mark finger EQ (2), and
				// finger EQ marks Dialogue (0). Bass also clears Dialogue's pending flag.
				switch (currentMode) {
				case EmphasisActivity.BASS_MODE: {

					pendingRefresh[0] = false;

					markPending(2);

					break;
				}

				case EmphasisActivity.DIALOG_MODE: {

					markPending(2);

					break;
				}

				case EmphasisActivity.FINGER_EQ_MODE: {
					markPending(0);

					// Finger EQ has no hold mode, so confirmTiltStart goes straight to
					// refreshLevels even with this flag set.
					needsReset = true;

					break;
				}

				default: {
					break;
				}
				}

				// Dialogue and Bass get a click listener on the emphasis container. In the
				// hasMemory table only finger EQ shows the load/save row.
				if (hasHoldMode[currentMode]) {
					layoutEmphasis.setOnClickListener( //
							new FourthButtonClickListener(this));
				} else {
					layoutEmphasis.setOnClickListener(null);
				}

				if (hasMemory[currentMode]) {
					memoryLayout .setVisibility(View.VISIBLE);
				} else {
					memoryLayout.setVisibility(View.INVISIBLE);
				}

			}

			final int maxLevel;
			final float maxDecibel;
			final float minDecibel;

			// Bass on an AvrController2 device uses 61 steps over ±15 dB. Everything else uses 49
			// steps over ±12 dB.
			if ((CommandManager.getInstance().isCurrentCommand(AvrController2.class)) && (currentMode == EmphasisActivity.BASS_MODE)) {
				maxLevel = 61;
				maxDecibel = 15F;
				minDecibel = -15F;
			} else {
				maxLevel = 49;
				maxDecibel = 12F;
				minDecibel = -12F;
			}

			// On every call, both subwoofer offsets of the stored balance status are set to the
			// lower limit, and the step count changes. levelDisplay, applyTiltLevel and
			// resetLevels read this step count.
			final SpeakerOffsets offsets = CommandManager.getInstance().getAvrState().status.balanceStatus.getOffsets();
			balanceDisplay = maxLevel;
			offsets.subWoofer1.setLevel(minDecibel);
			offsets.subWoofer2.setLevel(minDecibel);

			// These are static fields of BalanceStatus, so the new limits hold for every reader of
			// that class.
			BalanceStatus.MAX_BALANCE_LEVEL = maxDecibel;
			BalanceStatus.MIN_BALANCE_LEVEL = minDecibel;

			// Keeps the sensor's range equal to the step count, so tilt positions map onto the
			// same steps as the display.
			sensorListener.range = balanceDisplay;

			// The thresholds are the top step minus 8, minus 3 and minus 0. With 49 steps that is
			// 40, 45 and 48; with 61 steps it is 52, 57 and 60.
			final int[] thresholds = new int[] { //
			balanceDisplay - 9, //
					balanceDisplay - 4, //
					balanceDisplay - 1, //
			};

			glassCrashAnimator.setThresholds(thresholds);
		}
	}

	/**
	 * アプリ内在処理
	 * スワイプエクスポージャーHold状態表示処理
	 */
	final void updateHoldState() {
		if (active) {
			// A false result from isTiltEnabled means tilt is live: the image goes to level 1, the
			// label reads TILT, and the sensor and hold timer start. A true result stops the
			// sensor and shows HOLD with the hold layout visible.
			if (hasHoldMode[currentMode]) {
				if (!(isTiltEnabled())) {
					holdImage.getBackground().setLevel(1);
					holdText.setText(holdLabels[1]);

					setSensorActive(true);
				} else {
					setSensorActive(false);

					holdImage.getBackground().setLevel(0);
					holdText.setText(holdLabels[0]);

					holdLayout.setVisibility(View.VISIBLE);
				}
			} else {
				setSensorActive(false);

				holdLayout.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * アプリ内在処理 Hold表示のアニメーションを止める
	 */
	final void cancelHoldAnimation() {
		if (active) {
			final Animation anim = holdLayout.getAnimation();

			if (anim != null) {
				// The listener is cleared first, so cancelling this animation does not deliver its
				// callbacks.
				anim.setAnimationListener(null);

				anim.cancel();
				anim.reset();
			}

			holdLayout.setAnimation(null);
			holdLayout.clearAnimation();
		}
	}

	/**
	 * アプリ内在処理 状態取得の条件を登録して開始する
	 */
	final void registerKeys() {
		// loadKey is always queued and dialogKey only for AvrController2. Bass and Dialogue both
		// use bassKey, and finger EQ uses fingerEqKey. The on...Received callbacks cancel each key
		// as its data arrives.
		keyHandler.enqueue(loadKey);

		if (CommandManager.getInstance().isCurrentCommand(AvrController2.class)) {
			keyHandler.enqueue(dialogKey);
		}

		switch (currentMode) {
		case EmphasisActivity.BASS_MODE:
		case EmphasisActivity.DIALOG_MODE:
			keyHandler.enqueue(bassKey);

			break;
		case EmphasisActivity.FINGER_EQ_MODE:
			keyHandler.enqueue(fingerEqKey);

			break;
		default: {
			break;
		}
		}

		keyHandler.start();
	}

	/**
	 * アプリ内在処理 現在の設定値を画面に反映する
	 */
	final void refreshLevels() {
		// The progress indicator is hidden first, in every mode.
		progressIndicator.setVisibility(View.INVISIBLE);

		switch (currentMode) {
		case EmphasisActivity.BASS_MODE:
		case EmphasisActivity.DIALOG_MODE: {
			final BalanceStatus balance = CommandManager.getInstance().getAvrState().status.balanceStatus;
			final BalanceStatus clone = balance.customCopy();

			final float balanceLevel;
			final boolean validBalance;

			switch (currentMode) {
			case EmphasisActivity.BASS_MODE: {
				// Bass reads the subwoofer offset and Dialogue reads the center offset; the
				// default case cannot occur inside this outer case.
				balanceLevel = clone.getOffsets().subWoofer.getLevel();
				validBalance = true;
				break;
			}

			case EmphasisActivity.DIALOG_MODE: {
				balanceLevel = clone.getOffsets().center.getLevel();
				validBalance = true;
				break;
			}

			default: {
				balanceLevel = 0F;
				validBalance = false;
				break;
			}
			}

			// The dB value read is stored before it is converted to a step.
			setEmphasisLevel(currentMode, balanceLevel);

			if (validBalance) {
				final int balanceDisplay;
				final int level;

				balanceDisplay = EmphasisActivity.balanceDisplay - 1;
				level = levelDisplay(balanceLevel);

				// The sensor position and the view size get the same step, so a later tilt starts
				// from the level on screen.
				sensorListener.setPosition(level);

				switch (currentMode) {
				case EmphasisActivity.BASS_MODE: {
					bassView.setSize(level, balanceDisplay);
					break;
				}

				case EmphasisActivity.DIALOG_MODE: {
					dialogView.setSize(level, balanceDisplay);
					break;
				}

				default: {
					break;
				}
				}
			}

			// Cleared only for Bass and Dialogue. confirmTiltStart will not ask again until a
			// pause or a switch to finger EQ sets the flag again.
			needsReset = false;
			break;
		}

		case EmphasisActivity.FINGER_EQ_MODE: {
			applyFingerEq(CommandManager.getInstance().getAvrState().status.fingerEqStatus);
			break;
		}

		default: {
			break;
		}
		}

		if (activeView != null) {
			// A pending mode gives the view viewListener and loops it, and the hold and tilt setup
			// waits. Otherwise the hold state and the tilt timer are set now. The flag is cleared
			// either way, so each mark causes one looping pass.
			if (pendingRefresh[currentMode]) {
				activeView.setListener(viewListener);
				activeView.setLooping(true);
			} else {
				activeView.setListener((EmphasisFinishedListener) null);

				updateHoldState();
				setTiltTimerActive(tiltSensorMode[currentMode]);
			}

			pendingRefresh[currentMode] = false;

			activeView.setEnabled(true);
		}
	}

	/**
	 * アプリ内在処理 現在モードがHOLD状態かを返す
	 *
	 * @return HOLD状態
	 */
	final boolean isTiltEnabled() {
		final boolean enabled;

		// Modes without hold report true, the held state.
		switch (currentMode) {
		case EmphasisActivity.BASS_MODE: {
			enabled = isBassTiltEnabled;
			break;
		}
		case EmphasisActivity.DIALOG_MODE: {
			enabled = isEmphasisTiltEnabled;
			break;
		}
		default: {
			enabled = true;
			break;
		}
		}

		return enabled;
	}

	/**
	 * アプリ内在処理 フィンガーEQ設定値をViewから取得する
	 */
	final FingerEqStatus buildFingerEqStatus() {
		final FingerEqStatus ret = new FingerEqStatus();

		fingerEqView.getBandValues(eqLevels);

		final float[] levels = new float[eqLevels.length];

		for (int i = 0; i< eqLevels.length; i++) {
			// Inverse of applyFingerEq: step 0 gives 6 dB, 12 gives 0 dB and 24 gives -6 dB.
			// level_All is set to 0.
			levels[i] = -(eqLevels[i] - 12) * 0.5F;
		}

		ret.level_All = 0F;
		ret.level_63Hz = levels[0];
		ret.level_125Hz = levels[1];
		ret.level_250Hz = levels[2];
		ret.level_500Hz = levels[3];
		ret.level_1kHz = levels[4];
		ret.level_2kHz = levels[5];
		ret.level_4kHz = levels[6];
		ret.level_8kHz = levels[7];
		ret.level_16kHz = levels[8];

		return ret;
	}

	/**
	 * アプリ内在処理 現在の調整Viewを解放する
	 */
	private void releaseView() {
		// Only the reference for the current mode is dropped. Finger EQ also unhooks its update
		// listener first.
		switch (currentMode) {
		case EmphasisActivity.BASS_MODE: {
			bassView = null;
			break;
		}
		case EmphasisActivity.DIALOG_MODE: {
			dialogView = null;
			break;
		}
		case EmphasisActivity.FINGER_EQ_MODE: {
			if (fingerEqView != null) {
				fingerEqView.setUpdateListener(null);
			}
			fingerEqView = null;
			break;
		}
		default: {
			break;
		}
		}

		// Leaves NONE_MODE, so the next switchMode rebuilds a view even when the tab is the same.
		currentMode = EmphasisActivity.NONE_MODE;
	}

	/**
	 * アプリ内在処理 Hold表示をフェードアウトする
	 *
	 * @param activity 対象画面
	 */
	static void fadeOutHoldLayout(final EmphasisActivity activity) {
		if (activity.active) {
			// Fades the hold layout from opaque to clear over 300 ms, with HideAnimationListener
			// attached.
			final AlphaAnimation anim = new AlphaAnimation(1.0F, 0.0F);
			anim.setAnimationListener(new HideAnimationListener(activity));
			anim.setDuration(300L);
			activity.holdLayout.startAnimation(anim);
		}
	}

	/**
	 * アプリ内在処理 Tilt判定変更時処理
	 *
	 * @param enabled Tilt判定
	 */
	private void setTiltEnabled(final boolean enabled ) {
		// The flags are static, so each mode's hold state carries over to later instances. Other
		// modes are ignored.
		switch (currentMode) {
		case EmphasisActivity.DIALOG_MODE: {
			isEmphasisTiltEnabled = enabled;
			break;
		}
		case EmphasisActivity.BASS_MODE: {
			isBassTiltEnabled = enabled;
			break;
		}
		default: {
			break;
		}
		}
	}

	/**
	 * アプリ内在処理 傾きセンサーとHoldタイマーを開始/停止する
	 *
	 * @param active 開始Flag
	 */
	private void setSensorActive(final boolean active) {
		// Starts the hold timer, then registers the first accelerometer at game rate. If the
		// device has no accelerometer, only the timer runs. Turning off unregisters the listener
		// and stops the timer.
		if (active) {
			holdTimer.setTask(holdRunnable);
			holdTimer.start();

			final List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);

			if (list.size( ) > 0) {
				sensorManager.registerListener( //
						sensorListener, //
						list.get( 0), //
						SensorManager.SENSOR_DELAY_GAME //
						);
			}
		} else {
			sensorManager.unregisterListener(sensorListener);

			holdTimer.stop();
			holdTimer.setTask(null);
		}
	}

	/**
	 * アプリ内在処理 Viewのフィンガー EQ設定値を保存する
	 *
	 * @param activity 対象画面
	 */
	static void saveFingerEqFromView(final EmphasisActivity activity) {
		saveFingerEq(activity.buildFingerEqStatus());
	}

	/**
	 * アプリ内在処理 Tiltタイマーを開始/停止する
	 *
	 * @param enabled 開始Flag
	 */
	private void setTiltTimerActive(final boolean enabled) {
		// Acts only when the request differs from tiltActive. Enabling in a mode that is not
		// marked for tilt stops the timer and records false.
		if (enabled != tiltActive) {
			final boolean isTask;

			if (enabled && //
					tiltSensorMode[currentMode]) {
				tiltTimer.setTask(tiltRunnable);
				tiltTimer.start();

				isTask = true;
			} else {
				tiltTimer.stop();
				tiltTimer.setTask(null);

				isTask = false;
			}

			tiltActive = isTask;
		}
	}

	/**
	 * アプリ内在処理 アプリ画面遷移処理
	 *
	 * @param count 遷移先ID
	 */
	private void navigateTo(final int count) {
		// The transition type is set before leaving. The Portal screen is opened with goTo's extra
		// true argument and Settings without it.
		setTransitionType(3);

		final Class<?> clazz;

		switch (count) {
		case SELECT_MAIN: {
			clazz = PortalActivity.class;
			this.goTo(clazz, true);
			break;
		}

		case SELECT_SETTING: {
			clazz = SettingActivity.class;
			this.goTo(clazz);
			break;
		}

		default: {
			break;
		}
		}
	}

	/**
	 * アプリ内在処理 初期化が必要なモードを更新待ちにする
	 *
	 * @param count 調整モード
	 */
	private void markPending(final int count) {
		// Indices of 3 or more are ignored, and only modes marked in needsSetup are flagged.
		if ((count < 3) && (needsSetup[count])) {
			pendingRefresh[count] = true;
		}
	}

	/**
	 * アプリ内在処理 傾き操作の開始を確認する、または設定値を反映する
	 *
	 * @param activity 対象画面
	 */
	static void confirmTiltStart(final EmphasisActivity activity) {
		// A confirmation dialog with id 0 is shown only when no other dialog is showing. The view
		// is disabled and the sensor stopped until the user answers in onViewAction.
		if (activity.resumed && activity.hasHoldMode[activity.currentMode] && activity.needsReset) {
			if ((activity.dialogManager.getCurrentDialog() == null) || !activity.dialogManager.getCurrentDialog().isShowing()) {
				activity.progressIndicator.setVisibility(View.VISIBLE);
				activity.holdLayout.setVisibility(View.INVISIBLE);

				if (activity.activeView != null) {
					activity.activeView.setEnabled(false);
				}

				activity.setSensorActive(false);
				activity.dialogManager.showTwoButtons(0,
						activity.getString(R.string.balance_device_horizontally) + "\n", null, "CANCEL", "START");
			}
		} else {
			// Without a pending confirmation, the current values are shown at once.
			activity.refreshLevels();
		}
	}

	/**
	 * アプリ内在処理 メモリのフィンガーEQ設定値を読み込む
	 *
	 * @param activity 対象画面
	 */
	static void loadFingerEq(final EmphasisActivity activity) {
		// Runs only in finger EQ mode: it shows the stored status, schedules the view reset and
		// sends the status to the device.
		if (activity.hasMemory[activity.currentMode] && (EmphasisActivity.FINGER_EQ_MODE == activity.currentMode)) {
			final FingerEqStatus status = activity.getFingerEqStatus();
			activity.applyFingerEq(status);
			activity.fingerEqView.scheduleReset();
			saveFingerEq(status);
		}
	}

	/**
	 * アプリ内在処理 フィンガーEQ設定値をメモリに記憶する
	 *
	 * @param activity 対象画面
	 */
	static void storeFingerEq(final EmphasisActivity activity) {
		if (activity.hasMemory[activity.currentMode] && (EmphasisActivity.FINGER_EQ_MODE == activity.currentMode)) {
			final FingerEqStatus status = activity.buildFingerEqStatus();
			// Copies the view's values into the stored status without sending them.
			activity.getFingerEqStatus().copyFrom(status);
		}
	}

	/**
	 * アプリ内在処理 調整値をリセットする
	 *
	 * @param activity 対象画面
	 */
	static void resetLevels(final EmphasisActivity activity) {
		// Forces the held state, then cancels any pending auto-hide and the hold animation.
		activity.setTiltEnabled(true);
		activity.updateHoldState();
		activity.handler.removeCallbacks(activity.autoHideRunnable);
		activity.cancelHoldAnimation();

		if (activity.tiltSensorMode[activity.currentMode]) {
			activity.glassCrashAnimator.reset();
		}

		// Finger EQ is reset to a new FingerEqStatus, which is shown, scheduled on the view and
		// sent.
		if (EmphasisActivity.FINGER_EQ_MODE == activity.currentMode) {
			final FingerEqStatus status = new FingerEqStatus();
			activity.applyFingerEq(status);
			activity.fingerEqView.scheduleReset();
			saveFingerEq(status);
		} else {
			final BalanceStatus balance = CommandManager.getInstance().getAvrState().status.balanceStatus.customCopy();

			switch (activity.currentMode) {
			case EmphasisActivity.DIALOG_MODE: {
				balance.ClearValue(1);
				break;
			}
			case EmphasisActivity.BASS_MODE: {
				balance.ClearValue(2);
				break;
			}
			default: {
				break;
			}
			}

			// After the save, the recorded level is 0 dB.
			activity.setEmphasisLevel(activity.currentMode, 0F);
			saveBalance(balance);

			// levelDisplay(0) gives the middle step: 24 of 48 with ±12 dB, or 30 of 60 with ±15
			// dB.
			final int level = levelDisplay(0F);
			activity.sensorListener.setPosition(level);

			switch (activity.currentMode) {
			case EmphasisActivity.DIALOG_MODE: {
				activity.dialogView.setSize(level, balanceDisplay - 1);
				break;
			}
			case EmphasisActivity.BASS_MODE: {
				activity.bassView.setSize(level, balanceDisplay - 1);
				break;
			}
			default: {
				break;
			}
			}
		}
	}

	/**
	 * アプリ内在処理 HOLD/TILTを切り替える
	 *
	 * @param activity 対象画面
	 */
	static void toggleHold(final EmphasisActivity activity) {
		// Toggles the held state. Moving into tilt shows the hold layout, and autoHideRunnable is
		// posted to run after 1000 ms.
		final boolean enabled = !activity.isTiltEnabled();

		activity.setTiltEnabled(enabled);
		activity.updateHoldState();
		activity.handler.removeCallbacks(activity.autoHideRunnable);
		activity.cancelHoldAnimation();

		if (!enabled) {
			activity.holdLayout.setVisibility(View.VISIBLE);
			activity.handler.postDelayed(activity.autoHideRunnable, 1000L);
		}
	}

	/**
	 * ダイアログのボタン押下処理
	 *
	 * @param view View
	 * @param id ダイアログID
	 */
	@Override
	protected final void onViewAction(View view, int id) {
		// Dialog 0 is the tilt confirmation from confirmTiltStart: the left button (CANCEL) leaves
		// the screen, and the other (START) shows the levels.
		switch (id) {
		case 0: {
			if (dialogManager.isTwoButtonLeft(view)) {
				exitEmphasis();
			} else {
				refreshLevels();
			}
			break;
		}
		default: {
			break;
		}
		}
	}

	/**
	 * onKeyDown処理
	 *
	 * @param dialog DialogManager
	 * @param keyCode キーコード
	 * @param event KeyEvent
	 */
	@Override
	protected final boolean onDialogKey(final DialogManager dialog, final int keyCode, final KeyEvent event) {
		boolean handled = true;

		switch (keyCode) {
		// Back leaves with the transition, and Search is consumed with no action.
		case KeyEvent.KEYCODE_BACK: {
			exitEmphasis();
			break;
		}
		case KeyEvent.KEYCODE_SEARCH: {
			break;
		}
		default: {
			handled = super.onDialogKey(dialog, keyCode, event);
			break;
		}
		}

		return handled;
	}

	@Override
	protected final void onDialogControlReceived() {
		// Each receive callback cancels the condition for its data, so the scheduler stops waiting
		// on it.
		keyHandler.cancel(dialogKey);
	}

	@Override
	protected final void onBalanceReceived() {
		keyHandler.cancel(bassKey);
	}

	@Override
	protected final void onFingerEqReceived() {
		keyHandler.cancel(fingerEqKey);
	}

	@Override
	protected final void updateZonePower(final SourceState state) {
		// Only main-zone changes count. When power is off and loading is not finished, input 1 is
		// selected; when loading is finished, the screen goes to the portal.
		if (Sources.MAIN_STATE.equals(state)) {

			if (!state.isPoweredOn()) {
				boolean executed = false;

				if (!keyHandler.isFinished(loadKey)) {
					final CommandManager avrManager = CommandManager.getInstance();
					avrManager.sendInputSelect(1);
					executed = true;
				}

				if (!executed) {
					navigateTo(SELECT_MAIN);
				}
			} else {
				// When power is on, the load condition is cancelled. A status request follows
				// unless both the load condition and the current mode's condition are finished.
				keyHandler.cancel(loadKey);

				final boolean executed;

				if (keyHandler.isFinished(loadKey)) {
					final boolean ret;

					switch (currentMode) {
					case EmphasisActivity.BASS_MODE:
					case EmphasisActivity.DIALOG_MODE: {
						ret = keyHandler.isFinished(bassKey);
						break;
					}

					case EmphasisActivity.FINGER_EQ_MODE: {
						ret = keyHandler.isFinished(fingerEqKey);
						break;
					}

					default: {
						ret = false;
						break;
					}
					}

					executed = ret;
				} else {
					executed = false;
				}

				if (!executed) {
					final CommandManager avrManager = CommandManager.getInstance();
					avrManager.requestStatus();
				}

				super.refreshBarViews();
			}
		}
	}

	@Override
	protected final void onBarCreated() {
		setBarContent(R.layout.layout_emphasis);

		// Every adjustment view is attached to this thread's looper. The plain Handler below uses
		// the calling thread's looper for the auto-hide posts.
		handlerThread = new HandlerThread("EmphasisView");
		handlerThread.start();

		handler = new Handler();

		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

		keyHandler.clearFinished();

		firstResume = true;
		currentMode = EmphasisActivity.NONE_MODE;
		activeView = null;
		dialogView = null;
		bassView = null;
		fingerEqView = null;
		eqLevels = new int[9];
		// -1 means there is no saved indicator stage to restore.
		savedX = -1;
		savedY = -1;
	}

	@Override
	protected final void onBarResumed() {
		// Views are looked up on every resume because onBarPaused nulls them.
		layoutEmphasis = (ViewGroup) findViewById(R.id.LayoutEmphasis);
		layoutEmphasis.setVisibility(View.INVISIBLE);

		layoutFingerEq = (ViewGroup) findViewById(R.id.LayoutFingerEQ);
		layoutFingerEq.setVisibility(View.INVISIBLE);

		holdImage = findViewById(R.id.ImageViewEmphasisHold);
		holdText = (TextView) findViewById(R.id.TextViewEmphasisHold);
		holdLayout = findViewById(R.id.LayoutEmphasisHold);
		memoryLayout = findViewById(R.id.LayoutEmphasisMemory);
		loadButton = findViewById(R.id.ButtonLoad);
		saveButton = findViewById(R.id.ButtonSave);
		resetButton = findViewById(R.id.ImageButtonEmphasisReset);
		glassCrashView = findViewById(R.id.ViewGlassCrash);
		progressIndicator = findViewById(R.id.LayoutProgressIndicator);

		deselectTabs();

		// These use the current balanceDisplay. switchMode, reached through onBarRefresh, replaces
		// them once the mode's range is known.
		final int[] thresholds = new int[] { //
		balanceDisplay - 9, //
				balanceDisplay - 4, //
				balanceDisplay - 1, //
		};

		glassCrashAnimator = new EmphasisLevelIndicator(this, glassCrashView, thresholds);

		// Restores the indicator stage and resource that onBarPaused stored.
		if ((savedX >= 0) && //
				(savedY >= 0)) {
			glassCrashAnimator.setStage(savedX, savedY);
		}

		loadButton.setOnClickListener(new FirstButtonClickListener(this));
		saveButton.setOnClickListener(new SecondButtonClickListener(this));
		resetButton.setOnClickListener(new ThirdButtonClickListener(this));

		// The Dialogue tab, on the right, gets tabLeftClick, and the Bass tab, on the left, gets
		// tabRightClick.
		getDialogTab().setOnClickListener(tabLeftClick);
		getBassTab().setOnClickListener(tabRightClick);

		active = true;

		// The first resume, including one after onSettingsRequested, marks both setup modes as pending and
		// shows the progress indicator until the confirmation.
		if (firstResume) {
			firstResume = false;

			needsReset = true;

			markPending(0);
			markPending(2);

			showHoldProgress();
		}

		if (activeView != null) {
			activeView.start();
		}

		onBarRefresh();
	}

	@Override
	protected final void onBarPaused() {
		// Teardown order: pending callbacks and the animation go first, then the sensor and
		// timers, then the view, so nothing touches the views after they are nulled.
		handler.removeCallbacks(autoHideRunnable);

		cancelHoldAnimation();
		setSensorActive(false);
		setTiltTimerActive(false);

		if (activeView != null) {
			activeView.stop();
			activeView.detach();
			activeView = null;

			releaseView();
		}

		// Set so that confirmTiltStart asks again after the next resume.
		needsReset = true;
		active = false;

		loadButton.setOnClickListener(null);
		saveButton.setOnClickListener(null);
		resetButton.setOnClickListener(null);

		layoutEmphasis = null;
		layoutFingerEq = null;
		holdImage = null;
		holdText = null;
		holdLayout = null;
		memoryLayout = null;
		loadButton = null;
		saveButton = null;
		resetButton = null;
		glassCrashView = null;
		progressIndicator = null;

		if (glassCrashAnimator != null) {
			// The indicator's stage and resource id are kept in savedX and savedY for
			// onBarResumed.
			savedX = glassCrashAnimator.getStage();
			savedY = glassCrashAnimator.getResId();

			glassCrashAnimator.release();
		}

		glassCrashAnimator = null;
	}

	@Override
	protected final void onSleepOff() {
		super.onSleepOff();

		final Common.eAppStatus appStatus = getAppStatus();

		if ((Common.eAppStatus.APL_STATUS_ACTIVE == appStatus) && //
				active) {
			registerKeys();
		}
	}

	@Override
	protected final void onBarRefresh() {
		// While usesTabDefault is true, the finger EQ tab always falls back to Dialogue. Otherwise
		// it falls back only when fingerEqBottom reports it is not available.
		if (!usesTabDefault) {
			if ((EmphasisActivity.tabFingerEQMode == tabMode) && (!fingerEqBottom.isAvailable())) {
				tabMode = EmphasisActivity.tabDialogMode;
			}
		} else {
			if (EmphasisActivity.tabFingerEQMode == tabMode) {
				tabMode = EmphasisActivity.tabDialogMode;
			}
		}

		updateTabSelection();
		switchMode();

		// When resumed is false, the current mode is forced into the held state.
		if (!resumed) {
			setTiltEnabled(true);
		}

		final Common.eAppStatus appStatus = getAppStatus();

		if ((Common.eAppStatus.APL_STATUS_ACTIVE == appStatus) && active) {
			registerKeys();
		}
	}

	@Override
	protected final void onPrimaryClick() {
		navigateTo(SELECT_MAIN);
	}

	@Override
	protected final void onSettingsRequested() {
		// Makes the return from Settings run the first-resume setup again.
		firstResume = true;
		navigateTo(SELECT_SETTING);
	}

	@Override
	public void onDestroy() {
		eqLevels = null;
		sensorManager = null;
		handler = null;

		// Stops the looper shared by the adjustment views.
		if (handlerThread != null) {
			handlerThread.getLooper().quit();
		}
		handlerThread = null;

		super.onDestroy();
	}

	// 選択中のタブ
	static int tabMode = EmphasisActivity.tabBassMode;
	// タブ
	static final int tabFingerEQMode = 2;
	/**
	 * Tab values that tabMode can hold.
	 */
	static final int tabBassMode = 1;
	static final int tabDialogMode = 0;
	// 調整モード
	private static final int DIALOG_MODE = 0;
	/**
	 * Mode values index the four-entry boolean tables below; NONE_MODE uses the last entry.
	 */
	private static final int BASS_MODE = 1;
	private static final int FINGER_EQ_MODE = 2;
	private static final int NONE_MODE = 3;
	// 遷移先
	private static final int SELECT_SETTING = 1;
	private static final int SELECT_MAIN = 3;
	// レベルの段数
	static int balanceDisplay = 49;

	// Dialogue の HOLD状態
	private static boolean isEmphasisTiltEnabled = true;
	// Bass の HOLD状態
	private static boolean isBassTiltEnabled = true;

	boolean resumed = false;

	private boolean usesTabDefault = true;

	private final String[] holdLabels = {"HOLD", "TILT"};

	// HOLD/TILT表示対象
	final boolean[] hasHoldMode = new boolean[] { //
			// ダイアログ
			true, //
			// Bass
			true, //
			// Finger EQ
			false, //
			// None
			false, //
	};

	// Tilt対象
	final boolean[] tiltSensorMode = new boolean[] { //
			// ダイアログ
			false, //
			// Bass
			true, //
			// Finger EQ
			false, //
			// None
			false, //
	};

	// メモリ表示対象
	final boolean[] hasMemory = new boolean[] { //
			// ダイアログ
			false, //
			// Bass
			false, //
			// Finger EQ
			true, //
			// None
			false, //
	};

	/**
	 * Modes that markPending may flag for a looping refresh.
	 */
	private final boolean[] needsSetup = new boolean[] { //
			// ダイアログ
			true, //
			// Bass
			false, //
			// Finger EQ
			true, //
			// None
			false, //
	};

	/**
	 * Set by markPending and cleared by refreshLevels and switchMode.
	 */
	private boolean[] pendingRefresh = new boolean[] { //
			// ダイアログ
			true, //
			// Bass
			false, //
			// Finger EQ
			true, //
			// None
			false, //
	};

	private int initialTab = tabBassMode;

	private boolean firstResume = false;

	boolean active = false;

	boolean needsReset = false;

	int currentMode = EmphasisActivity.NONE_MODE;

	private int[] eqLevels;

	EmphasisViewBase activeView;

	EmphasisViewDialog dialogView;

	EmphasisViewBass bassView;

	EmphasisViewFingerEQ fingerEqView;

	private ViewGroup layoutEmphasis;
	private ViewGroup layoutFingerEq;

	View holdLayout;
	private TextView holdText;
	private View holdImage;
	private View memoryLayout;
	private View loadButton;
	private View saveButton;
	private View resetButton;
	private View glassCrashView;

	View progressIndicator;

	Handler handler;
	private HandlerThread handlerThread;
	private SensorManager sensorManager;

	/**
	 * Built with the step count at construction; switchMode updates its range.
	 */
	final TiltSensorListener sensorListener = new TiltSensorListener(balanceDisplay);

	EmphasisLevelIndicator glassCrashAnimator = null;

	private int savedX = -1;
	private int savedY = -1;

	private final Runnable holdRunnable = new HoldTimeoutTask(this);
	/**
	 * Hold and tilt timers each run their task every 83 ms while started.
	 */
	private RepeatingTask holdTimer = new RepeatingTask(83L, holdRunnable);

	private final Runnable tiltRunnable = new StartTimerRunnable(this);

	private boolean tiltActive = false;

	private RepeatingTask tiltTimer = new RepeatingTask(83L, tiltRunnable);

	final Runnable autoHideRunnable = new RefreshRunnable(this);

	private final EmphasisFinishedListener viewListener = new ActionCallbackHandler(this);

	// FingerEq反映
	private final EmphasisUpdateListener fingerEqListener = new StateChangeCallbackHandler(this);

	private final View.OnClickListener tabLeftClick = new ModeAClickListener(this);

	private final View.OnClickListener tabRightClick = new ModeBClickListener(this);

	private final Condition loadKey = new InitializedCondition(this);

	private final Condition fingerEqKey = new ActiveCondition(this);

	private final Condition bassKey = new EmphasisEnabledCondition(this);

	private final Condition dialogKey = new EmphasisStateCondition(this);

	/**
	 * Holds the queued conditions that registerKeys enqueues and the receive callbacks cancel.
	 */
	private final TaskScheduler keyHandler = new EmphasisHandlerTask(this);

	enum eCommandGet
	{
	  GET_POWER,  GET_BALANCE,  GET_FINGER_EQ;
	}
}
