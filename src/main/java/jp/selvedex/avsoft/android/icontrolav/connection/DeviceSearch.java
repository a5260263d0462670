/*
 * Runs device discovery through a lazily created e_2 instance and collects each found device as a
 * DeviceSettings in a shared list. SearchListener is registered on that instance when it is
 * created; it fills and prunes the list, and getDevices hands out a snapshot copy. stop detaches
 * the listener and drops the instance, and start always calls stop first, so each start works on a
 * newly created one. The static helpers pull attributes and addresses out of a reported device for
 * SearchListener.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import java.lang.ref.Reference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cybergarage.d.b.b;
import org.cybergarage.d.e_2;
import org.cybergarage.d.f;

final class DeviceSearch
{
  private e_2 ecp = null;

  /**
   * CopyOnWriteArrayList lets SearchListener iterate and change this list while getDevices copies
   * it.
   */
  final List devices = new CopyOnWriteArrayList();

  Reference deviceRef = null;

  private final b searchListener = new SearchListener(this);

  /**
   * The result is whatever e() returns on the freshly created instance, which already has the
   * listener attached.
   */
  final boolean start()
  {
    stop();

    return getControlPoint().e();
  }

  final void stop() {
    if (this.ecp != null) {
      this.ecp.f();
      this.ecp.b(this.searchListener);
    }

    this.ecp = null;
  }

  final void refresh()
  {
    getControlPoint().c();
  }

  final List getDevices() {
    return new ArrayList(this.devices);
  }

  private e_2 getControlPoint() {
    if (this.ecp == null) {
      this.ecp = new e_2('\0');
      this.ecp.a(this.searchListener);
    }
    return this.ecp;
  }

  static boolean isRemoteReady(f device) {
    String value = device.b().g("av:X_ipRemoteReady");
    return (value != null) && (value.equalsIgnoreCase("1"));
  }

  /**
   * Keeps 8102 when the attribute is missing or not an integer, since Integer.valueOf throws in
   * both cases.
   */
  static int getRemotePort(f device) {
    int result = 8102;

    String raw = device.b().g("av:X_ipRemoteTcpPort");
    try {
      result = Integer.valueOf(raw).intValue();
    }
    catch (Exception e) {
    }
    return result;
  }

  // Formats the trailing 12 characters as XX:XX:XX:XX:XX:XX
  static String getMacAddress(f device) {
    String hostPort = getHostPort(device);
    // Needs exactly 36 characters; the last 12, e.g. 0123456789ab, get a colon after each pair and
    // are upper-cased, giving 01:23:45:67:89:AB.
    if ((hostPort == null) || (hostPort.length() != 36)) {
      return "";
    }
    String mac = hostPort.substring(24);
    StringBuffer buffer = new StringBuffer(mac);
    for (int i = 0; i < 5; i++) {
      buffer.insert(i * 3 + 2, ":");
    }
    return buffer.toString().toUpperCase();
  }

  static String getHostPort(f device) {
    String host = device.n();
    if (host == null) {
      return null;
    }
    // Text after the first colon, or the whole text if there is none; 'a:b:c' gives 'b'.
    String[] parts = host.split(":");
    return parts.length > 1 ? parts[1] : parts[0];
  }

  static String getHost(f device) {
    String url = device.f();
    URL parsed = null;
    try {
      parsed = new URL(url);
    }
    catch (MalformedURLException e) {
    }
    return parsed != null ? parsed.getHost() : null;
  }
}
