/*
 * Interface that returns true or false for an integer value paired with an InputSource.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;

public interface ValueChecker {

    public abstract boolean check(InputSource inputsource, int i);
}
