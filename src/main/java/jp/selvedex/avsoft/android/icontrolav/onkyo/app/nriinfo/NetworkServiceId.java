package jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo;

/**
 * Network services of the receiver, each with the number the receiver gives it in its NRI list
 * and in its icons' names. NONE, THIS_DEVICE and DEMO are the app's own and have no number.
 */
public enum NetworkServiceId {
	DLNA(0x00),
	FAVORITE(0x01),
	VTUNER(0x02),
	SERIUS_XM(0x03),
	PANDORA(0x04),
	RHAPSODY(0x05),
	LAST_FM(0x06),
	NAPSTER(0x07),
	SLACKER(0x08),
	MEDIAFLY(0x09),
	SPOTIFY(0x0A),
	AUPEO(0x0B),
	RADIKO(0x0C),
	E_ONKYO(0x0D),
	TUNEIN(0x0E),
	MP3TUNES(0x0F),
	SIMFY(0x10),
	HOME_MEDIA(0x11),
	DEEZER(0x12),
	AIRPLAY(0x18),
	TIDAL(0x1B),
	USB_FRONT(0xF0),
	USB_REAR(0xF1),
	INTERNET_RADIO(0xF2),
	NET_TOP(0xF3),
	BLUETOOTH(0xF4),
	NONE(-1),
	THIS_DEVICE(-1),
	DEMO(-1);

	private final int id;

	NetworkServiceId(int id) {
		this.id = id;
	}

	public final int id() {
		return id;
	}

	/**
	 * The service with the given number, or null when no service has it.
	 */
	public static NetworkServiceId toEnum(int id) {
		if (id < 0) {
			return null;
		}
		for (NetworkServiceId service : values()) {
			if (service.id == id) {
				return service;
			}
		}
		return null;
	}
}
