/*
 * Wraps an AvrController so ISCP commands reach the receiver. send hands each command and
 * parameter to a CommandSender and a ZoneController, both built by create with a reference back to
 * this controller. sendCommand passes the joined text to the remote controller. getStatus and
 * getNriInfo read the device's current data on every call.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.control;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AvrStatus;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NriInfo;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ZoneId;

public final class OnkyoController
{

    private CommandSender sender;
    private ZoneController selector;
    private AvrController remote;

    private OnkyoController(AvrController remotectl)
    {
        remote = remotectl;
    }

    public static OnkyoController create(AvrController remotectl)
    {
        OnkyoController onkyocontroller = new OnkyoController(remotectl);
        // The helpers are created only after the controller exists, because each is handed this
        // instance. The private constructor makes create the only way to get a wired controller.
        onkyocontroller.sender = CommandSender.create(onkyocontroller);
        onkyocontroller.selector = ZoneController.create(onkyocontroller);
        return onkyocontroller;
    }

    protected final AvrStatus getStatus()
    {
        return remote.getDevice().status;
    }

    /**
     * The selector id the status holds for slot i; -1 while the slot's selector is unknown.
     */
    protected final int getStatusValue(int i)
    {
        return getStatus().selectorIds.get(i).id();
    }

    protected final NriInfo getNriInfo()
    {
        return remote.getDevice().info.getNriInfo();
    }

    // Dispatches the command to both the command sender and the zone controller
    public final void send(IscpCommand iscpcommand, String s)
    {
        sender.sendCommand(iscpcommand, s);
        selector.sendCommand(iscpcommand, s);
    }

    public final void select(SelectorId selectorid, ZoneId zoneid)
    {
        selector.updateZoneSelector(selectorid, zoneid);
    }

    // Sends the command name followed by its parameter as one string
    protected final void sendCommand(IscpCommand iscpcommand, String s)
    {
        // No separator is inserted, so a command whose text is "AB" with parameter "01" goes out
        // as "AB01".
        remote.sendCommand2((new StringBuilder(String.valueOf(iscpcommand.toString()))).append(s).toString());
    }
}
