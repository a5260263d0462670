/*
 * Home-menu state returned by BaseModeFactory.getStateHandler. It answers resolveState with the
 * home menu control of the given ControlSet.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Control;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ControlSet;

final class ModeHomeMenuState extends ControlActionState {

	final BaseModeFactory factory;

	ModeHomeMenuState(BaseModeFactory factory) {
		this.factory = factory;
	}

	@Override
	final Control resolveState(ControlSet controlSet) {
		return controlSet.getHomeMenu();
	}

}
