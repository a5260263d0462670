/*
 * Splits a comma-separated audio information reply and passes fields two to eleven by position to
 * AvrController2's static setters, from input format through output info. An N/A reply instead
 * resets status.audioStatus. Listeners get onMultiValueInfoChanged while connected in both cases.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class MultiValueInfoHandler extends CommandHandler2 {
    final AvrController2 owner;

    MultiValueInfoHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            // Comma-separated values; the first one is not used here
            String[] values = responseArgument.split(",", -1);
            // Each guard checks the count before indexing, so a short reply sets only the leading
            // fields and leaves the rest at their previous values.
            if (values.length >= 2) {
                AvrController2.setAudioInputFormat(this.owner, values[1]);
            }
            if (values.length >= 3) {
                AvrController2.setInputSamplingRate(this.owner, values[2]);
            }
            if (values.length >= 4) {
                AvrController2.setInputChannels(this.owner, values[3]);
            }
            if (values.length >= 5) {
                AvrController2.setInputInfo(this.owner, values[4]);
            }
            if (values.length >= 6) {
                AvrController2.setOutputChannels(this.owner, values[5]);
            }
            if (values.length >= 7) {
                AvrController2.setOutputSamplingRate(this.owner, values[6]);
            }
            if (values.length >= 8) {
                AvrController2.setAudioOutputMode(this.owner, values[7]);
            }
            if (values.length >= 9) {
                AvrController2.setAudioDelay(this.owner, values[8]);
            }
            if (values.length >= 10) {
                AvrController2.setReverseFlag(this.owner, values[9]);
            }
            if (values.length >= 11) {
                AvrController2.setOutputInfo(this.owner, values[10]);
            }
        } else {
            // N/A clears the whole audio status instead of keeping the previous values.
            this.owner.getDevice().status.audioStatus.reset();
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onMultiValueInfoChanged();
            }
        }
    }
}
