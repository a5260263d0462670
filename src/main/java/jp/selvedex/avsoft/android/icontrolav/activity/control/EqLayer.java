package jp.selvedex.avsoft.android.icontrolav.activity.control;

/**
*
* ControlItemに対するアクション。<br>
*
*/
final class EqLayer implements ControlAction {
	final ControlItem item;

	EqLayer(ControlItem item) {
		this.item = item;
	}

    @Override
    public final void execute() {
		// Opens the equalizer of the item's source.
		item.mode.openEqualizer();
	}
}
