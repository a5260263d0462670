/*
 * Tuner preset list screen. The list view is found, or inflated into the content layout, on first
 * use and then cached until the bar is recreated. On resume, a present AvrDevice command is asked
 * to query; without one, a basic profile leads to a list of 30 numbered presets; with neither, the
 * activity finishes. Command errors replace the matching list item at its position or append a new
 * one. Power-off of the current source returns to the portal, and a change to a non-tuner source
 * type goes to input selection.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrDevice;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.BasicAvrProfile;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * TUNER選曲画面。 */
public class TunerSelectActivity extends TransitionBarActivity
{
	static AvrDevice getAvrDevice() {
		return CommandManager.getInstance().getCommand(AvrDevice.class);
	}

	static BasicAvrProfile getBasicProfile() {
		return CommandManager.getInstance().getCommand(BasicAvrProfile.class);
	}

	// 名前が空なら種別と番号から表示名を作る
	static String buildPresetLabel(char type, int index, String name) {
		String trimmed;
		if (name == null) {
			trimmed = null;
		} else {
			trimmed = name.trim();
		}
		// A null, empty or blank name falls back to type and index. Example: type 'P', index 3 and
		// name "  " give "P3", while name " FM1 " gives "FM1".
		return trimmed == null || trimmed.isEmpty()
			? String.format("%c%d", Character.valueOf(type), Integer.valueOf(index))
			: trimmed;
	}

	private ListView listView = null;

	/**
	 * The cached list view is used when present. Otherwise the list is looked up in the content
	 * layout and, if missing, the list layout is inflated into it. The adapter is set only on that
	 * first setup, so later calls return the same adapter.
	 */
	private InputItemAdapter getTunerAdapter() {
		ListView presets = this.listView;
		if (presets == null) {
			ViewGroup layout = (ViewGroup)findViewById(R.id.LayoutInputControlContent);
			presets = (ListView)layout.findViewById(R.id.ListViewContent);
			if (presets == null) {
				layout = (ViewGroup)getLayoutInflater().inflate(R.layout.layout_input_control_list, layout);
				presets = (ListView)layout.findViewById(R.id.ListViewContent);
			}
			presets.setItemsCanFocus(true);
			presets.setAdapter(new InputItemAdapter(this, (byte)0));
			listView = presets;
		}
		return (InputItemAdapter)presets.getAdapter();
	}

	@Override
	final protected void handleCommandError(char type, int index, String subtitle)
	{
		// Only the first item matching the type and index is replaced, and it keeps its position.
		// Example: with a match at position 1 of 3, the old item is removed and the new one
		// inserted at 1; with no match, the new item is added at the end.
		KeyItem fresh = new KeyItem(type, index, subtitle);
		InputItemAdapter adapter = this.getTunerAdapter();
		int count = adapter.getCount();
		for (int newIndex = 0; newIndex < count; newIndex++) {
			KeyItem key = (KeyItem)adapter.getItem(newIndex);
			if (key != null && key.matches(type, index)) {
				adapter.remove(key);
				adapter.insert(fresh, newIndex);
				return;
			}
		}
		adapter.add(fresh);
	}

	@Override
	final protected void updateZonePower(SourceState newState)
	{
		if (newState.equals(getCurrentSource())) {
			if (!newState.isPoweredOn()) {
				setTransitionType(3);
				goTo(PortalActivity.class);
			}
		}
	}

	@Override
	final protected String getItemTitle() {
		return "INPUT CONTROL";
	}

	@Override
	final protected void onBarCreated()
	{
		// The cache is cleared because setBarContent replaces the views, which would leave a
		// cached list view detached.
		this.listView = null;
        this.setBarContent(R.layout.layout_input_control);
        findViewById(R.id.LayoutProgressIndicator).
        	setVisibility(View.INVISIBLE);
        ((TextView)findViewById(R.id.TextInputName)).setText("TUNER");
        View btn = findViewById(R.id.ButtonInput);
        btn.setOnClickListener(new TunerSelectToInputListener(this));
	}

	@Override
	final protected void onBarResumed()
	{
		// An AvrDevice command takes priority over the basic profile.
		if (this.getAvrDevice() != null) {
			this.getAvrDevice().queryTq();
		} else if (getBasicProfile() != null) {
			InputItemAdapter adapter = this.getTunerAdapter();
			adapter.clear();
			// Presets are numbered 1 to 30, and the adapter is cleared first so that repeated
			// resumes do not duplicate them.
			for (int i = 0; i < 30; i++) {
				adapter.add(new PresetItem(i + 1));
			}
			adapter.notifyDataSetChanged();
		} else {
			// With neither command available, the screen closes.
			finish();
		}
	}

	@Override
	final protected void updateZoneInput(SourceState newState)
	{
		if (newState.equals(getCurrentSource())) {
			// The screen stays only while the current source's type equals the tuner source type.
			if (!InputSources.tunerSource.equals(newState.getSourceType())) {
				setTransitionType(3);
				goTo(InputSelectActivity.class);
			}
		}
	}

}
