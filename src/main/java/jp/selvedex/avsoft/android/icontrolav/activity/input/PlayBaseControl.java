/*
 * Binds a source type to its owning play view with no overrides, so all of its behaviour comes
 * from the InputOptionBase defaults.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;

final class PlayBaseControl extends InputOptionBase {
    final InputControlPlayView playView;

    PlayBaseControl(InputControlPlayView owner, InputControlPlayView view, SourceType src) {
        super(owner, src);
        this.playView = view;
    }
}
