/*
 * Declares the command set for the receiver as boolean operations: queries that ask for a value,
 * and setters for tone, bass, treble, input, volume, mute, bypass, zone 3 source and listening
 * mode. AvrQueryCommands and AvrSetCommands both implement it, so callers can use either one
 * through this type.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;

// 対応コマンドの実装を抽象化
public interface AvrCommands {
    boolean queryVst();
    boolean setTreble(float db);
    boolean setVsb(int pq);
    boolean setListeningMode(SpeakerOffsets offset);
    boolean queryAst();
    boolean setBass(float db);
    boolean setVht(int pq);
    boolean queryZt();
    boolean setTone(int onOff);
    boolean queryVolume();
    boolean setInput(int source);
    boolean queryMute();
    boolean setPq(int onOff);
    boolean queryBypass();
    boolean setZ3f(int source);
    boolean queryListeningModeOffsets();
    /**
     * The implementations act on which 0 (up) and 1 (down) only; any other value returns false.
     */
    boolean stepVolume(int which);
    boolean queryVsb();
    boolean setZ3Mute(int on);
    boolean queryVht();
    boolean setBypass(int on);
    boolean queryTreble();
    boolean setRgb(int db);
    boolean queryBass();
    boolean queryTone();
    boolean queryInput();
    boolean queryPq();
    boolean queryListeningMode();
}
