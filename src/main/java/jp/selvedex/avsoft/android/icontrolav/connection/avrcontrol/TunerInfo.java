package jp.selvedex.avsoft.android.icontrolav.connection.avrcontrol;

/**
 * What a controller with a tuner reports about it; EMPTY while no such controller is current.
 */
public final class TunerInfo {
	public static final TunerInfo EMPTY = new TunerInfo();
}
