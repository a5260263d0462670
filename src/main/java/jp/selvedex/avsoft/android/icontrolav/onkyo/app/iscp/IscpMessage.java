/*
 * Splits a raw ISCP string into a three-character command and its argument, then, for list-display
 * and parameter-setup commands, parses the argument further into an IscpResponse or
 * IscpParameterSetup. Failed parsing yields null rather than a partial object, so callers must
 * check the result of parse.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp;

public final class IscpMessage {

	/** 対象のコマンド */
	private IscpCommand command;

	/** 引数 */
	private IscpArgument argument;

	/** レスポンスデータ */
	private IscpResponse response;

	/** パラメーターセットアップオブジェクト */
	private IscpParameterSetup setup;

	// ==============================
	// プロパティ
	// ==============================

	/** @see #command */
	public final IscpCommand getCommand() {
		return command;
	}

	/** @see #argument */
	public final IscpArgument getArgument() {
		return argument;
	}

	/** @see #setup */
	public final IscpParameterSetup getParameterSetup() {
		return setup;
	}

	/**
	 * 問い合わせフラグ。
	 */
	public final boolean isQuery() {
		return argument.isQuery();
	}

	// ==============================
	// 構築
	// ==============================

	private IscpMessage() {
	}

	/**
	 * オブジェクトの生成。
	 * 
	 * @param message 送信データもしくは受信データ。
	 * @return 生成したオブジェクト。
	 */
	public static IscpMessage parse(String message) {
		boolean validated = false;
		IscpMessage instance = new IscpMessage();
		// Strings shorter than three characters cannot hold a command code and fall through to a
		// null result.
		if (message.length() >= 3) {
			instance.command = IscpCommand.toEnum(message.substring(0, 3));
			instance.argument = IscpArgument.of(message.substring(3));
			if (instance.argument != null) {
				validated = true;
				// Commands without a case here are accepted with only command and argument set;
				// response and setup stay null.
				switch (instance.command) {
					case NPU:
						instance.response = IscpResponse.parse(instance.argument);
						if (instance.response == null)
							validated = false;
						break;
					case sNT:
					case sPS:
					case sMN:
					case sTN:
						instance.setup = IscpParameterSetup.parse(instance.command, instance.argument);
						if (instance.setup == null)
							validated = false;
						break;
				}
			}
		}
		// A failed sub-parse discards the whole message, so a non-null result always has its
		// command-specific part filled in.
		return validated ? instance : null;
	}
}
