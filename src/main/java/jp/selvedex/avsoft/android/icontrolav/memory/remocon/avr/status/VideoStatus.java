/*
 * Holds the current video signal status: the output connector, aspect and color-format settings,
 * and several VideoState items. The constructor and reset return every member to its initial
 * state, with connecter set to the first eConnecter constant. The settings objects are final and
 * are reset in place, so references to them stay valid across reset.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

/**
 * 映像ステータス
 */
final public class VideoStatus {
	/**
	 * アスペクト
	 */
	public enum eAspect {
		ASPECT_BAR,
		ASPECT_4_3,
		ASPECT_16_9,
		ASPECT_14_9,
	}

	/**
	 * カラーフォーマット
	 */
	public enum eColorFormat {
		COLORFORMAT_BAR,
		COLORFORMAT_RGB_LIMIT,
		COLORFORMAT_RGB_FULL,
		COLORFORMAT_YCBCR444,
		COLORFORMAT_YCBCR422,
		COLORFORMAT_YCBCR420,
	}

	/**
	 * コネクター(出力端子)
	 */
	public enum eConnecter {
		CONNECTER_BAR,
		CONNECTER_CVBS,
		CONNECTER_S,
		CONNECTER_COMPONENT,
		CONNECTER_HDMI,
		CONNECTER_SELF_OSD_JPG,
	}

	/**
	 * ディープカラー
	 */
	public enum eDeepColor {
		DEEPCOLOR_BAR,
		DEEPCOLOR_8BIT,
		DEEPCOLOR_10BIT,
		DEEPCOLOR_12BIT,
		DEEPCOLOR_16BIT,
	}

	/**
	 * 拡張色空間
	 */
	public enum eExtendColorSpace {
		EXTENDCOLORSPACE_BAR,
		EXTENDCOLORSPACE_STANDARD,
		EXTENDCOLORSPACE_XVYCC601,
		EXTENDCOLORSPACE_XVYCC709,
		EXTENDCOLORSPACE_SYCC,
		EXTENDCOLORSPACE_ADOBEYCC601,
		EXTENDCOLORSPACE_ADOBERGB,
	}

	/**
	 * 映像出力
	 */
	public eConnecter			connecter;
	/**
	 * アスペクト別設定状況
	 */
	public final VideoSettings	aspect				= new VideoSettings();
	/**
	 * カラーフォーマット別設定状況
	 */
	public final VideoSettings	colorFormat		= new VideoSettings();
	/**
	 * ディープカラー
	 */
	public final VideoState		deepColor			= new VideoState();
	/**
	 * 拡張色空間
	 */
	public final VideoState		extendColorSpace	= new VideoState();
	/**
	 * オーディオinfoフレーム
	 */
	public final VideoState		audioInfo			= new VideoState();
	/**
	 * ソースproductフレーム
	 */
	public final VideoState		sourceInfo			= new VideoState();
	/**
	 * 動画信号
	 */
	public final VideoState		signalInfo			= new VideoState();
	
	/**
	 * Field initializers have already created the VideoSettings and VideoState objects by the time
	 * reset runs here.
	 */
	public VideoStatus() {
		reset();
	}
	
	/**
	 * Resets objects in place rather than replacing them, so code holding aspect or deepColor
	 * keeps seeing current values; connecter returns to CONNECTER_BAR.
	 */
	public final void reset() {
		connecter = eConnecter.CONNECTER_BAR;
		aspect.reset();
		colorFormat.reset();
		deepColor.reset();
		extendColorSpace.reset();
		audioInfo.reset();
		sourceInfo.reset();
		signalInfo.reset();
	}
	
}
