package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * Each method tells whether the device accepts the named command. Those taking an int answer for
 * the given value only.
 */
public interface CommandSupport {
    boolean supportsOption(int i);

    boolean supportsBalance(int i);

    boolean supportsBluetooth();

    boolean supportsDabTuning();

    boolean supportsDimmer(int i);

    boolean supportsListeningMode(int i);

    boolean supportsMainZoneSource();

    boolean supportsNetworkStandby();

    boolean supportsPresetList();

    boolean supportsPresetRecall(int i);

    boolean supportsPresetStore(int i);

    boolean supportsPtyInfo();

    boolean supportsRdsText();

    boolean supportsSleepTimer(int i);

    boolean supportsSurroundMode(int i);

    boolean supportsTone(int i);

    boolean supportsTunerPreset();

    boolean supportsTunerSeek();

    boolean supportsUsbInput();

    boolean supportsZone2Input(int i);

    boolean supportsZone2Mute(int i);

    boolean supportsZone2Source();

    boolean supportsZone2Volume(int i);

    boolean supportsZone3Input(int i);

    boolean supportsZone3Mute(int i);

    boolean supportsZone3Source();

    boolean supportsZone3Volume(int i);

    /** Sends the video mode's pure cinema value (CommandManager.sendVideoPureCinema). */
    boolean sendVideoPureCinema(int value);

    /** Sends the video mode's super resolution (detail) level (CommandManager.sendVideoDetail). */
    boolean sendVideoDetail(int value);

    /** Asks the network standby setting (CommandManager.requestSvlStatus). */
    boolean requestSvlStatus();
}
