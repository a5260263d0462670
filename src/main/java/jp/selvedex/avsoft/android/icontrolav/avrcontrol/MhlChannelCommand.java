/*
 * check accepts values from 0 to 99 and sends them as two digits followed by "MHL", so 7 becomes
 * "07MHL". A value out of range, or isConnected() returning true, yields false and sends nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class MhlChannelCommand extends SelectionCheck
{

    final MhlAvrProfile profile;


    MhlChannelCommand(MhlAvrProfile mhlavrprofile)
    {
        super();
        profile = mhlavrprofile;
    }

    @Override
    public final boolean check(int value)
    {
        if (value < 0 || value > 99 || profile.isConnected())
            return false;
        else
            return profile.sendCommand(String.format("%02dMHL", new Object[] {
                Integer.valueOf(value)
            }));
    }
}
