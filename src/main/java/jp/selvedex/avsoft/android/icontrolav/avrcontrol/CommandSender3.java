package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * Per-zone command operations. StateCommandSender sends values from stored state and
 * QueryCommandSender mostly sends status queries. Both return false when nothing is sent.
 * queryBass and queryTone send the same tone command, whose reply holds bass and treble.
 */
public interface CommandSender3 {
    boolean queryPower(byte zone, AvrController avrController);

    boolean setState(byte zone, AvrController avrController, int state);

    boolean queryBass(byte zone, AvrController2 avrController2);

    boolean setBass(byte zone, AvrController2 avrController2, float value);

    boolean queryBalance(byte zone, AvrController2 avrController2, int level);

    boolean setBalance(byte zone, AvrController2 avrController2, int channel, float level);

    boolean queryMute(byte zone, AvrController avrController);

    boolean stepCommand(byte zone, AvrController avrController, int step);

    boolean queryTone(byte zone, AvrController2 avrController2);

    boolean setTreble(byte zone, AvrController2 avrController2, float value);

    boolean queryVolume(byte zone, AvrController avrController);

    boolean setVolume(byte zone, AvrController avrController, int volume);

    boolean queryInput(byte zone, AvrController avrController);

    boolean selectInput(byte zone, AvrController avrController, int functionId);

    boolean setMuteState(byte zone, AvrController avrController, int muteState);
}
