/*
 * Click handler that calls showPanel on the owning activity with id 0 and true, then clears its
 * tab selection, in that order.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

final class ApplyClickListener implements View.OnClickListener
{
	ApplyClickListener(Fy14StatusActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
		Fy14StatusActivity.showPanel(owner, 0, true);
		Fy14StatusActivity.clearTabSelection(owner);
	}

	final Fy14StatusActivity owner;
}
