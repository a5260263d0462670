/*
 * InputControlCommand whose fill step hands the new ListItem's entries list to
 * inputControl.updateDemoItems before isEnabled sends the item.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControl;

final class UpdateDemoItemsCommand extends InputControlCommand {
    UpdateDemoItemsCommand(InputCommands owner) {
        super(owner);
    }

    @Override
    void fillList(InputControl inputControl, ArrayList entries) {
        inputControl.updateDemoItems(entries);
    }
}
