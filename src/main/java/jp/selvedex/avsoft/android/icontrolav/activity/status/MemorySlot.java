package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * Ties one memory button's view id to its zero-based memory index within the selector.
 */
final class MemorySlot {
	final MemorySelectorBase selector;
	final int viewId;
	final int index;

	MemorySlot(MemorySelectorBase memorySelector, int resId, int idx) {
		this.selector = memorySelector;
		this.viewId = resId;
		this.index = idx;
	}

}
