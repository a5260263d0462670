/*
 * Pairs two item lists and starts each slot at its list's first element; the base isValid returns
 * false.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import org.calmelin.util.ObjectArray;

class SlotPair {
	final ObjectArray first;
	final ObjectArray second;
	/**
	 * The slots are not final, so other code in the package can move them after construction.
	 */
	GuideSlotGroup firstSlot;
	GuideSlotGroup secondSlot;

	SlotPair(ObjectArray firstList, ObjectArray secondList) {
		first = firstList;
		second = secondList;
		firstSlot = (GuideSlotGroup) firstList.get(0);
		secondSlot = (GuideSlotGroup) secondList.get(0);
	}

	boolean isValid() {
		return false;
	}
}
