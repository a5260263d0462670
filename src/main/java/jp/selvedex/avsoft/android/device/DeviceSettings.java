package jp.selvedex.avsoft.android.device;

/**
 * Strings default to empty and numbers to zero, with protocol 1 and enabled true. Token and
 * sessionKey stay null, and so do ip, manufacturer and typeCode until a search fills them.
 */
public final class DeviceSettings {
	
	public String name;
	public String address;
	public String ip;
	public String manufacturer;
	public String typeCode;
	public String deviceId;
	public String macAddress;
	public String serialNumber;
	public String firmware;
	public String model;
	public String version;
	public String path;
	public String token;
	public String sessionKey;

	public Integer port;
	public Integer mode;
	public boolean secure;
	public Integer protocol;
	public boolean enabled;
	public String label;
	private boolean connected;
    public Integer flags;
    public Integer retries;
    public Integer timeout;

	public DeviceSettings() {
		secure = false;
		connected = false;
		enabled = true;
		flags = 0;
		mode = 0;
		port = 0;
		retries = 0;
		timeout = 0;
		protocol = 1;
		label = "";
		address = "";
		deviceId = "";
		macAddress = "";
		name = "";
        serialNumber = "";
        firmware = "";
        path = "";
        model = "";
        version = "";
	}

	public final boolean isConnected() {
		return connected;
	}

	/**
	 * The connected flag only ever moves to true; nothing here clears it.
	 */
	public final void markConnected() {
		connected = true;
	}
}
