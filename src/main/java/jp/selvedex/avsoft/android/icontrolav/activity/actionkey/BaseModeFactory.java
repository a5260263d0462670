/*
 * Supplies one ActionKeyState per key slot for the current input source, with the home-menu slot
 * built by getStateHandler. Most slots return a new ModeProbeBase subclass that gets this factory
 * as both arguments, so the capability check runs later, on each isEnabled or isVisible call.
 * Slots Q and S through X always return the shared disabledState. slotD and slotE read the current
 * source when they are called, and hasSecondaryBar lets a subclass turn slotE on.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;

// キーごとの State を出力する標準実装
class BaseModeFactory extends ActionKeyViewHandler {

	final BaseActionKeyActivity activity;

	BaseModeFactory(BaseActionKeyActivity activity, SourceType input) {
		super(input);
		this.activity = activity;
	}

	@Override
	ActionKeyState slotA() {
		return new ModeKState(this, this);
	}

	@Override
	ActionKeyState slotB() {
		return new ModeVState(this, this);
	}

	@Override
	ActionKeyState slotC() {
		return new ModeMState(this, this);
	}

	@Override
	final ActionKeyState slotD() {
		// When the selected input is unselectable (so its current input never counts as
		// available), the key follows capabilityU through ModeUState.
		if (InputSources.getOutput(InputSources.getInputAt(BaseActionKeyActivity.getCurrentSource().getInputIndex())).unselectable)
			return new ModeUState(this, this);
		// The input is selectable here. An available current input gives ModeUAltState, which
		// still reads capabilityU, and an unavailable one gives disabledState.
		return BaseActionKeyActivity.getCurrentSource().isCurrentInputAvailable() ? new ModeUAltState(this, this) : BaseActionKeyActivity.disabledState;
	}

	@Override
	final ActionKeyState slotE() {
		// Needs both a subclass that returns true from hasSecondaryBar and a source with its secondary
		// keys available.
		if (!hasSecondaryBar())
			return BaseActionKeyActivity.disabledState;
		// Example: a subclass that returns true, with a source whose secondary keys are not
		// available, still gets disabledState. Only both being true yields ModeHState, which reads
		// capabilityH.
		return BaseActionKeyActivity.getCurrentSource().isSecondaryAvailable() ? new ModeHState(this, this) : BaseActionKeyActivity.disabledState;
	}

	@Override
	ActionKeyState slotF() {
		return new ModeWState(this, this);
	}

	@Override
	final ActionKeyState slotG() {
		return new ModeNState(this, this);
	}

	@Override
	final ActionKeyState slotH() {
		return new ModeYState(this, this);
	}

	@Override
	ActionKeyState slotI() {
		return new ModeLState(this, this);
	}

	/**
	 * Unlike most slots here this one is not final. ModeCommonBase overrides it and falls back to
	 * this home menu state.
	 */
	@Override
	ActionKeyState getStateHandler() {
		return new ModeHomeMenuState(this);
	}

	@Override
	final ActionKeyState slotK() {
		return new ModeGState(this, this);
	}

	@Override
	ActionKeyState slotL() {
		return new ModeQState(this, this);
	}

	@Override
	ActionKeyState slotM() {
		return new ModeRState(this, this);
	}

	@Override
	final ActionKeyState slotN() {
		return new ModeSState(this, this);
	}

	@Override
	final ActionKeyState slotO() {
		return new ModeTState(this, this);
	}

	@Override
	final ActionKeyState slotP() {
		return new ModeFState(this, this);
	}

	@Override
	final ActionKeyState slotQ() {
		return BaseActionKeyActivity.disabledState;
	}

	@Override
	ActionKeyState slotR() {
		return new ModeXState(this, this);
	}

	@Override
	final ActionKeyState slotS() {
		return BaseActionKeyActivity.disabledState;
	}

	@Override
	final ActionKeyState slotT() {
		return BaseActionKeyActivity.disabledState;
	}

	@Override
	final ActionKeyState slotU() {
		return BaseActionKeyActivity.disabledState;
	}

	@Override
	final ActionKeyState slotV() {
		return BaseActionKeyActivity.disabledState;
	}

	@Override
	final ActionKeyState slotW() {
		return BaseActionKeyActivity.disabledState;
	}

	@Override
	final ActionKeyState slotX() {
		return BaseActionKeyActivity.disabledState;
	}

	/**
	 * Defaults to false, which makes slotE return disabledState. A subclass overrides it to open
	 * the secondary bar key.
	 */
	boolean hasSecondaryBar() {
		return false;
	}

}
