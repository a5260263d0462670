package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol;

/**
 * One line of a demo page. Codes 100 to 104 mark lines of sources the demo does not support; the
 * line type sent is the code modulo 100.
 */
final class DemoItem {
	final int code;
	String label;
	final String detail;

	DemoItem(int code, String label) {
		this(code, label, "");
	}

	DemoItem(int code, String label, String detail) {
		this.code = code;
		this.label = label;
		this.detail = detail;
	}
}
