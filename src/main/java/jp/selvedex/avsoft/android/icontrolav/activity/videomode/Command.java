/*
 * Base for parameterless request actions: each subclass's execute sends one request through the
 * command manager.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

/**
 * ビデオモードコマンド投函抽象クラス
 */
abstract class Command {

    /* メンバ変数 */
    private final static Command powerCommand = new PowerCommand();
    private final static Command operationModeCommand = new OperationModeCommand();
    private final static Command validityCommand = new ValidityCommand();

    /**
     * 実行
     */
    abstract void execute();
}
