/*
 * Adapter that shows one list row per FeatureGroup, built from the group's first control: its
 * background, icon, label and level text. Rows are inflated from the list item layout when no view
 * is passed in, and onMovedToScrapHeap clears both image backgrounds so scrapped rows stop
 * referencing those drawables.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 機能項目のリストです。
 */
final class FeatureListAdapter extends ArrayAdapter implements AbsListView.RecyclerListener {
	/** 親アクティビティ */
	final SoundExpActivity activity;

	/**
	 * コンストラクタ.
	 * 
	 * @param activity
	 *            親アクティビティ
	 */
	FeatureListAdapter(SoundExpActivity activity) {
		// The resource id 0 is never inflated by the base class, because getView is overridden and
		// builds every row itself.
		super(activity, 0);
		this.activity = activity;
	}

	@Override
	public final int getItemViewType(int position) {
		// ビュータイプを区別しません。
		return AdapterView.INVALID_POSITION;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = activity.getLayoutInflater().
					inflate(R.layout.layout_soundexp_listitem, null);
		}
		// Every item must be a FeatureGroup with at least one part, and its first part must be a
		// ControlBase.
		FeatureGroup group = (FeatureGroup) getItem(position);
		// ビューを先頭のコントロールのパラメータに従って更新します。
		ControlBase control = ((ControlBase) group.getParts()[0]);
		// An inactive control shows a fixed drawable; an active one uses its params' group id as
		// the background resource.
		view.findViewById(R.id.icon_left_bg).setBackgroundResource(control.isActive() ? control
				.getParams().getGroupId() : R.drawable.avr12_32k_ip_ic_1221);
		view.findViewById(R.id.icon_left).setBackgroundResource(
				control.getValue());
		((TextView) view.findViewById(R.id.text_upper)).setText(control.getLabel());
		((TextView) view.findViewById(R.id.text_lower)).setText(control.getLevelText());
		return view;
	}

	@Override
	public final void onMovedToScrapHeap(View view) {
		// コントロール画像の参照を解放します。
		view.findViewById(R.id.icon_left_bg).setBackgroundResource(0);
		view.findViewById(R.id.icon_left).setBackgroundResource(0);
	}
}
