package jp.selvedex.avsoft.android.icontrolav.activity.control;

/**
*
* ControlItemでの即時停止アクション。<br>
*
*/
final class ControlStopAction implements ControlAction {
	final ControlItem item;

	ControlStopAction(ControlItem item) {
		this.item = item;
	}

    @Override
    public final void execute() {
        // Asks the item's zone for its volume; updateZoneVolume removes this action.
        item.mode.stopImmediately();
	}
}
