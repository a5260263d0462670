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
        // Stops any ongoing change on the item's source at once.
        item.mode.stopImmediately();
	}
}
