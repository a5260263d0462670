/*
 * Builds a DeviceInfo from one row of an Android Cursor over the device table. Each constant holds
 * one column name, and columnNames collects all eight in declaration order. createDeviceInfo reads
 * the cursor's current row through two private getters, which fall back to null or a default when
 * the cursor is null or the column is absent. It derives the MAC address, type code and sub-device
 * id from the stripped UDN. It sets the brand flag when the manufacturer exactly equals an entry
 * of BrandNames.brandNames.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.start;

import android.database.Cursor;

import jp.selvedex.avsoft.android.icontrolav.common.BrandNames;
import jp.selvedex.avsoft.android.icontrolav.connection.DeviceInfo;
import jp.selvedex.avsoft.android.icontrolav.connection.DeviceInfoBuilder;

/**
 * デバイスcolumn.
 *
 */
final class DeviceColumn {
    /**
     * DBの列名文字列.
     */
    final String columnName;

    /**
     * 唯一のコンストラクタ.
     *
     * @param columnName DBの列名文字列
     */
    private DeviceColumn(final String columnName) {
        // The constructor is private, so the eight static constants are the only instances.
        this.columnName = columnName;
    }

    /**
     * モデル名.
     */
    static final DeviceColumn modelName = new DeviceColumn("COL_MODELNAME");

    /**
     * 製造元.
     */
    static final DeviceColumn manufacture = new DeviceColumn("COL_MANUFACTURE");

    /**
     * ユーザー可視のデバイス名.
     */
    static final DeviceColumn friendlyName = new DeviceColumn("COL_FRIENDLYNAME");

    /**
     * プレゼンテーションURL.
     */
    static final DeviceColumn presentationUrl = new DeviceColumn("COL_PRESENTATIONURL");

    /**
     * IPアドレス.
     */
    static final DeviceColumn ipAddress = new DeviceColumn("COL_IPADDRESS");

    /**
     * IPリモート接続可能か
     */
    static final DeviceColumn ipRemoteReady = new DeviceColumn("COL_IPREMOTE_READY");

    /**
     * IPリモート用ポート.
     */
    static final DeviceColumn ipRemotePort = new DeviceColumn("COL_IPREMOTE_PORT");

    /**
     * UDN値.
     */
    static final DeviceColumn udn = new DeviceColumn("COL_UDN");

    /**
     * 全列名の配列.
     */
    static final String[] columnNames;
    static {
        // Static initializers run in text order, so the eight constants are already built when
        // this block reads their names.
        columnNames = new String[] {
                modelName.columnName,
                manufacture.columnName,
                friendlyName.columnName,
                presentationUrl.columnName,
                ipAddress.columnName,
                ipRemoteReady.columnName,
                ipRemotePort.columnName,
                udn.columnName,
        };
    }

    /**
     * この列の値を取得.
     *
     * @param c カーソル
     * @return エラー時null
     */
    private String getStringValue(final Cursor c) {
        String result = null;
        if (c != null) {
            // getColumnIndex returns -1 for a column the cursor lacks, so the range check leaves
            // result null instead of letting getString throw.
            int i = c.getColumnIndex(this.columnName);
            if ((0 <= i) && (i < c.getColumnCount())) {
                result = c.getString(i);
            }
        }
        return result;
    }

    /**
     * この列の整数値を取得.
     *
     * @param c カーソル
     * @param defVal 取得できない時の値
     * @return 列の値
     */
    private int getIntValue(final Cursor c, final int defVal) {
        // This works like getStringValue, but a missing column or a null cursor yields defVal. For
        // example, a cursor without COL_IPREMOTE_PORT gives the 8102 passed in createDeviceInfo.
        int result = defVal;
        if (c != null) {
            int i = c.getColumnIndex(this.columnName);
            if ((0 <= i) && (i < c.getColumnCount())) {
                result = c.getInt(i);
            }
        }
        return result;
    }

    /**
     * カーソルからデバイス情報を作成.
     *
     * @param c カーソル
     * @return 作成データ
     */
    static DeviceInfo createDeviceInfo(final Cursor c) {
        // The UDN is read and stripped once, and the same string feeds the MAC, type code and
        // sub-device id derivations below.
        String udnStr = DeviceInfo.stripUuid(DeviceColumn.udn.getStringValue(c));
        boolean ownBrand = false;
        String mf = DeviceColumn.manufacture.getStringValue(c);
        // A missing manufacturer leaves ownBrand false. The match against BrandNames.brandNames is
        // exact and case-sensitive.
        if (mf != null) {
            for (String bn : BrandNames.brandNames) {
                if (mf.equals(bn)) {
                    ownBrand = true;
                    break;
                }
            }
        }
        DeviceInfoBuilder builder = new DeviceInfoBuilder();
        builder.modelName = DeviceColumn.modelName.getStringValue(c);
        builder.ipAddress = DeviceColumn.ipAddress.getStringValue(c);
        builder.macAddress = DeviceInfo.formatMacAddress(udnStr);
        builder.device = DeviceInfo.parseTypeCode(udnStr);
        builder.manufacture = DeviceColumn.manufacture.getStringValue(c);
        builder.friendlyName = DeviceColumn.friendlyName.getStringValue(c);
        // The defaults apply only when the column is absent or the cursor is null: port 8102 and
        // ready flag 0.
        builder.port = DeviceColumn.ipRemotePort.getIntValue(c, 8102);
        builder.ipRemoteReady = DeviceColumn.ipRemoteReady.getIntValue(c, 0);
        // Plain fields are assigned directly above, and the remaining three values go through the
        // chained setters before build creates the DeviceInfo.
        return builder
                .setPresentationUrl(DeviceColumn.presentationUrl.getStringValue(c))
                .setSubDeviceId(DeviceInfo.parseVersionCode(udnStr))
                .setOnkyoModel(ownBrand)
                .build();
    }
}
