/*
 * Marker subtype of InputOptionEntry that InputHdmiOutSelector casts its options to.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

final class InputHdmiOutOption extends InputOptionEntry {
	InputHdmiOutOption(String label, int viewId, int value) {
		super(label, viewId, value);
	}
}
