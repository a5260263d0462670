/*
 * Holds the value last chosen in the UI and whether it is still waiting for the device to confirm
 * it.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

/**
 * 選択値の保留状態を保持するクラス
 * 
 */
final class ModeState {
    final VideoModeActivity activity;
    boolean pending;
    int value;

    public ModeState(VideoModeActivity activity) {
        this.activity = activity;
        pending = false;
        value = 0;
    }
}
