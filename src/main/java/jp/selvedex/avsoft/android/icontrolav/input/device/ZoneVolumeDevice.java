package jp.selvedex.avsoft.android.icontrolav.input.device;

/**
 * Marks a receiver whose zones have their own volume (the control screen asks
 * CommandManager.supports(ZoneVolumeDevice.class)).
 */
public interface ZoneVolumeDevice {
}
