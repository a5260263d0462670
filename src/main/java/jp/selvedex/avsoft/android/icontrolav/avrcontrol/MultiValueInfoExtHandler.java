/*
 * Splits a comma-separated reply into up to nine positional fields and hands them to
 * AvrController2's static setters. These cover the video input connector, resolution, color space
 * and depth, then the output resolution, color space and depth. Listeners get
 * onMultiValueInfoExtChanged while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class MultiValueInfoExtHandler extends CommandHandler2 {
    final AvrController2 owner;

    MultiValueInfoExtHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            // The -1 limit keeps trailing empty fields, so "a,b," yields three values and
            // setInputColorSpace receives an empty string.
            String[] values = responseArgument.split(",", -1);
            // split always returns at least one element, so an empty argument still passes "" to
            // setVideoInputConnector.
            if (values.length > 0) {
                AvrController2.setVideoInputConnector(this.owner, values[0]);
            }
            if (values.length >= 2) {
                AvrController2.setInputResolution(this.owner, values[1]);
            }
            if (values.length >= 3) {
                AvrController2.setInputColorSpace(this.owner, values[2]);
            }
            if (values.length >= 4) {
                AvrController2.setInputColorDepth(this.owner, values[3]);
            }
            if (values.length >= 5) {
                // The fifth and ninth fields are never read; their presence only triggers
                // onResponseIgnored or onQueryIgnored.
                AvrController2.onResponseIgnored();
            }
            if (values.length >= 6) {
                AvrController2.setOutputResolution(this.owner, values[5]);
            }
            if (values.length >= 7) {
                AvrController2.setOutputColorSpace(this.owner, values[6]);
            }
            if (values.length >= 8) {
                AvrController2.setOutputColorDepth(this.owner, values[7]);
            }
            if (values.length >= 9) {
                AvrController2.onQueryIgnored();
            }
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onMultiValueInfoExtChanged();
            }
        }
    }
}
