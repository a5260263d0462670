package jp.selvedex.avsoft.android.icontrolav.activity.control;

/**
*
* ControlItemに対するアクション。<br>
*
*/
final class EqLayer implements ControlAction {
	final ControlItem item;

	EqLayer(ControlItem item) {
		this.item = item;
	}

    @Override
    public final void execute() {
		// Asks the item's zone for its mute state; updateZoneMute removes this action.
		item.mode.openEqualizer();
	}
}
