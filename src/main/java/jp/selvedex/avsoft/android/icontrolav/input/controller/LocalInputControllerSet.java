/*
 * Maps each input source to its LocalInputController and falls back to a default. The constructor
 * checks that every SourceType in InputSources.sourcesByName has a controller in the list. If one
 * is missing, it throws IllegalArgumentException naming that source. Lookups then go through
 * getController.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

import java.util.Collection;
import java.util.HashMap;

/**
 * 
 * ローカルGUI操作の選択肢リスト
 */
public final class LocalInputControllerSet {
	private final HashMap controllers = new HashMap();
	/**
	 * デフォルトのインプットコントローラ
	 */
	public final LocalInputController defaultController;


	/**
	 * コンストラクタ
	 * @param defaultController			デフォルトで選択されてるインプットコントローラ
	 * @param controllerList			選択肢とするインプットコントローラリスト
	 * @throws NullPointerException		選択肢のリストが null
	 * @throws IllegalArgumentException	定義すべきLocalInputControllerが設定されていない
	 * @see #defaultController
	 */
	private LocalInputControllerSet(LocalInputController defaultController, LocalInputController[] controllerList) {
		// 未初期化設定に抜けがあった場合、IAEを発生させる
		for(SourceType source: (Collection<SourceType>) InputSources.sourcesByName.values()){
			boolean found = false;
			// A linear search for each source; controllers for sources outside the map are
			// accepted.
			for(LocalInputController controller: controllerList){
				if (source.equals(controller.source)) {
					found = true;
					break;
				}
			}
			if(!found){
				throw new IllegalArgumentException(String.format("LocalInputController(%s) should be defined", source.getName()));
			}
		}
		
		this.defaultController = defaultController;
		// A later controller for the same source replaces an earlier one in the map.
		for(LocalInputController c: controllerList){
			this.controllers.put(c.source, c);
		}
	}

	// パッケージ内からの生成用
	LocalInputControllerSet(LocalInputController defaultController, LocalInputController[] controllerList, byte unused) {
		this(defaultController, controllerList);
	}
	
	/**
	 * インプットソースに対応したコントローラを取得する
	 * @param source	インプットソース
	 * @return	対応するコントローラ。無ければデフォルトのコントローラ
	 * @see #defaultController
	 */
	public final LocalInputController getController(SourceType source) {
		LocalInputController c = (LocalInputController)this.controllers.get(source);
		// Any source with no entry, including null, gets defaultController, which the constructor
		// does not check for null.
		if (c == null) {
			c = this.defaultController;
		}
		return c;
	}
}
