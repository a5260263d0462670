/*
 * Holds the four input-list commands RGF, RGH, RGI and RGJ and registers one handler for each with
 * a controller. All four answer with the same selector mask. The mask is built for one zone by
 * matching the network info's selectors against the input function table.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionTable;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NriInfo;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorInfo;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ZoneId;
import org.calmelin.util.ObjectArray;

public final class InputCommandSet extends CommandTable {
    /**
     * The array order matches the slot codes 0 to 3 that each command passes to TableCommand, and
     * registration follows this order.
     */
    private final ObjectArray commands = ObjectArray.of(new TableCommand[]{new InputCommandFirst(this, this, "RGF"), new InputCommandSecond(this, this, "RGH"), new InputCommandThird(this, this, "RGI"), new InputCommandFourth(this, this, "RGJ")});

    public InputCommandSet() {
        super();
    }

    // 64-character bit string with a '1' at each function id of a selector available in the zone
    static String buildSelectorMask(int zone, NriInfo nriInfo, InputFunctionTable inputFunctionTable) {
        // Turns the zone number into its ZoneId bit. A selector counts only when its zone bits
        // overlap this flag.
        int zoneFlag = ZoneId.toEnum(zone).bit();
        // Starts as 64 zeros; each position stands for one function id.
        StringBuilder sb = new StringBuilder("0000000000000000000000000000000000000000000000000000000000000000");
        Iterator it = nriInfo.getSelectors().iterator();
        while (it.hasNext()) {
            SelectorInfo selectorInfo = (SelectorInfo) it.next();
            if ((selectorInfo.getZone() & zoneFlag) != 0) {
                int functionIdByParam = inputFunctionTable.getFunctionIdByParam(selectorInfo.getSelectorId().id());
                // -1 means the selector has no function in the table. Ids of 64 or more are
                // skipped, so the mask stays 64 characters. For example, selectors mapping to
                // functions 0 and 5 give '1' at positions 0 and 5.
                if (functionIdByParam != -1 && functionIdByParam < 64) {
                    sb.setCharAt(functionIdByParam, '1');
                }
            }
        }
        return sb.toString();
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CommandTable
    final ObjectArray getTable() {
        return this.commands;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CommandTable
    final void registerRg(AvrController avrController) {
        // This class extends CommandTable directly rather than CommandSetBase, so it carries its
        // own copy of the per-command registration loop.
        Iterator it = this.commands.iterator();
        while (it.hasNext()) {
            avrController.registerHandler(((TableCommand) it.next()).createHandler(avrController));
        }
    }
}
