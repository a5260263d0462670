/*
 * Turns the speaker offset reply into a map from channel name to offset, hands the whole map to
 * the balance status at once, then notifies connected listeners, also after N/A.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SpeakerOffsetHandler extends CommandHandler2 {
	final AvrController2 controller;

	SpeakerOffsetHandler(AvrController2 controller, String command) {
		super(command);
		this.controller = controller;
	}
	
	@Override
	public final void handle(String response) {
		String data = response.substring(3);
		if (data.equals("N/A")) {
			// nop
		} else {
			Matcher matcher = Pattern.compile("[\\s\\S]{1,3}").matcher(data);
			HashMap<String, Float> map = new HashMap<String, Float>();
			int index = 0;
			while (matcher.find()) {
				String speakerId = AvrController2.getChannelName(controller, index);
				// Each three-character group is halved, so a group that parseSignedHex reads as 3
				// becomes 1.5. If two indexes share a channel name, the later one wins.
				float offset = AvrController2.parseSignedHex(matcher.group()) / 2f;
				map.put(speakerId, offset);
				index += 1;
			}
			controller.getDevice().status.balanceStatus.setOffsetsByParamTCL(map);
		}
		if (controller.connected) {
			if (controller.items != null) {
				for (AvrListener listener : (List<AvrListener>) controller.items) {
					listener.onSpeakerOffsetsChanged();
				}
			}
		}
	}
}
