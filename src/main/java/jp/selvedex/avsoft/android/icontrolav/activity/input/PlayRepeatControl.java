/*
 * Option that, for its source type, shows the song time and reports the keys available only while
 * the page's playback is active. It counts as selectable, so the play view's onLeave posts the
 * timeout refresh for it.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControlStatus;

final class PlayRepeatControl extends InputOptionBase {
    final InputControlPlayView playView;

    PlayRepeatControl(InputControlPlayView owner, InputControlPlayView view, SourceType src) {
        super(owner, src);
        this.playView = view;
    }

    @Override
    final boolean showsTime() {
        return true;
    }

    @Override
    final boolean isEnabledFor(InputControlStatus info) {
        return info.getPageInfo().isPlaybackActive();
    }

    @Override
    final boolean isSelectable() {
        return true;
    }
}
