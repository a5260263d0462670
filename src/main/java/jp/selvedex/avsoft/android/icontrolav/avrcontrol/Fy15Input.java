/*
 * ExtendedInput with flag15 also switched on, so both flag15 and flag16 are true.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

final class Fy15Input extends ExtendedInput
{

    Fy15Input(InputFunctionList inputfunctionlist, CategoryRecord categoryrecord, String s)
    {
        super(inputfunctionlist, categoryrecord, s);
        flag15 = true;
    }
}
