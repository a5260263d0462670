/*
 * Runs on each tab switch: finds the index of the chosen tag among the five tab tags, shows that
 * tab's title, saves the index under pushcon_current_tab and broadcasts TAB_CHANGED.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TabHost;

import jp.selvedex.avsoft.android.R;

/**
 * Keeps the selected tab, its title and the saved pushcon_current_tab in step, and tells the
 * lists opened inside the other tabs (TAB_CHANGED) to close.
 */
final class TabChangeListener implements TabHost.OnTabChangeListener {
	final PushConActivity activity;

	private TabChangeListener(PushConActivity activity) {
		this.activity = activity;
	}

	TabChangeListener(PushConActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public void onTabChanged(String tabId) {
		String[] tags = { PushConActivity.tabOneTag, PushConActivity.tabTwoTag, PushConActivity.tabThreeTag,
				PushConActivity.tabFourTag, PushConActivity.tabFiveTag };
		int[] titles = { R.string.first_tab_title, R.string.second_tab_title, R.string.third_tab_title,
				R.string.fourth_tab_title, R.string.fifth_tab_title };
		// A tabId that matches none of the tags leaves currentTab and the title as they were, yet
		// the old index is still saved and the broadcast still sent; tabThreeTag, for example,
		// gives index 2 and the third title.
		for (int i = 0; i < tags.length; i++) {
			if (tags[i].equals(tabId)) {
				activity.currentTab = i;
				PushConActivity.titleView.setText(titles[i]);
			}
		}
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putInt("pushcon_current_tab", activity.currentTab).commit();
		activity.sendBroadcast(new Intent("jp.selvedex.avsoft.android.pushcon.TAB_CHANGED"));
	}
}
