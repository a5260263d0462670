/*
 * Handles level responses in three ways. One containing N/A disables the feature, even if it is
 * five characters long. A five-character one has its last two hex characters parsed into a level
 * and then enables the feature. Any other response returns before listeners are notified.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

public abstract class LevelResponseHandler extends CommandHandler2 {

	private final AvrController avr;

	public LevelResponseHandler(String prefix, AvrController avr) {

		super(prefix);
		this.avr = avr;
	}

	protected abstract void setLevel(int level);

	@Override
	public final void handle(String response) {

		if (response.contains("N/A")) {
			setEnabled(false);
		} else if (response.length() == 5) {
			setLevel(ZoneCommandSet.parseHexOrMinusOne(response.substring(3, 5)));
			setEnabled(true);
		} else {
			return;
		}

		if (avr.connected) {
			if (avr.items != null) {
				for (AvrListener l : (List<AvrListener>) avr.items) {
					notifyZone(l);
				}
			}
		}
	}

	protected abstract void notifyZone(AvrListener l);

	protected abstract void setEnabled(boolean flag);
}
