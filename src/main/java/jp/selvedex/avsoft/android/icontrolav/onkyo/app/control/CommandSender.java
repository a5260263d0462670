/*
 * Passes each command and argument straight to the owning controller's sendCommand. Instances come
 * only from create, because the constructor is private.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.control;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;

/**
 * 受信機へのコマンド送信。OnkyoController.sendはまずここで送り、次にZoneControllerに同じコマンドを見せる。
 */
final class CommandSender {

	/** オーナー */
	private final OnkyoController owner;

	private CommandSender(OnkyoController owner) {
		this.owner = owner;
	}

	/**
	 * オブジェクトの生成。
	 */
	static CommandSender create(OnkyoController owner) {
		return new CommandSender(owner);
	}

	/**
	 * コマンドを受信機へ送る。
	 */
	final void sendCommand(IscpCommand command, String argument) {
		owner.sendCommand(command, argument);
	}
}
