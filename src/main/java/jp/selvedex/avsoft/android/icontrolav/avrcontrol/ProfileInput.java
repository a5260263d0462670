/*
 * Settings whose levelRange is BasicAvrProfile.VOLUME_RANGE, steps 0 to 161. LevelCommandHandler
 * checks volume replies against this range.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

public class ProfileInput extends AvrSettings
{

    protected ProfileInput(InputFunctionList inputfunctionlist, CategoryRecord categoryrecord, String s)
    {
        super(inputfunctionlist, categoryrecord, s);
        levelRange = BasicAvrProfile.VOLUME_RANGE;
    }
}
