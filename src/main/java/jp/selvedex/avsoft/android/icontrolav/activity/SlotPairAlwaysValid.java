/*
 * SlotPair whose isValid always returns true.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import org.calmelin.util.ObjectArray;

final class SlotPairAlwaysValid extends SlotPair {
	SlotPairAlwaysValid(ObjectArray firstList,
            ObjectArray secondList) {
		super(firstList, secondList);
	}

	@Override
	final boolean isValid() {
		return true;
	}
}
