/*
 * Runs the settings screen for the connected devices: operation mode, play zone, HDMI output, demo
 * mode, and links to product, input and version screens. onCreate sets the layout and a Handler
 * once, while onResume looks up every view again, labels and hides cells, attaches listeners and
 * restores the demo selection; onPause detaches them and drops the view references. Each radio
 * listener sends a change through CommandManager and posts a task 1200 ms later, and the status
 * callbacks (updateOperationMode, updateHdmiOutput, updateCurrentSource) cancel that task and
 * re-check the groups with their listener detached. The pendingSwitch and opeModePending flags
 * link status requests to the callbacks that answer them.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.StackRootActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.bdp.BdpCursorKeyActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.bdp.BdpPlayKeyActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.emphasis.EmphasisActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.listeningmode.ListeningModeActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.input.InputEditActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.products.SelectProductActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.version.VersionInfoActivity;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.connection.ReadyListener;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrControl;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Settings activity.
 */
public final class SettingActivity extends BaseActivity {
	//************************************************************
	//
	// ************************************************** 関数
	//
	//************************************************************

	/** 現在の設定状態を要求する */
	private void applyOpeModeChange() {
		// Records whether the play zone was usable when the status was requested.
		// updateCurrentSource then restores state only if it was usable then and still is now;
		// updateHdmiOutput clears this flag.
		pendingSwitch = !isPlayZoneUnavailable();
		// Reached from onResume and onStatusStart only while opeModePending is set, so a mode
		// chosen earlier is sent again: status request first, the mode only if the device supports
		// it, then a commit.
		CommandManager.getInstance().requestStatus();
		if (CommandManager.getInstance().isOpeModeAvailable()) {
			CommandManager.getInstance().applyOpeMode();
		}
		CommandManager.getInstance().commitChanges();
	}

	/** ソースに応じた画面へ戻る */
	private void navigateAfterModeChange() {
		// Category 0 wins over category 1; when neither is ready nothing happens. Each branch sets
		// transition type 3, opens the stack root with the flag true, then opens the target screen
		// after it.
		if (getCategoryManager().isReady(0)) {
			setTransitionType(3);
			goTo(StackRootActivity.class, true);
			goTo(PortalActivity.class);
		} else if (getCategoryManager().isReady(1)) {
			// Key mode 1 opens the cursor-key screen; any other value opens the play-key screen.
			if (1 == getBdpKeyMode()) {
				setTransitionType(3);
				goTo(StackRootActivity.class, true);
				goTo(BdpCursorKeyActivity.class);
			} else {
				setTransitionType(3);
				goTo(StackRootActivity.class, true);
				goTo(BdpPlayKeyActivity.class);
			}
		}
	}

	private boolean isPlayZoneReady() {
		// Stays false from the start of a demo switch (setDemoMode) until the next onResume clears
		// the flag.
		if (refreshing) {
			return false;
		}
		if (getCategoryManager().isReady(0)
				|| getCategoryManager().isReady(1)) {
			// Both status numbers must be 0 or 7; for example 7 and 0 gives true, while 7 and 3
			// gives false.
			boolean zone2Ok = false;
			{
				int zone2 = getCategoryManager().getStatusByNumber(0);
				if (0 == zone2 || 7 == zone2) {
					zone2Ok = true;
				}
			}
			if (zone2Ok) {
				int zone3 = getCategoryManager().getStatusByNumber(1);
				if (0 == zone3 || 7 == zone3) {
					return true;
				}
			} else {
				return false;
			}
		}
		return false;
	}

	private static boolean isDemoOff() {
		// Demo mode is the offline mode (enterDemoMode), whatever the category's status.
		return !isOfflineMode();
	}

	private static boolean isPlayZoneUnavailable() {
		// Either check alone is enough to make the zone unavailable.
		return !canSelectSource(Sources.ZONE4_STATE) || !CommandManager.getInstance().isZoneReady();
	}

	private void setDemoMode(final boolean on) {
		// Does nothing when the demo is already in the requested state. saveFlash runs
		// only when turning the demo on.
		if (on == isDemoOff()) {
			if (on) {
				saveFlash();
			}
			// Setting this before updateDemoState makes isPlayZoneReady false, so the play zone
			// buttons are disabled and the back key stops navigating while the switch runs.
			refreshing = true;
			updateDemoState();
			// On the off path onReady is called at once; runOnUiThread runs the navigation
			// immediately when already on the UI thread and posts it otherwise.
			requestDemo(on, new ReadyListener() {
				@Override
				public void onReady() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							setTransitionType(4);
							// After a demo switch, the product screen opens with a pending
							// reconnect (setUpdateRequested). The plain button opens it without one.
							SelectProductActivity.setUpdateRequested(true);
							SelectProductActivity.selectTarget(CommandManager.getInstance().getDefaultCategory());
							goTo(SelectProductActivity.class);
						}
					});
				}
			});
		}
	}

	private void updateDemoState() {
		// The play zone buttons are enabled exactly when isPlayZoneReady holds.
		setPlayZoneEnabled(isPlayZoneReady());
	}

	private void setPlayZoneEnabled(boolean enabled) {
		// The group is null when buildPlayZoneList found no cell for the item count, and after
		// onPause.
		if (null != playZoneGroup) {
			for (int i = 0; i < playZoneGroup.getChildCount(); i++) {
				playZoneGroup.getChildAt(i).setEnabled(enabled);
			}
		}
	}

	//************************************************************
	//
	// ************************************************** View
	//
	//************************************************************

	/** コンポーネント：オペレーションモード */
	private View opeModeCell;
	private RadioGroup opeModeGroup;
	/**
	 * View ids of the two buttons, mapped to mode 0 (expert) and 1 (basic) by the listener and by
	 * updateOperationMode.
	 */
	int opeExpertId;
	int opeBasicId;

	/** コンポーネント：プレイゾーン */
	private View playZoneCell;
	private View playZoneView;
	private RadioGroup playZoneGroup;
	/**
	 * Item i belongs to the radio button radioIds[i]; buildPlayZoneList fills it and the play zone
	 * listener reads it.
	 */
	final ArrayList<SourceState> playZoneItems = new ArrayList<>();

	/** コンポーネント：出力切替 */
	private View hdmiOutCell;
	private RadioGroup hdmiOutGroup;
	/**
	 * Button ids for hdmiOut values 0 and 1.
	 */
	int hdmiMainId;
	int hdmiHdzoneId;

	/** コンポーネント：デモンストレーション */
	private RadioGroup demoModeGroup;
	int demoOnId;
	private int demoOffId;

	/** コンポーネント：デバイス選択 */
	private View selectProductCell;
	private View selectProductButton;

	/** コンポーネント：入力設定 */
	private View inputEditCell;
	private View inputEditButton;

	/** コンポーネント：バージョン情報 */
	private View versionInfoCell;
	private View versionInfoButton;

	/** コンポーネント：デフォルトに戻す */
	private View resetButton;

	/** コンポーネント：ラジオボタン */
	final int[] radioIds = new int[] {
		R.id.radioitem_0,
		R.id.radioitem_1,
		R.id.radioitem_2,
		R.id.radioitem_3
	};

	/** プレイゾーンセル */
	private final int[] playZoneCellIds = new int[] {
		R.id.LayoutRadioGroupSettingPlayZone2Cell,
		R.id.LayoutRadioGroupSettingPlayZone3Cell,
		R.id.LayoutRadioGroupSettingPlayZone4Cell
	};

	//************************************************************
	//
	// ************************************************** Runnable
	//
	//************************************************************

	/** 操作モード変更 */
	final Runnable opeModeTask = new Runnable() {
		// Posted by opeModeListener and removed by updateOperationMode or onPause.
		@Override
		public void run() {
			CommandManager.getInstance().applyOpeMode();
		}
	};

	/** プレイゾーン変更 */
	final Runnable playZoneTask = new Runnable() {
		@Override
		public void run() {
			// Posted 1200 ms after a play zone choice; updateCurrentSource and onPause remove it.
			CommandManager.getInstance().commitChanges();
		}
	};

	/** 出力スイッチ */
	final Runnable hdmiTask = new Runnable() {
		@Override
		public void run() {
			// Posted by hdmiListener and removed only in updateHdmiOutput.
			CommandManager.getInstance().requestStatus();
		}
	};

	//************************************************************
	//
	// ************************************************** メンバ変数
	//
	//************************************************************

	/** ハンドラ */
	Handler handler;

	/** デモ切替要求中 */
	private boolean refreshing;

	/** 状態要求時にプレイゾーンが利用可能だったか */
	private boolean pendingSwitch = false;

	//************************************************************
	//
	// ************************************************** BaseActivity
	//
	//************************************************************

	/** 開く */
	@Override
	public final void onResume() {
		super.onResume();

		// Clears the demo-switch flag so the play zone can be enabled again on return to this
		// screen.
		refreshing = false;

		/** コンポーネント：デバイス選択 */
		selectProductCell = findViewById(R.id.SettingSelectProductCell);
		// Looked up on every resume because onPause sets all view fields to null.
		selectProductButton = selectProductCell.findViewById(R.id.ButtonSettingButtonCell);
		((TextView) selectProductCell.findViewById(R.id.TextSettingButtonCell)).setText(R.string.select_product);

		/** コンポーネント：操作モード */
		opeModeCell = findViewById(R.id.SettingOpeModeCell);
		// Hidden by default; shown further down when the demo is off and the device reports a
		// mode, or later by updateOperationMode.
		opeModeCell.setVisibility(View.GONE);
		opeModeGroup = (RadioGroup) findViewById(R.id.SettingOpeModeCell).findViewById(R.id.radiogroup);
		((RadioButton) opeModeGroup.findViewById(R.id.radioitem_0)).setText((CommandManager.getInstance().isCurrentCommand(AvrControl.class) ? R.string.expert : R.string.expert_legacy));
		((RadioButton) opeModeGroup.findViewById(R.id.radioitem_1)).setText((CommandManager.getInstance().isCurrentCommand(AvrControl.class) ? R.string.basic : R.string.basic_legacy));
		// The ids are read back from the views so that the listeners can compare checkedId against
		// them.
		opeExpertId = opeModeGroup.findViewById(R.id.radioitem_0).getId();
		opeBasicId = opeModeGroup.findViewById(R.id.radioitem_1).getId();
		applyRadioTextColors(opeModeGroup, radioIds);

		/** コンポーネント：デモンストレーション */
		demoModeGroup = (RadioGroup) findViewById(R.id.SettingDemoModeCell).findViewById(R.id.radiogroup);
		((RadioButton) demoModeGroup.findViewById(R.id.radioitem_0)).setText("ON");
		((RadioButton) demoModeGroup.findViewById(R.id.radioitem_1)).setText("OFF");
		demoOnId = demoModeGroup.findViewById(R.id.radioitem_0).getId();
		demoOffId = demoModeGroup.findViewById(R.id.radioitem_1).getId();
		applyRadioTextColors(demoModeGroup, radioIds);

		playZoneCell = findViewById(R.id.SettingPlayZoneCell);
		// Stays hidden until a play zone group exists and the checks below or a status callback
		// show it.
		playZoneCell.setVisibility(View.GONE);

		/** コンポーネント：出力切替 */
		hdmiOutCell = findViewById(R.id.SettingHdmiOutAssignCell);
		hdmiOutGroup = (RadioGroup) hdmiOutCell.findViewById(R.id.radiogroup);
		((RadioButton) hdmiOutGroup.findViewById(R.id.radioitem_0)).setText("Main");
		((RadioButton) hdmiOutGroup.findViewById(R.id.radioitem_1)).setText("HDZONE");
		hdmiMainId = hdmiOutGroup.findViewById(R.id.radioitem_0).getId();
		hdmiHdzoneId = hdmiOutGroup.findViewById(R.id.radioitem_1).getId();
		applyRadioTextColors(hdmiOutGroup, radioIds);
		// Shown only by updateHdmiOutput once the output state is known.
		hdmiOutCell.setVisibility(View.GONE);

		/** コンポーネント：入力編集 */
		inputEditCell = findViewById(R.id.SettingInputEditCell);
		inputEditButton = inputEditCell.findViewById(R.id.ButtonSettingButtonCell);
		((TextView) inputEditCell.findViewById(R.id.TextSettingButtonCell)).setText(R.string.input_edit);
		// Shown again below when the demo is off.
		inputEditCell.setVisibility(View.GONE);

		/** コンポーネント：バージョン情報 */
		versionInfoCell = findViewById(R.id.SettingVersionInfoCell);
		versionInfoButton = versionInfoCell.findViewById(R.id.ButtonSettingButtonCell);
		((TextView) versionInfoCell.findViewById(R.id.TextSettingButtonCell)).setText(R.string.version_info);

		/** AVRアップデート */
		((TextView) (findViewById(R.id.SettingAvrSoftwareUpdateCell).findViewById(R.id.TextSettingButtonCell))).setText(R.string.avr_software_update);

		// Checked again in updateZonePower when the main zone's power changes.
		findViewById(R.id.SettingAvrSoftwareUpdateCell).setVisibility(
				isUpdateAvailable() ? View.VISIBLE : View.GONE);

		/** コンポーネント：リセット */
		resetButton = findViewById(R.id.ImageButtonSettingReset);

		// Reset here so that the listener registration and null checks below see only a group
		// built on this resume.
		playZoneView = null;
		playZoneGroup = null;

		// Here the list is built only when the play zone is unavailable. updateHdmiOutput rebuilds
		// it when the zone is available.
		if (isPlayZoneUnavailable()) {
			buildPlayZoneList();
		}

		/** リスナー登録 */
		opeModeGroup.setOnCheckedChangeListener(opeModeListener);
		demoModeGroup.setOnCheckedChangeListener(demoListener);
		// Null when no play zone cell matched the item count or the list was not built on this
		// resume.
		if (null != playZoneGroup) {
			playZoneGroup.setOnCheckedChangeListener(playZoneListener);
		}
		hdmiOutGroup.setOnCheckedChangeListener(hdmiListener);

		selectProductButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				setTransitionType(4);
				SelectProductActivity.setUpdateRequested(false);
				SelectProductActivity.selectTarget(CommandManager.getInstance().getDefaultCategory());
				goTo(SelectProductActivity.class);
			}
		});

		inputEditButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				setTransitionType(4);
				goTo(InputEditActivity.class);
			}
		});

		versionInfoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				setTransitionType(4);
				goTo(VersionInfoActivity.class);
			}
		});

		resetButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Dialog id 0 is handled in onViewAction.
				dialogManager.showTwoButtons(0, getString(R.string.restore_to_default), null, getString(R.string.cancel), getString(R.string.ok));
			}
		});

		findViewById(R.id.SettingAvrSoftwareUpdateCell).findViewById(R.id.ButtonSettingButtonCell)
			.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					checkUpdates();
				}
		});

		// Runs after the listeners are attached, so the buttons reflect isPlayZoneReady on entry.
		updateDemoState();

		// The listener is detached while the saved state is checked, so restoring the selection
		// does not call setDemoMode or requestDemoMode.
		demoModeGroup.setOnCheckedChangeListener(null);
		demoModeGroup.check((!isDemoOff() ? demoOnId : demoOffId));
		demoModeGroup.setOnCheckedChangeListener(demoListener);

		if (isDemoOff()) {
			inputEditCell.setVisibility(View.VISIBLE);
			// The cell stays hidden when opeMode is -1; updateOperationMode shows it later.
			if (CommandManager.getInstance().isOpeModeAvailable() && -1 != CommandManager.getInstance().getAvrState().status.opeMode) {
				updateOpeModeChecked();
				opeModeCell.setVisibility(View.VISIBLE);
			}
			// A group must also have been built, which here happens only when the play zone is
			// unavailable.
			if (CommandManager.getInstance().isPlayZoneSupported() && Sources.ALL_STATES.getActive() != Sources.NONE_STATE) {
				if (null != playZoneGroup) {
					updatePlayZoneChecked();
					playZoneCell.setVisibility(View.VISIBLE);
				}
			}
		}

		// Re-sends a mode change that was chosen and not yet confirmed by updateOperationMode.
		if (hasPendingOpeMode()) {
			applyOpeModeChange();
		}
	}

	/** バックキー */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed; it navigates only when isPlayZoneReady holds, otherwise
		// it does nothing and never reaches the base class.
		switch(keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (isPlayZoneReady()) {
					navigateAfterModeChange();
				}
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** 一時停止 */
	@Override
	protected final void onPause() {
		// Removes the pending mode and play zone tasks so that they do not fire after the screen
		// leaves.
		super.onPause();

		/** タスク削除 */
		handler.removeCallbacks(opeModeTask);
		handler.removeCallbacks(playZoneTask);

		/** リスナー解除 */
		selectProductButton.setOnClickListener(null);
		opeModeGroup.setOnCheckedChangeListener(null);
		demoModeGroup.setOnCheckedChangeListener(null);
		if (null != playZoneGroup) {
			playZoneGroup.setOnCheckedChangeListener(null);
		}
		hdmiOutGroup.setOnCheckedChangeListener(null);
		inputEditButton.setOnClickListener(null);
		versionInfoButton.setOnClickListener(null);
		resetButton.setOnClickListener(null);
		
		//個々にNULL
		selectProductCell = null;
		selectProductButton = null;
		opeModeCell = null;
		opeModeGroup = null;
		playZoneCell = null;
		playZoneView = null;
		playZoneGroup = null;
		hdmiOutCell = null;
		hdmiOutGroup = null;
		demoModeGroup = null;
		inputEditCell = null;
		inputEditButton = null;
		versionInfoCell = null;
		versionInfoButton = null;
		resetButton = null;
	}

	/** 離脱 */
	@Override
	protected final void onPrimaryClick() {
		navigateAfterModeChange();
	}

	/** 生成 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/** コンテントをセットアップする */
		setLayoutWithTitleRes(R.layout.layout_setting, R.string.setting_title);
		setTopBarLeft(2);
		// Created once with no arguments, so it is bound to the looper of the thread running
		// onCreate.
		handler = new Handler();
	}

	/** フォアグランド移行 */
	@Override
	protected final void onStatusStart() {
		super.onStatusStart();

		// Covers a return to the foreground without a new onResume.
		if (hasPendingOpeMode()) {
			applyOpeModeChange();
		}
	}

	/** プレイゾーンリストを構築する。 */
	private void buildPlayZoneList() {
		playZoneView = null;
		playZoneGroup = null;
		// Starts from an empty list so that repeated calls from updateHdmiOutput don't add
		// duplicates.
		playZoneItems.clear();

		// Only sources that can be selected and are visible become buttons.
		for (SourceState ss : (Iterable<SourceState>) Sources.ALL_STATES.modes) {
			if (canSelectSource(ss) && ss.isVisible()) {
				playZoneItems.add(ss);
			}
		}

		int playZoneItemSize = playZoneItems.size();
		int playZoneCellIndex = -1;
		// The cell follows the item count: 2 items use the first cell, 3 the second, 4 the third.
		// With 5 the index is 3, which matches no cell, so every cell is hidden; with 0 or 1 items
		// the index stays -1.
		if (1 < playZoneItemSize && playZoneItemSize - 2 <= playZoneCellIds.length) {
			playZoneCellIndex = playZoneItemSize - 2;
		}

		for (int i = 0; i < playZoneCellIds.length; ++i) {
			if (i == playZoneCellIndex) {
				// Only the chosen cell is kept; the other cells are hidden.
				playZoneView = findViewById(playZoneCellIds[i]);
			} else {
				findViewById(playZoneCellIds[i]).setVisibility(View.GONE);
			}
		}

		if (null != playZoneView) {
			playZoneGroup = (RadioGroup) playZoneView.findViewById(R.id.radiogroup);

			// Labels buttons in item order; with fewer items than buttons, the remaining buttons
			// keep their labels.
			for (int i = 0; i < playZoneItems.size(); ++i) {
				((RadioButton) playZoneGroup.findViewById(radioIds[i])).setText(playZoneItems.get(i).getLabel());
			}
			applyRadioTextColors(playZoneGroup, radioIds);

			playZoneView.setVisibility(View.VISIBLE);
		}
	}

	/** ラジオボタングループに選択状態をセットする。 */
	private void updateOpeModeChecked() {
		boolean ok = true;
		int index = 0;
		// 0 selects expert and 1 selects basic; any other value clears the group.
		switch (CommandManager.getInstance().getAvrState().status.opeMode) {
			case 0:
				index = opeExpertId;
				break;
			case 1:
				index = opeBasicId;
				break;
			default:
				ok = false;
				break;
		}
		// Detaching the listener keeps this programmatic check from calling setOpeMode and posting
		// the task again.
		opeModeGroup.setOnCheckedChangeListener(null);
		if (!ok) {
			opeModeGroup.clearCheck();
		} else {
			opeModeGroup.check(index);
		}
		opeModeGroup.setOnCheckedChangeListener(opeModeListener);
	}

	/** ラジオボタングループに選択状態をセットする。 */
	private void updatePlayZoneChecked() {
		if (null != playZoneGroup) {
			boolean hit = false;
			int hitIndex = radioIds[0];

			// The first main-zone item is checked; with none the group is cleared, and the
			// radioIds[0] default is never used.
			for (int i = 0; i < playZoneItems.size(); ++i) {
				if (playZoneItems.get(i).isMainZone()) {
					hitIndex = radioIds[i];
					hit = true;
					break;
				}
			}

			playZoneGroup.setOnCheckedChangeListener(null);
			if (hit) {
				playZoneGroup.check(hitIndex);
			} else {
				playZoneGroup.clearCheck();
			}
			playZoneGroup.setOnCheckedChangeListener(playZoneListener);
		}
	}

	@Override
	protected final void updateCurrentSource(SourceState source) {
		super.updateCurrentSource(source);
		// A source report cancels the pending commit from the play zone listener.
		handler.removeCallbacks(playZoneTask);
		updateDemoState();
		// When pendingSwitch is set and the zone is usable now, status is requested again;
		// otherwise the current group, if any, is re-checked and shown.
		if (pendingSwitch && !isPlayZoneUnavailable()) {
			CommandManager.getInstance().requestStatus();
		} else if (null != playZoneView) {
			updatePlayZoneChecked();
			playZoneCell.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected final void updateHdmiOutput() {
		// Clearing pendingSwitch here stops a following updateCurrentSource from requesting status
		// again.
		handler.removeCallbacks(hdmiTask);
		pendingSwitch = false;

		// The list is rebuilt only when the zone is available, and the cell follows whether a view
		// was found.
		if (!isPlayZoneUnavailable()) {
			buildPlayZoneList();
			if (null == playZoneView) {
				playZoneCell.setVisibility(View.GONE);
			} else {
				updatePlayZoneChecked();
				playZoneCell.setVisibility(View.VISIBLE);
			}
		}

		boolean ok = true;
		int index = hdmiMainId;
		// 0 checks Main and 1 checks HDZONE; any other value clears the group and hides the cell.
		switch (CommandManager.getInstance().getAvrState().status.hdmiOut) {
			case 0:
				index = hdmiMainId;
				break;
			case 1:
				index = hdmiHdzoneId;
				break;
			default:
				ok = false;
				break;
		}
		hdmiOutGroup.setOnCheckedChangeListener(null);
		if (ok) {
			hdmiOutGroup.check(index);
		} else {
			hdmiOutGroup.clearCheck();
		}
		hdmiOutGroup.setOnCheckedChangeListener(hdmiListener);
		// Visible only when the output value was 0 or 1 and the device supports the HD zone.
		hdmiOutCell.setVisibility(ok && CommandManager.getInstance().supportsHdZone() ? View.VISIBLE : View.GONE);
	}

	@Override
	protected final void updateOperationMode() {
		// Clearing opeModePending stops onResume and onStatusStart from sending the mode again.
		handler.removeCallbacks(opeModeTask);
		opeModePending = false;
		updateDemoState();
		updateOpeModeChecked();
		opeModeCell.setVisibility(View.VISIBLE);
	}

	@Override
	protected final void onEmpty() {
	}

	@Override
	protected final void updateInputEditVisibility() {
		// Follows the demo state: visible when the demo is off, hidden when it is on.
		if (isDemoOff()) {
			inputEditCell.setVisibility(View.VISIBLE);
		} else {
			inputEditCell.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void updateZonePower(SourceState item) {
		// Only a power change of the main zone re-evaluates the update cell.
		if (Sources.MAIN_STATE.equals(item)) {
			findViewById(R.id.SettingAvrSoftwareUpdateCell).setVisibility(
					isUpdateAvailable() ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	protected final void onViewAction(View super_view, int view_id) {
		switch (view_id) {
			case 0:
				// Acts only on the OK (right) button. Id 0 is the
				// restore-to-default dialog opened by the reset button.
				if (dialogManager.isTwoButtonRight(super_view)) {
					// Order of the reset: caches and tab mode, back stack, stored settings, device
					// status, both category devices, then the return to the root.
					ListeningModeActivity.resetListeningModeCache();
					EmphasisActivity.resetTabMode();
					clearBackStack();
					resetSettings();
					CommandManager.getInstance().getAvrState().status.reset();
					getCategoryManager().clearDevice(0);
					getCategoryManager().clearDevice(1);
					finishSettings();
				}
				break;
		}
	}

	@Override
	protected final void onConfirm(Object params) {
		// The demo is turned on only from this confirmation. Choosing ON in the group calls
		// requestDemoMode instead of setDemoMode.
		setDemoMode(true);
	}

	//************************************************************
	//
	// ************************************************** リスナー
	//
	//************************************************************

	/** 操作モード */
	private final RadioGroup.OnCheckedChangeListener opeModeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Any id other than the two buttons, including -1 from clearCheck, leaves mode at -1
			// and nothing is sent.
			int mode = -1;
			if (checkedId == opeExpertId) {
				mode = 0;
			} else if (checkedId == opeBasicId) {
				mode = 1;
			}
			if (CommandManager.getInstance().isOpeModeAvailable() && -1 != mode) {
				CommandManager.getInstance().setOpeMode(mode);
				// Marks the mode as unconfirmed until updateOperationMode reports it.
				opeModePending = true;
				// applyOpeMode runs 1200 ms later, unless updateOperationMode or onPause removes it
				// first.
				handler.postDelayed(opeModeTask, 1200L);
			}
		}
	};

	/** プレイゾーン */
	private final RadioGroup.OnCheckedChangeListener playZoneListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			SourceState state = null;
			// The checked id is matched to its button index; an index past the item list, or no
			// match, leaves state null and nothing is posted.
			for (int i = 0; i < radioIds.length; ++i) {
				if (checkedId == radioIds[i]) {
					if (i < playZoneItems.size()) {
						state = playZoneItems.get(i);
					}
					break;
				}
			}
			if (null != state) {
				// Calls isRouted on the chosen item, then posts the commit 1200 ms later.
				state.isRouted();
				handler.postDelayed(playZoneTask, 1200L);
			}
		}
	};

	/** 出力スイッチ */
	private final RadioGroup.OnCheckedChangeListener hdmiListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			boolean ok = false;
			int i = 0;
			// Main maps to output 0 and HDZONE to 1; any other id sends nothing.
			if (checkedId == hdmiMainId) {
				ok = true;
				i = 0;
			} else if (checkedId == hdmiHdzoneId) {
				ok = true;
				i = 1;
			}
			if (ok) {
				CommandManager.getInstance().setHdmiOut(i);
				handler.postDelayed(hdmiTask, 1200L);
			}
		}
	};

	/** デモ */
	private final RadioGroup.OnCheckedChangeListener demoListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// ON goes through requestDemoMode, and any other id calls setDemoMode(false), which
			// does nothing when the demo is already off.
			if (checkedId == demoOnId) {
				requestDemoMode(false);
			} else {
				setDemoMode(false);
			}
		}
	};

	// Members the settings screen calls

	/** Set when an operation mode is sent, cleared when the device reports its operation mode. */
	private boolean opeModePending = false;

	/**
	 * Read by onResume and onStatusStart to decide whether applyOpeModeChange runs.
	 */
	private boolean hasPendingOpeMode() {
		return opeModePending;
	}

	/**
	 * Switches the demo devices on or off, then hands on to the caller: on, as the start panel's
	 * Demo does (the demo devices fill the categories); off, back to the saved devices.
	 */
	private void requestDemo(boolean on, ReadyListener ready) {
		// On the on path, ready is passed to startConnect; on the off path it is called
		// synchronously after leaveDemoMode.
		if (on) {
			enterDemoMode();
			getCategoryManager().startConnect(true, false, ready);
		} else {
			leaveDemoMode();
			ready.onReady();
		}
	}

	/** No input screen stays below after the reset. */
	private void clearBackStack() {
		// Clears the activity transition stack before the reset returns to the root.
		getTransitionStack().clear();
	}

	/** The per-device multiroom answers and the portal tiles return to their defaults. */
	private void resetSettings() {
		// Clears the multiroom preferences and resets every transition bar item.
		clearMultiroomPrefs();
		TransitionBarActivity.resetAllItems();
	}

	/** With no device left, the screens start again from the root. */
	private void finishSettings() {
		// Unlike navigateAfterModeChange, only the root is opened, with no screen after it.
		setTransitionType(3);
		goTo(StackRootActivity.class, true);
	}
}
