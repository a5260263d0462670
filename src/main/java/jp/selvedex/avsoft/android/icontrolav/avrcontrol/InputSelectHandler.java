package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class InputSelectHandler extends CommandHandler2 {
    final AvrDevice receiver;

    InputSelectHandler(AvrDevice receiver, String pattern) {
        super(pattern);
        this.receiver = receiver;
    }

    @Override
    public void handle(String response) {
        // response layout: prefix + relevant range [3, 5)
        if (response.length() < 5) {
            // Responses shorter than five characters lack the two-character index and are dropped.
            return;
        }

        // -1 is the fallback given to parseIndex. The isUnknown check below decides whether anything
        // is stored.
        int index = AvrDevice.parseIntOrDefault(response.substring(3, 5), -1);
        final var setting = receiver.getInputByIndex(index);
        if (setting.isUnknown()) {
            return;
        }

        // State is stored even while disconnected. Only the listener notification needs a
        // connection and a listener list.
        receiver.getDevice().status.speakerSetting = setting;
        if (!receiver.connected || receiver.items == null) {
            return;
        }

        for (AvrListener listener : (List<AvrListener>) receiver.items) {
            listener.onSpeakerSettingChange(setting);
        }
    }
}
