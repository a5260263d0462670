/*
 * Click handler for the more-button popup: it closes the popup, locks and starts the activity's
 * progress helper, and then applies the activity's changes.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class SearchClickListener implements View.OnClickListener
{
	final MoreButtonPopup popup;

	SearchClickListener(MoreButtonPopup owner)
	{
		this.popup = owner;
	}

	@Override
	public final void onClick(View v)
	{
		popup.dismiss();
        popup.activity.progressHelper.setLocked(true);
        popup.activity.progressHelper.startProgress();
        popup.activity.applyChanges();
	}
}
