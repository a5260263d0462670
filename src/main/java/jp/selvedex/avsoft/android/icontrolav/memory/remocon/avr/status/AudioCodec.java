/*
 * Maps numeric audio format codes to display labels. fromCode scans the fixed CODECS table and
 * returns the shared entry whose code matches. When no entry matches, it returns the shared
 * UNKNOWN instance (code -1, label "???"), so callers can read label without a null check. Several
 * codes share one label, so compare code rather than label when the exact format matters.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

public class AudioCodec {
	
	public final int code;
	
	public final String label;
	
	private AudioCodec(int code, String label) {
		this.code = code;
		this.label = label;
	}
	
	/**
	 * Package-private so that subclasses such as AudioCodecUnknown can build an entry; the code is
	 * fixed at -1, which no table entry uses.
	 */
	AudioCodec(String label) {
		this(-1, label);
	}
	
	private static final AudioCodec UNKNOWN = new AudioCodecUnknown("???");
	
	/**
	 * Codes 34 through 0x3F have no entry, so fromCode returns UNKNOWN for them. Each entry is
	 * created once, so fromCode returns the same object every time for the same code.
	 */
	private static final AudioCodec[] CODECS =
		new AudioCodec[] {
			new AudioCodec( 0, "ANALOG"),
			new AudioCodec( 1, "ANALOG"),
			new AudioCodec( 2, "ANALOG"),
			new AudioCodec( 3, "PCM"),
			new AudioCodec( 4, "PCM"),
			new AudioCodec( 5, "DOLBY DIGITAL"),
			new AudioCodec( 6, "DTS"),
			new AudioCodec( 7, "DTS-ES Matrix"),
			new AudioCodec( 8, "DTS-ES Discrete"),
			new AudioCodec( 9, "DTS 96/24"),
			new AudioCodec(10, "DTS 96/24 ES Matrix"),
			new AudioCodec(11, "DTS 96/24 ES Discrete"),
			new AudioCodec(12, "MPEG-2 AAC"),
			new AudioCodec(13, "WMA9 Pro"),
			new AudioCodec(14, "DSD"),
			new AudioCodec(15, "HDMI THROUGH"),
			new AudioCodec(16, "DOLBY DIGITAL PLUS"),
			new AudioCodec(17, "DOLBY TrueHD"),
			new AudioCodec(18, "DTS EXPRESS"),
			new AudioCodec(19, "DTS-HD Master Audio"),
			new AudioCodec(20, "DTS-HD High Resolution"),
			new AudioCodec(21, "DTS-HD High Resolution"),
			new AudioCodec(22, "DTS-HD High Resolution"),
			new AudioCodec(23, "DTS-HD High Resolution"),
			new AudioCodec(24, "DTS-HD High Resolution"),
			new AudioCodec(25, "DTS-HD High Resolution"),
			new AudioCodec(26, "DTS-HD High Resolution"),
			new AudioCodec(27, "DTS-HD Master Audio"),
			new AudioCodec(28, "DSD"),
			new AudioCodec(29, "Dolby Atmos"),
			new AudioCodec(30, "Dolby Atmos over Dolby Digital Plus"),
			new AudioCodec(31, "Dolby Atmos over Dolby TrueHD"),
			new AudioCodec(32, "DTS:X"),
			new AudioCodec(33, "DTS:X Master Audio"),
			
			new AudioCodec(0x40, "MP3"),
			new AudioCodec(0x41, "WAV"),
			new AudioCodec(0x42, "WMA"),
			new AudioCodec(0x43, "MPEG4-AAC"),
			new AudioCodec(0x44, "FLAC"),
			new AudioCodec(0x45, "ALAC(Apple Lossless)"),
			new AudioCodec(0x46, "AIFF"),
			new AudioCodec(0x47, "DSD (USB-DAC)"),
			new AudioCodec(0x48, "Spotify"),
	};

	/**
	 * Linear scan where the first match wins, e.g. fromCode(0x44) returns the FLAC entry and
	 * fromCode(40) returns UNKNOWN.
	 */
	public static AudioCodec fromCode(int code) {
		for ( AudioCodec codec : CODECS ) {
			if ( codec.code == code ) return codec;
		}
		return UNKNOWN;
	}

	/**
	 * True only for codes 0, 1 and 2; UNKNOWN's -1 gives false.
	 */
	public final boolean isAnalog() {return code >= 0 && code <= 2;}
}
