/*
 * Describes one network service for display. fromMap builds it from a string-keyed map and returns
 * null when "id" is missing or does not resolve to a NetworkServiceId; otherwise it fills name,
 * account and password, using empty strings for absent keys. Icons come from IconResolver, either
 * one fixed music server drawable for DLNA when nriVersion is 2016 or the pair chosen in
 * loadIcons. createThisDevice builds a local entry without any map. getIcon exposes altIcon, which
 * loadIcons sets to icon when no alternative is found.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

import jp.selvedex.avsoft.android.icontrolav.onkyo.IconResolver;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public class NetworkServiceInfo {

	/** ネットワークサービスID */
	protected NetworkServiceId serviceId;
	/** ネットワークサービス名 */
	protected String name;
	/** アカウント */
	protected String account;
	/** パスワード */
	protected String password;
	/** アイコン */
	private Drawable  icon;

	/**
	 * コンストラクタ.
	 */
	protected NetworkServiceInfo() { }

	public static NetworkServiceInfo fromMap(HashMap map, int nriVersion) {
		NetworkServiceInfo res = new NetworkServiceInfo();
		boolean okay = true;
		String skey;

		skey = (String)map.get("id");
		if (skey != null) {
			res.serviceId = NetworkServiceId.toEnum(NriInfo.parseNumber(skey));
			if (res.serviceId == null) {
				okay = false;
			}
		} else {
			okay = false;
		}
		if (!okay) {
			return null;
		}

		skey = (String)map.get("name");
		if (skey != null) {
			res.name = skey.trim();
		} else {
			res.name = "";
		}

		res.account = (String)map.get("account");
		if (res.account == null) {
			res.account = "";
		}

		// The key read here is spelled "passwrd", so a map that uses "password" leaves the field
		// empty.
		res.password = (String)map.get("passwrd");
		if (res.password == null) {
			res.password = "";
		}

		// Both icon fields get the same drawable, so getIcon returns it even though it reads
		// altIcon.
		if ((res.serviceId == NetworkServiceId.DLNA) && (nriVersion == 2016)) {
			res.icon = IconResolver.getDrawable("ic_service_music_server");
			res.altIcon = res.icon;
		} else {
			res.loadIcons();
		}
		return res;
	}

	/**
	 * アイコンを選択します.
	 * アイコンのnullチェックを行いnullだったらもう１つのアイコンを
	 * 代入します.
	 */
	private void loadIcons() {
		// The true and false arguments request two variants of the icon for the same service id;
		// the false variant becomes altIcon when it exists.
		icon = IconResolver.getServiceIcon(serviceId, true);
		altIcon = IconResolver.getServiceIcon(serviceId, false);
		if (altIcon == null) {
			altIcon = icon;
		}
	}

	/** ALTERNATIVE ICON */
	private Drawable altIcon;

	/**
	 * このデバイス実体を生成します.
	 *
	 * @return 生成されたデバイスインスタンスを返却します.
	 */
	public static NetworkServiceInfo createThisDevice() {
		NetworkServiceInfo nsi = new NetworkServiceInfo();
		nsi.serviceId = NetworkServiceId.THIS_DEVICE;
		nsi.name = IconResolver.getLocalizedString(R.string.onk_thisDeviceService);
		nsi.account = "";
		nsi.password = "";
		nsi.loadIcons();
		return nsi;
	}

	/**
	 * ネットワークサービスIDを取得します.
	 *
	 * @return ネットワークサービスIDを返します.
	 */
	public final NetworkServiceId getServiceId() {
		return serviceId;
	}

	/**
	 * ネットワークサービス名を取得します.
	 *
	 * @return ネットワークサービス名を返します.
	 */
	public final String getName() {
		return name;
	}

	/**
	 * 代替アイコンを返します.
	 *
	 * @return 代替アイコンを返します.
	 */
	public final Drawable getIcon() {
		return altIcon;
	}

}
