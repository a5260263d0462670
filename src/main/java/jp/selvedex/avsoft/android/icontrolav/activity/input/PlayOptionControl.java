/*
 * Option that shows the song time, ties key availability to active playback, and is selectable so
 * the play view schedules its timeout refresh.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.PlayKeys;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControlStatus;

final class PlayOptionControl extends InputOptionBase {
    final InputControlPlayView playView;

    PlayOptionControl(InputControlPlayView owner, InputControlPlayView view, SourceType src) {
        super(owner, src);
        this.playView = view;
    }

    @Override
    final boolean showsTime() {
        return true;
    }

    /**
     * Support needs both the base check on the reported play keys and an unrestricted current
     * InputControlActivity, the same restriction that hides the content format text.
     */
    @Override
    final boolean isSupported(PlayKeys info) {
        return super.isSupported(info) && !InputControlActivity.getCurrent().isRestricted();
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
