/*
 * Option for one source: restriction flags plus the play-panel, control-button and cursor-button
 * set names, stored as title, subtitle and tag.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

public final class SourceInfoOption extends InputFunctionInfo {
    /**
     * All-false flags, "default" panel and button names, and no cursor-button set.
     */
    static final SourceInfoOption DEFAULT = new SourceInfoOption();

    private SourceInfoOption() {
        this(RestrictionFlags.DEFAULT, "default", "default", null);
    }

    SourceInfoOption(RestrictionFlags flags, String title, String subtitle, String tag) {
        super(flags, title, subtitle, tag);
    }
}
