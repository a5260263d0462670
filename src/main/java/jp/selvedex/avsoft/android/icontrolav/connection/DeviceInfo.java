/*
 * Holds one device's descriptive and network fields as named preferences. They are filled either
 * from a DeviceInfoBuilder or from a PrimitiveReader under a key prefix, and writeValue writes
 * them back in the same field order. Getters cast each preference's stored value. Static helpers
 * pull parts out of UUID, MAC and UDN strings by fixed character positions. The bc checks test
 * bits of the sub-device ID read as a decimal number.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.DeviceIdentifier;
import jp.selvedex.avsoft.android.icontrolav.common.ArrayValueSource;
import jp.selvedex.avsoft.android.icontrolav.common.IntPreference;
import jp.selvedex.avsoft.android.icontrolav.common.ObjectPreference;
import jp.selvedex.avsoft.android.icontrolav.common.PrimitiveReader;
import jp.selvedex.avsoft.android.icontrolav.common.Preference;
import jp.selvedex.avsoft.android.icontrolav.common.PrefsWriter;
import jp.selvedex.avsoft.android.icontrolav.common.StringPreference;
import jp.selvedex.avsoft.android.icontrolav.common.ValueWriter;

/**
 * デバイスの情報
 * 
 */
public class DeviceInfo implements ValueWriter {
	/**
	 * Built from an empty builder, so its string fields are unset and its int fields are 0.
	 */
	static final DeviceInfo defaultInfo = new DefaultDeviceInfo(new DeviceInfoBuilder());

	/**
	 * Reads a DeviceInfo, or allocates a DeviceInfo array, from stored preferences.
	 */
	public final static ArrayValueSource FACTORY = new DeviceInfoFactory();
	/** モデル名 */
	private final StringPreference modelName = new StringPreference("ModelName");

	/** プロダクト名 */
	private final StringPreference productName = new StringPreference("ProductName");

	/** カンパニー名 */
	private final StringPreference companyName = new StringPreference("CompanyName");

	/** Ipアドレス */
	private final StringPreference ipAddress = new StringPreference("IpAddress");

	/** Macアドレス */
	private final StringPreference macAddress = new StringPreference("MacAddress");

	/** デバイス */
	private final StringPreference device = new StringPreference("Device");

	/** メーカー名 */
	private final StringPreference manufacture = new StringPreference("Manufacture");

	/** フレンドリ名 */
	private final StringPreference friendlyName = new StringPreference("FriendlyName");

	/** ポート */
	private final IntPreference port = new IntPreference("Port", 0);

	/** IPリモートレディ */
	private final IntPreference ipRemoteReady = new IntPreference("IpRemoteReady", 0);

	/** デモRGD */
	private final ObjectPreference demoRgd = ObjectPreference.of("demoRGD", DeviceIdentifier.FACTORY);

	/** プレゼテーションURL */
	private final StringPreference presentationUrl = new StringPreference("presentationURL");

	/**
	 * サブデバイスID
	 */
	private final StringPreference subDeviceId = new StringPreference("subDeviceId");

	/**
	 * Onkyoモデルフラグ
	 */
	private final IntPreference onkyoModel = new IntPreference("OnkyoModel", 0);

	/**
	 * Both the reader constructor and writeValue walk this one array, so values are read back in
	 * the order they were written; a field left out of it is neither saved nor restored.
	 */
	private final Preference[] fields = {
		this.modelName,
		this.productName,
		this.companyName,
		this.ipAddress,
		this.macAddress,
		this.device,
		this.manufacture,
		this.friendlyName,
		this.port,
		this.ipRemoteReady,
		this.demoRgd,
		this.presentationUrl,
		this.subDeviceId,
		this.onkyoModel,
	};

	/**
	 * UUID接頭辞を削除し正規化する
	 * 
	 * @param uuid UUID文字列
	 * @return 正規化後のUUID
	 */
	public static String stripUuid(String uuid) {
		if (uuid == null) {
			return null;
		}
		// Only a leading "uuid:" is removed, e.g. "uuid:abc" gives "abc", and a string without it
		// comes back unchanged.
		return uuid.replaceFirst("^uuid:", "");
	}

	private DeviceInfo(DeviceInfoBuilder builder) {
		this.modelName.setValue(builder.modelName);
		this.productName.setValue(builder.productName);
		this.companyName.setValue(builder.companyName);
		this.ipAddress.setValue(builder.ipAddress);
		this.macAddress.setValue(builder.macAddress);
		this.device.setValue(builder.device);
		this.manufacture.setValue(builder.manufacture);
		this.friendlyName.setValue(builder.friendlyName);
		this.port.setValue(builder.port);
		this.ipRemoteReady.setValue(builder.ipRemoteReady);
		this.presentationUrl.setValue(builder.presentationUrl);
		this.subDeviceId.setValue(builder.subDeviceId);
		this.onkyoModel.setValue(builder.onkyoFlag);
		// A NullPointerException while building the identifier from the builder's parts is
		// swallowed, so demoRgd is left without a value set here and the rest of the object is
		// still usable.
		try {
			demoRgd.setValue(new DeviceIdentifier(
				builder.demoRgdKey, builder.modelName, builder.listeningMode, builder.flags));
		} catch (NullPointerException ignored) {}
	}

	/**
	 * The byte and char overloads both forward to the private builder constructor and differ only
	 * in who calls them: DefaultDeviceInfo uses the byte one and DeviceInfoBuilder.build the char
	 * one.
	 */
	DeviceInfo(DeviceInfoBuilder builder, byte unused) {
		this(builder);
	}

	DeviceInfo(DeviceInfoBuilder builder, char unused) {
		this(builder);
	}

	/**
	 * Each preference reads its own value under the prefix; no builder values are involved on this
	 * path.
	 */
	private DeviceInfo(PrimitiveReader reader, String prefix) {
		for (Preference field : this.fields) {
			field.read(reader, prefix);
		}
	}

	DeviceInfo(PrimitiveReader reader, String prefix, byte unused) {
		this(reader, prefix);
	}

	/**
	 * マックアドレスのフォーマットを行う。
	 * 
	 * @param macAddress マックアドレス
	 * @return 正規化後のマックアドレス
	 */
	public static String formatMacAddress(String macAddress) {
		// Offsets are absolute, so the input must be laid out with the 12 hex digits at indexes 24
		// to 35, as in an 8-4-4-4-12 UUID; a leading "uuid:" would shift them, and strings shorter
		// than 36 give null.
		if (macAddress != null && macAddress.length() >= 36) {
			String macM = macAddress.substring(24, 36);
			String result = "";
			// Pairs the 12 characters with colons, e.g. a tail "aabbccddeeff" becomes
			// ":aa:bb:cc:dd:ee:ff", and the first colon is then cut and the result upper-cased to
			// "AA:BB:CC:DD:EE:FF".
			for (int i = 0; i < macM.length() / 2; i++) {
				result += ":" + macM.substring(i * 2, (i + 1) * 2);
			}
			return result.substring(1).toUpperCase();
		}
		return null;
	}

	/**
	 * UDN中のデバイスタイプコードを取得する
	 * 
	 * @param udn UDN
	 * @return デバイスタイプコード
	 */
	public static String parseTypeCode(String udn) {
		if (udn == null || udn.length() < 18) {
			return null;
		}
		// In an 8-4-4-4-12 layout, indexes 16 and 17 are the last two characters of the third
		// group.
		return udn.substring(16, 18).toUpperCase();
	}

	/**
	 * UDN中のデバイスバージョンコードを取得する
	 * 
	 * @param udn UDN
	 * @return デバイスバージョンコード
	 */
	public static String parseVersionCode(String udn) {
		if (udn == null || udn.length() < 23) {
			return null;
		}
		// Index 22 is the last character of the fourth group in an 8-4-4-4-12 layout.
		return udn.substring(22, 23).toUpperCase();
	}

	private boolean hasFlag(int d) {
		try {
			// The ID is parsed as decimal, e.g. "6" & 2 = 2 and "6" & 4 = 4 give true, while "5" &
			// 2 = 0 gives false; a null or non-numeric ID ends in the catch and gives false.
			int b = Integer.parseInt(getSubDeviceId()) & d;
			return b != 0;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * モデルの接頭辞(先頭のスラッシュ区切りまでの文字列)を取得
	 * 
	 * @return モデルの接頭辞
	 */
	public final String getModelPrefix() {
		// "ABC/DEF" gives "ABC", a name without a slash is returned whole, and a null name gives
		// "".
		return (getModelName() != null) ? getModelName().split("/")[0] : "";
	}

	@Override
	public final void writeValue(PrefsWriter writer, String prefix) {
		for (Preference field : this.fields) {
			field.write(writer, prefix);
		}
	}

	/**
	 * モデル名を取得する
	 */
	public final String getModelName() {
		return (String) this.modelName.getValue();
	}

	/**
	 * プロダクト名を取得する
	 */
	public final String getProductName() {
		return (String) this.productName.getValue();
	}

	/**
	 * カンパニー名を取得する
	 */
	public final String getCompanyName() {
		return (String) this.companyName.getValue();
	}

	/**
	 * IPアドレスを取得する
	 */
	public final String getIpAddress() {
		return (String) this.ipAddress.getValue();
	}

	/**
	 * MACアドレスを取得する
	 */
	public final String getMacAddress() {
		return (String) this.macAddress.getValue();
	}

	/**
	 * デバイスタイプを取得する
	 */
	public final String getDevice() {
		return (String) this.device.getValue();
	}

	/**
	 * 製造会社を取得する
	 */
	public final String getManufacture() {
		return (String) this.manufacture.getValue();
	}

	/**
	 * フレンドリ名を取得する
	 */
	public final String getFriendlyName() {
		return (String) this.friendlyName.getValue();
	}

	/**
	 * ポートを取得する
	 */
	public final int getPort() {
		return (Integer) this.port.getValue();
	}

	public final int getIpRemoteReady() {
		return (Integer) this.ipRemoteReady.getValue();
	}

	/**
	 * 現在の機器のリージョンコード情報(世代情報 / 試聴場所 / 区分情報)を取得する
	 * 
	 * @return リージョンコード情報
	 */
	public final DeviceIdentifier getDemoRgd() {
		return (DeviceIdentifier) this.demoRgd.getValue();
	}

	/**
	 * 機器本体から提供するWebページアドレス
	 * 
	 * @return WebページアドレスURL
	 */
	public final String getPresentationUrl() {
		return (String) this.presentationUrl.getValue();
	}

	/**
	 * サブデバイスIDを取得する
	 * 
	 * @return サブデバイスID
	 */
	public final String getSubDeviceId() {
		return (String) this.subDeviceId.getValue();
	}

	/**
	 * デバイスがONKYOモデルであるかどうかのフラグを取得
	 * 
	 * @return ONKYOモデルの場合はtrue
	 */
	public final boolean isOnkyoModel() {
		// Any nonzero value counts as set; the builder only ever stores 1 or 0.
		final int flag = (Integer) this.onkyoModel.getValue();
		return (flag != 0);
	}

	/**
	 * デバイスが"bc"で、サブデバイスIDにビット値2が設定されているかどうか
	 */
	public final boolean hasBcFlag2() {
		// The device name is compared ignoring case, so "BC" also matches.
		return getDevice().equalsIgnoreCase("bc") && hasFlag(2);
	}

	/**
	 * デバイスが"bc"で、サブデバイスIDにビット値4が設定されているかどうか
	 */
	public final boolean hasBcFlag4() {
		return getDevice().equalsIgnoreCase("bc") && hasFlag(4);
	}

}
