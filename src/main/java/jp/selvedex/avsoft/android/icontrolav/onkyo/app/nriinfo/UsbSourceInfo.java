/*
 * Creates the network-service entry for the front or rear USB source, holding the given name and
 * an empty account and password.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo;

public class UsbSourceInfo extends NetworkServiceInfo {
	private UsbSourceInfo() {}

	/**
	 * USB 情報初期化.
	 */
	public static UsbSourceInfo create(NetworkServiceId i, String v) {
		// Checked only when Java assertions are enabled.
		assert (i == NetworkServiceId.USB_FRONT) ||
			(i == NetworkServiceId.USB_REAR);
		UsbSourceInfo si = new UsbSourceInfo();
		si.serviceId = i;
		si.name = v;
		si.account = "";
		si.password = "";
		return si;
	}
}
