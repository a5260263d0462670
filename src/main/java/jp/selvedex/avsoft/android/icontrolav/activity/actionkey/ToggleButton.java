/*
 * Base for the face toggles. The checked state is stored only as the selected flag of the button's
 * view, so setChecked and isChecked need the layout in place. bindView registers the subclass's
 * onClick as the click listener.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import android.view.View;

abstract class ToggleButton extends ActionKeyButton implements View.OnClickListener{
    final ActionKeyActivity toggleHost;

    ToggleButton(ActionKeyActivity outer, int id) {
        super(outer, id);
        toggleHost = outer;
    }

    final public void setChecked( boolean isSelected ) {
        toggleHost.findViewById(viewId).setSelected(isSelected);
    }

    @Override
    final public void bindView(){
        toggleHost.findViewById(viewId).setOnClickListener(this);
    }

    @Override
    final public void attachListener() {
    }

    final public boolean isChecked() {
        return toggleHost.findViewById(viewId).isSelected();
    }
}
