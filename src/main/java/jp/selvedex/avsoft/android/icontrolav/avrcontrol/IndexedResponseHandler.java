/*
 * Parses the signed hex payload after the three-character prefix and splits it by sign into two
 * setters that a subclass supplies. It then notifies each listener through the subclass, but only
 * while the controller is connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

public abstract class IndexedResponseHandler extends CommandHandler2 {

	private final AvrController2 controller;

	public IndexedResponseHandler(String prefix, AvrController2 controller) {

		super(prefix);
		this.controller = controller;
	}

	protected abstract void setIndex(int value);

	@Override
	public final void handle(String response) {

		final String data = response.substring(3);
		int i = AvrController2.parseSignedHex(data);

		// A negative value goes to setIndex as its magnitude, a positive one to setOffset.
		int offset = (i > 0) ? i : 0;
		// For example, -3 yields index 3 and offset 0, +4 yields index 0 and offset 4, and 0
		// clears both.
		int index = (i >= 0) ? 0 : (i * -1);

		setIndex(index);
		setOffset(offset);

		if (controller.connected) {
			if (controller.items != null) {
				for (AvrListener l : (List<AvrListener>) controller.items) {
					notifyZone(l);
				}
			}
		}
	}

	protected abstract void notifyZone(AvrListener l);

	protected abstract void setOffset(int offset);
}
