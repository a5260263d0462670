/*
 * Holds a selection window from from to to inclusive, as a start index and one false-initialised
 * boolean per position. For example, 3 to 5 gives three slots, and an inverted range gives start 0
 * and none.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol;

final class InputControlSelection {

    public final int start;
    public final boolean[] selected;

    public InputControlSelection(int from, int to) {
        if (from > to) {
            start = 0;
            selected = new boolean[0];
        } else {
            start = from;
            selected = new boolean[to - from + 1];
            for (int i = 0; i < selected.length; ++i) {
                selected[i] = false;
            }
        }
    }
}
