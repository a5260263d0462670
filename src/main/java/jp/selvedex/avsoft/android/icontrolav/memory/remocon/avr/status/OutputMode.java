/*
 * Maps an output mode code to a label. fromCode scans MODES for a matching code and otherwise
 * returns the public UNKNOWN instance (code -1, "???"), so codes outside 0 to 3 never give null.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

public final class OutputMode {
	
	public final int code;
	
	public final String label;
	
	private OutputMode(int code, String label) {
		this.code = code;
		this.label = label;
	}
	
	public static final OutputMode UNKNOWN = new OutputMode(-1, "???");
	
	private static final OutputMode[] MODES =
		new OutputMode[] {
			new OutputMode(0, "OFF"),
			new OutputMode(1, "2ch"),
			new OutputMode(2, "Multi ch"),
			new OutputMode(3, "Bitstream"),
	};
	
	public static OutputMode fromCode(int code) {
		for ( OutputMode mode : MODES ) {
			if ( mode.code == code ) return mode;
		}
		return UNKNOWN;
	}
}
