/*
 * Stores the parsed reply argument as status.commonSettings.defaultProfile and calls
 * onPresetStatusChanged on listeners while connected and items is non-null.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class PresetStatusHandler extends CommandHandler2 {
    final AvrController2 owner;

    PresetStatusHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            // Cast to byte, keeping the low eight bits; an N/A argument skips this store, but the
            // notice still goes out.
            this.owner.getDevice().status.commonSettings.defaultProfile = (byte) AvrController2.parseHex(responseArgument);
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onPresetStatusChanged();
            }
        }
    }
}
