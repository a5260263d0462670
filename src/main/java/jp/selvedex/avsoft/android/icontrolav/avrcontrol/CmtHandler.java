/*
 * Stores the CMT reply as one on/off flag per channel in the device status flags map, then tells
 * connected listeners.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The CMT reply: one on flag for each channel, stored by channel name.
 */
final class CmtHandler extends CommandHandler2 {
	final AvrController2 controller;

	CmtHandler(AvrController2 controller, String command) {
		super(command);
		this.controller = controller;
	}
	
	@Override
	public final void handle(String response) {
		String data = response.substring(3);
		String speakerId = "";
		if (data.equals("N/A")) {
			// nop
		} else {
			// The payload after the three-letter prefix is cut into two-character pieces, and
			// channel i takes piece i, so 0100 gives channel 0 on and channel 1 off.
			Matcher matcher = Pattern.compile("[\\s\\S]{1,2}").matcher(data);
			ArrayList<String> values = new ArrayList<String>();
			while (matcher.find()) {
				values.add(matcher.group());
			}
			for (int i = 0; i < values.size(); ++i) {
				speakerId = AvrController2.getChannelName(controller, i);
				// Only the value 1 counts as on. A piece that isn't decimal makes parseInt throw,
				// which leaves earlier channels stored and tells no listener.
				boolean flag = Integer.parseInt(values.get(i), 10) == 1;
				controller.getDevice().status.flags.put(speakerId, flag);
			}
		}
		if (controller.connected) {
			if (controller.items != null) {
				for (AvrListener listener : (List<AvrListener>) controller.items) {
					// Listeners get the name of the last channel stored, or an empty string for
					// N/A or an empty payload.
					listener.onCmtChanged(speakerId);
				}
			}
		}
	}
}
