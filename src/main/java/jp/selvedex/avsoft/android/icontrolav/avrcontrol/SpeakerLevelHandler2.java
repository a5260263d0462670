/*
 * Parses a speaker level reply into per-channel values, stores each one in the common speaker
 * settings and tells connected listeners about each channel in turn. An N/A reply stores and
 * notifies nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSetup;

final class SpeakerLevelHandler2 extends CommandHandler2 {
	final AvrController2 controller;

	SpeakerLevelHandler2(AvrController2 controller, String command) {
		super(command);
		this.controller = controller;
	}
	
	@Override
	public final void handle(String response) {
		String data = response.substring(3);
		if (data.equals("N/A")) {
			// nop
		} else {
			// The first payload digit is the slot and the second digit plus 2 is the layout, so a
			// payload starting 13 gives slot 1 and layout 5. Non-digits here make parseInt throw.
			final byte slot = (byte) Integer.parseInt(data.substring(0, 1));
			final int layout = Integer.parseInt(data.substring(1, 2)) + 2;
			String values = data.substring(2);

			// The remaining characters are read in three-character groups, channel i taking group
			// i, each passed through parseSignedHex; a short last group is still parsed.
			Matcher matcher = Pattern.compile("[\\s\\S]{1,3}").matcher(values);
			ArrayList<String> values3 = new ArrayList<String>();
			while (matcher.find()) {
				values3.add(matcher.group());
			}
			final SpeakerSetup speakerSetup = controller.getDevice().status.commonSettings;
			for (int i = 0; i < values3.size(); ++i) {
				final String speakerId = AvrController2.getChannelName(controller, i);
				final int value = AvrController2.parseSignedHex(values3.get(i));
				speakerSetup.setSetting(slot, speakerId, layout, value);
				
				if (controller.connected) {
					if (controller.items != null) {
						for (AvrListener listener : (List<AvrListener>) controller.items) {
							listener.onSpeakerSettingChanged(slot, speakerId, layout, value);
						}
					}
				}
			}
		}
	}
}
