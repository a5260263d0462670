/*
 * Radio group listener that turns the current target device on or off, then either starts a search
 * or disconnects its category and redraws.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import android.widget.RadioGroup;

/**
 * 機器の有効/無効切り替えRadioButtonハンドラ
 *
 */
final class SelectProductRadioListener implements RadioGroup.OnCheckedChangeListener{

	/** 親Activity */
	final SelectProductActivity activity;

	/**
	 * 機器の有効/無効切り替えRadioButtonハンドラ出力
	 *
	 * @param activity 親Activity
	 */
	SelectProductRadioListener(SelectProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// With no target selected, the change is ignored.
		if(activity.target != null){
			// A checked id that matches neither button leaves enabled unchanged, but busy is still
			// cleared and the branch below runs on the old value.
			if(activity.onButtonId == checkedId) activity.target.enabled = true;
			else if(activity.offButtonId == checkedId) activity.target.enabled = false;
			activity.target.busy = false;
			if(activity.target.enabled){
				SelectProductActivity.startSearch(activity);
			}else {
				SelectProductActivity.getCategoryManager().disconnectCategory(activity.target.type);
				SelectProductActivity.updateViews(activity, false);
			}
		}
	}

}
