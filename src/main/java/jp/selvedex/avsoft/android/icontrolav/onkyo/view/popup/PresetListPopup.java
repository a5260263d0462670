/*
 * Builds the preset popup's content from the count set beforehand, with one numbered row per
 * preset. It wires each row to PresetItemClickListener, which reports the choice through the
 * listener field.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Bottom-anchored popup listing the preset numbers 1..count; a tap reports that number and closes
 * the popup.
 */
public final class PresetListPopup extends BasePopup {
	/**
	 * This is read only when the content is built, so set it before the popup builds its view. A
	 * count of zero or less gives an empty list.
	 */
	private int presetCount;
	/**
	 * Package-visible so PresetItemClickListener can call it. It may stay null, and then a tap
	 * only closes the popup.
	 */
	ValueSelectListener listener;

	public PresetListPopup(Context context) {
		super(context);
	}

	public final void setPresetCount(int count) {
		this.presetCount = count;
	}

	public final void setPresetListener(ValueSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public final View removeOverlay() {
		View result = inflate(R.layout.layout_onk_popup_preset_list);
		ArrayList<String> labels = new ArrayList<String>();
		// For a count of 3 the labels are "1", "2" and "3", which match position + 1 in
		// PresetItemClickListener.
		for (int i = 1; i <= this.presetCount; i++) {
			labels.add(String.valueOf(i));
		}
		ListView list = (ListView) result.findViewById(R.id.preset_list);
		list.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, labels));
		list.setOnItemClickListener(new PresetItemClickListener(this));
		return result;
	}

	@Override
	public final void applyLayoutParams(FrameLayout.LayoutParams params) {
		params.gravity = Gravity.BOTTOM | Gravity.CENTER;
	}
}
