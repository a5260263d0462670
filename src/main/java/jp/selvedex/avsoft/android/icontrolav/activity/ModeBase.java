/*
 * ModeHolder subclass that adds width, height and mode flags and exposes the wrapped mode's label,
 * visibility and readiness. isEnabled and isVisible return false unless a subclass overrides them.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import jp.selvedex.avsoft.android.icontrolav.input.controller.ModeHolder;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;

abstract class ModeBase extends ModeHolder {
	/**
	 * Shared fallback for Sources.NONE_STATE, with all three flags set to -1.
	 */
	static final ModeBase DEFAULT = new ModeDefault(Sources.NONE_STATE);
	final int widthFlag;
	final int heightFlag;
	final int modeFlag;
	
	ModeBase(SourceState sourcestate, int width, int height, int modeValue) {
		super(sourcestate);
		widthFlag = width;
		heightFlag = height;
		modeFlag = modeValue;
	}
	
	boolean isEnabled() {
		return false;
	}

	boolean isVisible() {
		return false;
	}
	
	final String getTitle() {
		return mode.getLabel();
	}

	/**
	 * Reports the wrapped mode's isVisible, not this object's own isVisible.
	 */
	final boolean isActive() {
		return mode.isVisible();
	}

	final boolean isReady() {
		return mode.isReady();
	}
}
