/*
 * Backs the input selection list with the activity's inputItems, so count, items and ids follow
 * that list's positions. getView reuses or inflates a cell, then sets the selected mark, source
 * icon, label, select button and mask from the item at that position.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 入力選択リストアダプタ
 */
public final class OptionListAdapter extends BaseAdapter {
	/** アクティビティ */
	final InputSelectActivity activity;

	/**
	 * コンストラクタ
	 * @param activity アクティビティ
	 */
	public OptionListAdapter(final InputSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return activity.inputItems.size();
	}

	@Override
	public final Object getItem(final int position) {
		return activity.inputItems.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		final View cell;
		if (convertView == null) {
			cell = activity.getLayoutInflater().inflate(R.layout.layout_input_select_cell, null);
			cell.setVisibility(View.VISIBLE);
		} else {
			cell = convertView;
		}

		// Every field is set again on each bind, so a reused cell shows nothing left over from its
		// previous item.
		final InputItem item = (InputItem) activity.inputItems.get(position);

		cell.findViewById(R.id.ImageViewInputselSelected).setVisibility(item.isSelected() ?
		 View.VISIBLE : View.INVISIBLE);

		
		// The drawable is found by the name the current source resolves for this definition;
		// getIdentifier returns 0 when no drawable has that name.
		int resid = activity.getResources().getIdentifier(
			InputSelectActivity.getCurrentSource().resolveNameFor(item.input.getDefinition()), "drawable", activity.getPackageName());
		
		cell.findViewById(R.id.ImageViewParts).setBackgroundResource(resid);

		((TextView)cell.findViewById(R.id.TextViewInputselParts)).setText(item.input.getLabel());
		
		final View imgBtn = cell.findViewById(R.id.ImgBtnInputSel);
		imgBtn.setVisibility(item.isSelectable() ? View.VISIBLE:View.INVISIBLE);
		
		// A new listener is attached on each bind, so a recycled cell's button always selects its
		// current item.
		imgBtn.setOnClickListener(new OptionCellClickListener(this, item));


		
		// The mask covers items that are not visible; because it is clickable, it takes taps that
		// would otherwise reach the cell below it.
		cell.findViewById(R.id.mask_cell).setVisibility(item.isVisible() ? View.INVISIBLE:View.VISIBLE);
		cell.findViewById(R.id.mask_cell).setClickable(true);


		return cell;
	}
}
