/*
 * Saves the sound screen's display mode into the activity's entry-extras Bundle and restores it
 * from there. viewModeOf numbers the modes as 1 physics, 3 lineup, 2 feature item and 0 none.
 * saveState stores the list toggle, the mode, the feature's resource name and, in item mode, the
 * parent screen's mode. restoreState lets the list toggle win; otherwise it checks the matching
 * radio button and, for item mode, also reselects the saved feature by name.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.os.Bundle;
import android.widget.CompoundButton;

import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 画面の表示モードを保存・復帰します。
 */
final class ViewModeState {

	/** 親アクティビティ */
	final SoundExpActivity activity;

	/**
	 * 状態を保存します。
	 */
	public final void saveState() {
		final boolean isList = ((CompoundButton) activity
				.findViewById(R.id.listMode)).isChecked();
		SoundExpView view = activity.getPhysicsView();
		Screen activeMode = view.getActiveMode();
		int viewMode = viewModeOf(activeMode);
		// 機能項目パラメータの名前を保存します。
		String param = null;
		int ni = 0;
		// In item mode the first control of the selected item's layout supplies the name, and the
		// parent screen's mode is kept for restoring.
		if (viewMode == 2) {
			ControlBase control = (ControlBase) (view
					.getSelectedItem().getLayout().getFirstPart());
			param = control.getParams().getName(activity.getResources());
			ni = viewModeOf(activeMode.getParent());
		}
		final Bundle bundle = activity.getEntryExtras();
		// モード状態
		bundle.putBoolean("jp.selvedex.avsoft.android.icontrolav.activity.soundexp.IS_LIST", isList);
		// Mode 0 removes the key, so restore reads the default of 0 and shows the physics screen.
		if (viewMode != 0) {
			bundle.putInt("jp.selvedex.avsoft.android.icontrolav.activity.soundexp.VIEW_MODE", viewMode);
		} else {
			bundle.remove("jp.selvedex.avsoft.android.icontrolav.activity.soundexp.VIEW_MODE");
		}
		bundle.putString("jp.selvedex.avsoft.android.icontrolav.activity.soundexp.FEATURE", param);
		// 機能項目モードに入る前の表示モードを保持
		if (ni != 0) {
			bundle.putInt("jp.selvedex.avsoft.android.icontrolav.activity.soundexp.VIEW_MODE_BEFORE_FEATURE", ni);
		}
	}

	/**
	 * 状態を復帰します。
	 */
	public final void restoreState() {
		final Bundle bundle = activity.getEntryExtras();
		int mode = bundle.getInt("jp.selvedex.avsoft.android.icontrolav.activity.soundexp.VIEW_MODE", 0);
		boolean isList = bundle.getBoolean("jp.selvedex.avsoft.android.icontrolav.activity.soundexp.IS_LIST", false);
		// The list toggle takes precedence, and the saved mode is then not applied to the radio
		// group.
		if (isList) {
			activity.radioGroup.setChecked(R.id.listMode,
					true);
		} else {
			switch (mode) {
			case 1:
			case 0:
				// 物理画面を初期表示とします。
				activity.radioGroup.setChecked(
						R.id.radio_item_physics, true);
				break;
			case 3:
				// ラインナップ画面に対応します。
				activity.radioGroup.setChecked(
						R.id.radio_item_lineup, true);
				break;
			case 2:
				Bundle args = activity.getEntryExtras();
				// 機能項目画面を開く前の表示モードを復帰します。
				final int parentMode = args.getInt(
						"jp.selvedex.avsoft.android.icontrolav.activity.soundexp.VIEW_MODE_BEFORE_FEATURE",
						1);
				// A missing parent key defaults to 1, and every value except 3 selects the physics
				// radio button.
				switch (parentMode) {
				case 3:
					activity.radioGroup.setChecked(
							R.id.radio_item_lineup, true);
					break;
				default:
					activity.radioGroup.setChecked(
							R.id.radio_item_physics, true);
					break;
				}
				// 保存された機能項目を探します。
				String featureKey = args.getString(
						"jp.selvedex.avsoft.android.icontrolav.activity.soundexp.FEATURE");
				boolean isFeatureLoaded = false;
				// Names are resolved through the current resources and the first match wins; a
				// name saved under other resources finds no match.
				if (featureKey != null) {
					for (FeatureGroup f : activity.features) {
						ControlBase control = (ControlBase) f.getParts()[0];
						SettingItem m = control.getParams();
						final String featureName = m
								.getName(activity.getResources());
						if (featureKey.equals(featureName)) {
							Log2.log("Load FEATURE: " + featureName);
							// The matching group's first part is focused before the group itself
							// is selected.
							SoundExpActivity.focusItem(activity, (ControlBase) f
									.getFirstPart());
							SoundExpActivity.selectFeature(activity, f);
							isFeatureLoaded = true;
							break;
						}
					}
				}
				// ロードされなかった場合は、物理画面を初期表示とします。
				if (!isFeatureLoaded) {
					// A null key and an unmatched name both fall back to the physics screen.
					activity.radioGroup.setChecked(
							R.id.radio_item_physics, true);
				}
				break;
			// Any other mode value leaves the radio group unchanged.
			default:
				break;
			}
		}
	}

	/**
	 * 表示モード番号を返す.
	 * 
	 * @param mode
	 *            調査対象の画面
	 * @return 表示モード番号
	 */
	private int viewModeOf(Screen mode) {
		SoundExpView v = activity.getPhysicsView();
		// Checks run in the order physics, lineup, item, so a screen that passes more than one
		// check gets the first matching number.
		return v.isPhysicsMode(mode) ? 1 : v
				.isLineupMode(mode) ? 3 : v
				.isItemMode(mode) ? 2 : 0;
	}

	/**
	 * コンストラクタ.
	 * 
	 * @param activity
	 *            親アクティビティ
	 */
	private ViewModeState(SoundExpActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is not read; construction delegates to the private constructor.
	 */
	ViewModeState(SoundExpActivity activity, byte unused) {
		this(activity);
	}

}
