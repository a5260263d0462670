package jp.selvedex.avsoft.android.icontrolav.activity.control;

/**
 * Queue entry that asks for the power of one item's zone; the zone's power report (updateZonePower)
 * removes it.
 */
final class ItemRefreshAction implements ControlAction {
    final ControlItem item;
    ItemRefreshAction(ControlItem action) {
	item = action;
    }
    @Override
    public final void execute() {
	item.mode.requestPower();
    }
}
