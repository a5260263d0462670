/*
 * Single check on whether a pair of integers forms a valid range.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public interface RangeChecker {
    boolean isValidRange(int i, int i2);
}
