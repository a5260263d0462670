/*
 * Text listener whose getText always returns an empty string. Its notify runs the zone task for
 * the code, narrowed to a byte, only while the controller is not connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class RemoteKeyListener implements TextListener {
	final AvrController2 controller;

	RemoteKeyListener(AvrController2 controller) {
		this.controller = controller;
	}
	
	@Override
	public final String getText(int code) {
		return "";
	}

	@Override
	public final void notify(final int code) {
		if (!controller.connected) {
			AvrController2.executeZoneTask(controller, (byte) code);
		}
	}
}
