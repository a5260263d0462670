/*
 * The zone 2 SoundExpMode, which owns one Zone2Listener made with the instance; setListener adds
 * it to the command manager and removes it again.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;

final class Zone2Mode extends SoundExpMode {
    private final AvrListener avrListener = new Zone2Listener(this);
    
    Zone2Mode(SourceState target) { super(target, (byte) 0); }
    
    @Override
    public final AvrListener getAvrListener() { return avrListener; }
}
