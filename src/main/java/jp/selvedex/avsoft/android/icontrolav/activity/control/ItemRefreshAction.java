package jp.selvedex.avsoft.android.icontrolav.activity.control;

/**
 * Queue entry that asks one item's controller to refresh.
 */
final class ItemRefreshAction implements ControlAction {
    final ControlItem item;
    ItemRefreshAction(ControlItem action) {
	item = action;
    }
    @Override
    public final void execute() {
	item.mode.refresh();
    }
}
