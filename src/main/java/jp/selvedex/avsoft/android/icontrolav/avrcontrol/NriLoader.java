/*
 * Base for loading the device description over NRI. startQuery registers an NriResponseHandler
 * bound to this loader, and hasResponse sends the request. setListener stores the Callback that
 * the handler fires after the subclass's applyNriInfo has run.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.SharedResourceLoader;

public abstract class NriLoader implements RgcHandler {
    Callback listener = null;

    NriLoader() {
    }

    @Override
    public final boolean hasResponse(AvrController avrController) {
        // While connected, the request is NRI plus a bundled XML resource chosen by device id,
        // sent with sendCommand2; otherwise the plain query NRIQSTN goes out.
        if (avrController.isConnected()) {
            String deviceId = avrController.getDeviceId();
            String str = "SC-XXXXX/DEMO1".equals(deviceId) ? "DEMO-SC-LX901.xml" : "DEMO-VSX831.xml";
            return avrController.sendCommand2("NRI" + SharedResourceLoader.getInstance().readSharedResource(str));
        }
        return avrController.sendCommand("NRIQSTN");
    }

    @Override
    public final void startQuery(AvrController avrController) {
        avrController.registerHandler(new NriResponseHandler(this, "NRI", avrController));
    }

    @Override
    public final void setListener(Callback callback) {
        this.listener = callback;
    }

    abstract void applyNriInfo(AvrController avrController);
}
