/*
 * isEnabled sends the stored code followed by "PB" through the profile, so "20" becomes "20PB".
 * The result is the send result.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class ModeStateCommand extends DefaultCapability
{

    final ModeCommands commands;
    private final String code;


    ModeStateCommand(ModeCommands modecommands, String code)
    {
        super();
        commands = modecommands;
        this.code = code;
    }

    @Override
    public final boolean isEnabled()
    {
        return commands.profile.sendCommand((new StringBuilder(String.valueOf(code))).append("PB").toString());
    }
}
