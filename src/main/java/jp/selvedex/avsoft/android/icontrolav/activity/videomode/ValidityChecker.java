/*
 * Runnable owned by a video control. It clears the control's scheduled flag and re-requests the
 * setting when nothing is pending or the pending value differs from the device value.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

/**
 * フィードバック結果を待ち受けるワーカー
 */
final class ValidityChecker  implements Runnable {
    final AbstractVideoControl owner;

    /**
     * コンストラクタ
     * @param at オーナーとするコントロール
     */
    ValidityChecker(AbstractVideoControl at) {
        owner = at;
    }

    /**
     * ランナブル本体
     */
    @Override public final void run() {
        owner.scheduled = false;

        // Example: with pending true and value 5, a getValue() of 5 sends nothing, while a
        // getValue() of 3 triggers another request.
        if (!owner.state.pending || owner.state.value != owner.getValue()){
            // ペンディングが無いか値が同期されていない -> コマンドを再送信
            owner.sendCommand();
        }
    }
}
