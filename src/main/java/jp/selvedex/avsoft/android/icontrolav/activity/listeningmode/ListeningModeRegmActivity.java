/*
 * Listening-mode screen for the BasicAvrProfile controller. getRegmController is static, so the
 * list adapter and click listener can reach the controller. onBarResumed sets up RegmListAdapter
 * and its listener each time the bar resumes. The screen sends no status requests of its own and
 * only reacts to main-zone power.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.BasicAvrProfile;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Mode list served by the REGM-ID controller (BasicAvrProfile). The radio group is hidden and the heading text is fixed.
 */
public class ListeningModeRegmActivity extends TransitionBarActivity {
	private final AdapterView.OnItemClickListener itemClickListener = new RegmItemClickListener(
			this);

	static BasicAvrProfile getRegmController() {
		return CommandManager.getInstance()
				.getCommand(BasicAvrProfile.class);
	}

	@Override

	protected final void updateZonePower(SourceState stateInfo) {
		// Main-zone power state 0 leaves for the portal screen; any other zone or state is
		// ignored.
		if ((Sources.MAIN_STATE.equals(stateInfo))
				&& (stateInfo.getPowerState() == 0)) {
			setTransitionType(3);
			goTo(PortalActivity.class);
		}
	}

	@Override
	protected final void onBarCreated() {
		setBarContent(R.layout.layout_listening_mode);
		findViewById(R.id.LayoutRadioGroupListeningMode)
				.setVisibility(View.GONE);
		((TextView) findViewById(R.id.TextViewListionMode))
				.setText("LISTENING MODE");
	}

	/**
	 * A fresh RegmListAdapter is created on each resume, so the rows are rebuilt from the
	 * controller.
	 */
	@Override
	protected final void onBarResumed() {
		((ListView) findViewById(R.id.ListViewListeningMode))
				.setAdapter(new RegmListAdapter(this));
		((ListView) findViewById(R.id.ListViewListeningMode))
				.setOnItemClickListener(itemClickListener);
	}
}
