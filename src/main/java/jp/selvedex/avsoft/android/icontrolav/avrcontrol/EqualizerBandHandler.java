/*
 * Splits the reply argument into three-character chunks and halves each parsed value into a float
 * gain. It writes the first nine gains, in order, into status.fingerEqStatus from 63 Hz to 16 kHz,
 * then calls onEqChanged on listeners while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.FingerEqStatus;

final class EqualizerBandHandler extends CommandHandler2 {
    final AvrController2 owner;

    EqualizerBandHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            // The argument is a run of three-character band values, each in half steps
            Matcher matcher = Pattern.compile("[\\s\\S]{1,3}").matcher(responseArgument);
            ArrayList<Float> gains = new ArrayList();
            while (matcher.find()) {
                // If parseHex returns 5 for a chunk, the gain is 2.5.
                gains.add(Float.valueOf(((float) AvrController2.parseHex(matcher.group())) / 2.0f));
            }
            FingerEqStatus fingerEqStatus = this.owner.getDevice().status.fingerEqStatus;
            // Needs at least nine chunks, which means 25 or more characters. A shorter argument
            // throws IndexOutOfBoundsException partway through, after the bands before it have
            // already been written.
            fingerEqStatus.level_63Hz = gains.get(0);
            fingerEqStatus.level_125Hz = gains.get(1);
            fingerEqStatus.level_250Hz = gains.get(2);
            fingerEqStatus.level_500Hz = gains.get(3);
            fingerEqStatus.level_1kHz = gains.get(4);
            fingerEqStatus.level_2kHz = gains.get(5);
            fingerEqStatus.level_4kHz = gains.get(6);
            fingerEqStatus.level_8kHz = gains.get(7);
            fingerEqStatus.level_16kHz = gains.get(8);
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onEqChanged();
            }
        }
    }
}
