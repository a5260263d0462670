/*
 * InputControlCommand whose fill step hands the new ListItem's entries list to
 * inputControl.resetDemoItems before isEnabled sends the item.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControl;

final class ResetDemoItemsCommand extends InputControlCommand {
    ResetDemoItemsCommand(InputCommands owner) {
        super(owner);
    }

    @Override
    void fillList(InputControl inputControl, ArrayList entries) {
        inputControl.resetDemoItems(entries);
    }
}
