/*
 * Runs CategoryManager.disconnect for each record in categorySet order; offline that only logs,
 * otherwise it hands over a DisconnectTask per record and marks each remoteStatus NO.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import java.util.Iterator;

final class DisconnectAllTask implements Runnable {
    final CategoryManager owner;

    DisconnectAllTask(CategoryManager manager) {
        this.owner = manager;
    }

    @Override
    public final void run() {
        Iterator it = this.owner.categorySet.iterator();
        while (it.hasNext()) {
            DeviceRecord category = (DeviceRecord) it.next();
            CategoryManager.disconnect(this.owner, category);
        }
    }
}
