package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.ArrayList;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;

/**
 * Collects the input codes that are selectable on this device, then walks them by position.
 */
final class InputListState extends CommandTask {
	final AvrDevice connection;
    private final ArrayList matchedInputs = new ArrayList();

    private InputListState(AvrDevice device) {
        super(device);

        this.connection = device;
    }

    InputListState(AvrDevice device, byte b) {
        this(device);
    }

    @Override
    final boolean canRun() {
        // Loading (command 1 of the device's command table, as ConnectedCheck sends it) is
        // requested only when isSupported2 is false, and it must happen before the items are read.
        if (!connection.isSupported2()) {
            connection.dispatch(1);
        }

        ArrayList inputItems = new ArrayList();
        connection.readChannels(inputItems);

        boolean hasMatch = false;
        // Cleared on every call so repeated checks do not pile up duplicate codes.
        matchedInputs.clear();

        for (int i = 0; i < inputItems.size(); i++) {
            InputFunctionEntry item = (InputFunctionEntry) inputItems.get(i);
            int code = item.getCode();

            if (!AvrDevice.isInputHidden(connection, code)) {
                matchedInputs.add(Integer.valueOf(code));
                hasMatch = true;
            }
        }

        // An empty item list, or one with no selectable code, gives false.
        return hasMatch;
    }

    @Override
    final boolean evaluate(int position) {
        // position must be below matchedInputs.size(); isPositive reports when it has run past the
        // end.
        int code = ((Integer) matchedInputs.get(position)).intValue();

        // Asks for the input's setting (?SSCnn01); its SSC reply moves the walk on.
        return connection.setSpeakerConfig(code);
    }

    @Override
    final void onFinish() {
    	// Replaces the selection with the matched codes, keeping their order.
    	connection.getDevice().info.pendingItems.clear();
    	connection.getDevice().info.pendingItems.addAll(matchedInputs);
    }

    @Override
    final boolean isPositive(int position) {
        return position >= matchedInputs.size();
    }

    final void deselectIfCurrent(int inputCode) {
        // Advances only when the current position holds inputCode. The current position must still
        // be in range for the lookup.
        if (!isPositive(getPosition())
                && ((Integer) matchedInputs.get(getPosition())).intValue() == inputCode) {
            advance();
        }
    }
}
