package jp.selvedex.avsoft.android.icontrolav.connection.avrcontrol;

/**
 * What a controller that plays discs reports about the disc; EMPTY while no such controller is
 * current.
 */
public final class DiscInfo {
	public static final DiscInfo EMPTY = new DiscInfo();
}
