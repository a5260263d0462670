/*
 * Control slot base for the Onkyo input screen; its buttons count as visible unless a subclass
 * overrides isVisibleState.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

abstract class OnkControlButton extends ControlSlot {
	OnkControlButton(OnkInputControlActivity activity, int containerId, int buttonId, int imageId) {
		super(activity, containerId, buttonId, imageId);
	}

	@Override
	boolean isVisibleState() {
		return true;
	}
}
