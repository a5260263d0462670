/*
 * ObjectArray of SurroundMode entries built from the varargs in the order given.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import org.calmelin.util.ObjectArray;

public final class SurroundModeList extends ObjectArray
{

    SurroundModeList(SurroundMode... asurroundmode)
    {
        super(asurroundmode);
    }
}
