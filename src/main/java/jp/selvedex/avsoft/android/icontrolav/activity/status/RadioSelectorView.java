/*
 * Builds and drives a radio block for one option source inside a parent view. bind sets the title,
 * inflates a 2-, 3- or 4-button layout into the block's group view, attaches the button group and
 * shows or hides the block by isActive. attach then selects the current index, listens for source
 * changes and forces a refresh. refreshVisibility reapplies the mask by isShown.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2014.R;
import org.calmelin.util.ObjectArray;

/**
 * Binds a OptionSource to a radio block of 2 to 4 buttons, inside a parent view.
 */
final class RadioSelectorView {
	
	/**
	 * This is indexed by button count.
	 */
	private static final ObjectArray layoutIds = ObjectArray.of(new Integer[] {// 0, 1はダミー
			0, 0,
			// ラジオオプションは2, 3, 4コ
			R.layout.layout_status_radio_2sel, 
			R.layout.layout_status_radio_3sel,
			R.layout.layout_status_radio_4sel
	});
	
	final int radioId;
	
	final OptionSource item;
	
	final ButtonGroup radioGroup;
	
	/**
	 * These are four binders, one per possible button id; the inflated layout decides how many of
	 * these buttons exist.
	 */
	final ObjectArray itemViews = ObjectArray.of(new ButtonGroupItem[] {
			new RadioItemBinder(this, R.id.radioitem_0), 
			new RadioItemBinder(this, R.id.radioitem_1),
			new RadioItemBinder(this, R.id.radioitem_2), 
			new RadioItemBinder(this, R.id.radioitem_3)
	});
	
	RadioSelectorView(int id, OptionSource i) {
		radioId = id;
		item = i;
		radioGroup = new ButtonGroup(radioId, itemViews);
	}

	private void setMaskVisible(View parent, boolean show) {
		findMask(parent).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}
	
	private View findRadio(View parent) {
		return parent.findViewById(radioId);
	}
	
	private View findMask(View parent) {
		return findRadio(parent).findViewById(R.id.mask);
	}
	
	final void bind(View parent) {
		final View rbView = findRadio(parent);
		// radio_title
		final TextView titleView = (TextView) rbView.findViewById(R.id.radio_title);
		if (titleView != null)
			titleView.setText(item.getLabel(rbView.getResources()));
		
		// getSelected serves as the option count here, capped at four. For example, 3 picks the
		// 3-button layout and 6 picks the 4-button layout, while 0 or 1 reach the placeholder
		// entries.
		final int itemN = Math.min(item.getSelected(), itemViews.size());
		final int id = (Integer) layoutIds.get(itemN);
		// groupに追加する
		final ViewGroup group = (ViewGroup) findRadio(parent).findViewById(R.id.group);
		// Removing earlier buttons keeps a second bind from stacking layouts in the group.
		group.removeAllViews();
		View.inflate(rbView.getContext(), id, group);
		
		// The group attaches only after inflation, so the button ids can be found.
		radioGroup.attach(parent);
		
		if (!item.isActive()) {
			rbView.setVisibility(View.GONE);
		}
		else {
			rbView.setVisibility(View.VISIBLE);
			// マスクでタッチを遮断する
			findMask(parent).setOnTouchListener(new OnTouchBlocker(this));
		}
	}
	
	final void refreshVisibility(View parent) {
		setMaskVisible(parent, item.isShown());
	}
	
	final void attach(View parent) {
		// Selecting before the listener is added draws the current state first; refresh then lets
		// the listener follow any newer value.
		radioGroup.selectItem(item.getIndex());
		item.addListener(new RadioSelectorItemListener(this));
		// 値のリフレッシュを強制
		item.refresh();
		setMaskVisible(parent, item.isShown());
	}

}
