/*
 * Root of every action-key item: it holds the host activity and the view id, and leaves state,
 * visibility and binding to subclasses.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

abstract class ActionKeyItem {
    final ActionKeyActivity activity;
    final int viewId;

    ActionKeyItem(ActionKeyActivity outer, int id) {
        activity = outer;
        viewId = id;
    }

    public abstract ActionKeyState getState();
	abstract void updateVisibility();

    abstract void bindView();
    abstract void attachListener();
}
