/*
 * Click handler that acts only on an unselected view: it disables the view, so further taps are
 * ignored, and then calls the activity's preset handler.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class SortTypeClickListener implements View.OnClickListener
{
	SortTypeClickListener(MoreButtonPopup owner)
	{
		this.popup = owner;
	}

	@Override
	public final void onClick(View arg0)
	{
		if (!arg0.isSelected()) {
			arg0.setEnabled(false);
			popup.activity.onPresetClick();
		}
	}

	final MoreButtonPopup popup;
}
