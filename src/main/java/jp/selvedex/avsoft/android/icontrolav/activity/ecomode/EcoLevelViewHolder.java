/*
 * Finds a setting cell's title, radio group and disable overlay under a root view, and lets the
 * activity change the radio selection in code without firing its own checked listener. The
 * listener is kept in a field so it can be put back after each change made in code.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class EcoLevelViewHolder {
	final EcoLevelDetailActivity activity;
	
	// Root View, ViewGroup
	View rootView = null;
	
	TextView titleView = null;
	RadioGroup radioGroup = null;
	View disableView = null;
	
	final boolean bound;
	RadioGroup.OnCheckedChangeListener checkedListener;

	EcoLevelViewHolder(EcoLevelDetailActivity activity2, View rootView2) {
		activity = activity2;
		
		// root is null in some case
		rootView = rootView2;
		if (rootView != null) {
			titleView = (TextView) rootView.findViewById(R.id.TextpEcomanagerSwitchCellTitle);
			radioGroup = (RadioGroup) rootView.findViewById(R.id.RadioGroupEcomanagerSwitch);
			disableView = rootView.findViewById(R.id.ViewDisableEcoManagerSwitchCell);
		}
		
		// True only when the root and all three child views were found; a null root leaves every
		// view null and this false.
		bound = rootView != null
			&& titleView != null
			&& radioGroup != null
			&& disableView != null;
	}
	
	final void clearChecked() {
		if (radioGroup == null) {
			return;
		}
		
		// Detaching first keeps clearCheck from calling the listener, so only user taps reach it;
		// the stored listener is then reattached.
		radioGroup.setOnCheckedChangeListener(null);
		radioGroup.clearCheck();
		radioGroup.setOnCheckedChangeListener(checkedListener);
	}
			
	final void checkOption(int checkId) {
		if (radioGroup == null) {
			return;
		}
		
		radioGroup.setOnCheckedChangeListener(null);
		radioGroup.check(checkId);
		radioGroup.setOnCheckedChangeListener(checkedListener);
	}

	final void setCheckedListener(RadioGroup.OnCheckedChangeListener listener) {
		// Stored even when there is no radio group, so the field always holds the latest listener
		// for clearChecked and checkOption to restore.
		checkedListener = listener;
		if (radioGroup == null) {
			return;
		}
		
		radioGroup.setOnCheckedChangeListener(checkedListener);
	}
}
