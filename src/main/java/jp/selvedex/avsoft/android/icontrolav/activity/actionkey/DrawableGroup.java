package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Control;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ControlSet;

final class DrawableGroup extends ControlActionState {

	final ElementHost host;


	DrawableGroup(ElementHost host) {
		this.host = host;
	}

	@Override
	final Control resolveState(ControlSet controlSet) {
		// Same home menu control as PhysicsConfig, but the state is owned by an ElementHost.
		return controlSet.getHomeMenu();
	}

}
