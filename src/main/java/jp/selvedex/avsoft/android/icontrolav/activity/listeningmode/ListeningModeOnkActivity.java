/*
 * Listening-mode screen for the device family served through the NRI listening-mode table.
 * onBarCreated hides the radio group and fixes the heading. onBarResumed sets up DeviceListAdapter
 * with its click listener and asks the device for network info and status. onResumed then shows
 * the current mode name, and shows the Option button only while isDolbyActive holds.
 * getEnabledModes, getSession and getAvrController are static helpers, so the adapter and
 * listeners can reach the shared CommandManager state.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ListeningModeInfo;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public class ListeningModeOnkActivity extends TransitionBarActivity {
	final OnkOptionPanel optionPanel = new OnkOptionPanel(
			this);
	/**
	 * Posted once after 500 ms when onResumed finds the mode name empty.
	 */
	private final Runnable retryTask = new RefreshTask(this);
	private boolean pendingRetry = false;
	private final AdapterView.OnItemClickListener itemClickListener = new DeviceItemClickListener(
			this);

	void showMask() {
		findViewById(R.id.mask).setVisibility(View.VISIBLE);
	}

	void hideMask() {
		findViewById(R.id.mask).setVisibility(View.INVISIBLE);
	}

	/**
	 * Keeps only entries whose isEnabled is true, in table order.
	 */
	static ArrayList getEnabledModes() {
		ArrayList list = new ArrayList<>();
		for (ListeningModeInfo entry : CommandManager.getInstance().getAvrState().info
				.getNriInfo().getListeningModes()) {
			if (entry.isEnabled()) {
				list.add(entry);
			}
		}
		return list;
	}

	static CommandManager getSession() {
		return CommandManager.getInstance();
	}

	static AvrController2 getAvrController() {
		return CommandManager.getInstance()
				.getCommand(AvrController2.class);
	}

	/**
	 * True only when connected, the mode name is "DolbySurround" in any case (the NRI's names are
	 * upper-cased), and the active listening info is on. A null name gives false.
	 */
	static boolean isDolbyActive() {
		boolean b = false;
		String modeName = CommandManager.getInstance().getAvrState().status.listeningModeStatus.displayName;
		if (modeName == null ? false : modeName.equalsIgnoreCase("DolbySurround")) {
			if (CommandManager.getInstance().getAvrState().status.getEffectiveness().isOn()) {
				b = true;
			} else
				b = false;
		}
		// The connection is checked after the name test, so a disconnected device gives false even
		// when the name and effectiveness match.
		return CommandManager.getInstance().isConnected() && (b);
	}

	@Override
	protected final void updateListeningMode() {
		String modeName = getListeningModeName();
		((TextView) findViewById(R.id.TextViewListionMode))
				.setText(modeName);
		// checkCenterSpread is called after each mode change, as well as from onBarResumed.
		CommandManager.getInstance().checkCenterSpread();
	}

	@Override
	protected final void onEffectivenessChanged(AvrConst.Effectiveness paramEffectiveness) {
		OnkOptionPanel localOnkOptionPanel = optionPanel;
		localOnkOptionPanel.offButton().setSelected(paramEffectiveness.isOff());
		localOnkOptionPanel.onButton().setSelected(paramEffectiveness.isOn());
	}

	@Override
	protected final void onResumed() {
		String modeName = getListeningModeName();
		// An empty name means status has not arrived yet; the text is still set now and the retry
		// runs later.
		if (modeName.equals("")) {
			new Handler().postDelayed(retryTask, 500L);
		}
		
		((TextView) findViewById(R.id.TextViewListionMode)).setText(modeName);
		boolean b = isDolbyActive();
		// INVISIBLE keeps the button's place in the layout. When the button is hidden, the panel
		// is dismissed so that it does not stay open without its button.
		findViewById(R.id.OptionButton).setVisibility(b ? View.VISIBLE : View.INVISIBLE);
		if (!b) {
			optionPanel.dismiss();
		}
		optionPanel.updateGroupVisibility();
	}

	@Override
	protected final void updateZonePower(SourceState stateInfo) {
		if ((Sources.MAIN_STATE.equals(stateInfo))
				&& (stateInfo.getPowerState() == 0)) {
			setTransitionType(3);
			goTo(PortalActivity.class);
		}
	}

	@Override
	protected final void onBarCreated() {
		setBarContent(R.layout.layout_listening_mode);
		// The radio group is hidden for good here, because this screen has one list and no list
		// kinds.
		findViewById(R.id.LayoutRadioGroupListeningMode)
				.setVisibility(View.GONE);
		((TextView) findViewById(R.id.TextViewListionMode))
				.setText("LISTENING MODE");
	}

	@Override
	protected final void onBarResumed() {
		((ListView) findViewById(R.id.ListViewListeningMode))
				.setAdapter(new DeviceListAdapter(this));
		((ListView) findViewById(R.id.ListViewListeningMode))
				.setOnItemClickListener(itemClickListener);
		// The adapter is created anew on each resume, then network info and status are requested
		// so that the rows and the mode name can fill in.
		CommandManager.getInstance().requestNetworkInfo();
		CommandManager.getInstance().requestStatus();
		CommandManager.getInstance().checkCenterSpread();
		// Here the Option button opens help through HelpClickListener, instead of the option panel
		// used by ListeningModeActivity.
		findViewById(R.id.OptionButton).setOnClickListener(
				new HelpClickListener(this));
	}
}
