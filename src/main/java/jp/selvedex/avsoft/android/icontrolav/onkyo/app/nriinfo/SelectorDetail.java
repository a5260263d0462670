package jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo;

/**
 * セレクタの詳細情報。SelectorInfoとそのコピーが同じものを共有する。
 */
public final class SelectorDetail {
}
