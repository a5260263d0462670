package jp.selvedex.avsoft.android.PClient;

/**
 * Defaults are empty strings and zeros, with protocol 1 and enabled true. The payload stays null
 * until a read fills it.
 */
public final class ConnectionInfo {

	public String host;
	public Integer port;
	public Integer localPort;
	public boolean connected;
	public byte[] payload;
	public String user;
	public String password;
	public Integer protocol;
	public Integer type;
    public boolean enabled;
	public String label;
	public Integer timeout;
	public Integer retries;

	public ConnectionInfo() {
		host = "";
		port = 0;
		localPort = 0;
		connected = false;
		payload = null;
		user = "";
		password = "";
		protocol = 1;
		type = 0;
		enabled = true;
		label = "";
		timeout = 0;
		retries =  0;
	}
}
