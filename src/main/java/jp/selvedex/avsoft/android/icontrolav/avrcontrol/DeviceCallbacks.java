/*
 * Adapts TextListener to a MainCommands. Every notification, whatever its code, triggers the
 * device's callback, and text lookups pass the code straight to the device.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class DeviceCallbacks implements TextListener {
    final MainCommands device;

    DeviceCallbacks(MainCommands mainCommands) {
        this.device = mainCommands;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.TextListener
    public final void notify(int code) {
        this.device.notifyCallback();
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.TextListener
    public final String getText(int code) {
        return this.device.getText(code);
    }
}
