/*
 * An abstract predicate on an int, answered by check.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

// 整数値を判定する
public abstract class SelectionCheck {   
    public abstract boolean check(int targetLabel);
}
