/*
 * List adapter for the grouped listening-mode table. Each row is a GroupEntry drawn with its label
 * and the current mode label, plus a mark and subgroup view shown only for the group holding the
 * receiver's current mode code.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.common.GroupEntry;
import jp.selvedex.avsoft.android.icontrolav.common.IndexedTable;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ListeningModeAdapter extends ArrayAdapter {
	
	final ListeningModeEditDialog dialog;
	
	public ListeningModeAdapter(ListeningModeEditDialog dialog, Context context) {
		super(context, 0);
		this.dialog = dialog;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Rows are recycled, so each branch below sets visibility explicitly; otherwise a row
		// hidden for THX could stay hidden when reused.
		if (view == null)
			view = View.inflate(getContext(), R.layout.layout_status_edit_listeningmode_item, null);
		GroupEntry target = (GroupEntry) getItem(position);
		IndexedTable targetGroup = ListeningModeEditDialog.getListeningModeTable().groupOf(target);
		// THX系はサポートしている場合のみ表示する
		if ("thx".equals(targetGroup.name) && !ListeningModeEditDialog.getRemoconState().info.thxSupported) {
			// The hidden row still occupies its adapter position, so positions passed to
			// ListeningModeItemClickListener still match getItem.
			view.setVisibility(View.GONE);
		}
		else {
			view.setVisibility(View.VISIBLE);
			((TextView) view.findViewById(R.id.group_name)).setText(target.label);
			// Selection is derived from the receiver's current mode code, not from taps: a group
			// is marked when its table contains that code.
			boolean selected = targetGroup.hasCode(ListeningModeEditDialog.getRemoconState().status.listeningMode);
			view.findViewById(R.id.mark).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
			view.findViewById(R.id.subgroup).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
			((TextView) view.findViewById(R.id.mode)).setText(ListeningModeEditDialog.getModeLabel());
		}
		return view;
	}

}
