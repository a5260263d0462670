/*
 * Describes an inclusive range of line positions from first to last plus a count, with range tests
 * and a wrap-around calculation over that count. Subclasses override isValid to mark empty or
 * linked ranges.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol;

public class InputControlLineInfo {

    static final InputControlLineInfo EMPTY = new InputControlEmptyLineInfo();

    private final int first;
    private final int last;
    private final int count;

    InputControlLineInfo(final int first, final int last, final int count) {
        this.first = first;
        this.last = last;
        this.count = count;
    }

    public final int getFirst() {
        return first;
    }

    public final int getCount() {
        return count;
    }

    public final boolean contains(final int position) {
        // Both ends are inclusive, so for first 3 and last 5, positions 3, 4 and 5 match.
        return position >= first && position <= last;
    }

    boolean isValid() {
        return true;
    }

    final boolean sameRange(final InputControlLineInfo lineInfo) {
        // All three fields must match; validity and subclass are ignored.
        return first == lineInfo.first && last == lineInfo.last && count == lineInfo.count;
    }

    public final int wrap(final int position) {
        // Example: with first 3, position 4 and count 5, (3 + 4 - 1) % 5 gives 1. A count of 0, as
        // in EMPTY, makes the modulo throw ArithmeticException.
        return (first + position - 1) % count;
    }

    // Members the input and key screens call

    public final int getLast() {
        return last;
    }
}
