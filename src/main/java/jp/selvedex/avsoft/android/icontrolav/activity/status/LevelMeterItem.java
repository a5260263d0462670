/*
 * Scene item that, on each refresh, shows its main AV element with the fixed levels {200, 200,
 * 200} while selected and hides it otherwise.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class LevelMeterItem extends SceneItem {
	private static final int[] levels = {200, 200, 200};

	public LevelMeterItem(final String name) {
		super(name);
	}

	@Override
	public final void refresh(final Fy14StatusView view) {
		if (isSelected()) {
			view.setAvColor(getName(), levels);
			view.setAvMainVisible(getName(), true);
		} else {
			view.setAvMainVisible(getName(), false);
		}
	}
}
