/*
 * The main-zone SoundExpMode, which owns one MainZoneListener made with the instance; setListener
 * adds it to the command manager and removes it again.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;

final class MainZoneMode extends SoundExpMode {
    private final AvrListener avrListener = new MainZoneListener(this);

    MainZoneMode(SourceState target) { super(target, (byte) 0); }
    
    @Override
    public final AvrListener getAvrListener() { return avrListener; }
}
