/*
 * Wraps one page description, a byte type, a name and a flag string, and answers screen questions
 * from them. Each flag test reads a single character of the string by position, and the type tests
 * compare the type number. Absent or short flag strings make every flag test false rather than
 * throwing.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol;

public final class InputControlPageInfo {

    /**
     * Type -1 with null name and flags, so isReady and isAvailable are false and every flag test
     * is false.
     */
    public static final InputControlPageInfo EMPTY = new InputControlPageInfo();

    private final byte type;
    private final String name;
    private final String flags;

    private InputControlPageInfo() {
        this(-1, null, null);
    }

    InputControlPageInfo(final int type, final String name, final String flags) {
        // The cast keeps only the low byte; for example, 200 becomes -56 and would no longer match
        // any type test.
        this.type = (byte) type;
        this.name = name;
        this.flags = flags;
    }

    public final byte getType() {
        return type;
    }

    public final boolean hasFlag11Value1() {
        return hasFlagAt(11) && flags.charAt(11) == '1';
    }

    public final boolean hasFlag11Value2() {
        return hasFlagAt(11) && flags.charAt(11) == '2';
    }

    /**
     * Guards every character lookup, so a null or too-short flag string makes checks false instead
     * of throwing.
     */
    private boolean hasFlagAt(final int index) {
        return flags != null && index < flags.length();
    }

    public final boolean isFlag0() {
        return isOn(0);
    }

    public final boolean isFlag1() {
        return isOn(1);
    }

    public final boolean isFlag2() {
        return isOn(2);
    }

    public final boolean isFlag3() {
        return isOn(3);
    }

    public final boolean isFlag7() {
        return isOn(7);
    }

    public final boolean isFlag8() {
        return isOn(8);
    }

    public final boolean isFlag9() {
        return isOn(9);
    }

    public final boolean isFlag10() {
        return isOn(10);
    }

    public final boolean isFlag12Set() {
        // Any character other than '0' counts, so '1', '2' or '9' all set it.
        return hasFlagAt(12) && flags.charAt(12) != '0';
    }

    public final boolean hasFlag9() {
        // Checks only that position 9 exists, not its value.
        return hasFlagAt(9);
    }

    public final boolean isTypeBetween2And6() {
        return type >= 2 && type <= 6;
    }

    public final boolean isType6() {
        return type == 6;
    }

    public final boolean isType4Or5() {
        return isType5() || isType4();
    }

    public final boolean isType0() {
        return type == 0;
    }

    public final boolean isType1() {
        return type == 1;
    }

    public final boolean isType5() {
        return type == 5;
    }

    public final boolean isType4() {
        return type == 4;
    }

    public final boolean isType7() {
        return type == 7;
    }

    public final boolean isType2() {
        return type == 2;
    }

    public final boolean isType99() {
        return type == 99;
    }

    private boolean isOn(final int index) {
        // Only the character '1' counts as on; '2' or any other value is off.
        return hasFlagAt(index) && flags.charAt(index) == '1';
    }

    /**
     * Compares {@link #type} and {@link #flags}, ignoring the first flag character.
     */
    final boolean matchesPage(InputControlPageInfo other) {
        // Name is ignored. When this flags are non-null, other.flags must also be non-null and
        // both must be at least one character long, or substring throws. For example, "0100" and
        // "1100" match.
        return type == other.type && (flags == null ? other.flags == null : flags.substring(1).equals(other.flags.substring(1)));
    }

    @Override
    public final boolean equals(final Object obj) {
        boolean equals;
        if (obj instanceof InputControlPageInfo) {
            InputControlPageInfo actual = (InputControlPageInfo) obj;
            // Each pair of clauses means "both null, or both equal", first for flags and then for
            // name.
            equals = (flags != null || actual.flags == null) &&
                    (flags == null || flags.equals(actual.flags)) &&
                    (name != null || actual.name == null) &&
                    (name == null || name.equals(actual.name)) &&
                    type == actual.type;
        } else {
            equals = false;
        }

        return equals;
    }

    // Members the input control screen calls
    // GC flags as the parser and DemoPage lay them out: 0 update, 1 top, 2-3 list type, 4 return,
    // 5 play state (0 stop, 2 play, 3 pause, 4/5 scan); the screen type is the page type.
    private char at(final int index) {
        // Returns a space for absent positions so that comparisons with digits fail instead of
        // throwing.
        return hasFlagAt(index) ? flags.charAt(index) : ' ';
    }

    public final boolean isReady() {
        return type >= 0;
    }

    /**
     * Types 0 and 1 count as default; isVisible gives the same answer.
     */
    public final boolean isDefaultPage() {
        return isType0() || isType1();
    }

    public final boolean isSelectPage() {
        return isType2();
    }

    public final boolean isDabPage() {
        return isType4Or5();
    }

    public final boolean isTunerPage() {
        // Types 3 and 6 count as tuner pages.
        return type == 3 || isType6();
    }

    public final boolean isPortalPage() {
        return isType7() || isType99();
    }

    public final boolean isPaged() {
        return isType1();
    }

    public final boolean isActive() {
        return isPaged();
    }

    public final boolean isUpdatable() {
        return isFlag0();
    }

    public final boolean isUpdateReady() {
        return isReady();
    }

    public final boolean isSourceReady() {
        return isFlag1();
    }

    public final boolean hasPreviousPage() {
        // Reads the same flag as isSourceReady, so the two always agree.
        return isFlag1();
    }

    public final boolean hasNextPage() {
        return isFlag8();
    }

    public final boolean isAvailable() {
        // A ready page is unavailable only when positions 2 and 3 are both '9'; for example, flags
        // "0099" give false.
        return isReady() && !(at(2) == '9' && at(3) == '9');
    }

    public final boolean isVisible() {
        return isDefaultPage();
    }

    public final boolean hasSearch() {
        return isFlag7();
    }

    public final boolean isPlaying() {
        return at(5) == '2';
    }

    public final boolean isPaused() {
        return at(5) == '3';
    }

    public final boolean isStopped() {
        return at(5) == '0';
    }

    public final boolean isPlaybackActive() {
        // Counts '2', '4' and '5' at position 5, but not '3'.
        return isPlaying() || at(5) == '4' || at(5) == '5';
    }

    public final boolean isPlayAvailable() {
        // Any present state other than '0' qualifies, including paused '3'.
        return hasFlagAt(5) && !isStopped();
    }

    public final boolean hasTimeBar() {
        // Requires type 2 as well as a play state other than stopped.
        return isSelectPage() && isPlayAvailable();
    }

    public final boolean isModeChanged() {
        return isUpdatable();
    }

    public final boolean isAtTop() {
        // The EMPTY page, with type -1, is never at top.
        return isReady() && !isFlag1();
    }

    public final boolean isSearchMode() {
        return isFlag9();
    }

    public final boolean isSortMode() {
        return hasFlag11Value1() || hasFlag11Value2();
    }

    public final boolean isSortByNumber() {
        return hasFlag11Value1();
    }

    public final boolean isSortByName() {
        return hasFlag11Value2();
    }

    public final boolean isRestricted() {
        return isFlag12Set();
    }

    /** Page info is immutable: a new frame brings a new instance, so there is nothing to reload. */
    public final void refresh() {
    }
}
