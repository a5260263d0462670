package jp.selvedex.avsoft.android.icontrolav.activity.input;

/**
 * ControlItem を生成するビルダーです。
 */
final class ControlItemBuilder {
	int viewId;
	int layoutId;
	InputCallback callback;
	final InputControlPlayView playView;

	/**
	 * Defaults are a null-object callback that never activates and ids of 0.
	 */
	private ControlItemBuilder(InputControlPlayView playView) {
		this.playView = playView;
		callback = new NullInputCallback(this);
		viewId = 0;
		layoutId = 0;
	}

	ControlItemBuilder(InputControlPlayView playView, byte unused) {
		this(playView);
	}

	/**
	 * Builds the item from the current ids, so set viewId and layoutId first; each call makes a
	 * new item.
	 */
	final ControlItem setCallback(InputCallback originalCallback) {
		callback = originalCallback;
		return new ControlItem(playView, this);
	}
}
