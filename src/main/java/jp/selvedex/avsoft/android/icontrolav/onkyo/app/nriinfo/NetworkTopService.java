/*
 * Supplies the fixed top-level "Network" entry: createTopService sets the NET_TOP id and empty
 * credentials directly, without reading a map or loading icons.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo;

public final class NetworkTopService extends NetworkServiceInfo {

	/**
	 * コンストラクタ.
	 */
	protected NetworkTopService() {
		// nop
	}

	/**
	 * トップレベルのサービスを作成して返します.
	 *
	 * @return トップレベルサービスインスタンスを返却します.
	 */
	public static NetworkTopService createTopService() {
		NetworkTopService nts = new NetworkTopService();
		nts.serviceId = NetworkServiceId.NET_TOP;
		nts.name = "Network";
		nts.account = "";
		nts.password = "";
		return nts;
	}

}
