/*
 * List adapter for enabled NRI listening modes. Each row shows the mode's own name and the current
 * mode label, and unlike ListeningModeAdapter it never hides a row or shows the mark and subgroup
 * views.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ListeningModeInfo;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class NriInfoAdapter extends ArrayAdapter {
	
	final ListeningModeEditDialog dialog;
	
	public NriInfoAdapter(ListeningModeEditDialog dialog, Context context) {
		super(context, 0);
		this.dialog = dialog;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null)
			view = View.inflate(getContext(), R.layout.layout_status_edit_listeningmode_item, null);
		final ListeningModeInfo target = (ListeningModeInfo) getItem(position);
		view.setVisibility(View.VISIBLE);
		((TextView) view.findViewById(R.id.group_name)).setText(target.getName());
		// No row is marked here; the current mode appears only in the shared mode label.
		view.findViewById(R.id.mark).setVisibility(View.INVISIBLE);
		view.findViewById(R.id.subgroup).setVisibility(View.INVISIBLE);
		((TextView) view.findViewById(R.id.mode)).setText(ListeningModeEditDialog.getModeLabel());
		return view;
	}

}
