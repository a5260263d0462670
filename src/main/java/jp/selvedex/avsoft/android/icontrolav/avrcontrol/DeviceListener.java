/*
 * Tagged object tied to an Fy16Receiver, installed as its command-queue callback.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class DeviceListener implements Tagged {
    final Fy16Receiver owner;

    DeviceListener(Fy16Receiver receiver) {
        super();
        this.owner = receiver;
    }
}
