/*
 * Step that walks the receiver info's pending items by the activity's pendingIndex.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

final class InputSelectNextItemAction implements InputSelectAction {
	InputSelectNextItemAction(InputSelectActivity activity) {
		this.activity = activity;
	}

	final InputSelectActivity activity;

	@Override
	public final void execute() {
		// Once pendingIndex reaches the list size, e.g. index 3 of 3 items, the pending action
		// ends with firstAction.
		if (activity.pendingIndex >= InputSelectActivity.currentAvrState().info.pendingItems.size()) {
			InputSelectActivity.finishPendingAction(activity, activity.firstAction);
		} else {
			// Otherwise the item at pendingIndex is sent as an option; the index is not advanced
			// here.
			Integer item = (Integer) InputSelectActivity.currentAvrState().info.pendingItems
					.get(activity.pendingIndex);
			InputSelectActivity.commandManager().setOption(item);
		}
	}
}
