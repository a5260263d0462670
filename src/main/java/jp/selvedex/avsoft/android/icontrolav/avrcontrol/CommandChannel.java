/*
 * Connection contract: a connected check, the DeviceInfo it exposes and sending a ListItem.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.connection.DeviceInfo;

public interface CommandChannel {
    boolean isConnected();

    DeviceInfo getChannel();

    boolean sendCommand(ListItem listItem);
}
