/*
 * Base for one video-adjust setting on the adjust screen. Each instance ties a setting id to a
 * reusable ProxyCommand that re-requests that id, and to a ValidityChecker runnable that
 * re-requests it when the shared ModeState disagrees with the device value. selectValue records
 * the user's choice as pending and redraws through setValue.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.view.View;

/**
 * 画質調整画面をアクセスするユーザインターフェイスの抽象クラス
 */
abstract class AbstractVideoControl {

    /* メンバ変数 */
    /// アダプタ
    final VideoModeActivity activity;

    /// 設定項目ID
    final int                controlId;

    /// 設定値取得コマンド（使い回し）
    final Command            command;

    /// 入力待ち受け中
    boolean                  scheduled;
    /// Desync検知用ランナブル（使い回し）
    final Runnable           checkRunnable;

    /**
     * Shared pending-selection holder. The constructor does not set it, so it must be assigned
     * before selectValue or the checker runs.
     */
    ModeState                state;
    /// コンストラクタ
    AbstractVideoControl(final VideoModeActivity activ, int n) {
        activity = activ;
        command = new ProxyCommand(this);
        checkRunnable = new ValidityChecker(this);
        controlId = n;
    }
    /// AVRから受信し、同期して表示するビューを生成
    abstract View createView();

    /// AVRからデータを取得
    abstract int getValue();

    /// 有効状態を取得（デフォルト:true）
    boolean isEnabled() {
        // デフォルト値
        return true;
    }

    /// 派生クラスで必要に応じて実装
    void onAttach(){}

    /// 派生クラスで必要に応じて実装
    void onDetach(){}

    /// 派生クラスで必要に応じて実装
    void onRefresh(){}

    /// UIから値を選択。ModeStateに登録
    final void selectValue(int n) {
        state.pending = true;
        state.value = n;
        setValue(n);
    }

    /// 設定値取得コマンドを送信
    final void sendCommand() {
        VideoModeActivity.commandManager().requestVideoParameter(controlId);
    }

    /// 描画更新
    abstract void setValue(int value);
}
