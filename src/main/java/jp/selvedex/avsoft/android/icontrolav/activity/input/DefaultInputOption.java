/*
 * Input option with every base default; playView and owner hold the same play view.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;

final class DefaultInputOption extends InputOptionBase {
	final InputControlPlayView playView;

	DefaultInputOption(InputControlPlayView play, SourceType source) {
		super(play, source);
		playView = play;
	}
}
