/*
 * Shows and edits one eco level: five ON/OFF radio rows (network standby, HDMI setup control, HDMI
 * CEC control, HDMI ARC, PQLS), a list of standby-through cells and a reset area. onCreate takes
 * the level from the static defaultLevel, builds the view holders and cells, and attaches
 * listeners. onResume calls onZoneStatusChanged, which redraws everything through refreshViews
 * from the EcoLevelInfo array returned by loadEcoLevels and requests receiver status.
 * Confirmations go through showConfirmDialog, whose action code returns in onViewAction, where
 * stored values change and commands go out through the CommandManager singleton. onDestroy
 * detaches the listeners and drops the view references onCreate set up.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.common.AvrConst.StandbyThrough;
import jp.selvedex.avsoft.android.icontrolav.common.Common.eAppStatus;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * エコレベル詳細Activity
 * 
 * エコレベルの詳細設定画面のActivity
 * 
 */
public class EcoLevelDetailActivity extends EcoLevelBaseActivity {
	/** 始めに開く画面のエコレベル */
	private static int defaultLevel = 3;

	/** エコレベルごとの設定情報(ビュー制御用) */
	final EcoLevelConfig[] levelConfigs = {
			new EcoLevelConfig(this, false, false, false, false, false),
			new EcoLevelConfig(this, false, false, false, false, false),
			new EcoLevelConfig(this, true, true, true, true, true) };

	/** 設定項目ID(ネットワークスタンバイ、HDMIセットアップ制御、HDMI CEC制御、HDMI ARC、PQLS) */
	private final int[] settingIds = new int[] { R.id.IncludeNetworkStandby, R.id.IncludeHdmiSetup,
			R.id.IncludeHdmiCecControl, R.id.IncludeHdmiARC, R.id.IncludeHdmiPqlsMode };

	/** 設定項目定義(ネットワークスタンバイ、HDMIセットアップ制御、HDMI CEC制御、HDMI ARC、PQLS) */
	private final EcoLevelSettingItem[] settingDefinitions = new EcoLevelSettingItem[] { new EcoLevelSettingItem(this, "Network Standby", "ON", "OFF"),
			new EcoLevelSettingItem(this, "Control", "ON", "OFF"), new EcoLevelSettingItem(this, "Control Mode", "ON", "OFF"), new EcoLevelSettingItem(this, "ARC", "ON", "OFF"),
			new EcoLevelSettingItem(this, "PQLS", "AUTO", "OFF") };

	/** 待受解除セル(オフ) */
	private final EcoLevelDetailCell offCell = new EcoLevelDetailThroughCellOne(this, this, AvrConst.OFF_THROUGH);
	/** 待受解除セル(ラスト) */
	private final EcoLevelDetailCell lastCell = new EcoLevelDetailThroughCellTwo(this, this, AvrConst.LAST_THROUGH);
	/** 待受解除セルの一覧(オフ～ラスト) */
	private final List standbyThroughCells = new ArrayList();

	/** ラジオボタンID(ON/OFF) */
	private final int[] radioButtonIds = new int[] { R.id.RadioButtonOn, R.id.RadioButtonOff };

	/** 設定項目のビューホルダー */
	private EcoLevelViewHolder[] settingViews;

	/** 戻るボタン */
	View backButton;
	/** 無効化カバー(先頭) */
	View disableFirstCover;
	/** 無効化カバー(スクロール) */
	View disableScrollingCover;
	/** リセット項目枠 */
	private View resetArea;
	/** リセットボタン */
	View resetButton;

	/** エコレベル現在値 */
	int currentLevel = 3;

	/** ボタンリスナー */
	private final View.OnClickListener clickListener = new EcoLevelDetailButtonListener(this);
	/** ネットワークスタンバイボタンリスナー */
	private final RadioGroup.OnCheckedChangeListener networkStandbyListener = new EcoLevelDetailNetworkStandbyListener(this);
	/** HDMIセットアップ制御ボタンリスナー */
	private final RadioGroup.OnCheckedChangeListener hdmiSetupListener = new EcoLevelDetailHdmiSetupListener(this);
	/** HDMI CEC 制御ボタンリスナー */
	private final RadioGroup.OnCheckedChangeListener hdmiCecListener = new EcoLevelDetailHdmiCecListener(this);
	/** HDMI ARC ボタンリスナー */
	private final RadioGroup.OnCheckedChangeListener hdmiArcListener = new EcoLevelDetailHdmiArcListener(this);
	/** PQLS ボタンリスナー */
	private final RadioGroup.OnCheckedChangeListener pqlsListener = new EcoLevelDetailPqlsListener(this);
	/** タッチリスナー(無効化カバー) */
	private View.OnTouchListener touchListener = new EcoLevelDetailTouchListener(this);

	/**
	 * 結果コードを設定して画面を閉じる
	 * 
	 * @param activity
	 *            対象のActivity
	 */
	static void closeDetail(EcoLevelDetailActivity activity) {
		// The transition type is set before finish and applyTransition, so applyTransition runs
		// with type 5.
		setTransitionType(5);
		activity.finish();
		activity.applyTransition();
	}

	/**
	 * コマンドマネージャーを取得する
	 * 
	 * @return コマンドマネージャー
	 */
	protected static CommandManager getCommandManager() {
		// Returns the same singleton that the rest of this class reaches directly through
		// CommandManager.getInstance().
		return CommandManager.getInstance();
	}

	/**
	 * 初期値に戻す確認ダイアログを表示する
	 * 
	 * @param activity
	 *            対象のActivity
	 */
	static void showResetConfirm(EcoLevelDetailActivity activity) {
		// Action code 1 is handled in onViewAction as the reset of this level to its defaults.
		activity.showConfirmDialog(1);
	}

	/**
	 * ネットワークスタンバイOFFの確認ダイアログを表示する
	 * 
	 * @param activity
	 *            対象のActivity
	 */
	static void showNetworkStandbyConfirm(EcoLevelDetailActivity activity) {
		// Action code 0 is handled in onViewAction: confirming stores network standby OFF and
		// sends it, and any other button redraws the row from the stored value.
		activity.showConfirmDialog(0);
	}

	/**
	 * 初回表示モードを設定する(static)
	 * 
	 * @param level
	 *            エコレベル
	 */
	static void setDefaultLevel(int level) {
		// Static so it can be set before the activity exists; onCreate copies it into currentLevel
		// once, so a later call only affects the next instance created.
		defaultLevel = level;
	}

	/**
	 * 画面を更新する
	 */
	private void refreshViews() {
		// 無効化カバーを更新
		if (currentLevel < levelConfigs.length) {
			// levelConfigs has three entries, so this guard admits levels 0 to 2; with the initial
			// value 3, every guarded block in the redraw is skipped. The first cover is hidden
			// only when the level's config sets hideFirstCover.
			if (levelConfigs[currentLevel].hideFirstCover) {
				disableFirstCover.setVisibility(View.INVISIBLE);
			} else {
				disableFirstCover.setVisibility(View.VISIBLE);
			}
			// The scrolling cover is hidden for every level that passes the guard, whatever its
			// config holds.
			disableScrollingCover.setVisibility(View.INVISIBLE);
		}

		updateNetworkStandby();

		if (currentLevel < levelConfigs.length) {
			// Read again on each redraw, so the radio state follows whatever this level's
			// EcoLevelInfo holds at this moment.
			EcoLevelInfo[] infos = loadEcoLevels();
			byte i = infos[currentLevel].userSettingHdmiSetup;
			EcoLevelViewHolder viewHolder = settingViews[1];// HdmiSetup
			if (viewHolder.bound) {
				int target = 0;
				boolean v = false;
				// Only the OFF (0x00) and ON (0x01) values select a button; any other stored byte
				// leaves v false and the group is cleared.
				switch (i) {
				case EcoLevelInfo.SETTING_HDMI_SETUP_OFF:
					target = R.id.RadioButtonOff;
					v = true;
					break;
				case EcoLevelInfo.SETTING_HDMI_SETUP_ON:
					target = R.id.RadioButtonOn;
					v = true;
					break;
				}
				if (v) {
					viewHolder.checkOption(target);
				} else {
					viewHolder.clearChecked();
				}
				EcoLevelConfig config = levelConfigs[currentLevel];
				// v becomes false, showing this row's cover, only when the config has
				// hideFirstCover true and hdmiSetupEnabled false.
				if (config.hideFirstCover && !config.hdmiSetupEnabled) {
					v = false;
				} else {
					v = true;
				}
				if (v) {
					viewHolder.disableView.setVisibility(View.INVISIBLE);
				} else {
					viewHolder.disableView.setVisibility(View.VISIBLE);
				}
			}
		}

		// CEC, ARC and PQLS are drawn after HDMI setup; each reads userSettingHdmiSetup itself to
		// decide whether its row is usable.
		updateHdmiCec();

		updateHdmiArc();

		updatePqlsMode();

		updateStandbyThroughCells();

		// リセット項目枠を更新
		if (currentLevel < levelConfigs.length) {
			// GONE rather than INVISIBLE, so the reset area takes no layout space when the level's
			// config does not show it.
			if (levelConfigs[currentLevel].showResetArea) {
				resetArea.setVisibility(View.VISIBLE);
			} else {
				resetArea.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * ネットワークスタンバイを更新する
	 * 
	 */
	private void updateNetworkStandby() {
		if (currentLevel < levelConfigs.length) {
			EcoLevelViewHolder viewHolder = settingViews[0];// NetworkStandby
			if (viewHolder.bound) {
				EcoLevelConfig config = levelConfigs[currentLevel];
				// True when the config does not hide the first cover or when it enables network
				// standby; the row's cover is shown only when both conditions fail.
				boolean v = (!config.hideFirstCover || config.networkStandbyEnabled);
				if (v) {
					viewHolder.disableView.setVisibility(View.INVISIBLE);
				} else {
					viewHolder.disableView.setVisibility(View.VISIBLE);
				}
				int target = 0;
				// Here v starts true and only the default branch clears it, while the other rows
				// start false and set it case by case.
				v = true;
				EcoLevelInfo[] infos = loadEcoLevels();
				switch (infos[currentLevel].userSettingNetworkStandby) {
				case EcoLevelInfo.SETTING_NETWORKSTANDBY_OFF:
					target = R.id.RadioButtonOff;
					break;
				case EcoLevelInfo.SETTING_NETWORKSTANDBY_ON:
					target = R.id.RadioButtonOn;
					break;
				default:
					v = false;
					break;
				}
				if (v) {
					viewHolder.checkOption(target);
				} else {
					viewHolder.clearChecked();
				}
			}
		}
	}

	/**
	 * HDMI CEC制御を更新する
	 * 
	 */
	final void updateHdmiCec() {
		if (currentLevel < levelConfigs.length) {
			EcoLevelInfo[] infos = loadEcoLevels();
			EcoLevelInfo info = infos[currentLevel];
			byte i = info.userSettingHdmiCecControl;
			EcoLevelViewHolder viewHolder = settingViews[2];// HdmiCecControl
			if (viewHolder.bound) {
				int target = 0;
				boolean v = false;
				switch (i) {
				case EcoLevelInfo.SETTING_CEC_CONTROL_OFF:
					target = R.id.RadioButtonOff;
					v = true;
					break;
				case EcoLevelInfo.SETTING_CEC_CONTROL_ON:
					target = R.id.RadioButtonOn;
					v = true;
					break;
				}
				if (v) {
					viewHolder.checkOption(target);
				} else {
					viewHolder.clearChecked();
				}

				// CEC control is usable only while HDMI setup for this level is ON; otherwise the
				// cover is shown and the radio group hidden, though its checked state was still
				// updated above.
				if (EcoLevelInfo.SETTING_HDMI_SETUP_ON == info.userSettingHdmiSetup) {
					viewHolder.disableView.setVisibility(View.INVISIBLE);
					viewHolder.radioGroup.setVisibility(View.VISIBLE);
				} else {
					viewHolder.disableView.setVisibility(View.VISIBLE);
					viewHolder.radioGroup.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	/**
	 * HDMI ARC を更新する
	 * 
	 */
	final void updateHdmiArc() {
		if (currentLevel < levelConfigs.length) {
			EcoLevelInfo[] infos = loadEcoLevels();
			EcoLevelInfo info = infos[currentLevel];
			byte i = info.userSettingHdmiARC;
			EcoLevelViewHolder viewHolder = settingViews[3];// HdmiARC
			if (viewHolder.bound) {
				int target = 0;
				boolean v = false;
				switch (i) {
				case EcoLevelInfo.SETTING_HDMI_ARC_OFF:
					target = R.id.RadioButtonOff;
					v = true;
					break;
				case EcoLevelInfo.SETTING_HDMI_ARC_ON:
					target = R.id.RadioButtonOn;
					v = true;
					break;
				}
				if (v) {
					viewHolder.checkOption(target);
				} else {
					viewHolder.clearChecked();
				}

				// Same dependency as CEC: the ARC row is enabled only when HDMI setup for this
				// level is ON.
				if (EcoLevelInfo.SETTING_HDMI_SETUP_ON == info.userSettingHdmiSetup) {
					viewHolder.disableView.setVisibility(View.INVISIBLE);
					viewHolder.radioGroup.setVisibility(View.VISIBLE);
				} else {
					viewHolder.disableView.setVisibility(View.VISIBLE);
					viewHolder.radioGroup.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	/**
	 * PQLS モードを更新する
	 * 
	 */
	final void updatePqlsMode() {
		if (currentLevel < levelConfigs.length) {
			EcoLevelInfo[] infos = loadEcoLevels();
			EcoLevelInfo info = infos[currentLevel];
			byte i = info.userSettingHdmiPqlsMode;
			EcoLevelViewHolder viewHolder = settingViews[4];// AutoPqls
			if (viewHolder.bound) {
				// The whole PQLS row is removed (GONE) when the receiver does not report PQLS
				// support. The reset in onViewAction skips the PQLS command in the same case.
				viewHolder.rootView.setVisibility(CommandManager.getInstance().supportsPqls() ? View.VISIBLE : View.GONE);
				int target = 0;
				boolean v = false;
				switch (i) {
				case EcoLevelInfo.SETTING_HDMI_PQLS_MODE_OFF:
					target = R.id.RadioButtonOff;
					v = true;
					break;
				// PQLS AUTO maps to the On button, whose label onCreate sets to AUTO from
				// settingDefinitions[4].
				case EcoLevelInfo.SETTING_HDMI_PQLS_MODE_AUTO:
					target = R.id.RadioButtonOn;
					v = true;
					break;
				}
				if (v) {
					viewHolder.checkOption(target);
				} else {
					viewHolder.clearChecked();
				}

				// Like CEC and ARC, PQLS is enabled only when HDMI setup for this level is ON.
				if (EcoLevelInfo.SETTING_HDMI_SETUP_ON == info.userSettingHdmiSetup) {
					viewHolder.disableView.setVisibility(View.INVISIBLE);
					viewHolder.radioGroup.setVisibility(View.VISIBLE);
				} else {
					viewHolder.disableView.setVisibility(View.VISIBLE);
					viewHolder.radioGroup.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	/**
	 * 待受解除を更新する
	 * 
	 */
	final void updateStandbyThroughCells() {
		if (currentLevel < levelConfigs.length) {
			Iterator iterator = standbyThroughCells.iterator();
			while (iterator.hasNext()) {
				EcoLevelDetailCell cell = (EcoLevelDetailCell) iterator.next();
				// Rebinds each cell to the view it already holds, so it redraws from current data;
				// nothing is inflated or added here.
				cell.bindView(cell.cellView);
			}
		}
	}

	/**
	 * 確認ダイアログを表示する
	 * 
	 * @param action
	 *            ダイアログの種別
	 */
	final void showConfirmDialog(int action) {
		// Returns without showing anything while another dialog is on screen, so repeated taps
		// cannot stack a second confirmation.
		if (dialogManager.getCurrentDialog() != null && dialogManager.getCurrentDialog().isShowing()) {
			return;
		}
		switch (action) {
		// Action codes 0 and 1 must match the ones handled in onViewAction. Any other code shows
		// nothing.
		case 0:
			// ネットワークスタンバイOFFの確認
			dialogManager.showTwoButtons(action, getString(R.string.network_standby),
					getString(R.string.eco_manager_network_standby_off_alert_message), getString(R.string.cancel), getString(R.string.ok));
			break;
		case 1:
			// 初期値に戻す確認
			dialogManager.showTwoButtons(action, getString(R.string.restore_to_default), null, getString(R.string.cancel), getString(R.string.ok));
			break;
		default:
			break;
		}
	}

	/**
	 * 確認ダイアログの結果が返ってくる
	 * 
	 */
	@Override
	protected final void onViewAction(View dialog, int action) {
		switch (action) {
		case 0:
			// Only the right button applies the change; showConfirmDialog passed the cancel text
			// before the OK text.
			if (dialogManager.isTwoButtonRight(dialog)) {
				EcoLevelInfo[] infos = loadEcoLevels();
				// The stored value changes before the command is sent, so a later redraw shows
				// OFF.
				infos[currentLevel].userSettingNetworkStandby = EcoLevelInfo.SETTING_NETWORKSTANDBY_OFF;

				CommandManager.getInstance().setNetworkStandby(EcoLevelInfo.SETTING_NETWORKSTANDBY_OFF);
			} else {
				// Any other button re-reads the stored value, so the radio group goes back to the
				// setting held before the user's choice.
				updateNetworkStandby();
			}
			break;
		case 1:
			if (dialogManager.isTwoButtonRight(dialog)) {
				EcoLevelInfo[] infos = loadEcoLevels();
				// Resets this level's entry in place and redraws before sending. For example,
				// level 2 gives network standby ON, every HDMI item OFF and standby-through
				// LAST_THROUGH.
				infos[currentLevel].ResetUserSetting(currentLevel);
				refreshViews();

				// The reset values are read back through loadEcoLevels and sent as one command per
				// setting: network standby, HDMI setup, CEC, ARC, PQLS, then standby-through.
				if (currentLevel < loadEcoLevels().length) {
					EcoLevelInfo[] infosReset = loadEcoLevels();
					EcoLevelInfo infoReset = infosReset[currentLevel];

					CommandManager.getInstance().setNetworkStandby(infoReset.userSettingNetworkStandby);
					CommandManager.getInstance().setHdmiSetup(infoReset.userSettingHdmiSetup);
					CommandManager.getInstance().setHdmiCecControl(infoReset.userSettingHdmiCecControl);
					CommandManager.getInstance().setHdmiArc(infoReset.userSettingHdmiARC);

					// PQLS is sent only when the receiver reports support, the same condition
					// under which updatePqlsMode shows the row.
					if (CommandManager.getInstance().supportsPqls()) {
						CommandManager.getInstance().setHdmiPqlsMode(infoReset.userSettingHdmiPqlsMode);
					}
					CommandManager.getInstance().sendStandbyThrough(infoReset.userSettingStandbyThrough);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected final void updateZonePower(SourceState state) {
		// Main zone powered off leaves this screen for the portal with transition 3.
		if (Sources.MAIN_STATE.equals(state) && !state.isPoweredOn()) {
			// The transition type is set before goTo, so the move to the portal uses type 3.
			setTransitionType(3);
			goTo(PortalActivity.class, true);
		}
	}

	@Override
	protected final void onStatusStart() {
		super.onStatusStart();
		// Status is requested only while the app status is active.
		if (eAppStatus.APL_STATUS_ACTIVE == this.getAppStatus()) {
			CommandManager.getInstance().requestStatus();
		}
	}

	@Override
	protected final void onZoneStatusChanged() {
		// The redraw from stored values comes first; the status request then asks the receiver for
		// its current state.
		refreshViews();
		if (eAppStatus.APL_STATUS_ACTIVE == this.getAppStatus()) {
			CommandManager.getInstance().requestStatus();
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below.
		setContentView(R.layout.layout_eco_level_detail);

		// 初期化
		settingDefinitions[0].title = getString(R.string.network_standby);
		// Only the first three titles come from string resources; ARC and PQLS keep the literal
		// titles given in settingDefinitions.
		settingDefinitions[1].title = getString(R.string.hdmi_setup_control);
		settingDefinitions[2].title = getString(R.string.hdmi_cec_control_mode);
		// 待受解除(ラスト)
		lastCell.title = getString(R.string.eco_manager_standby_through_last);

		// The level is fixed here from the static value; with the default 3, no level-specific
		// drawing happens, because levelConfigs holds only indexes 0 to 2.
		currentLevel = defaultLevel;

		// 待受解除のセルを生成する
		standbyThroughCells.clear();
		// One cell per entry of AvrConst.THROUGHS, in that order. The off and last entries reuse
		// the offCell and lastCell fields, and every other entry gets a new EcoLevelDetailCell.
		final Iterator it = AvrConst.THROUGHS.iterator();
		while (it.hasNext()) {
			StandbyThrough item = (StandbyThrough) it.next();
			EcoLevelDetailCell cell;
			if (item.isOff()) {
				// オフ
				cell = offCell;
			} else if (item.isLast()) {
				// ラスト
				cell = lastCell;
			} else {
				// それ以外
				cell = new EcoLevelDetailCell(this, item);
			}
			standbyThroughCells.add(cell);
		}

		// 戻るボタン
		backButton = findViewById(R.id.ButtonBack);
		// 無効化カバー(先頭)
		disableFirstCover = findViewById(R.id.ViewDisableFirstCover);
		// 無効化カバー(スクロール)
		disableScrollingCover = findViewById(R.id.ViewDisableScrollingCover);
		// リセット項目枠
		resetArea = findViewById(R.id.LayoutResetArea);
		// リセットボタン
		resetButton = findViewById(R.id.ButtonReset);

		// 初期化
		settingViews = new EcoLevelViewHolder[5];
		// settingViews follows settingIds, settingDefinitions and the listeners by index: 0
		// network standby, 1 HDMI setup, 2 CEC, 3 ARC, 4 PQLS. The update methods rely on these
		// indexes.
		for (int i = 0; i < settingViews.length; i++) {
			settingViews[i] = null;
			View item = findViewById(settingIds[i]);
			settingViews[i] = new EcoLevelViewHolder(this, item);
			// A holder that is not bound gets no title, labels or cover setup; the update methods
			// skip such holders the same way.
			if (settingViews[i].bound) {
				// ヘッダー表示
				settingViews[i].titleView.setText(settingDefinitions[i].title);
				// ラジオボタンの見出し
				RadioGroup radioGroup = settingViews[i].radioGroup;
				final RadioButton onButton = (RadioButton) radioGroup.findViewById(radioButtonIds[0]);
				if (onButton != null) {
					// key becomes the On label and value the Off label, for example AUTO and OFF
					// for PQLS.
					onButton.setText(settingDefinitions[i].key);
				}
				final RadioButton offButton = (RadioButton) radioGroup.findViewById(radioButtonIds[1]);
				if (offButton != null) {
					offButton.setText(settingDefinitions[i].value);
				}
				// ラジオボタンを未選択状態に設定する
				radioGroup.clearCheck();
				// 無効化カバーを非表示に設定する
				settingViews[i].disableView.setVisibility(View.INVISIBLE);
			}
		}

		// 待受解除の「一覧データ」セット
		ViewGroup stlLayout = (ViewGroup)findViewById(R.id.standby_through_list);
		// Any views already in the container are removed before the cells are added.
		stlLayout.removeAllViews();
		final Iterator sti = standbyThroughCells.iterator();
		while (sti.hasNext()) {
			EcoLevelDetailCell cell = (EcoLevelDetailCell) sti.next();
			// Cells whose isSupported() is false are never inflated or added, so the list shows
			// only supported standby-through choices.
			if (cell.isSupported()) {
				// セルの生成処理
				View cellView = getLayoutInflater().inflate(R.layout.layout_eco_manager_simple_cell, null);
				// セル追加
				stlLayout.addView(cellView);
				// データバインド
				cell.bindView(cellView);
				// セル有効化
				cell.setClickEnabled(true);
			}
		}

		// イベント登録
		// 戻るボタン
		backButton.setOnClickListener(clickListener);
		// リセットボタン
		resetButton.setOnClickListener(clickListener);
		// ネットワークスタンバイボタン
		settingViews[0].setCheckedListener(this.networkStandbyListener);
		// HDMIセットアップ制御ボタン
		settingViews[1].setCheckedListener(this.hdmiSetupListener);
		// HDMI CEC制御ボタン
		settingViews[2].setCheckedListener(this.hdmiCecListener);
		// HDMI ARCボタン
		settingViews[3].setCheckedListener(this.hdmiArcListener);
		// PQLSボタン
		settingViews[4].setCheckedListener(this.pqlsListener);
		// タッチリスナー(無効化カバー)
		disableFirstCover.setOnTouchListener(touchListener);
	}

	@Override
	public void onDestroy() {
		// イベント解除
		// 戻るボタン
		backButton.setOnClickListener(null);
		// リセットボタン
		resetButton.setOnClickListener(null);
		// ネットワークスタンバイボタン
		settingViews[0].setCheckedListener(null);
		// HDMIセットアップ制御ボタン
		settingViews[1].setCheckedListener(null);
		// HDMI CEC制御ボタン
		settingViews[2].setCheckedListener(null);
		// HDMI ARCボタン
		settingViews[3].setCheckedListener(null);
		// PQLSボタン
		settingViews[4].setCheckedListener(null);

		// セルを無効化する
		Iterator i = standbyThroughCells.iterator();
		// Every cell is disabled before the view fields are nulled below.
		while (i.hasNext()) {
			EcoLevelDetailCell cell = (EcoLevelDetailCell) i.next();
			if (cell != null) {
				cell.setClickEnabled(false);
			}
		}
		// タッチリスナー(無効化カバー)
		disableFirstCover.setOnTouchListener(null);
		backButton = null;
		disableFirstCover = null;
		disableScrollingCover = null;
		resetArea = null;
		resetButton = null;

		// Each non-null holder loses its radio listener and its view references, so the holders no
		// longer reach the destroyed views.
		for (int index = 0; index < settingViews.length; index++) {
			if (settingViews[index] == null)
				continue;
			EcoLevelViewHolder viewHolder = settingViews[index];
			if (viewHolder.radioGroup != null) {
				viewHolder.radioGroup.setOnCheckedChangeListener(null);
			}
			viewHolder.checkedListener = null;
			viewHolder.rootView = null;
			viewHolder.titleView = null;
			viewHolder.radioGroup = null;
			viewHolder.disableView = null;
		}
		settingViews = null;
		// A second pass unbinds every cell by passing null to bindView.
		i = standbyThroughCells.iterator();
		while (i.hasNext()) {
			final EcoLevelDetailCell cell = (EcoLevelDetailCell) i.next();
			if (cell != null) {
				cell.bindView(null);
			}
		}
		// The base class is destroyed last, after this class has released its own references.
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redraws and requests status each time the screen returns to the foreground.
		onZoneStatusChanged();
	}
}
