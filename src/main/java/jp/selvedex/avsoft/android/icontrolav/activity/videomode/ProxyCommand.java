/*
 * Adapts a control's sendCommand to the Command type, so the reusable command re-requests the
 * owner's setting id.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

/**
 * オーナーの設定値取得コマンドを送信するコマンド
 */
final class ProxyCommand extends Command {

    /* メンバ変数 */
    final AbstractVideoControl owner;

    /**
     * コンストラクタ
     * @param owner オーナー
     */
    ProxyCommand(final AbstractVideoControl owner) {
        this.owner = owner;
    }

    /**
     * 実行
     */
    @Override final void execute() {
        owner.sendCommand();
    }
}
