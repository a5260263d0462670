/*
 * Screen that shows the receiver's listening modes and keeps them in step with the device. The
 * static listeningModeCache chooses between three lists (0, 1, 2). updateRadioGroup reflects it in
 * the radio group, and updateModeList swaps the ListeningModeSource that the list adapter reads. A
 * lockMode of 1 hides the radio group and forces the direct list. Status flows through a chain of
 * timed requests: power, then source or volume, then volume, then input. Each request sets a slot
 * in the static pending array, and the matching update callback clears that slot, so a repeated
 * trigger never sends a duplicate request.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.common.Common;
import jp.selvedex.avsoft.android.icontrolav.common.Toggle;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy16Receiver;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public class ListeningModeActivity extends TransitionBarActivity {
	// Flags of requests in flight; each is cleared by its response or by its 5 s timeout task
	static final boolean[] pending = new boolean[4];
	/**
	 * Ids of the three radio buttons, in cache order 0, 1, 2; they are passed to the text-colour
	 * helpers.
	 */
	private final int[] radioIds = { R.id.radioitem_0,
			R.id.radioitem_1, R.id.radioitem_2 };
	private TextView modeText;
	int optimumId;
	int directId;
	int otherId;
	private ListeningModeAdapter adapter = null;
	private boolean bound = false;
	/**
	 * 3 means no source is built. Starting here makes the first updateModeList see a change for
	 * any of the lists 0 to 2 and build its source.
	 */
	private int mode = 3;
	ListeningModeSource source = null;
	/**
	 * Starts at 1 (direct). Being static, it survives from one instance of this screen to the
	 * next, until resetListeningModeCache sets it to 0.
	 */
	static int listeningModeCache = 1;
	private ListView listView;
	private View optionLayout;
	private RadioGroup radioGroup;
	private final Runnable scrollTask = new ScrollToSelectedTask(this);
	private final Runnable resetFlag0Task = new ResetFlag0Task(this);
	private final Runnable resetFlag1Task = new ResetFlag1Task(this);
	private final Runnable resetFlag2Task = new ResetFlag2Task(this);
	private final Runnable resetFlag3Task = new ResetFlag3Task(this);
	final OptionPanel optionPanel = new OptionPanel(
			this);
	private RadioGroup.OnCheckedChangeListener modeCheckedListener = new ModeCheckedListener(
			this);
	private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(
			this);

	public static void resetListeningModeCache() {
		listeningModeCache = 0;
	}

	static CommandManager getSession() {
		return CommandManager.getInstance();
	}

	void showMask() {
		findViewById(R.id.mask).setVisibility(View.VISIBLE);
	}

	void hideMask() {
		findViewById(R.id.mask).setVisibility(View.INVISIBLE);
	}

	static void selectListeningMode(int code) {
		CommandManager.getInstance().sendListeningMode(code);
	}

	/**
	 * Two paths. If the current command is Fy16Receiver and it is not busy, the result needs a
	 * connection and a true activeFlags[44]. Otherwise it needs a connection and the
	 * listening-mode table's isEffective check on the current mode and linked state. The length
	 * test makes a short flags array read as unsupported instead of throwing.
	 */
	static boolean isOptionAvailable() {
		boolean b = true;
		if ((CommandManager.getInstance().isCurrentCommand(Fy16Receiver.class))
				&& (!CommandManager.getInstance().isBusy())) {
			boolean[] flags = CommandManager.getInstance().getAvrState().status.activeFlags;
			boolean supported = (44 < flags.length) && flags[44];
			if ((!CommandManager.getInstance().isConnected()) || (!supported))
				b = false;
		} else {
			int inputCode = CommandManager.getInstance().getAvrState().status.listeningMode;
			boolean linked = CommandManager.getInstance().getAvrState().status.linked;
			boolean available = CommandManager.getInstance().getListeningModeTable()
					.isEffective(inputCode, linked);
			if ((!CommandManager.getInstance().isConnected()) || (!available))
				b = false;
		}
		return b;
	}

	static boolean isDirectAllowed() {
		boolean[] flags = CommandManager.getInstance().getAvrState().status.activeFlags;
		// The bounds test gives false for an array of 45 or fewer elements, in the same way as
		// isOptionAvailable.
		boolean b = (45 < flags.length) && flags[45];
		return CommandManager.getInstance().isConnected() && b;
	}

	/**
	 * The Option button is shown when either check passes. Hiding it also dismisses an open option
	 * panel, so the panel never stays up without its button.
	 */
	private void updateOptionButton() {
		boolean i;
		if ((isOptionAvailable()) || (isDirectAllowed())) {
			i = true;
		} else {
			i = false;
		}
		findViewById(R.id.OptionButton).setVisibility(
				i ? View.VISIBLE : View.INVISIBLE);
		if (!i) {
			this.optionPanel.dismiss();
		}
		this.optionPanel.updateGroupVisibility();
	}

	private void requestPowerTimed() {
		// While a power request is pending nothing is sent. The reset task is removed before it is
		// posted, so at most one is queued; after 5000 ms it frees the slot if no reply has
		// cleared it.
		if (!pending[0]) {
			getHandler().removeCallbacks(this.resetFlag0Task);
			pending[0] = true;
			getHandler().postDelayed(this.resetFlag0Task, 5000L);
			CommandManager.getInstance().requestPower();
		}
	}

	private void requestVolumeTimed() {
		if (!pending[1]) {
			getHandler().removeCallbacks(this.resetFlag1Task);
			pending[1] = true;
			getHandler().postDelayed(this.resetFlag1Task, 5000L);
			CommandManager.getInstance().requestVolume();
		}
	}

	/**
	 * Does nothing before onBarResumed or after onBarPaused, and nothing when there is no source
	 * or no matching row (index -1). true scrolls smoothly; false jumps straight to the row.
	 */
	void scrollToMode(boolean paramBoolean) {
		if (this.bound) {
			int i = -1;
			if (this.source != null)
				i = this.source.getSelectedIndex();
			if (i >= 0) {
				if (paramBoolean) {
					this.listView.smoothScrollToPosition(i);
				} else {
					this.listView.setSelection(i);
				}
			}
		}
	}

	final void updateRadioGroup() {
		if (this.bound)
			if (1 == CommandManager.getInstance().getAvrState().status.lockMode) {
				this.optionLayout.setVisibility(View.GONE);
			} else {
				int checkedId = optimumId;
				boolean checkedFlag = true;
				// Cache 0, 1 and 2 map to the Optimum, Direct and Other buttons. Any other value
				// clears every check.
				switch (listeningModeCache) {
				case 0:
					checkedId = this.optimumId;
					break;
				case 1:
					checkedId = this.directId;
					break;
				case 2:
					checkedId = this.otherId;
					break;
				default:
					checkedFlag = false;
					break;
				}

				// The listener is detached while the check is set in code, because
				// RadioGroup.check would otherwise report the change to modeCheckedListener as if
				// the user had made it. It is attached again right after.
				radioGroup.setOnCheckedChangeListener(null);
				if (checkedFlag) {
					radioGroup.check(checkedId);
					setRadioTextSelected(radioGroup, radioIds, checkedId);
				} else {
					radioGroup.clearCheck();
					applyRadioTextColors(radioGroup, radioIds);
				}

				radioGroup.setOnCheckedChangeListener(modeCheckedListener);
				optionLayout.setVisibility(View.VISIBLE);
			}
	}

	final void updateModeList() {
		// Defaults to the direct list, which is what a lockMode of 1 keeps. For example, cache 2
		// with lockMode 0 gives 2, and cache 7 gives 3, which means no source.
		int newMode = 1;
		if (this.bound) {
			if (1 != CommandManager.getInstance().getAvrState().status.lockMode) {
				switch (listeningModeCache) {
				case 0:
					newMode = 0;
					break;
				case 1:
					break;
				case 2:
					newMode = 2;
					break;
				default:
					newMode = 3;
					break;
				}
			}

			// The source is rebuilt only when the list kind changes, so repeated calls with the
			// same cache leave the current source and its scroll position alone.
			if (newMode != this.mode) {
				if (this.source != null) {
					// The old source is released and closed before it is dropped. Mode 3 leaves
					// source null, and every later reader checks for that.
					this.source.release();
					this.source.onClose();
					this.source = null;
				}
				this.mode = newMode;
				switch (this.mode) {
				case 0:
					this.source = new OptimumAdapter();
					break;
				case 1:
					this.source = new DirectModeAdapter();
					break;
				case 2:
					this.source = new OtherAdapter();
					break;
				default:
					break;
				}

				if (this.source != null) {
					this.source.refresh();
				}
				// Any pending smooth scroll is cancelled, then the list jumps to the current mode,
				// because the rows have just been replaced.
				if (this.adapter != null) {
					this.adapter.notifyDataSetInvalidated();
					getHandler().removeCallbacks(scrollTask);
					scrollToMode(false);
				}
			}
		}
	}

	/**
	 * Runs only while bound, because modeText and the adapter's views are set up by onBarResumed.
	 */
	private void refreshMode() {
		updateOptionButton();
		if (bound) {
			String modeName = getListeningModeName();
			modeText.setText(modeName);
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override	
	protected final void updateInput() {
		// The input reply has arrived, so its slot is freed and its reset task dropped before the
		// screen is refreshed.
		getHandler().removeCallbacks(resetFlag2Task);
		pending[2] = false;
		refreshMode();
		getHandler().removeCallbacks(scrollTask);
		// The scroll is posted rather than run directly, so it happens after the list has redrawn
		// with the refreshed data; any earlier scroll task is dropped first.
		getHandler().post(scrollTask);
	}

	@Override	
	protected final void onVolumeTick() {
		requestVolumeTimed();
	}

	@Override	
	protected final void onSourceTick() {
		this.updateOptionButton();
	}

	@Override	
	protected final void onEffectivenessChanged(AvrConst.Effectiveness paramEffectiveness) {
		OptionPanel localOptionPanel = optionPanel;
		localOptionPanel.offButton().setSelected(paramEffectiveness.isOff());
		localOptionPanel.onButton().setSelected(paramEffectiveness.isOn());
	}

	@Override	
	protected final void onToggleChanged(Toggle paramToggle) {
		OptionPanel localOptionPanel = optionPanel;
		localOptionPanel.objectButton().setSelected(paramToggle.isOff());
		localOptionPanel.legacyButton().setSelected(paramToggle.isOn());
	}

	@Override	
	protected final void updateVolume() {
		// The mode text and list are refreshed here only when an AvrController2 command is
		// present.
		if (CommandManager.getInstance()
				.getCommand(AvrController2.class) != null) {
			refreshMode();
		}
		getHandler().removeCallbacks(resetFlag1Task);
		pending[1] = false;
		// The volume reply moves the chain on to the input request, guarded by its own pending
		// slot.
		if (!pending[2]) {
			getHandler().removeCallbacks(resetFlag2Task);
			pending[2] = true;
			getHandler().postDelayed(resetFlag2Task, 5000L);
			CommandManager.getInstance().requestInput();
		}
	}

	@Override	
	protected final void updateZonePower(SourceState stateInfo) {
		// Only the main zone's report is handled. It ends the pending power request.
		if (Sources.MAIN_STATE.equals(stateInfo)) {
			getHandler().removeCallbacks(resetFlag0Task);
			pending[0] = false;
			// Power state 0 leaves this screen for the portal screen, so no further requests are
			// made.
			if (stateInfo.getPowerState() == 0) {
				setTransitionType(3);
				goTo(PortalActivity.class);
			}

			else if (CommandManager.getInstance().hasPendingSource()) {
				// If a source is pending, it is requested next and updateListeningMode continues
				// the chain with volume. Otherwise the chain goes straight to volume.
				if (!pending[3]) {
					getHandler().removeCallbacks(resetFlag3Task);
					pending[3] = true;
					getHandler().postDelayed(resetFlag3Task, 5000L);
					CommandManager.getInstance().requestSource();
				}

			} else
				requestVolumeTimed();
		}
	}

	@Override	
	protected final void onBarCreated() {
		setBarContent(R.layout.layout_listening_mode);
		// The pending slots are static and shared, so they are cleared here in case an earlier
		// instance left some set.
		for (int i = 0; i < pending.length; i++) {
			pending[i] = false;
		}
		// Resetting mode makes the next updateModeList build a fresh source.
		mode = 3;
		listView = (ListView) findViewById(R.id.ListViewListeningMode);
		listView.setItemsCanFocus(true);
		listView.setVerticalFadingEdgeEnabled(false);
		adapter = new ListeningModeAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override	
	protected final void onBarResumed() {
		modeText = (TextView) findViewById(R.id.TextViewListionMode);
		modeText.setText("-----");
		optionLayout = findViewById(R.id.LayoutRadioGroupListeningMode);
		radioGroup = ((RadioGroup) optionLayout.findViewById(R.id.radiogroup));
		((RadioButton) radioGroup.findViewById(R.id.radioitem_0))
				.setText("Optimum");
		((RadioButton) radioGroup.findViewById(R.id.radioitem_1))
				.setText("Direct");
		((RadioButton) radioGroup.findViewById(R.id.radioitem_2))
				.setText("Other");
		// The ids are read back from the views so that updateRadioGroup can compare and check
		// them.
		optimumId = radioGroup.findViewById(R.id.radioitem_0).getId();
		directId = radioGroup.findViewById(R.id.radioitem_1).getId();
		otherId = radioGroup.findViewById(R.id.radioitem_2).getId();
		applyRadioTextColors(radioGroup, radioIds);
		listView.setOnItemClickListener(itemClickListener);
		radioGroup.setOnCheckedChangeListener(modeCheckedListener);
		findViewById(R.id.OptionButton)
				.setOnClickListener(
						new ListeningModeClickListener(this));
		// bound must be set before the two updates, because both return early while it is false.
		this.bound = true;
		updateRadioGroup();
		updateModeList();
		onBarRefresh();
	}

	@Override	
	protected final void onBarPaused() {
		// All reset tasks are cancelled and every slot is cleared, so no request stays marked
		// pending while the screen is paused.
		getHandler().removeCallbacks(this.resetFlag0Task);
		getHandler().removeCallbacks(this.resetFlag1Task);
		getHandler().removeCallbacks(this.resetFlag2Task);
		getHandler().removeCallbacks(this.resetFlag3Task);
		for (int i = 0; i < pending.length; i++) {
			pending[i] = false;
		}
		// Clearing bound stops scrollToMode and the update methods from touching the views that
		// are released here.
		this.bound = false;
		this.listView.setOnItemClickListener(null);
		this.radioGroup.setOnCheckedChangeListener(null);
		this.modeText = null;
		this.radioGroup = null;
		this.optionLayout = null;
	}

	@Override	
	protected final void onStatusStart() {
		super.onStatusStart();
		// The power chain starts only while the app is active and the views are bound.
		if ((Common.eAppStatus.APL_STATUS_ACTIVE == getAppStatus())
				&& (this.bound)) {
			requestPowerTimed();
		}
	}

	@Override	
	protected final void onBarRefresh() {
		if (this.source != null) {
			// The source snapshot is rebuilt before refreshMode tells the adapter that the data
			// changed.
			this.source.refresh();
		}
		refreshMode();
		if ((Common.eAppStatus.APL_STATUS_ACTIVE == getAppStatus() )
				&& (this.bound)) {
			requestPowerTimed();
		}
		CommandManager.getInstance().requestStatus();
	}

	@Override	
	public void onDestroy() {
		if (getHandler() != null) {
			getHandler().removeCallbacks(scrollTask);
		}
		listView = null;
		// The source is closed here; the activity drops it along with the list view.
		if (source != null) {
			source.onClose();
		}
		source = null;
		super.onDestroy();
	}

	@Override	
	protected final void updateListeningMode() {
		// The source answered (the listening mode report that requestSource asks), so the source
		// request is no longer in flight.
		getHandler().removeCallbacks(resetFlag3Task);
		ListeningModeActivity.pending[3] = false;
		// The radio group and the list are brought in line with listeningModeCache before the
		// chain moves on to volume.
		this.updateRadioGroup();
		this.updateModeList();
		this.requestVolumeTimed();
	}
}
