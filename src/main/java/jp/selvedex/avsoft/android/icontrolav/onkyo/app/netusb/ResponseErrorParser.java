/*
 * Parse-event handler that takes the code and message attributes from a /response/error element;
 * other elements and all text are ignored. After the parse the caller reads getErrorCode and
 * getErrorMessage, which stay null when no error element appeared or an attribute was absent.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import java.util.HashMap;

import jp.selvedex.avsoft.android.icontrolav.onkyo.util.TagPath;
import jp.selvedex.avsoft.android.icontrolav.onkyo.util.XmlHandler;

/**
 * errorタグを解析するクラス
 */
final class ResponseErrorParser implements XmlHandler {
    /**
     * コンストラクタ
     * 
     * @param loader
     *            リスト読込みクラス
     */
    private ResponseErrorParser(final NetUsbListLoader loader) {
        owner = loader;
    }

    /**
     * コンストラクタ
     * 
     * @param loader
     *            リスト読込みクラス
     * @param dummy
     *            未使用
     */
    ResponseErrorParser(final NetUsbListLoader loader, final byte dummy) {
        this(loader);
    }

    /**
     * エラーコードを取得する
     * 
     * @return エラーコード
     */
    protected final String getErrorCode() {
        return errorCode;
    }

    /**
     * エラーメッセージを取得する
     * 
     * @return エラーメッセージ
     */
    protected final String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public final void onStartElement(final TagPath tagPath, final HashMap attrs) {
        if (tagPath.matches("/response/error")) {
            // If several error elements occur, the last one's attributes replace both fields
            // together.
            errorCode = (String)attrs.get("code");
            errorMessage = (String)attrs.get("message");
        }
    }

    @Override
    public final void onText(final TagPath tagPath, final String text) {
        // do nothing
    }

    /** エラーコード */
    private String errorCode;
    /** エラーメッセージ */
    private String errorMessage;
    /** リスト読込みクラス */
    final NetUsbListLoader owner;
}
