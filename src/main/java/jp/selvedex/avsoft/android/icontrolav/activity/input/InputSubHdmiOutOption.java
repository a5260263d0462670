/*
 * Marker subtype of InputOptionEntry that InputSubHdmiOutSelector casts its options to.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

final class InputSubHdmiOutOption extends InputOptionEntry {
	InputSubHdmiOutOption(String label, int viewId, int value) {
		super(label, viewId, value);
	}
}
