package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionTable;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NriInfo;

/**
 * Code 2. needsText is true, so its text is the zone's selector mask, which is the same for all
 * four input commands.
 */
final class InputCommandThird extends TableCommand {
    final InputCommandSet owner;

    InputCommandThird(InputCommandSet inputCommandSet, CommandTable commandTable, String text) {
        super(commandTable, 2, text);
        this.owner = inputCommandSet;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.TableCommand
    final void apply(AvrListener listener) {
        listener.onRgi();
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.TableCommand
    final boolean needsText() {
        return true;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.TableCommand
    final String lookupText(int zone, NriInfo nriInfo, InputFunctionTable inputFunctionTable) {
        return InputCommandSet.buildSelectorMask(zone, nriInfo, inputFunctionTable);
    }
}
