/*
 * Base for buttons that act on a plain click. bindView registers the button as its view's click
 * listener, each click forwards to trigger, and attachListener is left empty.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import android.view.View;

abstract class ClickButton extends ActionKeyButton implements View.OnClickListener {
    final ActionKeyActivity clickHost;

    ClickButton(ActionKeyActivity outer, int id) {
        super(outer, id);
        clickHost = outer;
    }

    @Override
    final void bindView() {
        clickHost.findViewById(viewId).setOnClickListener(this);
    }

    @Override
    final void attachListener() {
    }

    @Override
	final public void onClick(View view) {
        trigger();
    }
}
