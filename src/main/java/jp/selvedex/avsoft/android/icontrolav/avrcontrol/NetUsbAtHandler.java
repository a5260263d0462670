/*
 * Reply handler that NetUsbCommands registers under a prefix. Each reply is parsed as an
 * IscpMessage and passed to owner.engine, which registerCommands sets before registering handlers.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpMessage;

final class NetUsbAtHandler extends CommandHandler2 {

    private final AbstractReceiver receiver;

    final NetUsbCommands owner;

    NetUsbAtHandler(NetUsbCommands netusbcommands, String s, AbstractReceiver abstractreceiver) {
        super(s);
        owner = netusbcommands;
        receiver = abstractreceiver;
    }

    @Override
    public final void handle(String s) {
        owner.engine.send(IscpMessage.parse(s));
    }
}
