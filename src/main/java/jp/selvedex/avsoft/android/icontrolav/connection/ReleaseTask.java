/*
 * Resets the record's command sequence when run and leaves records without a sequence untouched;
 * CategoryManager.clearDevice and release hand it over.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class ReleaseTask implements Runnable {
    final CategoryManager owner;
    private final DeviceRecord category;

    ReleaseTask(CategoryManager manager, DeviceRecord category2) {
        this.owner = manager;
        this.category = category2;
    }

    @Override
    public final void run() {
        CommandSequence sequence = this.category.listener;
        if (sequence != null) {
            sequence.reset();
        }
    }
}
