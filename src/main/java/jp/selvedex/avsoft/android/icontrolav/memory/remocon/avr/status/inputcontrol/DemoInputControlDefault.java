/*
 * Builds a demo input control with only the base setup and marks it unsupported.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol;

import android.content.Context;

public final class DemoInputControlDefault extends DemoInputControlBase {
    public DemoInputControlDefault(Context context) {
        super(context);
        unsupported = true;
    }
}
