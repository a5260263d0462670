/*
 * Collects device fields in mutable form, then build() turns them into an immutable DeviceInfo.
 * Starting from an existing DeviceInfo copies most of its values, so callers can change a few
 * fields and build again. The copy does not carry over presentationUrl or subDeviceId; these stay
 * null unless set through their setters.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.RegionCode;
import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;

public final class DeviceInfoBuilder {
    /** プレゼテーションURL */
    String presentationUrl;
    /** モデル名 */
    public String modelName;
    /** プロダクト名 */
    public String productName;
    /** カンパニー名 */
    public String companyName;
    /** Ipアドレス */
    public String ipAddress;
    /** Macアドレス */
    public String macAddress;
    /** デバイス */
    public String device;
    /** メーカー名 */
    public String manufacture;
    /** フレンドリ名 */
    public String friendlyName;
    /** ポート */
    public int port = 0;
    /** IPリモートレディ */
    public int ipRemoteReady = 0;
    /** 世代情報 */
    public CategoryRecord demoRgdKey = null;
    /** 試聴場所 */
    public RegionCode listeningMode = null;
    /** 区分情報 */
    public int flags = 0;
    /**
     * サブデバイスID
     */
    String subDeviceId;
    /**
     * Onkyoモデルフラグ
     */
    int onkyoFlag = 0;

    public DeviceInfoBuilder() {
        this(null);
    }

    /**
     * A null info leaves every field at its default: null for strings, 0 for ints, and null for
     * the region parts.
     */
    public DeviceInfoBuilder(DeviceInfo info) {
        if (info != null) {
            this.modelName = info.getModelName();
            this.productName = info.getProductName();
            this.companyName = info.getCompanyName();
            this.ipAddress = info.getIpAddress();
            this.macAddress = info.getMacAddress();
            this.device = info.getDevice();
            this.manufacture = info.getManufacture();
            this.friendlyName = info.getFriendlyName();
            this.port = info.getPort();
            this.ipRemoteReady = info.getIpRemoteReady();
            // Splits the stored identifier back into the three parts that the DeviceInfo
            // constructor later recombines, so the source's demoRgd must hold a value.
            this.demoRgdKey = info.getDemoRgd().getGeneration();
            this.listeningMode = info.getDemoRgd().getArea();
            this.flags = info.getDemoRgd().getDivision();
            this.onkyoFlag = (info.isOnkyoModel()) ? 1 : 0;
        }
    }

    public final DeviceInfo build() {
        // Each call creates a new DeviceInfo from the builder's current values, so the builder can
        // be reused.
        return new DeviceInfo(this, '\0');
    }

    public final DeviceInfoBuilder setPresentationUrl(String val) {
        this.presentationUrl = val;
        return this;
    }

    public final DeviceInfoBuilder setListeningMode(RegionCode val) {
        this.listeningMode = val == null ? null : val;
        return this;
    }

    public final DeviceInfoBuilder setOnkyoModel(boolean val) {
        this.onkyoFlag = (val) ? 1 : 0;
        return this;
    }

    public final DeviceInfoBuilder setSubDeviceId(String val) {
        this.subDeviceId = val;
        return this;
    }
}
