package jp.selvedex.avsoft.android.icontrolav.connection.avrcontrol;

/**
 * A controller that CommandManager.getTunerInfo can ask for its tuner information.
 */
public interface TunerInfoSource {
	TunerInfo getTunerInfo();
}
