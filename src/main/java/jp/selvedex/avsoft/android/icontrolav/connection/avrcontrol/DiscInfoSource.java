package jp.selvedex.avsoft.android.icontrolav.connection.avrcontrol;

/**
 * A controller that CommandManager.getDiscInfo can ask for its disc information.
 */
public interface DiscInfoSource {
	DiscInfo getDiscInfo();
}
