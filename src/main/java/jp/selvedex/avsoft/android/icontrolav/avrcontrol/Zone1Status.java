/*
 * Queue task that requests zone 0 through dispatchZone on each evaluation, ignoring its argument.
 * ZoneSelectHandler advances it on notify(0).
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class Zone1Status extends CommandTask
{

    final BasicAvrProfile profile;


    Zone1Status(BasicAvrProfile basicavrprofile, AvrController avrcontroller)
    {
        super(avrcontroller);
        profile = basicavrprofile;
    }

    @Override
    final boolean evaluate(int value)
    {
        return profile.dispatchZone(0);
    }
}
