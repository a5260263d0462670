/*
 * Shows up to four settings, each as a row built by SoundSettingRow from one RowViewIds entry.
 * start packs the uids of all given items into EXTRA_OTHER_ITEM and passes the first item as the
 * screen's main setting. onBarCreated unpacks them in order, so item i lands in row i. The static
 * tables map an option count to a radio-group layout and an option position to a radio button id.
 * findRadioId and indexOfRadioId convert between option values and those ids. Resume refreshes,
 * activates and applies defaults row by row; pause deactivates each row.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.content.Intent;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * ラジオボタンで選択する詳細設定を1〜4個並べる設定画面。
 */
public class SoundSettingSimpleActivity extends SoundSettingBaseActivity {
	/**
	 * Row 0 passes 0 where rows 1-3 pass a mask id. The four entries bound how many items one
	 * screen can show.
	 */
	private final static RowViewIds[] groupInfos = {
		new RowViewIds(R.id.group_0,
			0,
			R.id.title_0,
			R.id.container_0
		),
		new RowViewIds(R.id.group_1,
			R.id.mask_1,
			R.id.title_1,
			R.id.container_1
		),
		new RowViewIds(R.id.group_2,
			R.id.mask_2,
			R.id.title_2,
			R.id.container_2
		),
		new RowViewIds(R.id.group_3,
			R.id.mask_3,
			R.id.title_3,
			R.id.container_3
		),
    };
	
	/**
	 * Indexed by option count: 2 selects the two-choice layout, and so on up to 6. Counts 0 and 1
	 * map to 0.
	 */
	static final int[] layoutIds = {
		0,0,
		R.layout.layout_soundexp_setting_radiogrp_2sel,
		R.layout.layout_soundexp_setting_radiogrp_3sel,
		R.layout.layout_soundexp_setting_radiogrp_4sel,
		R.layout.layout_soundexp_setting_radiogrp_5sel,
		R.layout.layout_soundexp_setting_radiogrp_6sel,
	};

	/**
	 * Position i is the radio button for option i, in both findRadioId and indexOfRadioId.
	 */
	static final int[] radioIds = {
		R.id.radioitem_0,
		R.id.radioitem_1,
		R.id.radioitem_2,
		R.id.radioitem_3,
		R.id.radioitem_4,
		R.id.radioitem_5,
	};

	SoundSettingRow[] groupControllers = null;

	static final View.OnTouchListener touchListener = new ConsumeTouchListener();
	
    public static void start(BaseActivity parent, SettingItem item) {
		start(parent, new SettingItem[] { item });
	}
	
    public static void start(BaseActivity parent, SettingItem[] items) {
		Intent intent = new Intent();
		intent.setClass(parent, SoundSettingSimpleActivity.class);
		int[] other = new int[items.length];
		for(int i = 0; i < items.length; i++) {
			other[i] = items[i].getUid();
		}
		intent.putExtra("EXTRA_OTHER_ITEM", other);
		SoundSettingBaseActivity.start(parent, intent, items[0]);
	}
	
	/**
	 * 値に対応するラジオボタンのIDを返す。
	 */
	static int findRadioId(SettingItem setting, int value) {
		// Example: options valued 10, 20, 30 and a value of 20 stop the scan at index 1 and return
		// radioIds[1].
		int count = setting.getOptionCount();
		int index = -1;
		for (int i = 0; i < count; i++) {
			if (setting.getOption(i).value == value) {
				index = i;
				break;
			}
		}
		return radioIds[index];
	}
	
	/**
	 * ラジオボタンのIDに対応するインデックスを返す。見つからない場合は-1。
	 */
	static int indexOfRadioId(int id) {
		// Inverse of findRadioId: turns a radio id back into an option position.
		for (int i = 0; i < radioIds.length; i++) {
			if (id == radioIds[i]) {
				return i;
			}
		}
		return -1;
	}
	
	void updateRows() {
		for(SoundSettingRow sgc : groupControllers) {
			sgc.updateVisibility();
		}
	}
	
	@Override
	protected final void onBarCreated() {
		super.onBarCreated();
		addSettingLayout(R.layout.layout_soundexp_setting_simple);
		// The uid array written by start(). Its length fixes how many rows this screen builds and
		// later resumes and pauses.
		final int[] others = restoreIntArrayExtra("EXTRA_OTHER_ITEM");
		groupControllers = new SoundSettingRow[others.length];
		for (int i = 0; i < groupControllers.length; i++) {
			SettingItem item = SoundExpManager.findById(others[i]);
			groupControllers[i] = new SoundSettingRow(this, groupInfos[i], item);
		}
	}

	@Override
	protected final void onBarResumed() {
		super.onBarResumed();

		for(SoundSettingRow sgc : groupControllers) {
			sgc.refresh();
			sgc.setActive(true);
			sgc.item.applyDefault();
		}
		if(groupControllers.length == 1) {
			findViewById(groupInfos[0].rowId).setVisibility(View.GONE);
		}
	}
	
	@Override
	protected final void onBarPaused() {
		for(SoundSettingRow sgc : groupControllers) {
			sgc.setActive(false);
		}
		super.onBarPaused();
	}
}
