/*
 * Settings for the extended profiles: like ProfileInput, but gainRange is set to
 * ExtendedAvrProfile.LIMITS and flag16 is switched on.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

public class ExtendedInput extends ProfileInput
{

    protected ExtendedInput(InputFunctionList inputfunctionlist, CategoryRecord categoryrecord, String s)
    {
        super(inputfunctionlist, categoryrecord, s);
        gainRange = ExtendedAvrProfile.LIMITS;
        this.flag16 = true;
    }
}
