/*
 * Base for capabilities whose isEnabled sends a list item instead of a command string. Each call
 * reads status.inputControl at call time, creates a new ListItem, lets the subclass fill its
 * entries, and returns sendItem's result.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControl;

abstract class InputControlCommand extends DefaultCapability {
    final InputCommands owner;

    InputControlCommand(InputCommands owner) {
        super();
        this.owner = owner;
    }

    /**
     * Subclasses add to entries through one InputControl method; the list belongs to the ListItem
     * created in isEnabled.
     */
    abstract void fillList(InputControl inputControl, ArrayList entries);

    @Override
    public boolean isEnabled() {
        final var inputControl = owner.receiver.getDevice().status.inputControl;
        var item = new ListItem();
        fillList(inputControl, item.entries);
        return owner.receiver.sendItem(item);
    }
}
