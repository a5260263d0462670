/*
 * List adapter that draws activity.items as device rows, reusing each row view and its
 * ItemViewHolder through the view tag. Each item's flags decide what the row shows: enabled gives
 * the check mark, checkVisible the bottom line and manual the IP label. A manual item without a
 * device is drawn as a link to the next screen instead of a detail row.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 機器選択リスト用AdapterView
 *
 */
final class SelectProductListAdapter extends BaseAdapter {

	/** 親Activity */
	final SelectProductActivity activity;

	/**
	 * Created once from the given context and reused for every row that is inflated.
	 */
	private final LayoutInflater inflater;


	/**
	 * 機器選択リスト用AdapterView出力
	 *
	 * @param activity  親Activity
	 * @param context   Context
	 */
	SelectProductListAdapter(SelectProductActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return activity.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The item ID is the position, so IDs do not stay stable when items is rebuilt.
		return position;
	}

	@Override
	public final View getView(final int position, View view, ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(R.layout.layout_setting_select_device_cell, null);
		}

		ItemViewHolder holder = null;

		// A recycled view already carries its holder in the tag, so the child lookups run only
		// once per inflated view.
		if (view.getTag() == null) {
			holder = new ItemViewHolder(view);
			view.setTag(holder);
		} else{
			holder = (ItemViewHolder) view.getTag();
		}

		SelectProductItem item = (SelectProductItem) activity.items.get(position);
		// Rows that are not enabled always hide the mark; for enabled rows, setVisibleMark
		// decides.
		if (item.enabled) {
			SelectProductActivity.setVisibleMark(activity, holder.checkMark);
		}else {
			holder.checkMark.setVisibility(View.INVISIBLE);
		}
		holder.bottomLine.setVisibility(item.checkVisible ? View.VISIBLE : View.INVISIBLE);
		holder.ipAddressLabel.setVisibility(item.manual ? View.VISIBLE : View.GONE);

		if (item.manual && item.device == null) {
			// 手動設定の機器が未登録のときは次画面への遷移表示
			holder.ipAddressLabel.setTextColor(Color.rgb(255, 255, 255));
			holder.titleLabel.setVisibility(View.GONE);

			holder.accessory.setBackgroundResource(R.drawable.setting_menu_next);
			holder.detailButton.setVisibility(View.GONE);

		} else {
			holder.ipAddressLabel.setTextColor(Color.rgb(122, 122, 122));
			// A manual row shows an empty title while the activity has no selected device;
			// otherwise it shows the device's display name.
			holder.titleLabel.setText((item.manual && (item.activity.getSelectedDevice() == null)) ? "" : item.activity.getDisplayName(item.device));
			holder.titleLabel.setVisibility(View.VISIBLE);

			// 詳細表示アイコン
			holder.accessory.setBackgroundResource(R.drawable.setting_menu_detailmark);
			holder.detailButton.setVisibility(View.VISIBLE);
		}

		// The listener is replaced on every bind, so a recycled view does not keep the listener of
		// the item it showed before.
		holder.detailButton.setOnClickListener(new DeviceItemClickListener(SelectProductListAdapter.this, item));

		return view;
	}

}
