/*
 * Handles each device reported to a DeviceSearch and keeps one DeviceSettings per MAC address in
 * that search's shared list. Devices without the remote-ready attribute are ignored. A device
 * whose MAC matches an entry is skipped unless both hosts are known and equal, ignoring case; in
 * that case the old entry is removed and rebuilt from the new report. The new entry's token, type
 * code and port come from the identifier text and attributes that DeviceSearch extracts.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import java.util.Iterator;

import jp.selvedex.avsoft.android.device.DeviceSettings;

import org.cybergarage.d.b.b;
import org.cybergarage.d.f;
import org.calmelin.util.TaggedLog;

final class SearchListener
  implements b
{
  final DeviceSearch outer;

  SearchListener(DeviceSearch search)
  {
    this.outer = search;
  }

  @Override
  public final void a(f device)
  {
    if (DeviceSearch.isRemoteReady(device)) {
      DeviceSettings existing = null;
      String mac = DeviceSearch.getMacAddress(device);
      if (mac != null) {
        Iterator it = this.outer.devices.iterator();
        while (it.hasNext()) {
          DeviceSettings message = (DeviceSettings)it.next();
          if (mac.equalsIgnoreCase(message.macAddress)) {
            existing = message;
            break;
          }
        }
      }

      if (existing != null)
      {
        String ip = DeviceSearch.getHost(device);
        if ((ip != null) && (existing.ip != null) && (ip
          .equalsIgnoreCase(existing.ip))) {
          this.outer.devices.remove(existing);
          existing = null;
        }
      }

      if (existing == null) {
        TaggedLog.verbose("PioneerControlPoint", "found device: " + device.k());

        DeviceSettings message = new DeviceSettings();
        message.name = device.k();
        message.ip = DeviceSearch.getHost(device);
        message.address = device.j();
        message.deviceId = DeviceSearch.getHostPort(device);
        message.model = device.m();
        message.manufacturer = device.l();
        message.macAddress = DeviceSearch.getMacAddress(device);
        message.sessionKey = device.o();

        String token = DeviceSearch.getHostPort(device);
        // The token is character 22 of the identifier, upper-cased, e.g. 'abcdefghijklmnopqrstuvw'
        // gives 'W'; shorter identifiers get an empty token.
        if ((token == null) || (token.length() < 23))
          message.token = "";
        else {
          message.token = token.substring(22, 23).toUpperCase();
        }

        String block = "";
        String suffix = DeviceSearch.getHostPort(device);
        if ((suffix != null) && (suffix.length() >= 18))
        {
          block = suffix.substring(16, 18).toUpperCase();
        }

        // Characters 16-17 decide the type code: only BB and BC are kept, a manufacturer-name
        // match is the only other way to get BC, and everything else gets an empty code.
        if (("BB".equals(block)) || ("BC".equals(block))) {
          message.typeCode = block;
        } else if ("Sony Corporation".equalsIgnoreCase(message.manufacturer)) {
          message.typeCode = "BC";
        } else {
          message.typeCode = "";
        }

        if (DeviceSearch.isRemoteReady(device)) {
          message.port = DeviceSearch.getRemotePort(device);
        }

        // port was always set above, since the remote-ready check at the top already passed; only
        // the exact value 60128 calls markConnected.
        if (message.port.intValue() == 60128) {
          message.markConnected();
        }

        // The entry shows up in the next DeviceSearch.getDevices snapshot.
        this.outer.devices.add(message);
        if (this.outer.deviceRef != null)
          this.outer.deviceRef.get();
      }
    }
  }
}
