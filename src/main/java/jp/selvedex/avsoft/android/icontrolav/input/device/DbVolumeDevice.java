package jp.selvedex.avsoft.android.icontrolav.input.device;

/**
 * Marks a receiver whose volume is shown and stepped in dB (the control screen asks
 * CommandManager.supports(DbVolumeDevice.class)).
 */
public interface DbVolumeDevice {
}
