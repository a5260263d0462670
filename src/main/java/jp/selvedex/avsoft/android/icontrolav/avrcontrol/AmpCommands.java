/*
 * Sends zone 2 power, mute, volume and input commands through an AvrController and registers the
 * handlers that decode the matching replies. Commands go out as a ListItem through sendItem,
 * except that adjustVolume uses sendCommand when isConnected() is false. When isConnected()
 * returns true, each ListItem also gets an entry built from the requested or cached state. These
 * entries use the prefixes that registerListeners binds (APR, Z2MUT, ZV, Z2F). The volume field is
 * the only instance state: queryVolume loads it and adjustVolume steps it.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;

public final class AmpCommands
{
    /**
     * Starts at the range minimum and follows the device status only after queryVolume copies
     * zone2Volume into it.
     */
    private int volume = DeviceLimits.LIMITS.getMin();

    public AmpCommands() {
    }

    /**
     * State 1 sends APO with entry APR0, state 0 sends APF with entry APR1, and any other value
     * returns false without sending anything; PowerStateListener maps those digits back to the
     * same state.
     */
    public static boolean setZone2Power(AvrController device, int state) {
        boolean bl;
        String code = "APF";
        String data = "1";
        switch (state) {
        default: {
            return false;
        }
        case 1: {
            code = "APO";
            data = "0";
        }
        case 0: 
        }
        ListItem item = new ListItem(code);
        if (device.isConnected()) {
            String response = "APR" + data;
            item.entries.add(response);
            item.start = 0;
        }
        bl = device.sendItem(item);
        return bl;
    }

    /**
     * Adds APR plus the cached zone2Power inverted: 1 gives APR0, while 0 or any other value gives
     * APR1.
     */
    public static boolean queryPower(AvrController device) {
        boolean bl;
        ListItem item = new ListItem("?AP");
        if (device.isConnected()) {
            int level;
            switch (device.getDevice().status.zone2Power) {
            case 1: {
                level = 0;
                break;
            }
            default: {
                level = 1;
            }
            }
            String response = "APR" + String.format("%01d", new Object[]{level});
            item.entries.add(response);
        }
        bl = device.sendItem(item);
        return bl;
    }

    /**
     * Same inversion as queryPower: a cached zone2Mute of 1 gives Z2MUT0, anything else Z2MUT1.
     */
    public static boolean queryZone2Mute(AvrController device) {
        boolean bl;
        ListItem item = new ListItem("?Z2M");
        if (device.isConnected()) {
            int level;
            switch (device.getDevice().status.zone2Mute) {
            case 1: {
                level = 0;
                break;
            }
            default: {
                level = 1;
            }
            }
            String response = "Z2MUT" + String.format("%01d", new Object[]{level});
            item.entries.add(response);
        }
        bl = device.sendItem(item);
        return bl;
    }

    /**
     * Input 5 sends 05ZS with entry Z2F05; InputListener reads only five-character strings, so
     * this pairs with codes 0 to 99.
     */
    public static boolean setInputSource(AvrController device, int inputNumber) {
        boolean bl;
        String prefix = String.format("%02d", new Object[]{inputNumber});
        StringBuilder query = new StringBuilder(String.valueOf(prefix));
        ListItem item = new ListItem(query.append("ZS").toString());
        if (device.isConnected()) {
            StringBuilder confirmation = new StringBuilder("Z2F");
            String response = confirmation.append(prefix).toString();
            item.entries.add(response);
            item.start = 0;
        }
        bl = device.sendItem(item);
        return bl;
    }

    /**
     * Binds the four entry prefixes used above to the handlers that write them into the device
     * status; all four share this instance and the device.
     */
    final void registerListeners(AvrController device) {
        device.registerHandler(new PowerStateListener(this, "APR", device));
        device.registerHandler(new MuteStateListener(this, "Z2MUT", device));
        device.registerHandler(new VolumeListener(this, "ZV", device));
        device.registerHandler(new InputListener(this, "Z2F", device));
    }

    /**
     * Direction 0 steps up with ZU, 1 steps down with ZD, and any other value returns false; with
     * isConnected() false only the bare command is sent and volume is left unchanged.
     */
    public final boolean adjustVolume(AvrController device, int direction) {
        boolean bl;
        String cmd = "ZU";
        switch (direction) {
        default: {
            return false;
        }
        case 1: {
            cmd = "ZD";
        }
        case 0: 
        }
        if (!device.isConnected()) {
            bl = device.sendCommand(cmd);
        } else {
            ListItem item = new ListItem(cmd);
            int adjusted;
            switch (direction) {
            default: {
                return false;
            }
            case 0: {
                adjusted = this.volume + 1;
                break;
            }
            case 1: {
                adjusted = this.volume - 1;
            }
            }
            // A step outside the range keeps the old value but still sends it: volume 10 stepping
            // down gives ZV09, while a step past the range repeats the current value.
            if (DeviceLimits.LIMITS.contains(adjusted)) {
                this.volume = adjusted;
            }
            String response = "ZV" + String.format("%02d", new Object[]{this.volume});
            item.entries.add(response);
            bl = device.sendItem(item);
        }
        return bl;
    }

    /**
     * Adds the cached zone2Volume as two digits, so 7 gives ZV07, and copies it into volume so
     * that the next adjustVolume steps from it.
     */
    public final boolean queryVolume(AvrController device) {
        boolean bl;
        ListItem item = new ListItem("?ZV");
        if (device.isConnected()) {
            int level = device.getDevice().status.zone2Volume;
            String response = "ZV" + String.format("%02d", new Object[]{level});
            item.entries.add(response);
            this.volume = level;
        }
        bl = device.sendItem(item);
        return bl;
    }

    /**
     * Same scheme as setZone2Power: 1 sends Z2MO with Z2MUT0 and 0 sends Z2MF with Z2MUT1; unlike
     * setZone2Power, start is not reset.
     */
    public static boolean setZone2Mute(AvrController device, int state) {
        boolean bl;
        String code = "Z2MF";
        String data = "1";
        switch (state) {
        default: {
            return false;
        }
        case 1: {
            code = "Z2MO";
            data = "0";
        }
        case 0: 
        }
        ListItem item = new ListItem(code);
        if (device.isConnected()) {
            String response = "Z2MUT" + data;
            item.entries.add(response);
        }
        bl = device.sendItem(item);
        return bl;
    }

    public static boolean queryInputSource(AvrController device) {
        boolean bl;
        ListItem item = new ListItem("?ZS");
        if (device.isConnected()) {
            int sourceValue = device.getDevice().status.zone2Input;
            // -1 means no zone 2 input has been reported. In that case the code of zone 2's
            // first selectable input is used, or 0 when there is none.
            if (sourceValue == -1) {
                InputFunctionEntry function = Sources.ZONE2_STATE.getInputEntry();
                if (function == null) {
                    sourceValue = 0;
                } else {
                    sourceValue = function.getCode();
                }
            }
            String response = "Z2F" + String.format("%02d", new Object[]{sourceValue});
            item.entries.add(response);
        }
        bl = device.sendItem(item);
        return bl;
    }
}
