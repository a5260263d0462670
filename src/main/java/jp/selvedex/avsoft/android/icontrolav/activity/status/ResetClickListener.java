/*
 * Click handler like ApplyClickListener's but passes false to showPanel with id 0, then clears the
 * owning activity's tab selection.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

final class ResetClickListener implements View.OnClickListener
{
	ResetClickListener(Fy14StatusActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
		Fy14StatusActivity.showPanel(owner, 0, false);
		Fy14StatusActivity.clearTabSelection(owner);
	}

	final Fy14StatusActivity owner;
}
