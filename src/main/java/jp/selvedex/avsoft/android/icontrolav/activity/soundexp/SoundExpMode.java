/*
 * Base for the per-zone sound modes, with one instance per zone held in a static selector built
 * from the main, zone 2, zone 3 and zone 4 source states. Callers get a mode through forState and
 * attach a ModeListener with setListener. Each subclass supplies an AVR listener that calls back
 * into notifyKey and notifyMode. Its AVR listener stays registered with the command manager while
 * a ModeListener is attached. activate, deactivate and refresh go to the inherited mode object.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;
import jp.selvedex.avsoft.android.icontrolav.input.controller.ModeHolder;
import jp.selvedex.avsoft.android.icontrolav.input.controller.ModeSelector;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;

public abstract class SoundExpMode extends ModeHolder {
    private final static ModeSelector SELECTOR =
            Sources.createSelector(null, new SoundExpMode[] {
            new MainZoneMode(Sources.MAIN_STATE),
            new Zone2Mode(Sources.ZONE2_STATE),
            new Zone3Mode(Sources.ZONE3_STATE),
            new Zone4Mode(Sources.ZONE4_STATE) });
    
    protected ModeListener listener;
    
    private SoundExpMode(SourceState target) { super(target); }
    
    // Lets the zone subclasses reach the private constructor.
    SoundExpMode(SourceState target, byte unused) { this(target); }
    
    public static SoundExpMode forState(SourceState target) {
        // Returns whatever the selector matches for the target, cast to SoundExpMode.
        return (SoundExpMode)SELECTOR.selectByTarget(target);
    }
    
    public abstract AvrListener getAvrListener();
    
    public final void refresh() { mode.refresh(); }
    
    public final void setListener(ModeListener newListener) {
        // The old registration is removed before the new one is added, so swapping listeners
        // removes and then re-adds the same AVR listener; passing null only unregisters it.
        if (listener != null) {
            CommandManager.getInstance().removeListener(getAvrListener());
        }
        listener = newListener;
        if (listener != null) {
            CommandManager.getInstance().addListener(getAvrListener());
        }
    }
    
    /**
     * Enters the inherited mode with argument 1, the same value notifyMode reports as active.
     */
    public final void activate() { mode.enter(1); }
    
    public final void deactivate() { mode.exit(); }
    
    protected final void notifyKey(byte key) { if (listener != null) listener.onKey(key); }
    
    protected final void notifyMode(int mode) {
        // Only mode 1 counts as active: input 1 gives true, and 0 or 2 give false.
        if (listener != null) listener.onModeChanged(this, mode == 1);
    }
}
