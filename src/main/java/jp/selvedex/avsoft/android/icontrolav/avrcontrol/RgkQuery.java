/*
 * Sends the RGK2 command when the controller reports itself connected and the ?RGK query
 * otherwise, and can register a handler for replies coded RGK.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public final class RgkQuery {
    public RgkQuery() {
    }

    public static boolean checkRgk(AvrController controller) {
        if (controller.isConnected()) {
            return controller.sendCommand2(String.format("RGK%d", 2));
        }

        return controller.sendCommand("?RGK");
    }

    public final void sendRgkQuery(AvrController controller) {
        controller.registerHandler(new RgkResponseParser(this, "RGK", controller));
    }
}
