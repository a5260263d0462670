/*
 * Handles taps on the listening-mode list. In NRI view it selects the tapped NRI mode by its code.
 * Otherwise it sends the tapped group's code; for controllers using group params, it first moves
 * the locally stored mode to the next param in that group.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;
import android.widget.AdapterView;

import jp.selvedex.avsoft.android.icontrolav.common.GroupEntry;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ListeningModeInfo;

final class ListeningModeItemClickListener implements AdapterView.OnItemClickListener {
	
	final ListeningModeEditDialog dialog;
	
	ListeningModeItemClickListener(ListeningModeEditDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// This must match the test the dialog used to build its adapter, because only that adapter
		// exists and the other getter returns null.
		if (PopupEditorBase.isNriView()) {
			final ListeningModeInfo item = (ListeningModeInfo) dialog.getNriAdapter().getItem(position);
			Fy14StatusActivity.getCommandManager().selectNriListeningMode(item.getCode());
		}
		else {
			final GroupEntry item = (GroupEntry) dialog.getModeAdapter().getItem(position);
			if (Fy14StatusActivity.getCommandManager().getController().usesGroupParams()) {
				final int currentParam = ListeningModeEditDialog.getRemoconState().status.listeningMode;
				// A negative result means the table has no next param, and the stored mode stays
				// as it is; the group code is sent either way.
				final int newParam = ListeningModeEditDialog.getListeningModeTable().nextParamInGroup(item, currentParam);
				if (newParam >= 0)
					ListeningModeEditDialog.getRemoconState().status.listeningMode = newParam;
			}
			Fy14StatusActivity.getCommandManager().sendListeningMode(item.code);
		}
	}

}
