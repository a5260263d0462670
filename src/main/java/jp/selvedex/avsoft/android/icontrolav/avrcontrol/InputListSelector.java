/*
 * Queue task that walks a snapshot of the input entries read from the controller. It sends a
 * main-zone select for each entry that is not active, and its position advances as matching
 * replies arrive.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.ArrayList;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;

final class InputListSelector extends CommandTask
{
    final AvrController2 context;

    private final ArrayList inputs = new ArrayList();


    private InputListSelector(AvrController2 avrcontroller2)
    {
        super(avrcontroller2);
        context = avrcontroller2;
    }
    InputListSelector(AvrController2 avrcontroller2, byte byte0)
    {
        this(avrcontroller2);
    }


    @Override
    final boolean canRun()
    {
        // Clearing first means no entries from an earlier run remain; an empty snapshot makes
        // canRun false.
        inputs.clear();
        context.readChannels(inputs);
        return !inputs.isEmpty();
    }

    @Override
    final boolean evaluate(int i)
    {
        // i must be below inputs.size(); isPositive reports the end before an out-of-range index
        // is used.
        InputFunctionEntry entry = (InputFunctionEntry)inputs.get(i);
        // A skipped input yields false and sends nothing.
        return entry.isActive() ? false : AvrController2.selectMainZoneInput(context, entry.getCode());
    }

    @Override
    final void onFinish()
    {
        inputs.clear();
    }

    /**
     * With 3 inputs, positions 0 to 2 give false and position 3 gives true.
     */
    @Override
    final boolean isPositive(int i)
    {
        return i >= inputs.size();
    }

    /**
     * At position 1, an entry with code 21 advances only when i is 21. A position at or past the
     * end never advances.
     */
    final void advanceIfMatches(int i)
    {
        if (getPosition() < inputs.size() && i == ((InputFunctionEntry)inputs.get(getPosition())).getCode())
            advance();
    }
}
