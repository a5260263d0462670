/*
 * Receives key codes and active or inactive mode changes from a SoundExpMode.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

public interface ModeListener {
    public abstract void onKey(byte code);
    public abstract void onModeChanged(SoundExpMode mode, boolean isActive);
}
