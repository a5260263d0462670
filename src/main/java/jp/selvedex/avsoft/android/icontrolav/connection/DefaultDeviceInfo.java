/*
 * DeviceInfo subclass that is built through the byte-tagged builder constructor.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class DefaultDeviceInfo extends DeviceInfo {
    DefaultDeviceInfo(DeviceInfoBuilder builder) {
        super(builder, (byte) 0);
    }
}
