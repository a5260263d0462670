/*
 * Command table that builds two command sets, zoneOne with a MainTextListener and zoneTwo with
 * DeviceCallbacks, each pointing back at this table. Lookups and dispatch go only through
 * zoneOne's table, while registerRg registers reply handlers for both sets.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import org.calmelin.util.ObjectArray;

// Referenced classes of package jp.selvedex.avsoft.android.icontrolav.input.avrcontrol:
//            CommandSetBase, MainTextListener, ZoneOneCommandSet, ZoneTwoCommandSet, 
//            DeviceCallbacks, CommandTable, Tagged, AvrController

public final class MainCommands extends CommandTable
{

    /**
     * Optional callback, null until setCallback is called.
     */
    private Tagged callback;
    /**
     * Built in the field initializer, so it exists before the constructor body creates zoneTwo.
     */
    final CommandSetBase zoneOne = new ZoneOneCommandSet(this, this, new MainTextListener(this));
    final CommandSetBase zoneTwo;

    public MainCommands()
    {
        callback = null;
        zoneTwo = new ZoneTwoCommandSet(this, this, new DeviceCallbacks(this));
    }

    @Override
    final ObjectArray getTable() {
        return zoneOne.getTable();
    }

    @Override
    final void registerRg(AvrController avrcontroller) {
        zoneOne.registerRg(avrcontroller);
        zoneTwo.registerRg(avrcontroller);
    }

    final void setCallback(Tagged tagged) {
        callback = tagged;
    }

    final void notifyCallback() {
        if(callback != null) {
            Tagged tagged = callback;
        }
    }
}
