/*
 * Handles "ICA" replies. The fourth character decides the flag: '1' means active, anything else
 * inactive. The flag is written to device status, then passed to each listener.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class IcaCommandHandler extends CommandHandler2
{
    final BasicAvrProfile profile;


    IcaCommandHandler(BasicAvrProfile basicavrprofile, String s)
    {
        super(s);
        profile = basicavrprofile;
    }

    @Override
    public final void handle(String s)
    {
        // Messages shorter than 4 characters carry no flag. "ICA1" gives true and "ICA0" gives
        // false.
        if (s.length() < 4)
            return;
        boolean flag = s.charAt(3) == '1';
        profile.getDevice().status.icaActive = flag;
        // The status is stored even when no listener is notified, which happens when not connected
        // or when items is null.
        if (!profile.connected || profile.items == null)
            return;
        for (Iterator iterator = profile.items.iterator(); iterator.hasNext(); ((AvrListener)iterator.next()).onIcaChanged(flag)) { }
    }
}
