/*
 * Immutable pair of an integer setting value and the label shown for it in option lists.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

public final class IntLabelOption {
    public final int value;
    public final String label;

    public IntLabelOption(int value_, String labelName) {
        this.value = value_;
        this.label = labelName;
    }
}
