package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Popup with five memory buttons; a slot's index, 0 to 4, is its position in memorySlots.
 */
abstract class MemorySelectorBase extends PopupController {
	final Fy14StatusActivity activity;
	final MemorySlot[] memorySlots;

	MemorySelectorBase(Fy14StatusActivity activity, int popupResId, int buttonId) {
		super(activity, popupResId, buttonId, R.id.memory_selector);
		this.memorySlots = new MemorySlot[] {
				new MemorySlot(this, R.id.memory_1, 0),
				new MemorySlot(this, R.id.memory_2, 1),
				new MemorySlot(this, R.id.memory_3, 2),
				new MemorySlot(this, R.id.memory_4, 3),
				new MemorySlot(this, R.id.memory_5, 4),
		};
		this.activity = activity;
	}

	@Override
	final void reset() {
		MemorySlot[] memorySlots = this.memorySlots;
		// Each reset attaches a new touch listener to every slot button, replacing the earlier
		// one.
		for (MemorySlot memorySlot : memorySlots) {
			View button = memorySlot.selector.activity.findViewById(memorySlot.viewId);
			button.setOnTouchListener(new MemorySlotTouchListener(memorySlot));
		}
	}

	/**
	 * 指定したメモリーが選択されたときに呼び出されます。
	 * @param index メモリー番号
	 */
	abstract void selectMemory(int index);


	/**
	 * 指定したインデックスに相当するホールダーを取得します。
	 */
	final RemoconStatusHolder getMemoryInfo(int index) {
		// The holder array is shared through the activity and created lazily, sized to the slot
		// count.
		RemoconStatusHolder[] l = (RemoconStatusHolder[]) this.activity.chLevelMemories.getValue();
		if (l == null) {
			l = new RemoconStatusHolder[memorySlots.length];
			this.activity.chLevelMemories.setValue(l);
		}

		// 配列がメモリー数より短い場合、配列を拡張
		if (l.length < memorySlots.length) {
			RemoconStatusHolder[] temp = new RemoconStatusHolder[memorySlots.length];
			// Existing holders keep their positions; the new tail entries stay null until first
			// requested.
			System.arraycopy(l, 0, temp, 0, l.length);
			this.activity.chLevelMemories.setValue(temp);
			l = temp;
		}

		// index must be 0 to memorySlots.length - 1; a stored array longer than that is kept as
		// is.
		RemoconStatusHolder r = l[index];
		if (r == null) {
			l[index] = r = new RemoconStatusHolder((byte) 0);
		}

		return r;
	}
}
