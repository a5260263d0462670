/*
 * Fixed list of IntLabelOption entries, held in an ObjectArray.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class OptionSet
        extends org.calmelin.util.ObjectArray {
    OptionSet(IntLabelOption... options) {
        super(options);
    }
}
