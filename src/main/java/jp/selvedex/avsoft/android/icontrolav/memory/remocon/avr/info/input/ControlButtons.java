package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

/**
 * The control buttons a "controlButtons" set shows, each true when its string is listed.
 */
public final class ControlButtons {
	/** No buttons, for sets the table does not name. */
	static final ControlButtons DEFAULT = new ControlButtons(false, false, false, false, false, false, false);

	public final boolean returnKey;
	public final boolean enter;
	public final boolean topMenu;
	public final boolean ipodControl;
	public final boolean category;
	public final boolean channel;
	public final boolean spotify;

	ControlButtons(boolean returnKey, boolean enter, boolean topMenu, boolean ipodControl, boolean category,
			boolean channel, boolean spotify) {
		this.returnKey = returnKey;
		this.enter = enter;
		this.topMenu = topMenu;
		this.ipodControl = ipodControl;
		this.category = category;
		this.channel = channel;
		this.spotify = spotify;
	}
}
