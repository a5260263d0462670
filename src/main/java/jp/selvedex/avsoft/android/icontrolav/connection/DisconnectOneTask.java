/*
 * Resolves the record number when the task runs rather than when it is created, then passes the
 * record to CategoryManager.disconnect.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class DisconnectOneTask implements Runnable {
    final CategoryManager owner;
    private final int index;

    DisconnectOneTask(CategoryManager manager, int category) {
        this.owner = manager;
        this.index = category;
    }

    @Override
    public final void run() {
        CategoryManager.disconnect(this.owner, this.owner.getCategory(this.index));
    }
}
