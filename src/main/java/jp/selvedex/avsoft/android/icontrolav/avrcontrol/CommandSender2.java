/*
 * Builds time and name commands and sends them through the controller only when its isConnected()
 * returns false; otherwise nothing is sent and false is returned.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * 実際にコマンドを送信するためのクラスです。
 * パブリックな API を持ちません。
 * 
 *
 */
public final class CommandSender2 {

	/**
	 * Splits the seconds into minutes and two-digit seconds, so 125 becomes "2:05NSK".
	 */
	static boolean sendTimeCommand(AvrController controller, int timeSeconds) {
		return !controller.isConnected() ? controller.sendCommand(String.format("%d:%02dNSK", timeSeconds / 60, timeSeconds % 60)) : false;
	}

	static boolean sendNameCommand(AvrController controller, String name) {
		return !controller.isConnected() ? controller.sendCommand(String.format("%sNSC", name)) : false;
	}

}
