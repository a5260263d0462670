package jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo;

/**
 * Input selectors of the receiver, each with the code that the SLI commands and the NRI list
 * give it (sent as two hex digits). UNKNOWN stands for a zone whose selector is not known yet.
 */
public enum SelectorId {
	VIDEO1(0x00),
	VIDEO2(0x01),
	VIDEO3(0x02),
	VIDEO4(0x03),
	VIDEO5(0x04),
	VIDEO6(0x05),
	VIDEO7(0x06),
	HIDDEN1(0x07),
	HIDDEN2(0x08),
	HIDDEN3(0x09),
	DVD(0x10),
	STRM_BOX(0x11),
	TV(0x12),
	TAPE1(0x20),
	TAPE2(0x21),
	PHONO(0x22),
	CD(0x23),
	TUNER_FM(0x24),
	TUNER_AM(0x25),
	TUNER(0x26),
	MUSIC_SERVER(0x27),
	INTERNET_RADIO(0x28),
	USB_FRONT(0x29),
	USB_REAR(0x2A),
	NETWORK(0x2B),
	USB_TOGGLE(0x2C),
	AIRPLAY(0x2D),
	BLUETOOTH(0x2E),
	USB_DAC(0x2F),
	MULTI_CH(0x30),
	TUNER_XM(0x31),
	TUNER_SIRIUS(0x32),
	TUNER_DAB(0x33),
	UNIVERSAL_PORT(0x40),
	LINE(0x41),
	LINE2(0x42),
	OPTICAL(0x44),
	COAXIAL(0x45),
	HDMI5(0x55),
	HDMI6(0x56),
	HDMI7(0x57),
	SOURCE(0x80),
	UNKNOWN(-1);

	private final int id;

	SelectorId(int id) {
		this.id = id;
	}

	public final int id() {
		return id;
	}

	/**
	 * The selector with the given code, or null when no selector has it.
	 */
	public static SelectorId toEnum(int id) {
		if (id < 0) {
			return null;
		}
		for (SelectorId selector : values()) {
			if (selector.id == id) {
				return selector;
			}
		}
		return null;
	}
}
