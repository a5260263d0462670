package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.PlayKeys;

/**
 * リモコン操作を伴うコントローラの動作を定義します。
 *
 * <ul>
 *     <li>タッチリスナ => onPress ～ onReleaseまでで実装</li>
 * </ul>
 */
interface InputCallback {
	/**
	 * インプットに応じたGUI可否を判定
	 */
	boolean check(boolean inverted);

	/**
	 * コントロール前動作
	 */
	void onPress();

	/**
	 * コントロール後動作
	 */
	void onRelease();

	/**
	 * インプットに応じたGUI可否を判定
	 */
	boolean check(PlayKeys info);
}
