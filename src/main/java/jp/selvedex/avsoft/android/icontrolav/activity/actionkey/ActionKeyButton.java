/*
 * Base for action-key buttons backed by one view. Visibility follows the state that the subclass's
 * getState returns, and that state is fetched anew on each call, so it tracks the currently
 * selected face.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import android.view.View;

abstract class ActionKeyButton extends ActionKeyItem{
    final ActionKeyActivity buttonHost;

    ActionKeyButton(ActionKeyActivity outer, int id) {
        super(outer, id);
        buttonHost = outer;
    }

    @Override
	final public void updateVisibility() {
		if( getState().isVisible() ) {
            activity.findViewById(viewId).setVisibility(View.VISIBLE);
        } else {
            activity.findViewById(viewId).setVisibility(View.GONE);
        }
	}

    public final void trigger() {
        getState().isEnabled();
    }
}
