package jp.selvedex.avsoft.android.icontrolav.activity.control;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

/**
 * Queue entry that asks for the status of one item's zone.
 */
final class ItemRefreshAction implements ControlAction {
    final ControlItem item;
    ItemRefreshAction(ControlItem action) {
	item = action;
    }
    @Override
    public final void execute() {
	CommandManager.getInstance().requestStatus(item.mode.code);
    }
}
