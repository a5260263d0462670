package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

/**
 * Two settings that are each on, on with the alternative, or off, as the audio status reports them.
 */
public final class ModeFlags {
   public boolean firstOn;
   public boolean firstAlt;
   public boolean secondOn;
   public boolean secondAlt;
}
