/*
 * SlotPair that keeps the base isValid, which returns false.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import org.calmelin.util.ObjectArray;

final class SlotPairDefault extends SlotPair {
	SlotPairDefault(ObjectArray firstList, ObjectArray secondList) {
		super(firstList, secondList);
	}
}
