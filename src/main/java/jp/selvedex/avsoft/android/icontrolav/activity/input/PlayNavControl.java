/*
 * Option that shows the song time, ties key availability to active playback and is selectable, so
 * onLeave schedules the timeout refresh. It also reports itself locked, which makes the play view
 * show its spotifyButton.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControlStatus;

final class PlayNavControl extends InputOptionBase {
    final InputControlPlayView playView;

    PlayNavControl(InputControlPlayView owner, InputControlPlayView view, SourceType src) {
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

    @Override
    final boolean isLocked() {
        return true;
    }
}
