/*
 * Click handler that closes the more-button popup, shows the owning activity's progress helper and
 * then calls the activity's reset handler.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class SearchRootClickListener implements View.OnClickListener
{
	SearchRootClickListener(MoreButtonPopup owner)
	{
		this.popup = owner;
	}

	final MoreButtonPopup popup;

	@Override
	public final void onClick(View v)
	{
		popup.dismiss();
		popup.activity.progressHelper.show();
		popup.activity.onResetClick();
	}
}
