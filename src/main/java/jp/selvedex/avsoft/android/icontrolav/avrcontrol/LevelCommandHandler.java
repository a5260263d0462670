/*
 * Parses a volume reply that is exactly 6 characters long. Characters 3 to 5 are read as a decimal
 * level. A level inside the settings' levelRange is stored as mainVolume, and listeners are
 * notified if connected and items is set.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class LevelCommandHandler extends CommandHandler2
{

    final AvrController controller;


    LevelCommandHandler(AvrController avrcontroller, String s)
    {
        super(s);
        controller = avrcontroller;
    }

    @Override
    public final void handle(String s)
    {
        if (s.length() != 6)
            return;
        // Non-numeric digits give -1, which is dropped whenever -1 lies outside levelRange. For
        // example, digits "080" give level 80.
        int i = AvrController.parseIntOrDefault(s.substring(3, 6), -1);
        if (!controller.getSettings().levelRange.contains(i))
        {
            return;
        } else
        {
            controller.getDevice().status.mainVolume = i;
            if (controller.connected && controller.items != null)
            {
                for (Iterator iterator = controller.items.iterator(); iterator.hasNext(); ((AvrListener)iterator.next()).onVolumeLevelChanged()) { }
            }
            return;
        }
    }
}
