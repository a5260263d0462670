/*
 * Applies the speaker layout reply. Fixed positions in the payload give a layout string, two
 * switches and two subwoofer codes, and the last character gives name flags. These feed a new
 * setting from SpeakerSetting.getIscp() and the change tracker, which then decide the offsets
 * model name. Listeners are notified when connected, also after N/A.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerLayout;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSetting;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;

/**
 * Speaker layout change notification data.
 */
final class SpiHandler extends CommandHandler2 {
	final AvrController2 controller;

	SpiHandler(AvrController2 controller, String command) {
		super(command);
		this.controller = controller;
	}
	
	@Override
	public final void handle(String response) {
		String data = response.substring(3);
		if (data.equals("N/A")) {
			// nop
		} else {
			// The payload must be at least twelve characters: positions 0 to 4 hold the layout
			// string, 5 and 6 the switches, and 10 and 11 the subwoofer codes, while 7 to 9 are
			// not read. A shorter payload throws.
			String speakerSetting = data.substring(0, 5);
			int speaker7 = Integer.parseInt(data.substring(5, 6));
			int rear = Integer.parseInt(data.substring(6, 7));
			int subwoofer = Integer.parseInt(data.substring(10, 11));
			int subwoofer2 = Integer.parseInt(data.substring(11, 12));
			String nameFlags = data.substring(data.length() - 1);
			
			// init speaker module.
			controller.getDevice().status.speakerCodeA = subwoofer;
			controller.getDevice().status.speakerCodeB = subwoofer2;
			// The setting is replaced before the name flags and indexed options are applied, so
			// both act on the new object.
			controller.getDevice().status.speakerSetting = SpeakerSetting.getIscp();
			
			controller.getDevice().status.changeTracker.applyConfiguration(speakerSetting, subwoofer, speaker7, subwoofer2, rear);
			controller.getDevice().status.speakerSetting.applyNameFlags(nameFlags);
			controller.getDevice().status.speakerSetting.setIndexedOption(SpeakerLayout.resolveFirstCode(subwoofer, subwoofer2), speaker7 != 0);
			controller.getDevice().status.speakerSetting.setIndexedOption(SpeakerLayout.resolveSecondCode(subwoofer, subwoofer2), rear != 0);
			// The tracker is read only after applyConfiguration, so the model name follows this
			// reply: Onk2 when subwoofer2Slot is enabled, otherwise Onk1.
			final boolean useHz = controller.getDevice().status.changeTracker.subwoofer2Slot.getSetting().isEnabled();
			final String modelName = useHz ? "Onk2" : "Onk1";
			controller.getDevice().status.balanceStatus.getOffsets();
			SpeakerOffsets.setModelName(modelName);
		}
		
		if (controller.connected) {
			if (controller.items != null) {
				for (AvrListener listener : (List<AvrListener>) controller.items) {
					listener.onSpiChanged();
				}
			}
		}
	}
}
