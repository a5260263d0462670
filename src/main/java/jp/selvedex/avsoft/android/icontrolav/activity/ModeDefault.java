/*
 * Concrete ModeBase with every flag set to -1 that keeps the base false results.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;

final class ModeDefault extends ModeBase {
	ModeDefault(SourceState sourcestate) {
		super(sourcestate, -1, -1, -1);
	}
}
