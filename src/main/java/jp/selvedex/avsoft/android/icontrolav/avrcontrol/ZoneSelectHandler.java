/*
 * Listener the command table calls back. getText returns the same default status string for every
 * index. notify advances zone1 for 0 and zone2 for 1, and any other value does nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class ZoneSelectHandler
    implements TextListener
{

    final BasicAvrProfile profile;


    ZoneSelectHandler(BasicAvrProfile basicavrprofile)
    {
        profile = basicavrprofile;
    }

    @Override
    public final String getText(int value)
    {
        return BasicAvrProfile.getDefaultStatus();
    }

    @Override
    public final void notify(int value)
    {
        switch (value)
        {
        case 0:
            profile.zone1.advance();
            break;

        case 1:
            profile.zone2.advance();
            break;
        }
    }
}
