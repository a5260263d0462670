/*
 * Hides the view it is registered on. ControlActivity attaches it to the PopOver overlay, so a tap
 * there dismisses the pop-over.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.control;

import android.view.View;

final class PopOverHideListener implements View.OnClickListener {
    final ControlActivity activity;
    PopOverHideListener(ControlActivity activity) {
	this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
	view.setVisibility(View.INVISIBLE);
    }
}
