/*
 * Requests zone 1 only while zone2Enabled is set, which onChannelChanged(2) does. Otherwise it
 * returns false and sends nothing. ZoneSelectHandler advances it on notify(1).
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class Zone2Status extends CommandTask
{

    final BasicAvrProfile profile;


    Zone2Status(BasicAvrProfile basicavrprofile, AvrController avrcontroller)
    {
        super(avrcontroller);
        profile = basicavrprofile;
    }

    @Override
    final boolean evaluate(int value)
    {
        return profile.getDevice().info.zone2Enabled ? profile.dispatchZone(1) : false;
    }
}
