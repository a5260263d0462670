/*
 * Placeholder source with id and order -1, no label, icon or controller, only panel and button set
 * names; isNone always returns true.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

final class DefaultSourceInfo extends SourceInfo {
    DefaultSourceInfo(String playPanel, String controlButtons) {
        super(-1, null, null, -1, null, playPanel, controlButtons);
    }

    @Override
    public final boolean isNone() {
        return true;
    }
}
