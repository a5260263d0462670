/*
 * Factory for the play layout of the input control screen; each page it creates is a play view
 * built from the second activity's application context and inflater, with the given item limit.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class PlayPanelFactory extends InputSourceFactory {
	PlayPanelFactory(InputControlActivity activity, InputControlActivity parentActivity) {
		super(activity, R.layout.layout_input_control_play);
		this.activity = parentActivity;
	}

	@Override
	InputPage createPage(int itemLimit) {
		return new InputControlPlayView(activity.getApplicationContext(), activity.getLayoutInflater(), itemLimit);
	}

	private final InputControlActivity activity;
}
