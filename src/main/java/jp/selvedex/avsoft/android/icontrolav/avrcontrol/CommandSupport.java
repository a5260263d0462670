package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * The zone 2 to 4 commands of the ISCP controller, one method each, named by the command it sends:
 * queryXxx asks for the state, setXxx sends the value given. queryZone4Balance(int) is zone 4's
 * balance query; the zone has no balance command, so it sends nothing.
 */
public interface CommandSupport {
    boolean setSl4(int i);

    boolean queryBl3(int i);

    boolean queryVl3();

    boolean queryPw4();

    boolean queryZone4Balance(int i);

    boolean setSlz(int i);

    boolean querySl4();

    boolean queryZvl();

    boolean queryMt4();

    boolean setPw3(int i);

    boolean setZpw(int i);

    boolean queryMt3();

    boolean queryZmt();

    boolean setSl3(int i);

    boolean setPw4(int i);

    boolean queryZbl(int i);

    boolean queryZpw();

    boolean queryPw3();

    boolean queryVl4();

    boolean setVl4(int i);

    boolean setVl3(int i);

    boolean querySlz();

    boolean setZvl(int i);

    boolean setMt4(int i);

    boolean setMt3(int i);

    boolean querySl3();

    boolean setZmt(int i);

    /** Sends the video mode's pure cinema value (CommandManager.sendVideoPureCinema). */
    boolean sendVideoPureCinema(int value);

    /** Sends the video mode's super resolution (detail) level (CommandManager.sendVideoDetail). */
    boolean sendVideoDetail(int value);

    /** Asks the network standby setting (CommandManager.requestSvlStatus). */
    boolean requestSvlStatus();
}
