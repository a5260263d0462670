/*
 * Check-group listener for the listening tabs. When a button becomes checked, it selects that tab
 * on the activity, passing whether listening_status is visible, and stores the button id in
 * zoomState.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;
import android.widget.CompoundButton;

import jp.selvedex.avsoft.android.icontrolav.common.CheckGroup;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class StatusButtonListener extends CheckGroup
{
	StatusButtonListener(Fy14StatusActivity owner)
	{
		super();
		this.owner = owner;
	}

	// this listener does not handle unchecked buttons
	@Override
	public final void onButtonChecked(CompoundButton button, boolean checked)
	{
		if (checked)
		{
			final View view = this.findViewById(R.id.listening_status);
			// Visibility is read before selectTab runs, so the flag reflects the panel as it was
			// at the moment of the check.
			final boolean state = view.getVisibility() == View.VISIBLE;
			Fy14StatusActivity.selectTab(owner, button.getId(), state);
			// Stored for ListeningPointTraceLabel, which builds its label from this id.
			Fy14StatusActivity.zoomState.listeningInputId = button.getId();
		}
	}

	@Override
	public final View findViewById(int id)
	{
		return owner.findViewById(id);
	}

	final Fy14StatusActivity owner;
}
