/*
 * Parses a nine-character tone response whose six characters after the prefix hold key-value
 * groups, and passes the signed hex values under keys B and T to setBass and setTreble. Listeners
 * are notified whenever the length check passes, even if neither key was present.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ToneResponseHandler extends CommandHandler2 {

	private final AvrController2 controller;

	public ToneResponseHandler(String prefix, AvrController2 controller) {

		super(prefix);
		this.controller = controller;
	}

	protected abstract void setBass(int value);

	@Override
	public final void handle(String response) {

		if (response.length() != 9) {
			return;
		}

		// The body is split into 3-character groups: a one-letter key followed by a two-character value.
		final String data = response.substring(3);
		// Because the length check fixes the body at six characters, there are always exactly two
		// three-character groups and substring(1, 3) cannot fail.
		final Matcher m = Pattern.compile("[\\s\\S]{1,3}").matcher(data);
		final Map<String, String> values = new HashMap<String, String>();
		while (m.find()) {
			final String value = m.group();
			// A body such as B01T02 yields groups B01 and T02, mapping B to 01 and T to 02. A
			// repeated key keeps the later group's value.
			values.put(value.substring(0, 1), value.substring(1, 3));
		}

		if (values.containsKey("B")) {
			setBass(AvrController2.parseSignedHex(values.get("B")));
		}
		if (values.containsKey("T")) {
			setTreble(AvrController2.parseSignedHex(values.get("T")));
		}

		if (controller.connected) {
			if (controller.items != null) {
				for (AvrListener l : (List<AvrListener>) controller.items) {
					notifyZone(l);
				}
			}
		}
	}

	protected abstract void notifyZone(AvrListener l);

	protected abstract void setTreble(int value);
}
