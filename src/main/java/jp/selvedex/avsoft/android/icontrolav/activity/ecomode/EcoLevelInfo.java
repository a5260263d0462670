/*
 * Holds one eco level's user settings: network standby, HDMI setup control, HDMI CEC control, HDMI
 * ARC and PQLS as bytes 0x00 or 0x01, plus a StandbyThrough choice. Both constructors fill every
 * field through ResetUserSetting, which the detail screen also calls to restore a level's
 * defaults, and customCopy produces a separate instance with the same values.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import java.io.Serializable;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.common.AvrConst.StandbyThrough;

/**
 * エコレベル情報
 * 
 * エコレベルの設定情報を管理する
 * 
 */
class EcoLevelInfo implements Serializable
{
	/** ネットワークスタンバイ(ON) */
	public static final byte SETTING_NETWORKSTANDBY_ON = 0x01;
	/** ネットワークスタンバイ(OFF) */
	public static final byte SETTING_NETWORKSTANDBY_OFF = 0x00;

	/** HDMIセットアップ制御(ON) */
	public static final byte SETTING_HDMI_SETUP_ON = 0x01;
	/** HDMIセットアップ制御(OFF) */
	public static final byte SETTING_HDMI_SETUP_OFF = 0x00;

	/** HDMI CEC制御(ON) */
	public static final byte SETTING_CEC_CONTROL_ON = 0x01;
	/** HDMI CEC制御(OFF) */
	public static final byte SETTING_CEC_CONTROL_OFF = 0x00;

	/** HDMI ARC(ON) */
	public static final byte SETTING_HDMI_ARC_ON = 0x01;
	/** HDMI ARC(OFF) */
	public static final byte SETTING_HDMI_ARC_OFF = 0x00;

	/** PQLS モード(AUTO) */
	public static final byte SETTING_HDMI_PQLS_MODE_AUTO = 0x01;
	/** PQLS モード(OFF) */
	public static final byte SETTING_HDMI_PQLS_MODE_OFF = 0x00;

	/** シリアルバージョンID */
	private static final long serialVersionUID = 6810392929611041431L;

	/** 待受解除 */
	public StandbyThrough userSettingStandbyThrough;
	/** ネットワークスタンバイ */
	public byte userSettingNetworkStandby;
	/** HDMIセットアップ制御 */
	public byte userSettingHdmiSetup;
	/** HDMI CEC 制御 */
	public byte userSettingHdmiCecControl;
	/** HDMI ARC */
	public byte userSettingHdmiARC;
	/** PQLS モード */
	public byte userSettingHdmiPqlsMode;

	/**
	 * コンストラクタ
	 * 
	 */
    public EcoLevelInfo() {
        // The no-argument constructor takes the defaults of level 0, which falls into the default
        // branch.
        ResetUserSetting(0);
    }

	/**
	 * コンストラクタ
	 * 
	 * @param level
	 *            エコレベル
	 */
    public EcoLevelInfo(int level) {
        ResetUserSetting(level);
    }

	/**
	 * エコレベルのデフォルト値で設定を更新する
	 * 
	 * @param level
	 *            エコレベル
	 */
	public void ResetUserSetting(int level) {
		// Levels 1 and 2 turn network standby ON and differ only in standby-through: OFF_THROUGH
		// for 1, LAST_THROUGH for 2. Every other level, including 0 and negative values, sets
		// network standby OFF and standby-through OFF_THROUGH. All HDMI items and PQLS are OFF at
		// every level.
		switch (level) {
		case 1:
			// エコレベル1
			this.userSettingNetworkStandby = SETTING_NETWORKSTANDBY_ON;
			this.userSettingHdmiSetup = SETTING_HDMI_SETUP_OFF;
			this.userSettingHdmiCecControl = SETTING_CEC_CONTROL_OFF;
			this.userSettingHdmiARC = SETTING_HDMI_ARC_OFF;
			this.userSettingHdmiPqlsMode = SETTING_HDMI_PQLS_MODE_OFF;
			this.userSettingStandbyThrough = AvrConst.OFF_THROUGH;
			break;
		case 2:
			// エコレベル2
			this.userSettingNetworkStandby = SETTING_NETWORKSTANDBY_ON;
			this.userSettingHdmiSetup = SETTING_HDMI_SETUP_OFF;
			this.userSettingHdmiCecControl = SETTING_CEC_CONTROL_OFF;
			this.userSettingHdmiARC = SETTING_HDMI_ARC_OFF;
			this.userSettingHdmiPqlsMode = SETTING_HDMI_PQLS_MODE_OFF;
			this.userSettingStandbyThrough = AvrConst.LAST_THROUGH;
			break;
		default:
			// それ以外
			this.userSettingNetworkStandby = SETTING_NETWORKSTANDBY_OFF;
			this.userSettingHdmiSetup = SETTING_HDMI_SETUP_OFF;
			this.userSettingHdmiCecControl = SETTING_CEC_CONTROL_OFF;
			this.userSettingHdmiARC = SETTING_HDMI_ARC_OFF;
			this.userSettingHdmiPqlsMode = SETTING_HDMI_PQLS_MODE_OFF;
			this.userSettingStandbyThrough = AvrConst.OFF_THROUGH;
			break;
		}
	}

	/**
	 * 現在の情報をコピーする
	 * 
	 * @return エコレベル情報
	 */
	public EcoLevelInfo customCopy() {
		// The new instance first gets level 0 defaults and then has every field overwritten, so
		// the copy matches this one; the StandbyThrough reference is shared, not duplicated.
		EcoLevelInfo c = new EcoLevelInfo();
		c.userSettingNetworkStandby = this.userSettingNetworkStandby;
		c.userSettingHdmiSetup = this.userSettingHdmiSetup;
		c.userSettingHdmiCecControl = this.userSettingHdmiCecControl;
		c.userSettingHdmiARC = this.userSettingHdmiARC;
		c.userSettingHdmiPqlsMode = this.userSettingHdmiPqlsMode;
		c.userSettingStandbyThrough = this.userSettingStandbyThrough;

		return c;
	}
}
