package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Control;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ControlSet;

final class PlaceholderHomeMenuState extends ControlActionState {

	final ActionKeyPlaceholderHandler host;


	PlaceholderHomeMenuState(ActionKeyPlaceholderHandler host) {
		this.host = host;
	}

	@Override
	final Control resolveState(ControlSet controlSet) {
		// Same home menu control as ModeHomeMenuState, but the state is owned by an ActionKeyPlaceholderHandler.
		return controlSet.getHomeMenu();
	}

}
