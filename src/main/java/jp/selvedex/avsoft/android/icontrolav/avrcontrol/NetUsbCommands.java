package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbEngine;

// Referenced classes of package jp.selvedex.avsoft.android.icontrolav.input.avrcontrol:
//            NetUsbLtHandler, NetUsbTmHandler, NetUsbTrHandler, NetUsbLaHandler, 
//            NetUsbLsHandler, NetUsbCpHandler, NetUsbDsHandler, NetUsbMdHandler, 
//            NetUsbAtHandler, NetUsbAlHandler, NetUsbTiHandler, NetUsbStHandler, 
//            NetUsbMsHandler, NetUsbJaHandler, AbstractReceiver

public final class NetUsbCommands {

    /** The engine every handler below forwards its reply to. */
    NetUsbEngine engine;

    /**
     * The engine is created before any handler is registered. Every handler below reads
     * engine on each reply, so it must exist before any of them can fire.
     */
    public final void registerCommands(AbstractReceiver abstractreceiver) {
        engine = NetUsbEngine.create(abstractreceiver);
        // One handler per three-letter prefix; each one forwards its whole reply to the same
        // engine.
        abstractreceiver.registerHandler(new NetUsbLtHandler(this, "NLT", abstractreceiver));
        abstractreceiver.registerHandler(new NetUsbLaHandler(this, "NLA", abstractreceiver));
        abstractreceiver.registerHandler(new NetUsbLsHandler(this, "NLS", abstractreceiver));
        abstractreceiver.registerHandler(new NetUsbCpHandler(this, "NCP", abstractreceiver));
        abstractreceiver.registerHandler(new NetUsbDsHandler(this, "NDS", abstractreceiver));
        abstractreceiver.registerHandler(new NetUsbMdHandler(this, "NMD", abstractreceiver));
        abstractreceiver.registerHandler(new NetUsbAtHandler(this, "NAT", abstractreceiver));
        abstractreceiver.registerHandler(new NetUsbAlHandler(this, "NAL", abstractreceiver));
        abstractreceiver.registerHandler(new NetUsbTiHandler(this, "NTI", abstractreceiver));
        abstractreceiver.registerHandler(new NetUsbTmHandler(this, "NTM", abstractreceiver));
        abstractreceiver.registerHandler(new NetUsbTrHandler(this, "NTR", abstractreceiver));
        abstractreceiver.registerHandler(new NetUsbStHandler(this, "NST", abstractreceiver));
        abstractreceiver.registerHandler(new NetUsbMsHandler(this, "NMS", abstractreceiver));
        abstractreceiver.registerHandler(new NetUsbJaHandler(this, "NJA", abstractreceiver));
    }
}
