/*
 * Power handler for table zone 1's state command, registered by ZoneCommandSet; its hooks write
 * the received power byte to status.zone2Power and call onZone2PowerChanged on a listener.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class ZpwHandler
extends PowerResponseHandler
{
    final ZoneCommandSet owner;
    private final AvrController2 device;

    ZpwHandler(ZoneCommandSet owner, String name, AvrController device, AvrController2 bridge) {
        super(name, device);
        this.owner = owner;
        this.device = bridge;
    }

    @Override
    protected final void applyPower(byte power) {
        this.device.getDevice().status.zone2Power = power;
    }

    @Override
    protected final void notifyZone(AvrListener listener) {
        listener.onZone2PowerChanged();
    }
}
