package jp.selvedex.avsoft.android.icontrolav.input.controller;

/**
 * ローカルGUI操作
 * ベース クラス
 */
public class LocalInputController {
	// 内部状態
	/**
	 * このクラスに対応したInputSouce
	 */
	protected final SourceType source;
	
	/**
	 * コンストラクタ
	 * @param source	対応するInputSource
	 */
	protected LocalInputController(SourceType source){
		this.source = source;
	}
	
	// public method
	/**
	 * 対応しているインプットソースを取得する
	 * @return	対応しているインプットソース
	 */
	public final InputSource getController() {
		// Returns the mode of the wrapped source; the controller keeps no state of its own beyond
		// that source.
		return source.getInputSource();
	}
	
	/**
	 * 現在選択可能かを取得する
	 * @return	選択可能か
	 */
	public final boolean isAvailable(){
		// Availability is delegated, so it changes whenever the source's selectable state does.
		return source.isSelectable();
	}
}
