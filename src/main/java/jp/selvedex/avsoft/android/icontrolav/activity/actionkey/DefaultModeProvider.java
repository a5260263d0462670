/*
 * Adapts an ActionKeyViewHandler to the ActionKeyHandlerSet slots by forwarding most slots to a
 * handler slot with a different letter. Forwarding happens on every call, so the states follow
 * whatever the handler builds at that moment. slotC and slotD return new states that are always
 * visible and never enabled. slotE, slotF, slotT, slotU, stateG and stateH return the shared
 * disabledState without asking the handler.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;

// 各キーの状態をビューハンドラへ振り分けるハンドラセット
final class DefaultModeProvider extends ActionKeyHandlerSet {

	final ActionKeyViewHandler handler;

	DefaultModeProvider(ActionKeyViewHandler handler) {
		// The handler that every forwarded slot calls. It is set once, here.
		this.handler = handler;
	}

	// 表示するが操作は無効にする
	@Override
	final ActionKeyState slotC() {
		return new ReadOnlyModeState(this);
	}

	// 表示するが操作は無効にする
	@Override
	final ActionKeyState slotD() {
		return new HiddenModeState(this);
	}

	@Override
	final ActionKeyState slotE() {
		return BaseActionKeyActivity.disabledState;
	}

	@Override
	final ActionKeyState slotF() {
		return BaseActionKeyActivity.disabledState;
	}

	@Override
	final ActionKeyState slotG() {
		// Forwarding goes by position, not by letter. With a BaseModeFactory handler, slotG goes
		// to its slotQ and gets disabledState, while slotH goes to its slotR and gets a
		// ModeXState.
		return handler.slotQ();
	}

	@Override
	final ActionKeyState slotH() {
		return handler.slotR();
	}

	@Override
	final ActionKeyState slotI() {
		return handler.slotA();
	}

	@Override
	final ActionKeyState slotJ() {
		return handler.slotD();
	}

	@Override
	final ActionKeyState slotK() {
		return handler.slotE();
	}

	@Override
	final ActionKeyState slotL() {
		return handler.slotI();
	}

	@Override
	final ActionKeyState slotM() {
		return handler.slotK();
	}

	@Override
	final ActionKeyState slotN() {
		return handler.slotL();
	}

	@Override
	final ActionKeyState slotO() {
		return handler.slotM();
	}

	@Override
	final ActionKeyState slotP() {
		return handler.slotN();
	}

	@Override
	final ActionKeyState slotQ() {
		return handler.slotO();
	}

	@Override
	final ActionKeyState slotR() {
		return handler.slotP();
	}

	@Override
	final ActionKeyState slotS() {
		return handler.slotY();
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
		return handler.slotS();
	}

	@Override
	final ActionKeyState slotW() {
		return handler.slotT();
	}

	@Override
	final ActionKeyState slotX() {
		return handler.slotU();
	}

	@Override
	final ActionKeyState slotY() {
		return handler.slotV();
	}

	@Override
	final ActionKeyState slotZ() {
		return handler.slotW();
	}

	@Override
	final ActionKeyState stateA() {
		return handler.slotX();
	}

	@Override
	final ActionKeyState stateB() {
		return handler.slotB();
	}

	@Override
	final ActionKeyState stateC() {
		return handler.slotC();
	}

	@Override
	final ActionKeyState stateD() {
		return handler.slotF();
	}

	@Override
	final ActionKeyState stateE() {
		return handler.slotG();
	}

	@Override
	final ActionKeyState stateF() {
		return handler.slotH();
	}

	@Override
	final ActionKeyState stateG() {
		return BaseActionKeyActivity.disabledState;
	}

	@Override
	final ActionKeyState stateH() {
		return BaseActionKeyActivity.disabledState;
	}

	@Override
	final boolean isNull() {
		return false;
	}

	@Override
	final String getName() {
		// The name comes from the current input definition at call time, not from the handler.
		return InputSources.inputName(BaseActionKeyActivity.getCurrentInputDefinition());
	}

}
