/*
 * Holds one device category: its type, status flags, IP address settings and the list of
 * DeviceInfo entries found for it. The constructor sets, by type, which two-character service
 * types and description URLs the category accepts. addFromMessage turns discovery messages into
 * DeviceInfo entries, keeps one entry per MAC address, and moves primary, and sometimes selected,
 * to the newest entry with the primary's IP. Two parallel settings, plain and alt, each pair an IP
 * setting with a manually chosen device. applyIpSetting uses one pair to choose the selected
 * device, and resetSetting returns one pair to automatic.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import java.util.ArrayList;
import java.util.Iterator;

import jp.selvedex.avsoft.android.device.DeviceSettings;
import jp.selvedex.avsoft.android.icontrolav.common.Common;

public final class DeviceRecord
{
  public final CommandSequence listener;
  public final int type;
  public final String name;
  public final String model;
  /**
   * Found devices; both add paths here skip or replace an entry whose MAC address matches,
   * compared case-insensitively.
   */
  public final ArrayList<DeviceInfo> devices;
  public boolean enabled;
  public boolean busy;
  public Common.eFlgStatus manualStatus;
  public Common.eFlgStatus upnpStatus;
  public Common.eFlgStatus ssdpStatus;
  public Common.eFlgStatus eventStatus;
  public Common.eFlgStatus remoteStatus;
  public String url;
  public Common.eSettingIpAddress ipSetting;
  public Common.eSettingIpAddress ipSettingAlt;
  private final int basePort;
  /**
   * Two-character codes that hasServiceType matches against characters 16-17 of a message's
   * deviceId; stays empty for types other than 0 and 1.
   */
  private final ArrayList serviceTypes = new ArrayList();
  public final ArrayList descriptionUrls = new ArrayList();
  /**
   * primary and primaryAlt are the manually chosen devices for the plain and alt settings;
   * secondary is what applyIpSetting picks under automatic addressing in plain mode.
   */
  private DeviceInfo primary;
  private DeviceInfo secondary;
  private DeviceInfo selected;
  private DeviceInfo primaryAlt;

  public DeviceRecord(int type, String name, String model, int port, CommandSequence listener) {
    this.devices = new ArrayList();

    this.enabled = false;
    this.busy = false;

    this.manualStatus = Common.eFlgStatus.UNKNOWN;
    this.upnpStatus = Common.eFlgStatus.UNKNOWN;
    this.ssdpStatus = Common.eFlgStatus.UNKNOWN;
    this.eventStatus = Common.eFlgStatus.UNKNOWN;
    this.remoteStatus = Common.eFlgStatus.UNKNOWN;

    this.ipSetting = Common.eSettingIpAddress.IP_ADDRESS_AUTO;
    this.ipSettingAlt = Common.eSettingIpAddress.IP_ADDRESS_AUTO;

    this.listener = listener;
    this.type = type;
    this.name = name;
    this.model = model;
    this.basePort = port;

    // Types other than 0 and 1 get no service types, so addFromMessage accepts nothing for them,
    // and url stays null unless type is 0.
    switch (type) {
    case 0:
      this.serviceTypes.add("BB");
      this.serviceTypes.add("BF");
      this.descriptionUrls.add(":8080/description.xml");
      this.descriptionUrls.add(":80/BasicDevice.xml");
      this.descriptionUrls.add(":8888/upnp_descriptor_0");
      this.url = ":8080/description.xml";
      break;
    case 1:
      this.serviceTypes.add("BC");
      this.descriptionUrls.add(":38400/description.xml");
      break;
    }
  }

  /**
   * Port relative to the one given at construction, e.g. a base of 8000 with n = 2 gives 8002.
   */
  public final int offsetPort(int n) {
    return this.basePort + n;
  }

  public final void setSelected(DeviceInfo device) {
    this.selected = device;
  }

  public final DeviceInfo getSelected() {
    return this.selected;
  }

  /**
   * A null device is ignored and the current one stays; setPrimary(null) or resetSetting clears
   * the plain slot.
   */
  public final void setDevice(DeviceInfo device, boolean isAlt) {
    if (device != null) {
      if (isAlt)
        this.primaryAlt = device;
      else
        this.primary = device;
    }
  }

  public final DeviceInfo getDeviceFor(boolean isAlt) {
    return isAlt ? this.primaryAlt : this.primary;
  }

  public final void setSecondary(DeviceInfo secondary) {
    this.secondary = secondary;
  }

  public final DeviceInfo getSecondary() {
    return this.secondary;
  }

  public final void setPrimary(DeviceInfo primary) {
    this.primary = primary;
  }

  public final DeviceInfo getPrimary() {
    return this.primary;
  }

  // Picks the device to select according to the current IP address setting
  public final void applyIpSetting(boolean isAlt) {
    Common.eSettingIpAddress address = Common.eSettingIpAddress.IP_ADDRESS_AUTO;
    Common.eSettingIpAddress setting;
    DeviceInfo primary;
    DeviceInfo secondary;
    if (!isAlt) {
      setting = this.ipSetting;
      primary = this.primary;
      secondary = this.secondary;
    } else {
      // In alt mode the automatic choice is the device already selected, because address holds
      // AUTO here.
      secondary = address == Common.eSettingIpAddress.IP_ADDRESS_AUTO ? this.selected : null;
      setting = this.ipSettingAlt;
      primary = this.primaryAlt;
    }

    DeviceInfo chosen;
    // Plain mode example: with MANUAL and a primary set, primary becomes selected and manualStatus
    // turns YES; with AUTO, secondary is chosen; any other setting chooses nothing.
    switch (setting) {
    case IP_ADDRESS_AUTO:
      chosen = secondary;
      break;
    case IP_ADDRESS_MANUAL:
      chosen = primary;
      if (primary != null)
        this.manualStatus = Common.eFlgStatus.YES;
      break;
    default:
      chosen = null;
      break;
    }

    // The old selection is dropped before the choice is applied, so a null choice leaves selected
    // null rather than keeping the previous device.
    if (this.selected != null) {
      this.selected = null;
    }

    if (chosen != null)
      this.selected = chosen;
  }

  public final boolean isActive()
  {
    return (this.enabled) && (!this.busy);
  }

  public final boolean hasServiceType(String type) {
    if (type != null) {
      Iterator it = this.serviceTypes.iterator();
      while (it.hasNext()) {
        String candidate = (String)it.next();
        if (type.equalsIgnoreCase(candidate)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Only the manual device and IP setting of the given mode are reset; selected and secondary keep
   * their values.
   */
  public final void resetSetting(boolean isAlt) {
    if (isAlt) {
      this.primaryAlt = null;
      this.ipSettingAlt = Common.eSettingIpAddress.IP_ADDRESS_AUTO;
    } else {
      this.primary = null;
      this.ipSetting = Common.eSettingIpAddress.IP_ADDRESS_AUTO;
    }
  }

  public final void addPrimaryToList() {
    DeviceInfo device = this.primary;

    if (device != null)
    {
      for (int i = 0; i < this.devices.size(); i++) {
        DeviceInfo existing = this.devices.get(i);

        // If an entry with the same MAC is already present, primary is not added, even when its
        // other fields differ.
        if (existing.getMacAddress().equalsIgnoreCase(device.getMacAddress()))
        {
          return;
        }
      }

      this.devices.add(device);
    }
  }

  public final void addFromMessage(DeviceSettings message)
  {
    // deviceId needs at least 18 characters; characters 16-17, the same slice SearchListener reads
    // for typeCode, must match one of this record's service types or the message is ignored.
    if ((message.deviceId != null) && (message.deviceId.length() >= 18)) {
      String deviceBlock = message.deviceId.substring(16, 18);

      if (hasServiceType(deviceBlock)) {
        DeviceInfoBuilder builder = new DeviceInfoBuilder();
        builder.modelName = message.model;
        builder.macAddress = message.macAddress;
        builder.ipAddress = message.ip;
        builder.friendlyName = message.name;
        builder.device = deviceBlock;
        builder.port = message.port;
        builder.ipRemoteReady = 1;
        builder.companyName = "PIONEER";
        builder.presentationUrl = message.sessionKey;
        builder.subDeviceId = message.token;
        builder = builder.setOnkyoModel(message.isConnected());

        DeviceInfo fresh = builder.build();

        String mac = fresh.getMacAddress();

        if (this.devices != null) {
          DeviceInfo duplicate = null;

          for (int i = 0; i < this.devices.size(); i++) {
            DeviceInfo existing = this.devices.get(i);
            if (mac.equalsIgnoreCase(existing.getMacAddress())) {
              duplicate = existing;
              break;
            }
          }

          // The older same-MAC entry is removed and the fresh one appended, so an updated device
          // moves to the end of the list.
          if (duplicate != null) {
            this.devices.remove(duplicate);
          }

        }

        this.devices.add(fresh);

        // When the fresh device has exactly the primary's IP, it replaces primary; selected
        // follows only if something is selected and the plain setting is MANUAL.
        if (this.primary != null) {
          String freshIp = fresh.getIpAddress();
          String primaryIp = this.primary.getIpAddress();

          if (freshIp.compareTo(primaryIp) == 0) {
            this.primary = fresh;

            if ((this.selected != null) && (this.ipSetting == Common.eSettingIpAddress.IP_ADDRESS_MANUAL))
            {
              this.selected = fresh;
            }
          }
        }
      }
    }
  }
}
