/*
 * Factory for the uncontrolled-input layout of the input control screen; each page it creates is
 * an input list adapter built from the second activity's application context and inflater, with
 * the given item limit.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class UncontrolPanelFactory extends InputSourceFactory {
	UncontrolPanelFactory(InputControlActivity activity, InputControlActivity parentActivity) {
		super(activity, R.layout.layout_input_control_uncontrol);
		this.activity = parentActivity;
	}

	@Override
	InputPage createPage(int itemLimit) {
		return new InputListAdapter(activity.getApplicationContext(), activity.getLayoutInflater(), itemLimit);
	}

	private final InputControlActivity activity;
}
